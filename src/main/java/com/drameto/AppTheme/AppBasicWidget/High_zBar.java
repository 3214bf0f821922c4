/*
 * Shows a two-state switch between two text labels and reports each tap to a High_zBar_Listener. A
 * tap flips the switch's selected state and hands the new state to the listener, while setInHign_z
 * only sets the switch. layoutSubviews centres the switch and gives both labels the same width on
 * either side of it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class High_zBar extends Basic_View implements Basic_Button.ButtonTap_Listener{

    public interface High_zBar_Listener {
        void high_z_Block(Boolean inHign_z);
    }
    private High_zBar_Listener delegate;
    public void setDelegate(High_zBar_Listener delegate) {
        this.delegate = delegate;
    }

    public High_zBar(Context context) {
        super(context);

        addView(normalL = new Basic_Label(context));
        addView(sw_Btn = new Basic_Button(context));
        addView(hign_zL = new Basic_Label(context));

        // Right-aligned so the left label's text sits against the switch.
        normalL.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        normalL.setText("正常");
        hign_zL.setText("高阻抗");

        normalL.setTextColor(R.color.white);
        hign_zL.setTextColor(R.color.white);

        sw_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
        sw_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);
        sw_Btn.setDelegate(this);
    }

    Basic_Label normalL, hign_zL;
    Basic_Button sw_Btn;

    @Override
    public void btn_Touch(Basic_Button btn) {

        // The listener receives the state after the flip, not before.
        btn.setSelecteMe(!btn.selecteMe);

        if (this.delegate != null) {
            this.delegate.high_z_Block(btn.selecteMe);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        size_h = height * 3 / 5;
        // The switch is three fifths of the height and keeps a 215:98 width-to-height ratio; e.g.
        // height 100 gives 60 high and 60*215/98=131 wide.
        size_w = size_h * 215 / 98;
        org_y = (height - size_h) / 2;
        org_x = (width - size_w) / 2;
        sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Each label gets the space left of the switch minus a tenth of the height. With width 400
        // and height 100 the switch starts at 134, so each label is 124 wide and the right one
        // starts at 265+10=275.
        int space = height / 10;
        size_w = org_x - space;
        org_x = 0;
        size_h = height;
        org_y = 0;
        normalL.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = sw_Btn.max_x + space;
        hign_zL.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setInHign_z(Boolean inHign_z) {
        sw_Btn.setSelecteMe(inHign_z);
    }

    public Boolean forPreview = false;

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;

        sw_Btn.setFontSize(UILogic.preFont);
        normalL.setFontSize(UILogic.preFont);
        hign_zL.setFontSize(UILogic.preFont);
    }
}
