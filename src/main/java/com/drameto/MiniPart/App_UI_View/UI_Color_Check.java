/*
 * Color picker made of a caption, a small swatch showing the current color, and nine buttons in a
 * three-column grid, each filled with one entry of colorArray. Both a tap and color_CheckAt
 * repaint the swatch, but only a tap notifies the listener with the index. Each button's view id
 * equals its index, which lets the tap handler and layoutSubviews map a button back to its color.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class UI_Color_Check extends Basic_View{

    private Basic_View curColor;
    private Basic_Label subTitleTV;
    /**
     * The position in this array is the color index passed to the listener and accepted by
     * color_CheckAt.
     */
    int[] colorArray = new int[]{R.color.Mac_UI_01,R.color.Mac_UI_02,
            R.color.Mac_UI_03,R.color.Mac_UI_04,R.color.Mac_UI_05,
            R.color.Mac_UI_06,R.color.Mac_UI_07,R.color.Mac_UI_08,
            R.color.Mac_UI_09};

    private UI_Color_Check_Listener color_check_listener;

    public void setColor_check_listener(UI_Color_Check_Listener obj){
        color_check_listener = obj;
    }

    public UI_Color_Check(Context context) {
        super(context);

        subTitleTV = new Basic_Label(context);
        addView(subTitleTV);
        subTitleTV.setText(R.string.home_117);
        subTitleTV.setTextColor(R.color.white);
        subTitleTV.setFontSize(25);
        subTitleTV.setFontBold(true);

        curColor = new Basic_View(context);
        addView(curColor);

        for (int idx = 0; idx < colorArray.length; idx++) {
            final Basic_Button aBtn = new Basic_Button(context);
            addView(aBtn);
            // The id equals the array index (0 to 8); layoutSubviews looks the buttons up again by
            // these ids.
            aBtn.setId(idx);

            int rowColor = colorArray[idx];
            aBtn.setBgColor(rowColor, Basic_Button.ButtonState.ButtonState_Normal);

            // The swatch shows the first color until color_CheckAt or a tap changes it.
            if (idx == 0){
                curColor.setBgColor(rowColor);
            }

            aBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    int rowIndex = btn.getId();

                    int rowColor = colorArray[rowIndex];
                    curColor.setBgColor(rowColor);

                    // The listener is optional; when it is null, a tap only repaints the swatch.
                    if (color_check_listener != null){
                        color_check_listener.color_Check(rowIndex);
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = org_y = 0;
        size_w = width / 4;
        size_h = height / 8;
        subTitleTV.setFrame_2(org_x,org_y,size_w,size_h);

        // The swatch is a square half the caption's height, placed right of the caption and
        // centered on it vertically.
        size_w = subTitleTV.size_h / 2;
        size_h = size_w;
        org_x = subTitleTV.max_x;
        org_y = subTitleTV.min_y + (subTitleTV.size_h - size_h) / 2;
        curColor.setFrame_2(org_x,org_y,size_w,size_h);

        int topY,row,col;

        space = width / 20;
        topY = subTitleTV.max_y + space;

        // Three columns share the width with two gaps. For example, width 600 gives space 30,
        // buttons 180 by 90, and index 4 lands at column 1, row 1, that is x 210, y topY + 120.
        size_w = (width - space * 2) / 3;
        size_h = size_w / 2;

        for (int index = 0; index < colorArray.length; index++) {
            Basic_Button aBtn = (Basic_Button)findViewById(index);

            col = index % 3;
            row = index / 3;
            org_x = (size_w + space) * col;
            org_y = (size_h + space) * row + topY;
            aBtn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    /**
     * rowIndex must be within colorArray (0 to 8) or the array access throws. The listener is not
     * called, so this only syncs the display.
     */
    public void color_CheckAt(int rowIndex){
        int rowColor = colorArray[rowIndex];
        curColor.setBgColor(rowColor);
    }

    public interface UI_Color_Check_Listener{
        void color_Check(int rowIndex);
    }
}
