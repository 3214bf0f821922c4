/*
 * A button with a centred text label and a right-aligned arrow that points up when selected and
 * down otherwise. The text is set by string or resource id, and setForPreview switches the label
 * to the preview font size.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class MoreInfo_Arrow_Button extends Basic_Button {
    Basic_ImageView arrowImage;
    Basic_Label textInfoL;
    public Boolean forPreview = false;

    public MoreInfo_Arrow_Button(Context context) {
        super(context);
        addView(arrowImage = new Basic_ImageView(context));
        arrowImage.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);
        // Calling this here sets the initial down arrow; it relies on arrowImage already existing.
        setSelecteMe(false);
        addView(textInfoL = new Basic_Label(context));
        textInfoL.setTextColor(R.color.white);
        textInfoL.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        size_h = height / 2;
        size_w = size_h;
        org_y = (height - size_h) / 2;
        // The arrow is a square half the height, vertically centred, with its right margin equal
        // to its top margin. For example, height 40 gives a 20×20 arrow at y 10 and x = width-30.
        org_x = width - size_w - org_y;
        arrowImage.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = 0;
        // The label spans from the left edge to the arrow's right edge, so centred text is centred
        // across the arrow area as well.
        size_w = arrowImage.max_x - org_x;
        textInfoL.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void setSelecteMe(Boolean selecteMe) {
        // This sets the field directly and does not call the superclass setter; it only swaps the
        // arrow image.
        this.selecteMe = selecteMe;
        if (selecteMe) {
            arrowImage.setImage(R.mipmap.arrow_upward);
        } else {
            arrowImage.setImage(R.mipmap.arrow_down);
        }
    }

    public void setTitleInfo(String titleInfo) {
        textInfoL.setText(titleInfo);
    }

    public void setTitleInfo(int titleInfo) {
        String str = ProHandle.gc_string(titleInfo);
        setTitleInfo(str);
    }

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        // The preview font size is applied whether forPreview is true or false.
        textInfoL.setFontSize(UILogic.preFont); //font
    }
}
