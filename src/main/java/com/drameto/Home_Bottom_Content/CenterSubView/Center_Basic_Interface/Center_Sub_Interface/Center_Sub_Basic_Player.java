/*
 * Shows a single player widget, created in showSubView and laid out inside the inherited
 * spaceX/spaceY margins.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Player_Content;

public class Center_Sub_Basic_Player extends Center_Sub_Basic_View {
    public Basic_Player_Content play_content;

    public Center_Sub_Basic_Player(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        addView(play_content = new Basic_Player_Content(context));
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok)
            return;

        // Example: for a 800×400 view with spaceX 20 and spaceY 10, the player gets (20, 10, 760,
        // 380).
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - spaceX * 2;
        size_h = height - spaceY * 2;

        play_content.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
