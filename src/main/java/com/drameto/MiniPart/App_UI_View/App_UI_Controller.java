/*
 * Lays out two equal panels side by side below the navigation bar and forwards refresh requests to
 * them: color and brightness to the left panel, sidebar updates to the right. The panels are
 * created in viewDidLoad and placed in viewWillLayoutSubviews, so layout depends on viewDidLoad
 * having run first.
 */
package com.drameto.MiniPart.App_UI_View;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.mu_22_mid.R;

public class App_UI_Controller extends Update_Center_Controller {

    UI_Left_View left_view;
    UI_Right_View right_view;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_092);

        addView(left_view = new UI_Left_View(context));
        addView(right_view = new UI_Right_View(context));
    }


    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;

        // Three gaps are taken off (left edge, middle, right edge) and the rest is halved; for
        // example width 1000 and spaceX 20 give panels 470 wide.
        size_w = (width - spaceX * 3) / 2;
        size_h = height - org_y - spaceY;
        left_view.setFrame_2(org_x, org_y, size_w, size_h);

        // The right panel starts one gap past the left panel's right edge.
        org_x = left_view.max_x + spaceX;
        right_view.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void update_ui_color_Brightness() {
        left_view.update_ui_color_Brightness();
    }

    @Override
    public void update_mac_sideBar() {
        right_view.update_mac_sideBar();
    }

    @Override
    public void reload_All_Show() {}
}
