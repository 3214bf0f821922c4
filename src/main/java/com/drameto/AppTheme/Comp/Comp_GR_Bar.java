/*
 * Draws a gain-reduction meter: a "GR" title, a column of portion + 1 numeric labels on the left,
 * and up to two rounded bars that fill downward from their top in proportion to the left and right
 * values. The value setters redraw only when the value changes, while show_GR_Bar and setupRange
 * just store fields. layoutSubviews derives every size from the view and the range, so setupRange
 * must run before layout for the scale to change.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Comp_GR_Bar extends Basic_View {

    public void show_GR_Bar(Boolean show_L, Boolean show_R) {
        this.show_GR_L = show_L;
        this.show_GR_R = show_R;
    }

    public void setGR_L_Value(double value) {
        // An equal value returns early, so repeated meter updates request no redraw.
        if(value==this.gr_L_Value){
            return;
        }
        this.gr_L_Value = value;
        canInvalidate();
    }

    public void setGR_R_Value(double value) {
        if(value==this.gr_R_Value){
            return;
        }
        this.gr_R_Value = value;
        canInvalidate();
    }

    public void setupRange(float minV ,float maxV ){
        this.minGR = minV;
        this.maxGR = maxV;
    }

    private Boolean show_GR_L = true, show_GR_R = true;
    private double gr_L_Value = 0, gr_R_Value = 0;

    private double scaleW;
    private double electricW, electricWRadius;
    private double miniSpace;
    private float miniPortionY;
    private float onePortionY;
    private float titleH;
    private float noneSpace;
    /**
     * Number of scale intervals; a new value takes effect at the next layoutSubviews.
     */
    public int portion= 6;
    private float onePortionNum;
    private float minGR= 0;
    private float maxGR= 30;

    RectF rectF = new RectF(0, 0, 0, 0);

    public Comp_GR_Bar(Context context) {
        super(context);
        show_GR_Bar(true, true);
        setGR_L_Value(0);
        setGR_R_Value(0);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        noneSpace = (float) (height * 0.03);
        // For a 90 by 300 view: noneSpace is 9, titleH 30, and each of the 6 label steps is (300 -
        // 18 - 30) / 6 = 42 pixels.
        titleH = (float) (width / 3);
        onePortionY = (float) ((height - noneSpace * 2 - titleH) / portion);

        scaleW = (float) (width * 0.3);
        electricW = width - scaleW;

        miniSpace = 0.15 * electricW;
        // Three miniSpace gaps surround the two bars; at width 90, scaleW is 27, miniSpace 9.45
        // and each bar (63 - 28.35) / 2 = 17.325 wide, with half of that as the corner radius so
        // the ends are round.
        electricW = (electricW - miniSpace * 3) / 2;
        electricWRadius = electricW * 0.5;
        // This equals the bar track height, from miniSpace + titleH down to height - miniSpace:
        // 251.1 pixels, or 8.37 per unit over the default 0 to 30 range.
        double toBottom = height - miniSpace * 2 - titleH;
        miniPortionY = (float) (toBottom / (maxGR - minGR));
        // The default range over 6 steps gives 5 per label (0, 5, ... 30), each cast to int when
        // drawn.
        onePortionNum = (float) ((maxGR - minGR) / portion);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        paint.setTextSize((float) (width * 0.4));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = Math.abs(fontMetrics.ascent) - fontMetrics.descent;
        float baseY = fontHeight / 2;
        canvas.drawText("GR", (float) (width * 0.50), titleH / 2 + baseY, paint);


        paint.setTextSize((float) (width * 0.25));
        for (int i = 0; i <= portion; i++) {
            double yy = noneSpace + onePortionY * i + titleH;
            canvas.drawText((int) (i * onePortionNum + minGR) + "", (float) (scaleW * 0.50), (float) (yy + baseY), paint);
        }
        if (show_GR_L == true) {
            rectF.left = (float) (scaleW + miniSpace);
            rectF.top = (float) miniSpace + titleH;
            rectF.right = (float) (scaleW + miniSpace + electricW);
            rectF.bottom = (float) (height - miniSpace);
            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);

            // A negative value is written back to the field as 0, so the bar never extends above
            // its top.
            if(gr_L_Value<0){
                gr_L_Value=0;
            }

            // The fill keeps the track's top and width and moves only its bottom: a value of 10
            // gives 83.7 pixels.
            rectF.bottom = (float) (rectF.top + gr_L_Value*miniPortionY);
            paint.setColor(ProHandle.gc_color(R.color.Comp_GR_Bar_Process));
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);
        }
        if (show_GR_R == true) {
            rectF.left = (float) (scaleW + miniSpace * 2 + electricW);
            rectF.top = (float) miniSpace + titleH;
            rectF.right = (float) (width - miniSpace);
            rectF.bottom = (float) (height - miniSpace);
            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);

            if(gr_R_Value<0){
                gr_R_Value=0;
            }

            rectF.bottom = (float) (rectF.top + gr_R_Value*miniPortionY);
            paint.setColor(ProHandle.gc_color(R.color.Comp_GR_Bar_Process));
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);
        }
    }
}
