/*
 * Builds the container with channel type ChannelType_AES. It always adds PEQ, gate, preset and
 * config first, then compressor except on LJYZY_20, then copy on devices outside the listed six,
 * then preview.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

/**
 * ST通道
 */
public class Center_ST_Contain extends Center_Basic_Contain {
    public Center_ST_Contain(Context context) {
        super(context);

        channelType = KSEnum.ChannelType.ChannelType_AES;

        add_Sub_Peq();

        add_Sub_Gate();
        add_Sub_Preset();
        add_Sub_Config();
        // LJYZY_20 is the only device that skips the compressor panel.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20:
                break;
            default:
                add_Sub_Comp();
                break;
        }
        // RS6015, RS6012, TF10, TF12, MG12 and S1_1216 get no copy panel.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_S1_1216:

                break;
            default:
                add_Sub_Copy();
                break;
        }
        // Both branches add the preview panel, so every device gets it.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                add_Sub_PreView();

                break;
            default:

                add_Sub_PreView();
                break;
        }
        addNavByChannelType(sub_nav_types);
    }
}
