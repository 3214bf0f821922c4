package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

/**
 * 自动混音设置条: the bus picker and enable switch (AutoMix_Switch) on the left, the four automix
 * sliders (AutoMix_Nav_SeekContent) on the right.
 */
public class AutoMix_NavBar extends Basic_View {

    public AutoMix_Switch autoMix_switch;
    AutoMix_Nav_SeekContent seekContent;

    public AutoMix_NavBar(Context context) {
        super(context);

        autoMix_switch = new AutoMix_Switch(context);
        this.addView(autoMix_switch);

        seekContent = new AutoMix_Nav_SeekContent(context);
        this.addView(seekContent);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Margins scale with the bar; e.g. width 800 and height 240 give spaceX 20 and spaceY 10.
        spaceX = width / 40;
        spaceY = height / 24;

        // The switch takes three tenths of the width, the sliders the rest.
        org_x = spaceX;
        org_y = spaceY;
        size_w = width * 3 / 10;
        size_h = height - spaceY * 2;
        autoMix_switch.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = autoMix_switch.max_x + spaceX;
        // The sliders take what the switch and the three margins leave; e.g. width 800: switch
        // 20..260, sliders from 280, 500 wide.
        size_w = width - org_x - spaceX;
        seekContent.setFrame_2(org_x, org_y, size_w, size_h);
    }

    //*设置自动混音H类*//
    public void update_automix_h(int type) {
        // Passed straight to the sliders.
        seekContent.update_automix_h(type);
    }

    //*自动混音开关状态*//
    public void update_automix_enable(ChannelItem item) {
        // Passed straight to the switch.
        autoMix_switch.update_automix_enable(item);
    }
}
