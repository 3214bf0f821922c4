/*
 * A button that shows a document's name in a bottom-aligned label with an icon centred above it,
 * and switches the icon and text colour by the item's docCheck flag.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DocItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class DocItem_Btn extends Basic_Button {
    public DocItem docItem;
    Basic_ImageView docImgV;
    Basic_Label title_TV;
    public DocItem_Btn(Context context) {
        super(context);
        Basic_ImageView basic_ImageView = new Basic_ImageView(context);
        addView(basic_ImageView);
        docImgV = basic_ImageView;
        Basic_Label basic_Label = new Basic_Label(context);
        addView(basic_Label);
        basic_Label.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV = basic_Label;
    }

    /**
     * item must not be null because its fields are read at once; the item is kept in docItem, and
     * calling this again redraws the button for the new item.
     */
    public void setDocItem(DocItem item) {

        docItem = item;
        title_TV.setText(item.docName);
        if (item.docCheck) {
            docImgV.setImage(R.mipmap.doc_tap_on);
            title_TV.setTextColor(R.color.white);
        } else {
            docImgV.setImage(R.mipmap.doc_tap_off);
            title_TV.setTextColor(R.color.black);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        space = width / 15;
        org_x = space;
        size_w = width - org_x * 2;
        size_h = UILogic.longBarH;
        org_y = height - size_h;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = height - title_TV.height - space;
        // Keeps the icon's width-to-height ratio at 176 to 128, so a 64-high icon is 88 wide; it
        // is centred across the button and sits space below the top.
        size_w = size_h * 176 / 128;
        org_x = (width - size_w) / 2;
        org_y = space;
        docImgV.setFrame_2(org_x, org_y, size_w, size_h);

    }
}
