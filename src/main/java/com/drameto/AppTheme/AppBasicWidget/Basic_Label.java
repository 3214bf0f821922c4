/*
 * Draws a solid background and text that may wrap, with both colours held as resource ids and
 * resolved through ProHandle at draw time. dispatchDraw estimates the line count from the text
 * width, centres the block vertically when it fits, and passes the first baseline to lineFeed.
 * lineFeed draws one width-limited line per recursive call.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Basic_Label extends Basic_View
{
    KSTextAlignment textAlignment = KSTextAlignment.KSTextAlignment_Left;
    String textInfo = "";
    Boolean fontBold = false;
    float fontSize = 20;
    /**
     * Colours are stored as resource ids and resolved on every draw, not as colour values.
     */
    int textColor = R.color.black;
    int bgColor = R.color.clear;
    int line_count = 0;

    public void setText(String text)
    {
        textInfo = text;
        canInvalidate();
    }

    public void setText(int text_id)
    {
        textInfo = ProHandle.gc_string(text_id);
        canInvalidate();
    }

    public void setTextAlignment(KSTextAlignment alignment)
    {
        textAlignment = alignment;
        canInvalidate();
    }

    public void setFontSize(float fontsize)
    {
        fontSize = fontsize;
        canInvalidate();
    }

    public void setFontBold(Boolean bold)
    {
        fontBold = bold;
        canInvalidate();
    }

    public void setTextColor(int color)
    {
        textColor = color;
        canInvalidate();
    }

    public void setBgColor(int color)
    {
        bgColor = color;
        canInvalidate();
    }

    public Basic_Label(Context context)
    {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(bgColor));
        canvas.drawRect(0, 0, width, height, paint);

        if(null == textInfo) return;
        {
            paint.setTextSize(fontSize);
            paint.setColor(ProHandle.gc_color(textColor));

            if (fontBold)
            {
                Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                paint.setTypeface(font);
            }

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float temp = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            // Estimated line count, rounded up: 300 px of text in a 200 px view counts as 2 lines.
            int max_l = (int) Math.ceil(paint.measureText(textInfo) / width);
            float ha = paint.measureText("好");

            // Line height is the width of one full-width character plus a third of it; a 20 px
            // glyph gives about 26.7 px.
            float h = ha + (ha / 6) * 2;
            float v = (max_l + 0) * h;

            int y = (int) (temp + h / 2);
            // If the block fits, the first baseline is pushed down by half the spare height;
            // otherwise the text starts at the top and runs past the bottom.
            if (v < height)
            {
                y = (int) (((height - v) / 2) + (h / 2) + temp);
            }
            // Reset before each draw, because lineFeed counts against it and would otherwise stop
            // drawing after the first frames.
            line_count = 0;
            lineFeed(canvas, textInfo, y, (int) h);
        }
    }

    private void lineFeed(Canvas canvas, String s, int y, int v)
    {
        int len = s.length();
        // Returns on the seventh call, so at most six lines are drawn, and a text longer than 200
        // characters draws nothing.
        if (++line_count > 6) return;
        if (len > 200) return;
        if (len <= 0) return;

        float x = 0;
        // breakText counts how many leading characters fit in the width. If none fit, an empty
        // line is drawn and the same text recurses until the six-line cap ends it.
        int count = paint.breakText(s, 0, len, true, width, null);
        String ss = s.substring(0, count);

        float w = paint.measureText(ss);

        // Left alignment keeps x at 0.
        switch (textAlignment)
        {
            case KSTextAlignment_Center:
                x = (width - w) / 2;
                break;
            case KSTextAlignment_Right:
                x = getWidth() - w;
                break;
        }

        canvas.drawText(ss, x, y, paint);
        ss = s.substring(count, len);
        len = ss.length();

        if (len > 0)
        {
            lineFeed(canvas, ss, y + v, v);
        }
    }

    public enum KSTextAlignment
    {
        KSTextAlignment_Left,
        KSTextAlignment_Center,
        KSTextAlignment_Right,
    }
}
