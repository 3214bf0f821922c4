/*
 * Builds the Monitor channel container. Only RS6015, RS6012, Default and LJYZY_20 get the full
 * panel set: PEQ, compressor, preset, config and preview. Every other device gets just one blank
 * panel, and navigation is then built from the result.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

/**
 *  monitor 通道
 */

public class Center_Monitor_Contain extends Center_Basic_Contain {
    public Center_Monitor_Contain(Context context) {
        super(context);

        channelType = KSEnum.ChannelType.ChannelType_Monitor;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_Default:
            case DeviceType_LJYZY_20:
                add_Sub_Peq();
                add_Sub_Comp();
                add_Sub_Preset();
                add_Sub_Config();
                add_Sub_PreView();
                break;
            default:
                // Any device type not listed above ends up here and gets a single blank panel.
                add_Sub_Blank();
                break;
        }

        addNavByChannelType(sub_nav_types);
    }
}
