/*
 * Four stacked debug lines that can be written from any thread. Each setter cuts its text to
 * MAX_LEN and posts the change to the main looper, so labels are only touched on the UI thread.
 * The layout gives each line a quarter of the height. The draw pass paints a translucent backing
 * before the labels.
 */
package com.drameto.AppTheme.Float_Window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Four-line debug log: a = sent command, b = decoded send, c = received message, d = self-parse
 * check. The setters may be called from the network threads; the text is set on the UI thread.
 */
public class Suspension_Log extends Basic_View {

    /**
     * Basic_Label draws nothing for a text over 200 characters, so longer lines are cut.
     */
    private static final int MAX_LEN = 200;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls a
     * setter.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Basic_Label info_a_TV;
    Basic_Label info_b_TV;
    Basic_Label info_c_TV;
    Basic_Label info_d_TV;

    public Suspension_Log(Context context) {
        super(context);
        addView(info_a_TV = new Basic_Label(context));
        addView(info_b_TV = new Basic_Label(context));
        addView(info_c_TV = new Basic_Label(context));
        addView(info_d_TV = new Basic_Label(context));

        // The two send lines (a, b) are white, received (c) is green and the self-parse check (d)
        // is yellow.
        info_a_TV.setTextColor(R.color.white);
        info_b_TV.setTextColor(R.color.white);
        info_c_TV.setTextColor(R.color.green);
        info_d_TV.setTextColor(R.color.yellow);
    }

    public void setLogInfo_a(String info) {
        showInfo(info_a_TV, info);
    }

    public void setLogInfo_b(String info) {
        showInfo(info_b_TV, info);
    }

    public void setLogInfo_c(String info) {
        showInfo(info_c_TV, info);
    }

    public void setLogInfo_d(String info) {
        showInfo(info_d_TV, info);
    }

    private void showInfo(final Basic_Label label, String info) {
        // A 250-character text keeps its first 200 characters; null and shorter texts pass through
        // unchanged.
        final String text = (info != null && info.length() > MAX_LEN) ? info.substring(0, MAX_LEN) : info;
        // Every call posts its own runnable, so calls from one thread land in order and the last
        // text stays.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                label.setText(text);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // 每行四分之一高度
        float fontSize = UILogic.longBarH * 2 / 5;
        // E.g. height 400 gives rows 100 tall at y 0, 100, 200 and 300, each inset by space on
        // both sides.
        org_x = space;
        size_w = width - space * 2;
        size_h = height / 4;
        Basic_Label[] labels = {info_a_TV, info_b_TV, info_c_TV, info_d_TV};
        for (int i = 0; i < labels.length; i++) {
            org_y = size_h * i;
            labels[i].setFontSize(fontSize);
            labels[i].setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Half-transparent dark background under the lines, so the screen stays visible.
        if (!hidden && width > 0 && height > 0) {
            paint.reset();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.near_black));
            // 170 of 255, about two thirds opaque.
            paint.setAlpha(170);
            canvas.drawRect(0, 0, width, height, paint);
        }
        // Called after the backing is drawn, so the labels paint on top of it.
        super.dispatchDraw(canvas);
    }
}
