/*
 * Base panel that shows a bold white title along its top. Subclasses set the text with setTitle
 * and place their content below titleTV.max_y.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.Menu_Setup.Menu_Basic_Setup;
import com.drameto.mu_22_mid.R;

public class Basic_UI_ItemView extends Menu_Basic_Setup {

    Basic_Label titleTV;

    public Basic_UI_ItemView(Context context) {
        super(context);

        addView(titleTV = new Basic_Label(context));
        titleTV.setTextColor(R.color.white);
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The side margin is one twenty-fifth of the width, and the title sits one fifth of a bar
        // height below the top.
        spaceX = width / 25;
        org_x = spaceX;
        org_y = UILogic.longBarH / 5;
        size_w = width - spaceX * 2;
        size_h = UILogic.longBarH;
        titleTV.setFrame_2(org_x, org_y, size_w, size_h);
    }

    protected void setTitle(String text) {
        titleTV.setText(text);
    }

    /**
     * The resource id is turned into text through ProHandle.gc_string.
     */
    protected void setTitle(int id) {
        setTitle(ProHandle.gc_string(id));
    }
}
