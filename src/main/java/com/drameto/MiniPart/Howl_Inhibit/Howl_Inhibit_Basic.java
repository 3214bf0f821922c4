/*
 * Base panel for the howl-suppression sections: it fills its bounds with a rounded
 * sceneSetup-colored background and holds one bold gray title label. The label spans the full
 * width, is one long-bar height tall and sits half that height below the top. Subclasses set the
 * title's text and alignment and place their own content below title_tv.max_y.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Howl_Inhibit_Basic extends Basic_View {
    Basic_Label title_tv;
    public Howl_Inhibit_Basic(Context context_) {
        super(context_);
        /*************************** 初始化*****************************/
        title_tv=new Basic_Label(context_);
        addView(title_tv);
        title_tv.setFontBold(true);
        title_tv.setFontSize(35);
        title_tv.setTextColor(R.color.gray);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        //UI布局
        size_w = width;
        // The title's height and its top offset both come from UILogic.longBarH, so the label
        // starts half a bar down from the panel top.
        size_h = UILogic.longBarH;
        org_x = 0;
        org_y =size_h/2;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }
    /*********************** View画图 *****************************/
    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        start_X= 0;start_Y= 0;end_X= width;end_Y= height;
        paint.setStyle(Paint.Style.FILL); paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        // The corner radius is a fixed 15 px, unlike the panels that scale their spacing.
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);//内圆
        super.dispatchDraw(canvas);
    }
}
