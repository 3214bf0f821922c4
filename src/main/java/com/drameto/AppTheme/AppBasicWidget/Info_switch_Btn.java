/*
 * Pairs an on/off switch image button with a text label in a single row. A tap flips the switch,
 * stores the new state in btn_On and then tells the listener, which can read btn_On from the view
 * it receives. btn_On stays null until setBtn_On is first called, either by a tap or by the owner.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Info_switch_Btn extends Basic_View implements Basic_Button.ButtonTap_Listener{

    public Boolean btn_On ;
    public String str_info;

    private Basic_Button switch_Btn ;
    private Basic_Label tv_info ;

    public void setStr_info(String str_info) {
        this.str_info = str_info;
        tv_info.setText(str_info);
    }

    public void setStr_info(int id) {
        String str = ProHandle.gc_string(id);
        setStr_info(str);
    }

    public Info_switch_Btn(Context context) {
        super(context);
        switch_Btn = new Basic_Button(context);
        switch_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
        // The on image is tied to the Selected state, so setSelecteMe alone decides which image is
        // shown.
        switch_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);
        tv_info = new Basic_Label(context);
        tv_info.setTextColor(R.color.white);
        addView(switch_Btn);
        addView(tv_info);
        switch_Btn.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0 ;
        org_y = (int) (height*0.15);
        size_w = (int) (height*1.5);
        size_h = height - org_y*2;
        // The switch is inset vertically by 15% of the height on each side and is 1.5 times the
        // height wide. For example, height 40 gives a 60×28 switch at y 6.
        switch_Btn.setFrame_2(org_x,org_y,size_w,size_h);
        // The label starts 5% of the width past the switch's right edge and fills the rest of the
        // row.
        org_x = switch_Btn.max_x + (int) (width *0.05f) ;
        org_y = 0 ;
        size_w = width - org_x ;
        size_h = height ;
        tv_info.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public interface Info_switch_BtnListener{
        void onButtonTouch(Info_switch_Btn view);
    }

    private Info_switch_BtnListener mInfo_switch_BtnListener;

    public void setmInfo_switch_BtnListener(Info_switch_BtnListener mInfo_switch_BtnListener){
        this.mInfo_switch_BtnListener = mInfo_switch_BtnListener;
    }

    @Override
    public void btn_Touch(Basic_Button view) {
        // The new state is the inverse of what the button showed before the tap. It is set before
        // the listener runs, so the listener sees the updated btn_On.
        setBtn_On(!view.selecteMe);
        if(mInfo_switch_BtnListener != null){
            mInfo_switch_BtnListener.onButtonTouch(this);
        }
    }

    public void setBtn_On(Boolean btn_On) {
        this.btn_On = btn_On ;
        switch_Btn.setSelecteMe(btn_On);
    }
}
