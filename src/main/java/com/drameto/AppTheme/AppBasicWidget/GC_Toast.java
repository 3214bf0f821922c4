/*
 * Draws a rounded panel in the pop-up background colour with a bold title across its top quarter
 * and a detail line in its middle third. Both labels use centred black text at 35f. dispatchDraw
 * paints the panel before calling super, so the labels appear over it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class GC_Toast extends Basic_View {
    
    public GC_Toast (Context context) {
        super(context);
        touch_out_side = false;
        
        addView(title_TV = new Basic_Label(context));
        addView(detail_TV = new Basic_Label(context));
        
        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV.setFontBold(true);
        title_TV.setFontSize(35f);
        
        detail_TV.setTextColor(R.color.black);
        detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        detail_TV.setFontSize(35f);
    }
    
    Basic_Label title_TV;
    Basic_Label detail_TV;
    
    public void setTitle(String title) {
        title_TV.setText(title);
    }
    
    public void setDetail(String detail) {
        detail_TV.setText(detail);
    }
    
    public void setDetail(int resID) {
        String infoStr = ProHandle.gc_string(resID);
        detail_TV.setText(infoStr);
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        // The title fills the top quarter; the detail starts a third of the way down and is a
        // third high, e.g. height 300 gives 0–75 and 100–200.
        spaceY = height / 15;
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height / 4;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);
        
        org_y = height/3;
        org_x = 0;
        size_w = width;
        size_h = height / 3;
        detail_TV.setFrame_2(org_x,org_y,size_w,size_h);
        
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clears whatever state the shared paint kept from an earlier draw before the fill colour
        // is set.
        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        // The panel covers the whole view, with a 15-pixel corner radius on both axes.
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15f,15f,paint);
        super.dispatchDraw(canvas);
    }
}
