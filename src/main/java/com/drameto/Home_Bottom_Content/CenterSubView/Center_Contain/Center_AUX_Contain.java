/*
 * Builds the AUX channel container. It sets the channel type, then adds sub-panels in this order:
 * PEQ, then GEQ except on TF10, TF12 and MG12, then compressor, copy, preset, config and preview.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_AUX_Contain extends Center_Basic_Contain {
    public Center_AUX_Contain(Context context) {
        super(context);

        channelType = KSEnum.ChannelType.ChannelType_AUX;

        add_Sub_Peq();
        // TF10, TF12 and MG12 fall through to the empty case and get no GEQ panel.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:

                break;
            default:
                add_Sub_Geq();
                break;
        }
        add_Sub_Comp();
        add_Sub_Copy();
        add_Sub_Preset();
        add_Sub_Config();
        add_Sub_PreView();

        // Called after every add_Sub_ call, so it receives sub_nav_types as it stands after all of
        // them.
        addNavByChannelType(sub_nav_types);
    }
}
