/*
 * Screen controller for the howl-suppression page: it shows the navigation bar and title, then
 * places a narrow left panel and a wider right panel side by side below it. Each time the screen
 * appears it reloads both panels once after a short delay. Update callbacks from the data center
 * are passed on: mode-type changes go to the left panel, and Fs button and PEQ updates go to the
 * right panel.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.Timer;
import java.util.TimerTask;

public class Howl_Inhibit_Controller extends Update_Center_Controller {
    Howl_Inhibit_Left inhibit_left;
    Howl_Inhibit_Right inhibit_right;
    int hSpace;
    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_377);
        addView(inhibit_left = new Howl_Inhibit_Left(this));
        addView(inhibit_right = new Howl_Inhibit_Right(this));
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();
        // For example, with width 1200 and longBarH 60, the left panel is 200 wide at x 30, and
        // the right panel starts at x 260 and is 1200-260-30 = 910 wide.
        size_w = width/6;
        spaceY =UILogic.longBarH;
        spaceX = UILogic.longBarH/2;
        org_x = spaceX;
        org_y =nav_bar.max_y+spaceY;
        // Both panels share this top and height, leaving one long-bar gap below the nav bar and at
        // the bottom.
        size_h = height-org_y-spaceY;
        inhibit_left.setFrame_2(org_x,org_y,size_w,size_h);
        org_x=org_x+size_w+spaceX;
        size_w = width - org_x - spaceX;
        inhibit_right.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        // Reload runs once, 200 ms later; the java.util.Timer thread posts it to the UI thread.
        Timer timer_ = new Timer();
        timer_.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inhibit_left.reload_All();
                        inhibit_right.reload_All();
                    }
                });
            }
        },200);
    }

    @Override
    public void update_Fs_Button(int select_) {
        inhibit_right.update_Fs_Button(select_);
    }

    @Override
    public void update_Fs_Peq(int during) {
        inhibit_right.update_Fs_Peq( during);
    }

    @Override
    public void update_Fs_Type_Selete() {
        inhibit_left.update_Fs_Type_Selete();
    }

    @Override
    public void reload_All_Show() {
        // Does nothing unless ProHandle.update_bottom is set; otherwise it refreshes the right
        // panel's Fs buttons with selection 0.
        if (!ProHandle.update_bottom)return;
        inhibit_right.update_Fs_Button(0);
    }
}
