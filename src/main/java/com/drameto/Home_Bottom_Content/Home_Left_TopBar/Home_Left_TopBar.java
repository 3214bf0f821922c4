/*
 * Builds the column of three buttons at the top left of the home screen: back home, reset to
 * default and mute group. Each button uses this bar as its tap delegate. btn_Touch sends each tap
 * to one callback on the registered listener. layoutSubviews stacks the buttons vertically at
 * four, three and three tenths of the bar height.
 */
package com.drameto.Home_Bottom_Content.Home_Left_TopBar;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.mu_22_mid.R;

/**
 * 主页头部左侧按钮
 * 包括回到主页按钮
 * 包括清空按钮
 */
public class Home_Left_TopBar extends Basic_View implements Basic_Button.ButtonTap_Listener {
    Home_Left_Button home_btn;
    Home_Left_Button default_btn;
    Home_Left_Button muteGroup_btn;

    /**
     * Optional; while it is null, taps are ignored.
     */
    private Home_Left_TopBar_Listener home_Left_TopBar_Listener;

    public void setHome_Left_TopBar_Listener(Home_Left_TopBar_Listener home_Left_TopBar_Listener) {
        this.home_Left_TopBar_Listener = home_Left_TopBar_Listener;
    }

    public Home_Left_TopBar(Context context) {
        super(context);
        home_btn = new Home_Left_Button(context);
        default_btn = new Home_Left_Button(context);
        muteGroup_btn = new Home_Left_Button(context);

        addView(home_btn);
        addView(default_btn);
        addView(muteGroup_btn);

        //图片
        home_btn.setBgImage(R.mipmap.top_left_home_off, Basic_Button.ButtonState.ButtonState_Normal);
        home_btn.setBgImage(R.mipmap.top_left_home_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        default_btn.setBgImage(R.mipmap.top_left_to_default_off, Basic_Button.ButtonState.ButtonState_Normal);
        default_btn.setBgImage(R.mipmap.top_left_to_default_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        muteGroup_btn.setBgImage(R.mipmap.top_left_mute_group_off, Basic_Button.ButtonState.ButtonState_Normal);
        muteGroup_btn.setBgImage(R.mipmap.top_left_mute_group_on, Basic_Button.ButtonState.ButtonState_Hilighted);

        home_btn.setDelegate(this);
        default_btn.setDelegate(this);
        muteGroup_btn.setDelegate(this);

        home_btn.setTitle(R.string.home_310);
        default_btn.setTitle(R.string.home_311);
        muteGroup_btn.setTitle(R.string.home_312);

        // On MG12, TF12 and TF10 the mute group button is hidden, though layoutSubviews still
        // gives it a frame.
        switch (DeviceItem.deviceType) {
            case DeviceType_MG12:
            case DeviceType_TF12:
            case DeviceType_TF10: {
                //隐藏muteGroup
                muteGroup_btn.hidden(true);
            }
            break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // One tenth of the bar height. Example: height 100 gives space 10, so the buttons are 40,
        // 30 and 30 tall.
        float space = height / 10;
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = (int) (space * 4);
        home_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        // Each button starts 2 below the previous button's max_y, so home_btn must be framed
        // before default_btn, and default_btn before muteGroup_btn.
        org_y = home_btn.max_y + 2;
        size_w = width;
        size_h = (int) (space * 3);
        default_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = default_btn.max_y + 2;
        size_w = width;
        size_h = (int) (space * 3);
        muteGroup_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // Matches the tapped button by identity; a tap with no listener set does nothing.
        if (home_Left_TopBar_Listener != null) {
            if (btn == home_btn) {
                home_Left_TopBar_Listener.backHome();
            } else if (btn == default_btn) {
                home_Left_TopBar_Listener.toDefault();
            } else if (btn == muteGroup_btn) {
                home_Left_TopBar_Listener.muteGroup();
            }
        }
    }

    public interface Home_Left_TopBar_Listener {
        public void backHome();

        public void toDefault();

        public void muteGroup();
    }
}
