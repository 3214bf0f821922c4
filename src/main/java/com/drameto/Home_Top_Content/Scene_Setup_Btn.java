/*
 * Provides the scene button used in the setup panel, with a centred text label and an inner image
 * button, laid out in one of two modes chosen by setInSimple. In simple mode the image sits on top
 * with the label below; otherwise the button's own background image is shown with the label in the
 * bottom third.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

public class Scene_Setup_Btn extends Basic_Button {
    Basic_Label title;
    Basic_Button btn_img;
    Boolean inSimple = false;
    public Scene_Setup_Btn(Context context) {
        super(context);
        title = new Basic_Label(context);
        addView(title);
        title.setText(com.drameto.mu_22_mid.R.string.home_122);
        title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title.setTextColor(com.drameto.mu_22_mid.R.color.white);
        title.setFontSize(27.0f);
        btn_img = new Basic_Button(context);
        addView(btn_img);
        setBgColor(com.drameto.mu_22_mid.R.color.clear,ButtonState.ButtonState_Normal);
    }

    /**
     * Call this before layout, because layoutSubviews picks its arrangement from inSimple.
     */
    public void setInSimple(Boolean inSimple) {
        this.inSimple = inSimple;
        if (inSimple) {
            //btn and word vertical
            btn_img.setBgImage(R.mipmap.simple_scenes_off,ButtonState.ButtonState_Normal);
            //btn don't response, set the bg default and hilight as empty.
            setBgImage(0,ButtonState.ButtonState_Normal);
            setBgImage(0,ButtonState.ButtonState_Hilighted);
            final Scene_Setup_Btn self = this;
            // The inner listener reads the inherited delegate when a tap happens, so a delegate
            // set later still receives the taps, reported with this outer button as the source.
            btn_img.setDelegate(new ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (delegate != null) {
                        delegate.btn_Touch(self);
                    }
                }
            });
            btn_img.setEnabled(false);
        }
        else {
            setBgImage(R.mipmap.top_left_scenes_off,ButtonState.ButtonState_Normal);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if (inSimple) {
            size_h = height*2 /3;
            // The image keeps a 181:99 width-to-height ratio on two thirds of the height; for
            // example, height 90 and width 150 give 60 high, 109 wide, starting at x 20.
            size_w = size_h*181/99;
            org_x = (width - size_w)/2;
            org_y = 0;
            btn_img.setFrame_2(org_x,org_y,size_w,size_h);
            org_x = 0;
            org_y = btn_img.max_y;
            size_h = height - org_y;
            size_w = width - org_x;
            title.setFrame_2(org_x,org_y,size_w,size_h);
        }
        else {
            // The label spans the bottom third, with side margins of a tenth of the width each.
            spaceX = width / 10;
            org_x = spaceX;
            org_y = height*2 /3;
            size_h = height - org_y;
            size_w = width - spaceX*2;
            title.setFrame_2(org_x,org_y,size_w,size_h);
        }

    }
}
