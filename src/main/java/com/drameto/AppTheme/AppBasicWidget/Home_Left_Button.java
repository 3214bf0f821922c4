/*
 * A button carrying one bold, centred white title in its lower third; setTitle takes either text
 * or a string resource id, which is resolved through ProHandle.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Home_Left_Button extends Basic_Button {

    String title;
    Basic_Label title_tv;

    public void setTitle(String title) {
        this.title = title;

        title_tv.setText(title);
    }
    public void setTitle(int resID) {
        String infoStr = ProHandle.gc_string(resID);
        setTitle(infoStr);
    }
    
    public Home_Left_Button(Context context) {
        super(context);

        addView(title_tv = new Basic_Label(context));
        title_tv.setFontSize(20f);
        title_tv.setTextColor(R.color.white);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_tv.setFontBold(true);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        size_h = height / 3;
        org_x = 0;
        // The title fills the bottom third, raised 2 px off the edge; height 90 gives a 30-high
        // label at y 58.
        org_y = height - size_h - 2;
        size_w = width;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
