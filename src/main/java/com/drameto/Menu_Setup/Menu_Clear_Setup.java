/*
 * Builds a row of three clear buttons (mute, DCA, solo) under a section title and forwards each
 * tap to an optional listener. The constructor creates the buttons and gives each its array index
 * as its view id, and layoutSubviews later uses those ids to find the buttons and place them side
 * by side along the bottom. Taps are routed by comparing the tapped button's titleInt with the
 * three title resource ids, so the order of titleArray sets each button's position but not which
 * callback runs.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Menu_Clear_Setup extends Menu_ClearItem_Setup {
    /**
     * Callbacks fired by the matching button; while no listener is set, taps are ignored.
     */
    public interface Menu_Clear_Setup_Listener{
        void reset_mute();
        void reset_Dca();
        void reset_Solo();
    }
    public void setClear_setup_listener(Menu_Clear_Setup_Listener clear_setup_listener) {
        this.clear_setup_listener = clear_setup_listener;
    }

    private Menu_Clear_Setup_Listener clear_setup_listener;
    final int Mute = R.string.home_123;
    final int DCA = R.string.home_096;
    final int Solo = R.string.home_124;
    /**
     * The order sets both the view id and the background image: index 0 gets the left end piece, 1
     * the center piece and 2 the right end piece.
     */
    final int [] titleArray = new int[]{
            Mute,
            DCA,
            Solo
    };
    public Menu_Clear_Setup(Context context) {
        super(context);
        setTitle(R.string.home_098);
        for (int i=0;i<titleArray.length;i++){
            Basic_Button button = new Basic_Button(context);
            addView(button);
            int title = titleArray[i];
            button.setId(i);
            // Only TF10, TF12 and MG12 change anything here, and every other device type shows all
            // three buttons. The hidden button keeps its id and still gets its middle slot in
            // layoutSubviews.
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    // Hide the DCA button on these models
                    if (title == R.string.home_096){
                        button.hidden(true);
                    }
                    break;
            }
            button.setFontSize(30);
            button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Hilighted);
            button.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
            button.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
            if (i == 0){
                button.setBgImage(R.mipmap.setup_clear_left, Basic_Button.ButtonState.ButtonState_Normal);
                button.setBgImage(R.mipmap.setup_clear_left, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            else if (i == 1){
                button.setBgImage(R.mipmap.setup_clear_center, Basic_Button.ButtonState.ButtonState_Normal);
                button.setBgImage(R.mipmap.setup_clear_center, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            else if (i == 2){
                button.setBgImage(R.mipmap.setup_clear_right, Basic_Button.ButtonState.ButtonState_Normal);
                button.setBgImage(R.mipmap.setup_clear_right, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            button.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (clear_setup_listener!=null){
                        int titleInt = button.titleInt;
                        if (titleInt == Mute){
                           clear_setup_listener.reset_mute();
                        }
                        else if (titleInt == DCA){
                            clear_setup_listener.reset_Dca();
                        }
                        else if (titleInt == Solo){
                            clear_setup_listener.reset_Solo();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Splits the width, minus a setupSpace margin on each side and two 1-pixel gaps, into
        // three equal columns, rounding down. For example, width 500 with setupSpace 10 gives
        // (500-20-2)/3 = 159, so the buttons start at x 10, 170 and 330.
        size_w = (width - 2*UILogic.setupSpace - 2)/3;
        size_h = UILogic.setupBtnH;
        // Places the row at the bottom, leaving twice setupSpace below it.
        org_y = height - 2*UILogic.setupSpace - UILogic.setupBtnH;
        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button = findViewById(i);
            org_x = UILogic.setupSpace + (size_w + 1)*i;
            button.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }
}
