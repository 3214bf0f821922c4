/*
 * Builds the rounded top-left panel from a connection-state button, a menu button and a scene
 * button. It is the delegate for all three and turns a tap on each into jumpTo_Wifi, jumpTo_Setup
 * or jumpTo_Scene on its listener. update_commSigns pushes the current network-connected flag from
 * ProHandle's setup item into the state button.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Top_Setup_Panel extends Basic_View implements Basic_Button.ButtonTap_Listener{
    Comm_State_Button commState;
    Basic_Button menuBtn;
    Scene_Setup_Btn sceneBtn;
    private Top_Setup_Panel_Listener top_setup_panel_listener;

    public void setTop_setup_panel_listener(Top_Setup_Panel_Listener top_setup_panel_listener) {
        this.top_setup_panel_listener = top_setup_panel_listener;
    }

    public Top_Setup_Panel(Context context) {
        super(context);
        commState = new Comm_State_Button(context);
        addView(commState);
        menuBtn = new Basic_Button(context);
        addView(menuBtn);
        menuBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        menuBtn.setBgImage(R.mipmap.app_menu_off, Basic_Button.ButtonState.ButtonState_Normal);
        menuBtn.setBgImage(R.mipmap.app_menu_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        //scene btn
        sceneBtn = new Scene_Setup_Btn(context);
        addView(sceneBtn);
        sceneBtn.setInSimple(false);
        commState.setDelegate(this);
        menuBtn.setDelegate(this);
        sceneBtn.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The scene button sits at the right with a margin of a tenth of the height and a 150:183
        // width-to-height ratio; for example, height 100 and width 200 give 80 high, 65 wide, at x
        // 125.
        space = height/10;
        size_h = (height - space*2);
        size_w = size_h*150/183;
        org_x = width - space - size_w;
        org_y = space;
        sceneBtn.setFrame_2(org_x,org_y,size_w,size_h);
        // The state and menu buttons share the left column up to one margin before the scene
        // button, each taking half of the inner height, with the menu placed one pixel below the
        // state button.
        size_w = org_x - space;
        size_h = (height - space*2)/2;
        org_x = 0;
        org_y = space;
        commState.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = commState.max_y+1;
        menuBtn.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the rounded fill below is painted over them.
        super.dispatchDraw(canvas);
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,10,10,paint);
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // Buttons are matched by reference, and a tap from any other button is ignored.
        if (commState == button) {
            if (top_setup_panel_listener != null) {
                top_setup_panel_listener.jumpTo_Wifi();
            }
        }
        else if (menuBtn == button) {
            if (top_setup_panel_listener != null) {
                top_setup_panel_listener.jumpTo_Setup();
            }
        }
        else if (sceneBtn == button) {
            if (top_setup_panel_listener != null) {
                top_setup_panel_listener.jumpTo_Scene();
            }
        }
    }
    public void update_commSigns() {
        commState.commState(ProHandle.getSetupItem().netConnected);
    }
    //delegate
    public interface Top_Setup_Panel_Listener {
        void jumpTo_Wifi();
        void jumpTo_Setup();
        void jumpTo_Scene();
    }
}
