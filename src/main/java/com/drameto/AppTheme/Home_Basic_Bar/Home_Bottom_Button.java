/*
 * Builds the name button at the bottom of a bar: a background image with three labels stacked top
 * to bottom, tv_fix, tv_change and tv_tipNum, whose text the bar replaces later. layoutSubviews
 * places them with a margin of 3.2% of the width.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

public class Home_Bottom_Button extends Basic_Button {

    public Basic_Label tv_fix,tv_change,tv_tipNum;
    public Home_Bottom_Button(Context context) {
        super(context);
        tv_fix = new Basic_Label(context);addView(tv_fix);
        tv_fix.setText(R.string.CH01);
        tv_fix.setFontSize(18);
        tv_fix.setFontBold(true);
        tv_fix.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_fix.setTextColor(R.color.white);

        tv_change = new Basic_Label(context);addView(tv_change);
        tv_change.setText("迈克尔");
        tv_change.setFontSize(16);
        tv_change.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
        tv_change.setTextColor(R.color.black);

        tv_tipNum = new Basic_Label(context);addView(tv_tipNum);
        tv_tipNum.setText("-01");
        tv_tipNum.setFontSize(16);
        tv_tipNum.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        tv_tipNum.setTextColor(R.color.black);


        setBgImage(R.mipmap.bar_ch_name_btn, ButtonState.ButtonState_Normal);

        can_continue = false;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        int hSpace = (int)(this.width * 0.032);
        int vSpace = hSpace;

        // Example: a 200 by 100 button gives a margin of 6, so tv_fix sits at (6, 6) with size 188
        // by 26.
        org_x = hSpace; org_y = vSpace; size_w = this.width - vSpace * 2; size_h = (int)(this.height * 0.26);
        tv_fix.setFrame_2(org_x,org_y,size_w,size_h);

        // The gap above tv_change is two margins, twice the gap above tv_tipNum.
        org_y = tv_fix.max_y + vSpace * 2; size_w = this.width - hSpace * 2; size_h = (int)(this.height * 0.3);
        tv_change.setFrame_2(org_x,org_y,size_w,size_h);

        // tv_tipNum takes the height left below tv_change minus one margin and shares tv_change's
        // x and width.
        org_y = tv_change.max_y + hSpace; size_h = this.height - org_y - hSpace;
        tv_tipNum.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
