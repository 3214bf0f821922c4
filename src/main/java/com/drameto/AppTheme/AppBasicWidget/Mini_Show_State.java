/*
 * A button that shows a status icon on top and a small signal light below. The icon's height
 * depends on the device type and, for one type, on which icon is set. The signal light switches
 * between green and off through mini_show_state. Pressing the button passes its highlight on to
 * both images.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.DeviceItem;
import com.drameto.mu_22_mid.R;

public class Mini_Show_State extends Basic_Button {

    public Basic_ImageView img_top;
    public Basic_ImageView img_bottom;

    public Mini_Show_State(Context context) {
        super(context);
        addView(img_top = new Basic_ImageView(context));
        img_top.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        addView(img_bottom = new Basic_ImageView(context));
        img_bottom.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        img_top.setImage(R.mipmap.mini_wifi);
        // Every indicator starts with the signal off.
        mini_show_state(false);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width;

        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // For example, width 30 gives a top icon of 30×22.
                size_h = size_w*22/30;
                break;
            case DeviceType_LJYZY_20:
                // The LJYZY_20 case compares the current image id, so the icon must be set before
                // layout for its aspect to apply. Any other icon leaves size_h unchanged.
                if(img_top.imageId == R.mipmap.mini_blutooth){
                    size_h = size_w*34/22;
                }else if(img_top.imageId == R.mipmap.mini_power){
                    size_h = size_w*33/28;
                }
                break;
        }

        img_top.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = width / 3;

        org_x = (width - size_w) / 2;
        size_h = size_w;
        // The light is a square a third of the width, centred horizontally and vertically in the
        // space under the icon; width 30 gives a 10×10 light at x 10.
        org_y = img_top.max_y + (height - img_top.max_y - size_h) / 2;
        img_bottom.setFrame_2(org_x, org_y, size_w, size_h);


    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);


    }

    public void mini_show_state(Boolean mode) {
        if (mode) {
            img_bottom.setImage(R.mipmap.signal_green);
        } else {
            img_bottom.setImage(R.mipmap.signal_off);
        }
    }

    @Override
    protected void setButtonState(ButtonState buttonState) {
        // Only Normal and Hilighted change the images; any other state leaves their pressed look
        // as it was.
        super.setButtonState(buttonState);
        switch (buttonState) {
            case ButtonState_Normal:
                img_top.setTouchDown(false);
                img_bottom.setTouchDown(false);
                break;
            case ButtonState_Hilighted:
                img_top.setTouchDown(true);
                img_bottom.setTouchDown(true);
                break;
        }
    }
}
