/*
 * Builds the home screen's top bar from a setup panel on the left, a navigation bar filling the
 * rest, and an extra control chosen by DeviceItem.deviceType (a back button, a logo with a
 * simple-mode button, or a simple-mode image button). Events from the nav bar and the setup panel
 * are passed through to a single Home_Top_Content_Listener, and so are taps on the extra controls,
 * which btn_Touch maps to an action by device type. The public update methods only forward to the
 * nav bar or the setup panel. If no listener has been set, every event is dropped.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.mu_22_mid.R;

public class Home_Top_Content extends Basic_View implements Basic_Button.ButtonTap_Listener{
    private Home_Nav_Bar home_nav_bar;
    private Top_Setup_Panel setup_Panel;
    Basic_Button btn_back,btn_simple,btn_overview;
    Basic_ImageView img_logo;
    private Home_Top_Content_Listener home_Top_Listener;
    public void setHome_Top_Listener(Home_Top_Content_Listener home_Top_Listener) {
        this.home_Top_Listener = home_Top_Listener;
    }

    public Home_Top_Content(Context context){
        super(context);
        //setup_btn
        setup_Panel = new Top_Setup_Panel(context);
        addView(setup_Panel);
        //nav_bar
        home_nav_bar = new Home_Nav_Bar(context);
        addView(home_nav_bar);
        // Each branch creates only the widgets its device needs, so layoutSubviews and btn_Touch
        // must treat btn_back, btn_simple and img_logo as possibly null.
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:{
                Basic_Button backBtn1 = new Basic_Button(context);
                backBtn1.setDelegate(this);
                backBtn1.setBgImage(R.mipmap.nav_back,Basic_Button.ButtonState.ButtonState_Normal);
                btn_back = backBtn1;
                addView(backBtn1);
            }
            break;
            case DeviceType_RS6012:
            case DeviceType_RS6015:{
                img_logo = new Basic_ImageView(context);
                addView(img_logo);
                img_logo.setImage(R.mipmap.logo_weparty);
                img_logo.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);
                Home_Mode_Btn tempBtn = new Home_Mode_Btn(context);
                addView(tempBtn);
                tempBtn.setDelegate(this);
                tempBtn.setText("简易\n模式");
                btn_simple = tempBtn;
            }break;
            case DeviceType_LJYZY_20:{
                btn_simple = new Basic_Button(context);
                addView(btn_simple);
                btn_simple.setDelegate(this);
                if (ProHandle.inChinese) {
                    btn_simple.setBgImage(R.mipmap.switch_simple_cn_off,Basic_Button.ButtonState.ButtonState_Normal);
                }
                else {
                    btn_simple.setBgImage(R.mipmap.switch_simple_en_off,Basic_Button.ButtonState.ButtonState_Normal);
                }
            }break;
            default:break;
        }
        // Both adapters check home_Top_Listener when the event fires, not when they are built, so
        // setHome_Top_Listener may be called after construction.
        home_nav_bar.setHome_Nav_Bar_Listener(new Home_Nav_Bar.Home_Nav_Bar_Listener() {
            @Override
            public void changeToChannel(int channelIndex) {
                if (home_Top_Listener != null) {
                    home_Top_Listener.changeToChannel(channelIndex);
                }
            }

            @Override
            public void scro_To_Page(int pageIndex) {
                if (home_Top_Listener != null) {
                    home_Top_Listener.scro_To_Page(pageIndex);
                }
            }
        });
        setup_Panel.setTop_setup_panel_listener(new Top_Setup_Panel.Top_Setup_Panel_Listener() {
            @Override
            public void jumpTo_Wifi() {
                if (home_Top_Listener != null) {
                    home_Top_Listener.jumpTo_Wifi();
                }
            }

            @Override
            public void jumpTo_Setup() {
                if (home_Top_Listener != null) {
                    home_Top_Listener.jumpTo_Setup();
                }
            }

            @Override
            public void jumpTo_Scene() {
                if (home_Top_Listener != null) {
                    home_Top_Listener.jumpTo_Scene();
                }
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // In miniVersion the setup panel gets zero width and no gap, so the nav bar fills the
        // whole width.
        if (DeviceItem.miniVersion) {
            size_w = 0;
        }
        else {
            //布局宽度1/6设置按钮
            size_w = width /6;
        }
        org_x = 0;
        org_y = 0;
        size_h = height;
        setup_Panel.setFrame_2(org_x,org_y,size_w,size_h);
        if (DeviceItem.miniVersion) {
            spaceX = 0;
        }
        else {
            spaceX = width/40;
        }
        // The nav bar starts just past the panel's right edge plus the gap; for example, with
        // width 600 the panel is 100 wide, the gap is 15, and the nav bar covers x 115 to 600.
        org_x = setup_Panel.max_x + spaceX;
        size_w = width - org_x;
        home_nav_bar.setFrame_2(org_x,org_y,size_w,size_h);
        //btn simple
        if (btn_simple != null) {
            // The button is a square 80% of the bar's height, centred vertically, and its right
            // margin equals its top margin; for example, height 100 and width 600 give size 80, y
            // 10 and x 510.
            size_h = height*8/10;
            size_w = size_h;
            org_y = (height - size_h)/2;
            org_x = width - size_w - org_y;
            btn_simple.setFrame_2(org_x,org_y,size_w,size_h);
        }
        //btn overview
        if (btn_overview != null) {
            size_h = height*8/10;
            size_w = size_h;
            org_y = (height - size_h)/2;
            org_x = width - size_w - org_y;
            btn_overview.setFrame_2(org_x,org_y,size_w,size_h);
        }
        //logo_weparty
        if (img_logo != null) {
            size_w = height*2;
            org_x = org_x - org_y - size_w;
            img_logo.setFrame_2(org_x,org_y,size_w,size_h);
        }
        //back btn
        if (btn_back != null) {
            size_h = height*8/10;
            size_w = size_h;
            org_y = (height - size_h)/2;
            // Unlike the other buttons, the right margin here is a quarter of the button's width
            // rather than its top margin.
            org_x = width - size_w - size_w/4;
            btn_back.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // The branch is chosen by device type, not by which button was tapped, except for the
        // overview case; on the default branch any button from this class triggers mode_simple.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:{
                if (button == btn_overview) {
                    if (home_Top_Listener != null) {
                        home_Top_Listener.jumpTo_Overview();
                    }
                }
            }break;
            case DeviceType_S1_1216:
            case DeviceType_TQ18:
            case DeviceType_TQ22:{
                if (home_Top_Listener != null) {
                    home_Top_Listener.top_Right_Back();
                }
            }break;
            default:{
                if (home_Top_Listener != null) {
                    home_Top_Listener.mode_simple();
                }
            }break;
        }
    }

    public void update_HomePage(int scroll_pageIndex) {
        home_nav_bar.update_HomePage(scroll_pageIndex);
    }

    public void update_commSigns() {
        setup_Panel.update_commSigns();
    }

    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
        home_nav_bar.updateHomeSeekBar(channelItem,routerItem);
    }

    public void routTypeChange() {
        home_nav_bar.routTypeChange();
    }
    public void topUpdateToThin(int seekMode) {
        home_nav_bar.topUpdateToThin(seekMode);
    }
    /**
     * Returns the nav bar to its home state, then refreshes all its mini bars, which reloadDisplay
     * does alone.
     */
    public void backHome() {
        home_nav_bar.backHome();
        home_nav_bar.update_All_MiniBar();
    }
    public void reloadDisplay() {
        home_nav_bar.update_All_MiniBar();
    }

    //delegate
    public interface Home_Top_Content_Listener {
        void changeToChannel(int channelIndex);
        void scro_To_Page(int pageIndex);
        void mode_simple();
        void top_Right_Back();
        void jumpTo_Wifi();
        void jumpTo_Setup();
        void jumpTo_Overview();
        void jumpTo_Scene();
    }
}
