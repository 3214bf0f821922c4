package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Titled reset/clear box of the setup centre column: the title sits at the top, the subclass
 * lays its buttons out along the bottom.
 */
public class Menu_ClearItem_Setup extends Menu_Basic_Setup {

    /**
     * Title label; subclasses fill it through setTitle and lay their own buttons out below it.
     */
    Basic_Label titleTV;

    public Menu_ClearItem_Setup(Context context) {
        super(context);

        addView(titleTV = new Basic_Label(context));
        titleTV.setTextColor(R.color.white);
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Same side margin as the buttons below, one setupSpace from the top.
        org_x = UILogic.setupSpace;
        org_y = UILogic.setupSpace;
        // Full width less one setupSpace on each side; e.g. width 400 and setupSpace 20 give a
        // title 360 wide.
        size_w = width - UILogic.setupSpace * 2;
        size_h = UILogic.longBarH;
        titleTV.setFrame_2(org_x, org_y, size_w, size_h);
    }

    protected void setTitle(String text) {
        titleTV.setText(text);
    }

    /**
     * Resource overload: resolves the string through ProHandle.gc_string, then sets it like the
     * text form.
     */
    protected void setTitle(int id) {
        setTitle(ProHandle.gc_string(id));
    }
}
