/*
 * Lays out a labelled on/off switch in one of two modes. The normal mode places a left label, a
 * centred switch button and a right label in one line. The simple mode puts the switch in the top
 * half and only the left label, centred, in the bottom half. A tap flips the button's selected
 * state and reports the new state to the listener. setOnState sets the state without any callback.
 * The default labels are a language pair that setBarTip can replace.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Switch_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    public interface Switch_Bar_Listener{
        /**
         * Receives the switch state after a tap has toggled it.
         */
        void switch_Block(Boolean isSelect);
    }

    private Switch_Bar_Listener delegate;

    Basic_Label tv_title_l;
    Basic_Button sw_Btn;
    Basic_Label tv_title_r;

    public Boolean forPreview = false;
    public Boolean forSimple = false;

    public void setDelegate(Switch_Bar_Listener aDelegate){
        delegate = aDelegate;
    }

    public Switch_Bar(Context context) {
        super(context);
        addView(tv_title_l = new Basic_Label(context));
        addView(sw_Btn = new Basic_Button(context));
        addView(tv_title_r = new Basic_Label(context));

        tv_title_l.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        tv_title_l.setText("English");
        tv_title_r.setText("简体中文");
        tv_title_l.setTextColor(R.color.white);
        tv_title_r.setTextColor(R.color.white);

        sw_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
        sw_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);
        // The bar registers itself as the button's tap listener, so taps arrive at btn_Touch
        // below.
        sw_Btn.setDelegate(this);
    }

    @Override
    public void btn_Touch(Basic_Button sender){
        sender.setSelecteMe(!sender.selecteMe);
        if (delegate != null){
            delegate.switch_Block(sender.selecteMe);
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // For example, height 100 gives a switch 40 tall and 40 × 131 / 61 = 85 wide, centred in
        // the top half at y 5. The left label fills the bottom half, and the right label is not
        // framed in this mode.
        if (forSimple){
            size_h = height/2*4/5;
            size_w = size_h*131/61;
            org_x = (width - size_w)/2;
            org_y = (height/2 - size_h)/2;
            sw_Btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = 0;
            org_y = height/2;
            size_w = width;
            size_h = height - org_y;
            tv_title_l.setFrame_2(org_x,org_y,size_w,size_h);
            return;
        }
        // For example, height 100 and width 400 give a switch 60 × 131 centred at x 134, y 20. The
        // spacing is 10, so each label is 124 wide and the right label starts at 275.
        size_h = height*3/5;
        size_w = size_h*215/98;
        org_y = (height - size_h)/2;
        org_x = (width - size_w)/2;
        sw_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        int spacing = height/10;
        // Both labels share this width, and it depends on org_x still holding the switch's left
        // edge.
        size_w = org_x - spacing;

        org_x = 0;
        size_h = height;
        org_y = 0;
        tv_title_l.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = sw_Btn.max_x + spacing;
        tv_title_r.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setBarTip(String left, String right){
        tv_title_l.setText(left);
        tv_title_r.setText(right);
    }

    /**
     * A resource id of 0 leaves that label's text unchanged.
     */
    public void setBarTip(int leftResId, int rigthResId){
        if (leftResId != 0){
            tv_title_l.setText(leftResId);
        }
        if (rigthResId != 0){
            tv_title_r.setText(rigthResId);
        }
    }

    public void setTextColor(int colorId){
        tv_title_l.setTextColor(colorId);
        tv_title_r.setTextColor(colorId);
    }

    /**
     * Unlike a tap, this does not notify the delegate.
     */
    public void setOnState(Boolean aOn){
        sw_Btn.setSelecteMe(aOn);
    }

    public void setForPreview(Boolean aForPreview) {
        forPreview = aForPreview;
        sw_Btn.setFontSize(UILogic.preFont);
        tv_title_l.setFontSize(UILogic.preFont);
        tv_title_r.setFontSize(UILogic.preFont);
    }

    /**
     * Replaces both state images. A later setForSimple(true) overwrites them with the simple-mode
     * artwork.
     */
    public void cusSwitch(int normalImgId, int selectImgId){
        sw_Btn.setBgImage(normalImgId, Basic_Button.ButtonState.ButtonState_Normal);
        sw_Btn.setBgImage(selectImgId, Basic_Button.ButtonState.ButtonState_Selected);
    }

    /**
     * Artwork and alignment change only when the flag is true. The new layout is applied by the
     * next layoutSubviews.
     */
    public void setForSimple(Boolean aForSimple) {
        forSimple = aForSimple;
        if (forSimple){
            sw_Btn.setBgImage(R.mipmap.ljyzy_switch_off, Basic_Button.ButtonState.ButtonState_Normal);
            sw_Btn.setBgImage(R.mipmap.ljyzy_switch_on, Basic_Button.ButtonState.ButtonState_Selected);
            tv_title_l.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        }
    }
}
