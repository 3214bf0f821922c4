/*
 * Shows a two-line status button: a title naming the link, chosen from the transport and device
 * type, and a state label whose text and colour follow the selected state. commState only forwards
 * to setSelecteMe, which lets the base button update its own selection before both labels are
 * recoloured.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

public class Comm_State_Button extends Basic_Button {

    Basic_Label title_tv;
    Basic_Label state_tv;


    public Comm_State_Button(Context context) {
        super(context);
        setBgImage(R.mipmap.app_wifi_off, ButtonState.ButtonState_Normal);
        setBgImage(R.mipmap.app_wifi_on, ButtonState.ButtonState_Hilighted);

        title_tv = new Basic_Label(context);
        addView(title_tv);
        title_tv.setTextColor(R.color.white);
        title_tv.setBgColor(R.color.clear);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_tv.setFontSize(30);


        state_tv = new Basic_Label(context);
        addView(state_tv);
        state_tv.setTextColor(R.color.white);
        state_tv.setBgColor(R.color.clear);
        state_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        // The state label starts with the same text as the unselected branch of setSelecteMe.
        state_tv.setText(R.string.home_321);

        // The title is chosen once, at construction, from the static transport and device type.
        // Four UDP device types share one string, other UDP devices get another, and BLE gets a
        // third. Any other transport leaves the title unset here.
        switch (DeviceItem.transType) {
            case TransType_Udp:
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                        title_tv.setText(R.string.home_341);
                        break;
                    default:
                        title_tv.setText(R.string.home_027);
                        break;
                }
                break;
            case TransType_Ble:
                title_tv.setText(R.string.home_226);
                break;
        }

    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width;
        // With height 100, the title spans y 0..60 and the state label y 50..100, so the two
        // overlap by a tenth of the height.
        size_h = height * 3 / 5;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = height / 2;
        size_h = height - org_y;
        state_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }


    public void setSelecteMe(Boolean isSelected){
        super.setSelecteMe(isSelected);
        // Selected gives green text for both labels and the home_322 state text. Unselected gives
        // a white title, gray state text and home_321.
        if(isSelected){
            title_tv.setTextColor(R.color.green);
            state_tv.setTextColor(R.color.green);
            state_tv.setText(R.string.home_322);
        }else{
            title_tv.setTextColor(R.color.white);
            state_tv.setTextColor(R.color.gray);
            state_tv.setText(R.string.home_321);
        }
    };


    /**
     * The on/off link state is shown purely as the button's selected state.
     */
    public void commState(Boolean isOn){
        setSelecteMe(isOn);
    };

}
