/*
 * A routing button that swaps between off and on backgrounds with its state. It shows a fixed icon
 * at the left and the router's name to its right, and both are sized from the button's height.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

public class Home_Left_Bottom_RoutBtn extends Basic_Button {

    private Basic_ImageView iconImg;
    private Basic_Label routText;

    public String routName;

    public void setRoutName(String text) {
        this.routName = text;
        routText.setText(routName);
    }

    /**
     * Stores the resolved string as the name while passing the resource id itself to the label.
     */
    public void setRoutName(int rid) {
        this.routName = ProHandle.gc_string(rid) ;
        routText.setText(rid);
    }

    public Home_Left_Bottom_RoutBtn(Context context) {
        super(context);
        setBgImage(R.mipmap.home_left_bottom_rout_off, Basic_Button.ButtonState.ButtonState_Normal);
        setBgImage(R.mipmap.home_left_bottom_rout_on, Basic_Button.ButtonState.ButtonState_Selected);

        iconImg = new Basic_ImageView(context);
        addView(iconImg);
        iconImg.setImage(R.mipmap.home_left_bottom_rout_icon);
        iconImg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        routText = new Basic_Label(context);
        routText.setTextColor(R.color.white);
        addView(routText);

        routText.setText("默认值");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // With a height of 80, the spacing is 10 and the icon sits at x 20, y 10. It is 60 tall
        // and 36 wide, keeping a 27:45 ratio. The label then starts one spacing past the icon and
        // stops one spacing short of the right edge.
        spaceY = height / 8;
        org_x = spaceY * 2;
        org_y = spaceY;
        size_h = height - spaceY * 2;
        size_w = size_h * 27/45 ;
        iconImg.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = iconImg.max_x + spaceY ;
        org_y = 0;
        size_h = height;
        size_w = width- org_x - spaceY ;
        routText.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
