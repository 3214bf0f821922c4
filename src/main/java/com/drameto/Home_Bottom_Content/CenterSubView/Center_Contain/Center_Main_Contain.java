/*
 * Builds the Main channel container. It adds PEQ, then GEQ except on TF10, TF12 and MG12, then
 * compressor, preset, assign, config and preview, and finally builds navigation from
 * sub_nav_types. Among the containers shown, only Main adds an assign panel.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_Main_Contain extends Center_Basic_Contain {
    public Center_Main_Contain(Context context) {
        super(context);

        channelType = KSEnum.ChannelType.ChannelType_Main;

        add_Sub_Peq();
        // TF10, TF12 and MG12 match the empty case, so they skip GEQ.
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
        add_Sub_Preset();
        add_Sub_Assign();
        add_Sub_Config();
        add_Sub_PreView();

        addNavByChannelType(sub_nav_types);
    }
}
