/*
 * Lays out a navigation button with white 25-size title text. The title is placed to the right of
 * a square area as wide as the button is tall, leaving a 10 px margin on the right. On the S1_1216
 * device type, the button tagged Dca instead starts its title at x 10.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

public class Sub_Nav_Button extends Basic_Button{

    public Sub_Nav_Button(Context context) {
        super(context);
        setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        setFontSize(25);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // For example, width 200 and height 50 place the title at x 50 with width 140.
        int imgX = height;
        int imgW = width - imgX - 10;
        int imgH = height;

        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
                // The tag is compared by reference with the enum constant; this works because each
                // enum constant is a single instance.
                if (getTag() == Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Dca){
                    imgX = 10;
                    imgW = width - imgX - 10;
                }
                break;
        }

        // The title frame spans the full button height in every case.
        setTitleFrame(imgX,0,imgW,imgH);
    }
}
