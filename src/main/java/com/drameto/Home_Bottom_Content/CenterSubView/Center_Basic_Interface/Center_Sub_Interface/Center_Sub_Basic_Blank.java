/*
 * Placeholder subview that fills its whole area with a centred, bold "Blank" label.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

public class Center_Sub_Basic_Blank extends Center_Sub_Basic_View {

    public Center_Sub_Basic_Blank(Context context) {
        super(context);
    }

    Basic_Label blank_tv;

    @Override
    protected void showSubView() {
        super.showSubView();

        addView(blank_tv = new Basic_Label(context));
        blank_tv.setText("Blank");
        blank_tv.setTextColor(R.color.white);
        blank_tv.setFontSize(40);
        blank_tv.setFontBold(true);
        blank_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The guard skips layout until showSubView has created blank_tv. The label then takes the
        // full width and height of the view.
        if (!load_ok){ return;}

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height;
        blank_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
