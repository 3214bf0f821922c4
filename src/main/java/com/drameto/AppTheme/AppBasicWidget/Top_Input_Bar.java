/*
 * Draws a bar on background artwork with a bold, black, right-aligned caption on the left and
 * centred white value text filling the rest. The caption gets a fixed share of the width, and
 * setForPreview switches both labels to the preview font size.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Top_Input_Bar extends Basic_View {
    public Basic_Label title_TV;
    public Basic_Label info_TV;

    public Boolean forPreview = false;

    public Top_Input_Bar(Context context) {
        super(context);
        this.setBackgroundResource(R.mipmap.renamebar_bg);
        addView(title_TV = new Basic_Label(context));
        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        title_TV.setFontBold(true);

        addView(info_TV = new Basic_Label(context));
        info_TV.setTextColor(R.color.white);
        info_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        title_TV.setText(R.string.home_040);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        org_x = 0; org_y = 0;
        // width / 5 is integer division done before multiplying by 1.5. For example, width 503
        // gives 100 × 1.5 = 150 rather than 150.9.
        size_w = (int)(width/5*1.5);
        size_h = height;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);

        // The value label starts where the caption ends and takes the remaining width.
        org_x = title_TV.max_x;
        size_w = width - org_x;
        info_TV.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Both labels get the preview font whatever the flag's value.
     */
    public void setForPreview(Boolean aForPreview) {
        forPreview = aForPreview;
        title_TV.setFontSize(UILogic.preFont);
        info_TV.setFontSize(UILogic.preFont);
    }
}
