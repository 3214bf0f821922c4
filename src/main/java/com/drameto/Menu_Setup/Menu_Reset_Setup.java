/*
 * Builds a pair of reset buttons, channels and buses, side by side along the bottom of a titled
 * panel, and forwards taps to an optional listener. Each button's view id is its index in
 * titleArray, which layoutSubviews uses to find it. The tap handler picks the callback by the
 * button's titleInt, not by its position.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Menu_Reset_Setup extends Menu_ClearItem_Setup {
    public interface Menu_Reset_Setup_Listener{
        void reset_channels();
        void reset_buses();
    }
    public void setReset_setup_listener(Menu_Reset_Setup_Listener reset_setup_listener) {
        this.reset_setup_listener = reset_setup_listener;
    }

    private Menu_Reset_Setup_Listener reset_setup_listener;
    final int Channels = R.string.home_044;
    final int Buses = R.string.home_090;

    /**
     * Index 0 takes the channel background image and index 1 takes the buses image, so reordering
     * this array also swaps the images relative to the titles.
     */
    final int [] titleArray = new int[]{
            Channels,
            Buses
    };

    public Menu_Reset_Setup(Context context) {
        super(context);
        setTitle(R.string.home_078);
        for (int i=0;i<titleArray.length;i++){
            Basic_Button button = new Basic_Button(context);
            addView(button);
            int title = titleArray[i];
            button.setId(i);
            button.setFontSize(30);
            button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Hilighted);
            button.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
            button.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
            if (i == 0){
                button.setBgImage(R.mipmap.setup_reset_ch, Basic_Button.ButtonState.ButtonState_Normal);
                button.setBgImage(R.mipmap.setup_reset_ch, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            else if (i == 1){
                button.setBgImage(R.mipmap.setup_reset_buses, Basic_Button.ButtonState.ButtonState_Normal);
                button.setBgImage(R.mipmap.setup_reset_buses, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            button.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (reset_setup_listener!=null){
                        int titleInt = button.titleInt;
                        if (titleInt == Channels){
                            reset_setup_listener.reset_channels();
                        }
                        else if (titleInt == Buses){
                            reset_setup_listener.reset_buses();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Divides the width, minus the setupSpace margins and 2 pixels, into two equal widths,
        // rounding down. For example, width 300 and setupSpace 10 give (300-20-2)/2 = 139, so the
        // buttons start at x 10 and 150 with a 1-pixel gap.
        size_w = (width - 2*UILogic.setupSpace - 2)/2;
        size_h = UILogic.setupBtnH;
        space = UILogic.setupSpace;
        // Puts the row at the bottom, with twice setupSpace beneath it.
        org_y = height - 2*UILogic.setupSpace - UILogic.setupBtnH;
        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button = findViewById(i);
            org_x = space + (size_w + 1)*i;
            button.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }
}
