/*
 * Panel around a Home_Basic_Dial: a value label across the top, the dial as a square of the view
 * width, a 48V button and signal image on the right, and an indicator image with a name label
 * along the bottom. The constructor creates the children and sets their fixed images and text;
 * layoutSubviews places them all from the view's width and height.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Home_Dial_Board extends Basic_View {

    // components

    Basic_Label tv_value;

    Basic_Button btn_48v;
    Basic_ImageView img_electric;

    Basic_ImageView img_indicate;
    Basic_Label tv_name;

    Home_Basic_Dial home_dial;

    public Home_Dial_Board(Context context) {
        super(context);

        addView(tv_value = new Basic_Label(context));
        addView(btn_48v = new Basic_Button(context));
        addView(img_electric = new Basic_ImageView(context));
        addView(img_indicate = new Basic_ImageView(context));
        addView(tv_name = new Basic_Label(context));


        tv_value.setText(R.string.home_254);
        tv_value.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_value.setFontBold(true);
        tv_value.setTextColor(R.color.white);

        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_on, Basic_Button.ButtonState.ButtonState_Selected);
        img_electric.setImage(R.mipmap.signal_off);
        img_indicate.setImage(R.mipmap.home_basic_bar_c_on);
        img_indicate.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);

        tv_name.setText(R.string.home_254);
        tv_name.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
        tv_name.setFontBold(true);
        tv_name.setTextColor(R.color.white);


        // Added last, so it is drawn above the other children.
        addView(home_dial = new Home_Basic_Dial(context));
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // spaceY centres a width-sized square vertically and itemSize is a seventh of the height;
        // e.g. 140x210 gives spaceY 35 and itemSize 30.
        spaceY = (height - width) / 2;
        int itemSize = height / 7;
        // btn_48v
        size_w = itemSize * 8 / 10;
        size_h = size_w;
        space = (itemSize - size_w) / 2;
        org_x =  width - itemSize + space;
        org_y = spaceY + itemSize;
        btn_48v.setFrame_2(org_x, org_y, size_w, size_h);

        // img_electric
        size_w = btn_48v.size_w / 2;
        size_h = size_w;
        space = (btn_48v.size_w - size_w) / 2;
        org_x = btn_48v.min_x + space;
        org_y = height - spaceY - itemSize - size_h;
        img_electric.setFrame_2(org_x, org_y, size_w, size_h);

        // img_indicate
        size_w = itemSize;
        size_h = size_w;
        space = (itemSize + spaceY - size_h) / 2;
        org_y = height - itemSize - spaceY + space;
        org_x = itemSize;
        img_indicate.setFrame_2(org_x, org_y, size_w, size_h);

        // 标题
        org_x = img_indicate.max_x + img_indicate.size_w / 2;
        org_y = height - itemSize - spaceY;
        size_w = width - org_x;
        size_h = height - org_y;
        tv_name.setFrame_2(org_x,org_y,size_w,size_h);


        // 数值
        org_x = 0;
        org_y = 0;
        size_w =width;
        size_h = tv_name.size_h;
        tv_value.setFrame_2(org_x,org_y,size_w,size_h);

        //控制条
        org_x = 0;
        org_y = spaceY;
        size_w = width;
        size_h = size_w;
        home_dial.setFrame_2(org_x, org_y, size_w, size_h);
        // The padding shrinks the dial's rings and images by one item on each side, leaving room
        // for the corner items.
        home_dial.setPadding(itemSize);


    }


}
