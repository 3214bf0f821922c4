/*
 * A button with image backgrounds for its normal and highlighted states that can show its text on
 * two stacked labels. setText splits the text at line breaks into the top and bottom labels.
 * Without a break it uses the button's own normal-state title. layoutSubviews gives each label an
 * equal row between top and bottom margins.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.mu_22_mid.R;

public class Home_Mode_Btn extends Basic_Button {

    public Home_Mode_Btn (Context context) {
        super(context);

        addView(top_tv = new Basic_Label(context));
        top_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        top_tv.setTextColor(R.color.white);
        top_tv.setFontBold(true);
        top_tv.setFontSize(25f);

        addView(bottom_tv = new Basic_Label(context));
        bottom_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        bottom_tv.setTextColor(R.color.white);
        bottom_tv.setFontBold(true);
        bottom_tv.setFontSize(25f);

        setBgImage(R.mipmap.professor_off, Basic_Button.ButtonState.ButtonState_Normal);
        setBgImage(R.mipmap.professor_on, Basic_Button.ButtonState.ButtonState_Hilighted);
    }

    Basic_Label top_tv,bottom_tv;
    public String text;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // A tenth of the height is kept above and below, and the rest is split into two equal
        // rows; height 100 gives rows at y 10 and 50, each 40 high.
        spaceY = height / 10;
        org_x = 0;
        org_y = spaceY;
        size_w = width;
        size_h = (height - spaceY * 2) / 2;
        top_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = top_tv.max_y;
        bottom_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setText(String text) {
        this.text = text;

        String[] textArray = text.split("\n");
        // Only the first two lines are shown; any further lines are dropped.
        if (textArray.length > 1) {
            String topTxt = textArray[0];
            top_tv.setText(topTxt);

            String bottomTxt = textArray[1];
            bottom_tv.setText(bottomTxt);
        } else {
            setTitle(text, Basic_Button.ButtonState.ButtonState_Normal);
        }
    }
}
