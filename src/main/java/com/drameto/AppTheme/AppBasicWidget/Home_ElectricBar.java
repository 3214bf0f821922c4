/*
 * Draws a column of scale labels and two vertical level bars, left and right, whose filled part
 * rises from the bottom with the set values. layoutSubviews splits the width into three equal
 * columns and derives the pixel size of one value unit from the height and the device type, and
 * dispatchDraw reuses those numbers. Each bar is painted as a full gradient clipped to a rounded
 * shape. It is then covered from the top with a background-coloured rectangle down to the level.
 * Value setters and show flags only store state and call canInvalidate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.mu_22_mid.R;

public class Home_ElectricBar extends Basic_View {

    Boolean showScale = true;

    public String[] text_Y = new String[]{"0-", "12-", "U-", "40-", "60-"};
    public int[] scaleY = new int[]{6, 67, 118, 222, 334};
    /**
     * Replaced in the constructor with an array sized to the label list, then filled in
     * layoutSubviews.
     */
    public double[] coordinateY = new double[]{4, 67, 118, 222, 334};

    private Boolean showElectricL = true;
    private Boolean showElectricR = true;

    private int[] colorArray = new int[]{Color.parseColor("#FFFF6B00"), Color.parseColor("#FFF6B40A"),
            Color.parseColor("#FF48Be04"), Color.parseColor("#FF349D00")};
    /**
     * Stop positions for the four gradient colours, as fractions of the bar height measured from
     * its top.
     */
    private float[] gradientScale = new float[]{0.05f, 0.15f, 0.39f, 0.8f};

    RectF rectF = new RectF(0, 0, 0, 0);
    protected Path clipPath;

    public void showElectric(Boolean showElectricL, Boolean showElectricR) {
        this.showElectricL = showElectricL;
        this.showElectricR = showElectricR;

        canInvalidate();
    }

    // 左电量
    private double electric_L_Value;
    public void setElectric_L_Value(double electric_L_Value) {

        // While the left bar is hidden new values are dropped, so it keeps the last value stored
        // while it was shown.
        if (!showElectricL) {
            return;
        }
        this.electric_L_Value = electric_L_Value;

        canInvalidate();
    }

    // 右电量
    private double electric_R_Value;
    public void setElectric_R_Value(double electric_R_Value) {
        if (!showElectricR) {
            return;
        }
        this.electric_R_Value = electric_R_Value;

        canInvalidate();
    }

    public Home_ElectricBar(Context context) {
        super(context);

        // Labels come from ProParm and coordinateY is resized to match, so the label and position
        // arrays line up index by index.
        this.text_Y = ProParm.homeElectricScale;
        this.coordinateY = new double[text_Y.length];
        clipPath = new Path();

        setElectric_L_Value(0);
        setElectric_R_Value(0);

        setShowScale(true);
    }

    public void setShowScale(Boolean showScale) {
        this.showScale = showScale;

        canInvalidate();
    }

    private double scaleW;
    private double electricW;
    private double electricWRadius;
    private double miniSpace;
    private double oneScalePortion;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each column is a third of the width. Each bar is that third less a 15% margin on both
        // sides, and half the bar width is its corner radius, so its ends are fully round. E.g.
        // width 90 gives 30, margin 4.5, bar 21, radius 10.5.
        scaleW = width / 3.0;
        electricW = width / 3.0;
        miniSpace = electricW * 0.15;
        electricW = electricW - miniSpace * 2;
        electricWRadius = electricW * 0.5f;

        // Pixels per value unit: the bar's inner height divided by 50 on TF10, TF12 and MG12, by
        // 60 otherwise, so a value of 50 or 60 fills the bar; e.g. height 309 with margin 4.5
        // gives 300/50=6.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                oneScalePortion = (height - (miniSpace * 2)) / 50;
                break;
            default:
                oneScalePortion = (height - (miniSpace * 2)) / 60;
                break;
        }

        // Labels are spaced evenly from the top; 5 labels on height 300 go to y 0, 60, 120, 180
        // and 240.
        double oneCoordinateYGap = height / text_Y.length;
        for (int i = 0; i < text_Y.length; i++) {
            double temCoordinateY = i * oneCoordinateYGap;
            coordinateY[i] = temCoordinateY;
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the scale and bars appear over them.
        super.dispatchDraw(canvas);

        // 画刻度值
        paint.setTextSize((float) (scaleW * 0.6));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Doubled below, this puts each label's baseline |ascent| − descent + miniSpace below its
        // slot.
        float fontHeight = (Math.abs(fm.ascent) - fm.descent) / 2;

        if (showScale) {
            for (int i = 0; i < coordinateY.length; i++) {
                double baseLineY = coordinateY[i];
                float textX = (float) (scaleW * 0.5);
                float textY = (float) (baseLineY + fontHeight * 2 + miniSpace);
                canvas.drawText(text_Y[i], textX, textY, paint);
            }
        }

        if (showElectricL) {
            // save and restore keep this bar's clip from applying to the right bar and to later
            // drawing.
            canvas.save();
            /***画左电量
             */
            clipPath.reset();
            rectF.left = (float) (scaleW + miniSpace);
            rectF.top = (float) miniSpace;
            rectF.right = (float) (scaleW + miniSpace + electricW);
            rectF.bottom = (float) (height - miniSpace);
            clipPath.addRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, Path.Direction.CCW);
            canvas.clipPath(clipPath);

            // Start and end x are equal, so the gradient runs only vertically, over the bar's full
            // height.
            LinearGradient leftGradient = new LinearGradient((float) electricWRadius, rectF.top, (float) electricWRadius, rectF.bottom, colorArray, gradientScale, Shader.TileMode.CLAMP);
            paint.setShader(leftGradient);
            canvas.drawRect(rectF, paint);
            // The reset drops the shader so the cover below is painted in one plain colour.
            paint.reset();

            // The cover is wider than the bar on both sides; the clip trims it back to the rounded
            // shape.
            rectF.left = (float) ((scaleW + miniSpace) * 0.9);
            rectF.right = (float) (scaleW + miniSpace + electricW * 1.1);
            rectF.top = (float) (miniSpace);
            // The cover reaches down to the level; e.g. value 25 at 6 px per unit on height 309
            // ends at 309-4.5-150=154.5, leaving the lower 150 px of gradient visible.
            rectF.bottom = (float) (height - miniSpace - electric_L_Value * oneScalePortion);
            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, paint);

            canvas.restore();
        }
        if (showElectricR) {
            canvas.save();
            /***画右电量
             */
            clipPath.reset();
            // Same steps as the left bar, with this bar placed in the last column against the
            // right margin.
            rectF.left = (float) (width - miniSpace - electricW);
            rectF.top = (float) miniSpace;
            rectF.right = (float) (width - miniSpace);
            rectF.bottom = (float) (height - miniSpace);
            clipPath.addRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, Path.Direction.CCW);
            canvas.clipPath(clipPath);

            LinearGradient rightGradient = new LinearGradient((float) electricWRadius, rectF.top, (float) electricWRadius, rectF.bottom, colorArray, gradientScale, Shader.TileMode.CLAMP);
            paint.setShader(rightGradient);
            canvas.drawRect(rectF, paint);
            paint.reset();

            rectF.left = (float) ((width - miniSpace - electricW) * 0.9);
            rectF.right = (float) (width - miniSpace * 0.9);
            rectF.top = (float) (miniSpace);
            rectF.bottom = (float) (height - miniSpace - electric_R_Value * oneScalePortion);
            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, paint);

            canvas.restore();
        }
    }
}
