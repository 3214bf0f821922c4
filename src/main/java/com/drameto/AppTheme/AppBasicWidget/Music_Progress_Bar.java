package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

/**
 * USB 播放进度条: the played time on the left, the total time on the right and a bar between them
 * filled to the played share. Times are whole seconds, as the device sends them.
 */
public class Music_Progress_Bar extends Basic_View {
    private Basic_Label curTime_TV;
    private Basic_Label allTime_TV;
    private int allTime = 0;
    private int currentTime = 0;
    private int bar_x, bar_w, bar_h;

    public Music_Progress_Bar(Context context) {
        super(context);

        addView(curTime_TV = new Basic_Label(context));
        curTime_TV.setTextColor(R.color.white);
        curTime_TV.setFontSize(25);
        curTime_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(allTime_TV = new Basic_Label(context));
        allTime_TV.setTextColor(R.color.white);
        allTime_TV.setFontSize(25);
        allTime_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        // The labels above must exist before these calls, which write into them. Both labels start
        // as "00:00".
        setAllTime(0);
        setCurrentTime(0);
    }

    /**
     * Takes the seconds as text; text that is not a number counts as 0.
     */
    public void setAllTime(String time) {
        setAllTime(toSeconds(time));
    }

    public void setAllTime(int time) {
        allTime = time;
        allTime_TV.setText(formatTime(time));
        canInvalidate();
    }

    public void setCurrentTime(String time) {
        setCurrentTime(toSeconds(time));
    }

    public void setCurrentTime(int time) {
        currentTime = time;
        curTime_TV.setText(formatTime(time));
        canInvalidate();
    }

    private int toSeconds(String time) {
        try {
            // Padding is trimmed. Null, non-numeric or out-of-int-range text throws and falls back
            // to 0. Negative numbers do parse.
            return Integer.valueOf(time.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 125 gives "02:05"; an hour or more gives "1:02:05".
     */
    private String formatTime(int time) {
        // Negative seconds, which toSeconds lets through, show as "00:00".
        if (time < 0) {
            time = 0;
        }
        int h = time / 3600;
        int m = time % 3600 / 60;
        int s = time % 60;
        if (h > 0) {
            return String.format("%d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The time labels take a sixth of the width each; the bar runs between them, a fifth of
        // the height thick.
        size_w = width / 6;
        size_h = height;
        org_y = 0;
        org_x = 0;
        curTime_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - size_w;
        allTime_TV.setFrame_2(org_x, org_y, size_w, size_h);

        // This reads the label frames set just above, so the labels must be placed first.
        bar_x = curTime_TV.max_x;
        bar_w = allTime_TV.min_x - bar_x;
        bar_h = height / 5;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // This also covers the time before the first layout, when the bar sizes are still 0.
        if (hidden || width == 0 || height == 0) {
            return;
        }
        float top = (height - bar_h) / 2f;
        float radius = bar_h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
        rectF.set(bar_x, top, bar_x + bar_w, top + bar_h);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 已播放部分 / played share, 0 while the total is unknown
        float ratio = 0;
        if (allTime > 0) {
            // E.g. 30 of 120 s gives 0.25, so a quarter of bar_w is filled.
            ratio = (float) currentTime / allTime;
            // A current time past the total, say 130 of 125 s, draws a full bar rather than
            // running past the track.
            ratio = Math.max(0, Math.min(1, ratio));
        }
        if (ratio > 0) {
            paint.setColor(ProHandle.gc_color(R.color.white));
            rectF.set(bar_x, top, bar_x + bar_w * ratio, top + bar_h);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }
}
