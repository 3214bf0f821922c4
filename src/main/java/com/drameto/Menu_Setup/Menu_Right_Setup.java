/*
 * Builds the right setup panel as a vertical stack of full-width buttons, whose set depends on the
 * transport and the device type, and forwards each tap to an optional listener. The constructor
 * first settles titleArray, then creates one button per entry with its index as the view id.
 * layoutSubviews walks the same array to find and stack the buttons, so the array must stay as the
 * constructor left it. Taps are routed by comparing the button's titleInt with three string
 * resource ids.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Menu_Right_Setup extends Menu_Basic_Setup {
    public interface Menu_Right_Setup_Listener{
        void versionInfo();
        void userInterface();
        void changeConnecte();
    }
    public void setRight_setup_listener(Menu_Right_Setup_Listener right_setup_listener) {
        this.right_setup_listener = right_setup_listener;
    }

    private Menu_Right_Setup_Listener right_setup_listener;
    /**
     * This default list is kept when the transport is UDP with a device type not handled below, or
     * when the transport is neither UDP nor BLE.
     */
    int [] titleArray = new int[]{
            R.string.home_131
    };
    public Menu_Right_Setup(Context context) {
        super(context);
        // Over UDP, TQ18, S1_1216 and TQ22 get two buttons and DeviceType_Default gets three. Over
        // BLE the array is emptied, so no buttons are created and layoutSubviews places nothing.
        switch (DeviceItem.transType) {
            case TransType_Udp:
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_TQ22:
                        titleArray = new int[]{
                                R.string.home_130,
                                R.string.home_131
                        };
                        break;
                    case DeviceType_Default:
                        titleArray = new int[]{
                                R.string.home_129,
                                R.string.home_130,
                                R.string.home_131
                        };
                        break;
                }
                break;
            case TransType_Ble:
                titleArray = new int[]{};
                break;
        }

        for (int i=0;i<titleArray.length;i++){
            Basic_Button button = new Basic_Button(context);
            addView(button);
            int title = titleArray[i];
            button.setId(i);
            button.setFontSize(30);
            button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Hilighted);
            button.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
            button.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
            button.setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.ButtonState_Normal);
            button.setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.ButtonState_Hilighted);
            button.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (right_setup_listener!=null){
                        int titleInt = button.titleInt;
                        if (titleInt == R.string.home_129){
                            right_setup_listener.versionInfo();
                        }
                        else if (titleInt == R.string.home_130){
                            right_setup_listener.userInterface();
                        }
                        else if (titleInt == R.string.home_131){
                            right_setup_listener.changeConnecte();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        org_x = UILogic.setupSpace;
        size_w = width - 2*org_x;
        size_h = UILogic.setupBtnH;
        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button = findViewById(i);
            // Stacks the buttons downward from 2*setupSpace, with rows setupBtnH plus one
            // setupSpace apart. For example, with setupSpace 10 and setupBtnH 60, the third button
            // sits at y 20 + 70*2 = 160.
            org_y = 2*UILogic.setupSpace + (size_h+UILogic.setupSpace)*i;
            button.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }
}
