/*
 * Draws one reusable table row: an index number in a fixed 210 px column and a name in the rest of
 * the width. setNum_index writes the number and stripes rows by parity. setName sets the text.
 * check_on toggles a highlight of background image plus green text.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.mu_22_mid.R;

public class Sub_EffectType_Cell extends UI_Reuse_Cell{
    Basic_Label num_tv , name_tv;

    int num_index = 0;
    String name = "";

    public Sub_EffectType_Cell(Context context) {
        super(context);
        addView(num_tv = new Basic_Label(context));
        num_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        num_tv.setTextColor(R.color.white);
        num_tv.setFontSize(25);
        num_tv.setBgColor(R.color.AppThemeNavColor);

        addView(name_tv = new Basic_Label(context));
        name_tv.setTextColor(R.color.white);
        name_tv.setFontSize(25);
        name_tv.setBgColor(R.color.AppThemeNavColor);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_h = height;
        // The number column is 210 px whatever the row width, and the name label takes width − 210
        // starting at its right edge.
        size_w = 210;
        num_tv.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = num_tv.max_x;
        size_w = width - org_x;
        name_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setNum_index(int aNum_index) {
        num_index = aNum_index;
        num_tv.setText(num_index+"");
        // Even indices such as 0, 2 and 4 get the EffectType_01 background, while odd ones are
        // clear. Either way this replaces the nav colour set in the constructor.
        if (num_index%2 == 0){
            num_tv.setBgColor(R.color.EffectType_01);
            name_tv.setBgColor(R.color.EffectType_01);
        }else{
            num_tv.setBgColor(R.color.clear);
            name_tv.setBgColor(R.color.clear);
        }
    }

    public void setName(String aName) {
        name = aName;
        name_tv.setText(name);
    }

    /**
     * Switching on sets the highlight image and green text and returns early. Switching off passes
     * image id 0 and restores white text. Neither branch touches the label background stripes.
     */
    public void check_on(Boolean isOn) {
        if (isOn){
            setBgImage(R.mipmap.music_cell_bg_on);
            num_tv.setTextColor(R.color.green);
            name_tv.setTextColor(R.color.green);
            return;
        }
        setBgImage(0);
        num_tv.setTextColor(R.color.white);
        name_tv.setTextColor(R.color.white);
    }

}
