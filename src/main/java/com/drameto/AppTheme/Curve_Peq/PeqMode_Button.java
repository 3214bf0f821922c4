package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;

/**
 * Mode button of the PEQ top bar: the filter slope title or shelf icon of the pressed band, with a
 * right-aligned arrow that shows the Selected image while the drop-down list is open and the Normal
 * image otherwise.
 */
public class PeqMode_Button extends Basic_Button {
    Basic_ImageView arrowImage;
    /**
     * 0 means no image has been set for that state.
     */
    private int rightImage_Normal = 0, rightImage_Selected = 0;

    public PeqMode_Button(Context context) {
        super(context);
        addView(arrowImage = new Basic_ImageView(context));
        arrowImage.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);
    }

    /**
     * Right-hand arrow image for the Normal or Selected state; other states are ignored.
     */
    public void setRightImage(int resID, ButtonState bs) {
        switch (bs) {
            case ButtonState_Normal:
                rightImage_Normal = resID;
                break;
            case ButtonState_Selected:
                rightImage_Selected = resID;
                break;
            default:
                break;
        }
        // Refreshed at once, so setting an image while the list is open shows it.
        updateRightImage();
    }

    @Override
    public void setSelecteMe(Boolean selecteMe) {
        super.setSelecteMe(selecteMe);
        updateRightImage();
    }

    private void updateRightImage() {
        // Selected falls back to the Normal arrow when none is set
        int resID = rightImage_Normal;
        if (selecteMe && rightImage_Selected != 0) {
            resID = rightImage_Selected;
        }
        arrowImage.setImage(resID);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The arrow is a square half the button height, centred vertically. For example, height 40
        // gives a 20 x 20 arrow at y 10 and x = width - 30.
        size_h = height / 2;
        size_w = size_h;
        org_y = (height - size_h) / 2;
        // The right margin of the arrow equals its top inset.
        org_x = width - size_w - org_y;
        arrowImage.setFrame_2(org_x, org_y, size_w, size_h);
        // The title is centred in the part left of the arrow.
        setTitleFrame(0, 0, arrowImage.min_x - org_y, height);
    }
}
