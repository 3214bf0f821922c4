/*
 * Draws a compressor transfer curve on a dB grid: a labelled grid built from text_X and text_Y,
 * then the output line from threshold, ratio and output gain, stroked and filled beneath. Each
 * setter stores its value and calls canInvalidate to request a redraw. layoutSubviews turns the
 * view size and the first and last labels into margins and pixels-per-dB scales, which
 * dispatchDraw reuses in three steps that must stay in order because the grid step ends by
 * clipping the canvas. Hard mode meets the threshold with a sharp corner; medium and soft round it
 * with a quadratic knee whose size is radius.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

import java.util.Timer;
import java.util.TimerTask;

import static java.lang.Math.PI;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class Basic_Curve_Comp extends Basic_View {

    /**
     * Every entry must parse with Integer.parseInt, which accepts the leading plus sign; the first
     * and last entries fix the input range, so the defaults span 80 dB.
     */
    public String[] text_X = {"-60", "-50", "-40", "-30", "-20", "-10", "0", "+10", "+20"};
    public String[] text_Y = {"+20", "+10", "0", "-10", "-20", "-30", "-40", "-50", "-60"};

    public void setThresh(int thresh) {
        this.thresh = thresh;
        canInvalidate();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        canInvalidate();
    }

    public void setOutGain(float outGain) {
        this.outGain = outGain;
        canInvalidate();
    }

    public void setCompByPass(Boolean compByPass) {
        this.compByPass = compByPass;
        canInvalidate();
    }

    public enum Curve_Comp_Mode{
        Curve_Comp_Soft(1),
        Curve_Comp_Med(2),
        Curve_Comp_Hard(3);

        private final int value;

        Curve_Comp_Mode(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return value;
        }
    }

    /**
     * Medium sets radius to pointPix and soft to three times that; hard leaves radius as it was,
     * since its curve never reads it. pointPix only gets a value in layoutSubviews, so radius
     * reflects whatever pointPix held when this method ran.
     */
    public void setCompMode(final Curve_Comp_Mode compMode) {
        this.compMode = compMode;
        if (compMode == Curve_Comp_Mode.Curve_Comp_Soft){
            radius = pointPix * 3;
        }else if (compMode == Curve_Comp_Mode.Curve_Comp_Med){
            radius = pointPix;
        }
        canInvalidate();
        // Not laid out yet: retry once the view has a size
        if(width<=0){
            // The task runs on the Timer's own thread and calls this method again, so it keeps
            // rescheduling itself every 200 ms, each time with a new Timer, until width is
            // positive.
            TimerTask task = new TimerTask() {
                public void run () {
                    setCompMode(compMode);
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 200);
        }
    }

    public void setText_X(String[] text_X) {
        this.text_X = text_X;
        canInvalidate();
    }

    public void setText_Y(String[] text_Y) {
        this.text_Y = text_Y;
        canInvalidate();
    }

    float scaleSpace = 0, noneSpace = 0;

    private int min_textX,min_textY;
    private int max_textY;

    /**
     * Curve points in pixels relative to the grid's top-left corner: input minimum, threshold and
     * input maximum; the first X stays 0.
     */
    private float[] coordinateX = {0, 0, 0};
    private float[] coordinateY = {0, 0, 0};

    private PathEffect effects = new DashPathEffect(new float[]{1, 1}, 0);
    private PathEffect none_effects = new DashPathEffect(new float[]{0, 0}, 0);

    private Path coordinatePath = new Path();
    private Path zeroPath = new Path();

    private float onePortion_X, onePortion_Y;
    private Path curvePath = new Path();
    private Path cueveFillPath = new Path();

    private Curve_Comp_Mode compMode;
    private Boolean compByPass;
    private int pointPix;
    private int thresh;
    private float radius = 0;
    private float ratio;
    private float outGain;
    private int portionCount_x;

    public Basic_Curve_Comp(Context context) {
        super(context);
        setThresh(-50);
        setRatio(50);
        setOutGain(10);
        setCompByPass(false);
        setCompMode(Curve_Comp_Mode.Curve_Comp_Med);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // For a 600 by 600 view, scaleSpace is 48 and noneSpace 18, leaving a 534-pixel grid on
        // each axis.
        scaleSpace = (float) (width * 0.08);
        noneSpace = (float) (width * 0.03);

        min_textX = Integer.parseInt(text_X[0]);
        // With the default labels this is 20 minus -60, or 80 steps, so onePortion_X is 534 / 80 =
        // 6.675 pixels per dB, and the default Y labels give the same vertically.
        portionCount_x = Integer.parseInt(text_X[text_X.length - 1]) - min_textX;
        onePortion_X = (width - scaleSpace - noneSpace) / portionCount_x;

        max_textY = Integer.parseInt(text_Y[0]);
        min_textY = Integer.parseInt(text_Y[text_Y.length-1]);
        int portionCount_y = max_textY - min_textY;
        onePortion_Y = (height - scaleSpace - noneSpace) / portionCount_y;

        // Integer division: a 600-wide view gives 5, and any view narrower than 120 gives 0.
        pointPix = width / 120;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The paths are fields reused every frame, so without these resets each redraw would add
        // its segments to the previous ones.
        coordinatePath.reset();
        zeroPath.reset();
        curvePath.reset();
        cueveFillPath.reset();

        // drawBgRelate ends by clipping to the grid, which keeps the curve and fill out of the
        // label margins.
        drawBgRelate(canvas);
        drawLine(canvas);
        drawFill(canvas);
  }

    private void drawBgRelate(Canvas canvas){
        float textSize_CompText = width / 30;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Bg));
        canvas.drawRect(scaleSpace, noneSpace, width - noneSpace, height - scaleSpace, paint);

        float baseY=0;
        paint.setTextSize(textSize_CompText);
        paint.setPathEffect(effects);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so this is the ascent height minus the descent; adding half of it to
        // a y value centres the text on that line.
        float fontHeight = Math.abs(fontMetrics.ascent) - fontMetrics.descent;
        baseY = fontHeight / 2;
        for (int i = 0; i < text_X.length; i++) {
            String num = text_X[i];
            int textNum = Integer.parseInt(num);
            if (textNum==0){
                num = "0(dB)";
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            // Labels are placed by value, not index: with the defaults, -50 lands at 48 + 10 *
            // 6.675 = 114.75 pixels.
            canvas.drawText(num, scaleSpace + (textNum - min_textX) * onePortion_X, (float) (height-scaleSpace/2+ baseY), paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
            paint.setPathEffect(effects);
            coordinatePath.moveTo(scaleSpace + (textNum - min_textX) * onePortion_X, noneSpace);
            coordinatePath.lineTo(scaleSpace + (textNum - min_textX) * onePortion_X, height - scaleSpace);
            // The third label from the end, 0 with the defaults, gets a solid, heavier line drawn
            // at once, but only when text_Y has at least nine entries.
            if (i == text_X.length - 3&&text_Y.length>=9) {
                paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line_Big));
                paint.setPathEffect(none_effects);
                zeroPath.moveTo(scaleSpace + (textNum - min_textX) * onePortion_X, noneSpace);
                zeroPath.lineTo(scaleSpace + (textNum - min_textX) * onePortion_X, height - scaleSpace);
                canvas.drawPath(zeroPath, paint);
            }
        }
        for (int i=0;i<text_Y.length;i++){
            String num = text_Y[i];
            int textNum = Integer.parseInt(num);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            canvas.drawText(num, (float) (scaleSpace * 0.500), noneSpace + (max_textY - textNum) * onePortion_Y + baseY, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
            paint.setPathEffect(effects);
            coordinatePath.moveTo(scaleSpace, noneSpace + (max_textY - textNum) * onePortion_Y);
            coordinatePath.lineTo(width - noneSpace, noneSpace + (max_textY - textNum) * onePortion_Y);
            // Same rule for the third Y label; zeroPath still holds the vertical zero line, so
            // that line is drawn a second time here.
            if(i==2&&text_Y.length>=9){
                paint.setPathEffect(none_effects);
                paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line_Big));
                zeroPath.moveTo(scaleSpace, noneSpace + (max_textY - textNum) * onePortion_Y);
                zeroPath.lineTo(width - noneSpace, noneSpace + (max_textY - textNum) * onePortion_Y);
                canvas.drawPath(zeroPath, paint);
            }
        }
        // All dashed grid lines are stroked in one call, using the paint state left by the last Y
        // pass.
        canvas.drawPath(coordinatePath, paint);

        canvas.clipRect(scaleSpace, noneSpace, width - noneSpace, height - scaleSpace);
    }

    private void drawLine(Canvas canvas){

        // Start point at the left edge with output min_textY plus outGain; the defaults in a 600
        // square give (20 - (-50)) * 6.675 = 467.25.
        coordinateY[0]=(max_textY-(min_textY+outGain))*onePortion_Y;
        coordinateX[1]=(thresh-min_textX)*onePortion_X;
        coordinateY[1]=(max_textY-(thresh+outGain))*onePortion_Y;
        coordinateX[2]=portionCount_x*onePortion_X;
        // Above the threshold the output rises 1/ratio per dB up to max_textY: (20 + 50) / 50 - 50
        // + 10 = -38.6, so Y = 58.6 * 6.675 = 391.155.
        coordinateY[2]=(max_textY-((max_textY - thresh) / ratio + thresh+outGain))*onePortion_Y;

        if (compMode==Curve_Comp_Mode.Curve_Comp_Hard){
            for (int i=0;i<3;i++){
                if (i==0){
                    curvePath.moveTo(coordinateX[0]+scaleSpace , coordinateY[0]+noneSpace);
                }
                else {
                    curvePath.lineTo(coordinateX[i]+scaleSpace, coordinateY[i]+noneSpace);
                }
            }
        }else if (compMode==Curve_Comp_Mode.Curve_Comp_Med||compMode==Curve_Comp_Mode.Curve_Comp_Soft){

            // Knee start lies on the unity line below the threshold
            float middleX=thresh-radius/(float)sqrt(2);

            // With radius 5 (medium mode, 600-wide view), middleX is -50 - 3.54 = -53.54 and is
            // converted to pixels like the other points.
            float middleCoordinateX=(middleX-min_textX)*onePortion_X;
            float middleCoordinateY=(max_textY-(middleX+outGain))*onePortion_Y;

            // Slope angle above the threshold in degrees, turned back into radians below; a ratio
            // of 50 gives atan(0.02), about 1.146 degrees.
            float endAngle= (float) (atan(1.0/ratio)*180/PI);

            // The knee ends radius units along that slope from the threshold: about -45.00 input
            // and -49.90 output before outGain, for radius 5 and ratio 50.
            float endPoint_middleX= (float)(thresh+radius*cos(endAngle*PI/180));
            float endPoint_middleY= (float)(thresh+radius*sin(endAngle*PI/180));

            float endPoint_middleCoordinateX=(endPoint_middleX-min_textX)*onePortion_X;
            float endPoint_middleCoordinateY=(max_textY-(endPoint_middleY+outGain))*onePortion_Y;

            curvePath.moveTo(coordinateX[0]+scaleSpace , coordinateY[0]+noneSpace);
            curvePath.lineTo(middleCoordinateX+scaleSpace , middleCoordinateY+noneSpace);
            // The threshold point is the control point, so the knee bends toward the hard corner
            // without passing through it.
            curvePath.quadTo(coordinateX[1]+scaleSpace,coordinateY[1]+noneSpace,endPoint_middleCoordinateX+scaleSpace,endPoint_middleCoordinateY+noneSpace);
            curvePath.lineTo(coordinateX[2]+scaleSpace , coordinateY[2]+noneSpace);
        }

        // reset drops the dash effect and text settings left by the grid, so the curve is a solid
        // 2-pixel stroke.
        paint.reset();
        paint.setStrokeWidth(2);
        // Comparing the Boolean with true unboxes it, so compByPass must not be null; true selects
        // the On colours here and in drawFill.
        if (compByPass == true) {
            paint.setColor(ProHandle.gc_color(R.color.Comp_Line_On));
        } else {
            paint.setColor(ProHandle.gc_color(R.color.Comp_Line_Off));
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(curvePath, paint);
    }

    private void drawFill(Canvas canvas){
        // The fill copies the curve, then runs to the grid's bottom-right and bottom-left corners,
        // and close joins back to the curve's start at the left edge.
        cueveFillPath.addPath(curvePath);
        cueveFillPath.lineTo(width - noneSpace, height - scaleSpace);
        cueveFillPath.lineTo(scaleSpace, height - scaleSpace);
        cueveFillPath.close();

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        if (compByPass == true) {
            paint.setColor(ProHandle.gc_color(R.color.Comp_Fill_On));
        } else {
            paint.setColor(ProHandle.gc_color(R.color.Comp_Fill_Off));
        }
        canvas.drawPath(cueveFillPath, paint);
    }
}
