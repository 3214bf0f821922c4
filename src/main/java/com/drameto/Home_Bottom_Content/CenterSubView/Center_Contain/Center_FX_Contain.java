/*
 * Builds the FX channel container. Which sub-panels it adds, and in what order, depends on the
 * device type. Effect is the only panel every device gets. Example traces: TF10 gets effect type
 * and effect; RS6015 gets effect, preset and preview; LJYZY_20 gets effect, preset, PEQ, config
 * and preview.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

/**
 * FX 通道
 */
public class Center_FX_Contain extends Center_Basic_Contain {
    public Center_FX_Contain(Context context) {
        super(context);

        channelType = KSEnum.ChannelType.ChannelType_FX;

        // The effect type panel is added only for TF10, TF12 and MG12, and it comes before the
        // effect panel.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                add_Sub_EffectType();

                break;
            default:

                break;
        }

        add_Sub_Effect();
        // TF10, TF12 and MG12 get no preset panel.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:

                break;
            default:
                add_Sub_Preset();
                break;
        }
        // PEQ and config are added together and skipped for the same five devices.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                break;
            default:
                add_Sub_Peq();
                add_Sub_Config();
                break;
        }

        // Copy is skipped on the same devices as PEQ, and also on LJYZY_20.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_LJYZY_20:

                break;
            default:
                add_Sub_Copy();
                break;
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:


                break;
            default:
                add_Sub_PreView();
                break;
        }

        // Navigation is built last, after the device-dependent panel list is complete.
        addNavByChannelType(sub_nav_types);
    }
}
