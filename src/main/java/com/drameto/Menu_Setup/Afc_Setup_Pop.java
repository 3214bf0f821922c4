/*
 * Shows a centered popup holding one labelled slider with a range of -61.0 to 10.0 in steps of
 * 0.1. The constructor wraps the slider in a Full_Info_Bar, sets its title and text colour, and
 * registers this view as the slider's delegate. layoutSubviews sizes the bar, and dispatchDraw
 * paints a rounded background beneath it.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Afc_Setup_Pop extends Basic_View implements Basic_SeekBar.SeekBar_Change_Listener {

    Full_Info_Bar afc_full_info_bar;
    Basic_SeekBar afc_Bar;
    //标题
    Basic_Label title_tv;


    public Afc_Setup_Pop(Context context) {
        super(context);
        afc_Bar = new Basic_SeekBar(context);

        // Only the info bar is added as a child of this view; the slider is passed to the bar
        // rather than added directly.
        afc_full_info_bar = new Full_Info_Bar(context,afc_Bar);
        addView(afc_full_info_bar);
        afc_full_info_bar.setTitle(R.string.home_225);

        // 设置范围
        afc_Bar.setRange(-61.0f,10.0f);
        afc_Bar.precision = 0.1f;




        afc_full_info_bar.setTextColor(R.color.black);
        afc_Bar.setDelegate(this);
    }



    @Override
    public void layoutSubviews() {
        super.layoutSubviews();


        // For example, a popup 500 wide gives a bar 400 wide at x 50, twice the long bar height
        // tall and centered vertically.
        size_w = width * 4 / 5;
        size_h = UILogic.longBarH * 2;
        org_x = (width - size_w) / 2;
        org_y = (height - size_h) / 2;

        afc_full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }



    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        // The fill covers the whole view with 15 pixel corner radii and is drawn before
        // super.dispatchDraw, so the children paint on top of it.
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15.0f,15.0f,paint);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {

    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

}
