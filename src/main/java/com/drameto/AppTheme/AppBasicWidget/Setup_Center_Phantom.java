/*
 * Pairs a right-aligned white label with a square button whose background shows off artwork
 * normally and on artwork when selected. layoutSubviews sizes the button to a third of the view
 * height and ends it at 80% of the width. The row is centred vertically, or pinned to the top when
 * addHowl is set.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Setup_Center_Phantom extends Basic_View{
    private Basic_Label phantom_TV;
    public Basic_Button phantom_Btn;

    public Boolean forPreview = false;
    public Boolean addHowl = false;

    public Setup_Center_Phantom(Context context) {
        super(context);
        phantom_TV = new Basic_Label(context);
        addView(phantom_TV);
        phantom_TV.setText(R.string.home_067);
        phantom_TV.setTextColor(R.color.white);
        phantom_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);

        addView(phantom_Btn = new Basic_Button(context));

        phantom_Btn.setBgImage(R.mipmap.btn_setup_phantom_off, Basic_Button.ButtonState.ButtonState_Normal);
        phantom_Btn.setBgImage(R.mipmap.btn_setup_phantom_on, Basic_Button.ButtonState.ButtonState_Selected);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // org_y is a view field reused here as scratch space. Its value is saved now and restored
        // after both frames are set.
        int bigY = org_y;
        size_w = height/3;
        size_h = size_w;
        // The button's right edge sits at 80% of the width. For example, width 500 and height 150
        // give a 50 px button at x 350.
        org_x = width*8/10 - size_w;
        if (addHowl){
            org_y = 0;
        }else{
            org_y = (height - size_h)/2;
        }
        phantom_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;
        // The label stops half a button width short of the button. In the example it is 350 − 25 =
        // 325 px wide, with the button's y and height.
        size_w = phantom_Btn.min_x - size_w/2;
        phantom_TV.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = bigY;
    }

    /**
     * Only the label's font changes; the button keeps its artwork size.
     */
    public void setForPreview(Boolean aForPreview) {
        forPreview = aForPreview;
        phantom_TV.setFontSize(UILogic.preFont);
    }
}
