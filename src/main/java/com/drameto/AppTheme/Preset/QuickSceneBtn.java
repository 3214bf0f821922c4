package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

/**
 * 快捷场景按钮: one quick-scene slot, showing its 1-based number on the left and the scene name
 * assigned to it beside it (empty when the slot is free). The selected slot shows the "on" art.
 */
public class QuickSceneBtn extends Basic_Button {

    private Basic_Label numTV;
    private Basic_Label infoTV;

    public QuickSceneBtn(Context context) {
        super(context);

        numTV = new Basic_Label(context);
        this.addView(numTV);
        infoTV = new Basic_Label(context);
        this.addView(infoTV);

        numTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        infoTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);

        numTV.setFontBold(true);
        numTV.setFontSize(30);
        infoTV.setFontSize(20);

        numTV.setTextColor(R.color.white);
        infoTV.setTextColor(R.color.white);

        this.setBgImage(R.mipmap.btn_round_rect_off, ButtonState.ButtonState_Normal);
        this.setBgImage(R.mipmap.btn_round_rect_on, ButtonState.ButtonState_Selected);
    }

    /**
     * Shows num as given, so the 1-based numbering in the class description is up to the caller.
     */
    public void setNumTo(int num) {
        numTV.setText(num + "");
    }

    public void setInfoToLine(String info) {
        infoTV.setText(info);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The number takes a square at the left edge (at most a quarter of the width); the name
        // fills the rest.
        size_h = height;
        size_w = Math.min(height, width / 4);
        org_x = org_y = 0;
        numTV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = numTV.max_x;
        // The name stops a twentieth of the width short of the right edge. At 400x60 the number
        // takes 0-60 and the name runs from 60 to 380.
        size_w = width - org_x - width / 20;
        infoTV.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
