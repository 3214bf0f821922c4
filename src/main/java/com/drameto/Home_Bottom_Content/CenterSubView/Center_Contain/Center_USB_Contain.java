/*
 * Builds the USB channel container. It adds PEQ, then player and recorder except on S1_1216, then
 * preset, config and preview, and builds navigation from the resulting sub_nav_types.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

/***
 * USB通道
 */

public class Center_USB_Contain extends Center_Basic_Contain {
    public Center_USB_Contain(Context context) {
        super(context);

        channelType = KSEnum.ChannelType.ChannelType_USB;

       add_Sub_Peq();
        // S1_1216 gets no player or recorder panels; every other device gets both, player first.
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:

                break;
            default:
                add_Sub_Player();
                add_Sub_Record();
                break;
        }
       add_Sub_Preset();
       add_Sub_Config();
       add_Sub_PreView();

        addNavByChannelType(sub_nav_types);
    }
}
