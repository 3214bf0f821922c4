/*
 * Draws a noise-gate transfer curve on a dB grid, with input level running left to right and
 * output level bottom to top, both axes labelled from minValue to maxValue. The setters store
 * threshold, range and bypass state and request a redraw, and setRange(int, int) rebuilds the axis
 * label strings. layoutSubviews turns the view size into margins and pixels-per-dB factors, which
 * drawing depends on. Each dispatchDraw clears the three shared paths, paints the background and
 * grid, builds and strokes the curve, then reuses that curve path for the filled area beneath it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;
import java.util.List;

public class Basic_Curve_Gate extends Basic_View
{
    private float range;
    private int thresh;

    private Boolean gateByPass = false;
    private int loPortion = 0;
    private float minValue = -80, maxValue = 0;
    /**
     * Number of grid intervals per axis; the grid and the labels use portion + 1 lines, kept in
     * loPortion.
     */
    private int portion = 8;

    private float onePortionX = 0;
    private float onePortionY = 0;
    private float miniPortionX = 0;
    private float miniPortionY = 0;
    private int pointPix;//刻度长度

    /**
     * Three curve points: the foot on the bottom edge, the threshold moved down by range, and the
     * threshold on the 1:1 line. The X values and the last two Y values are offsets inside the
     * plot, and the margins are added when the path is built.
     */
    private float[] coordinateX = {0, 0, 0};
    private float[] coordinateY = {0, 0, 0};

    /**
     * Pixel margins set in layoutSubviews. scaleSpace at the left and bottom holds the labels, and
     * noneSpace at the top and right is left empty.
     */
    float scaleSpace = 0;
    float noneSpace = 0;

    List<String> v_StrArray = new ArrayList<String>();//垂直
    List<String> h_StrArray = new ArrayList<String>();//水平

    private Path coordinatePath = new Path();
    private Path cuevePath = new Path();
    private Path cueveFillPath = new Path();
    private PathEffect effects = new DashPathEffect(new float[]{1, 1}, 0);

    public void setThresh(int thresh)
    {
        this.thresh = thresh;//阈值
        canInvalidate();
    }

    public void setRange(float range)
    {
        // The sign is flipped when stored, so setRange(100) keeps -100 and the part of the curve
        // below the threshold sits 100 dB under the 1:1 line.
        this.range = -range;//增益
        canInvalidate();
    }

    public void setGateByPass(Boolean gateByPass)
    {
        this.gateByPass = gateByPass;//绕过噪讯通道
        canInvalidate();
    }

    public Basic_Curve_Gate(Context context)
    {
        super(context);

        setRange(-80, 0);//左右请不要乱改
        setThresh(-40);
        setRange(100);//曲线位置，正数
        setupScaleStrArray();
    }

    public void setRange(int low, int hign)
    {
        minValue = low;
        maxValue = hign;
        setupScaleStrArray();
    }

    private void setupScaleStrArray()
    {
        v_StrArray.clear();
        h_StrArray.clear();

        // With the defaults -80 and 0 and portion 8, min is -90 and each is 10. The vertical
        // labels run 0, -10 ... -80 from the top and the horizontal ones -80 ... 0 from the left,
        // one on each of the nine grid lines.
        float min = minValue - (maxValue - minValue) / portion;
        float max = maxValue;
        float each = (max - min) / (portion + 1);
        loPortion = portion + 1;
        for (int i = 0; i < loPortion; ++i)
        {
            String strV = null;
            strV = String.format("%.0f", maxValue - (each * i));
            v_StrArray.add(strV);

            String strH = null;
            strH = String.format("%.0f", maxValue - ((loPortion - i - 1) * each));
            h_StrArray.add(strH);
        }
    }

    public void layoutSubviews()
    {
        super.layoutSubviews();

        // width, height and loPortion are whole numbers, so these divisions truncate before the
        // result becomes a float; a width of 900 gives 900 / 9 / 3 * 2 = 66.
        scaleSpace = width / loPortion / 3 * 2;//刻度空间，根据屏幕宽/刻度数/3*2
        noneSpace = height / loPortion / 5;//空出来的水平部分空间
        onePortionX = (width - scaleSpace - noneSpace) / portion;
        onePortionY = (height - scaleSpace - noneSpace) / portion;
        // Pixels per dB across the plot area; with the default 80 dB span the plot width is
        // divided by 80.
        miniPortionX = (width - scaleSpace - noneSpace) / (maxValue - minValue);//点斜式，横向计算
        miniPortionY = (height - scaleSpace - noneSpace) / (maxValue - minValue);//点斜式，纵向计算
        pointPix = width / 120;
    }

    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        // The paths are fields that persist between frames, so they are emptied first; otherwise
        // each redraw would append another copy of the grid and curve.
        cuevePath.reset();
        coordinatePath.reset();
        cueveFillPath.reset();

        // drawLine must run before drawFill, which copies the curve path that drawLine builds.
        drawBgRelate(canvas);
        drawLine(canvas);
        drawFill(canvas);
    }

    //画背景、刻度文字及网格
    private void drawBgRelate(Canvas canvas)
    {
        float textSize = width / 30;
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(ProHandle.gc_color(R.color.Gate_Grid_Bg));
        // The grid background leaves scaleSpace at the left and bottom for labels and noneSpace at
        // the top and right.
        canvas.drawRect(scaleSpace, noneSpace, width - noneSpace, height - scaleSpace, paint);

        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);
        // The dashed effect stays on the shared paint until drawLine resets it, so it also applies
        // to the grid path stroked after the loop.
        paint.setPathEffect(effects);
        paint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half the gap between ascent and descent, added to a y position so the text is centred on
        // it vertically.
        float temp = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

        for (int i = 0; i < loPortion; ++i)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));

            String strH = h_StrArray.get(i);
            canvas.drawText(strH, onePortionX * i + scaleSpace, height - scaleSpace / 2 + temp, paint);

            String strV = v_StrArray.get(i);
            canvas.drawText(strV, scaleSpace / 2, onePortionY * i + noneSpace + temp, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Gate_Grid_Line));
            // Grid lines are only collected here. The path is stroked once after the loop with the
            // last style and colour set, and each line stops pointPix short of its far end.
            coordinatePath.moveTo(scaleSpace, onePortionY * i + noneSpace);//起点
            coordinatePath.lineTo(width - noneSpace - pointPix, onePortionY * i + noneSpace);//终点

            coordinatePath.moveTo(scaleSpace + onePortionX * i, noneSpace);
            coordinatePath.lineTo(scaleSpace + onePortionX * i, height - scaleSpace - pointPix);
        }
        canvas.drawPath(coordinatePath, paint);
    }

    private void drawLine(Canvas canvas)
    {
        // The foot of the attenuated line is where input plus range equals minValue, at x = -range
        // * miniPortionX. When threshold plus range is at or below minValue, the foot moves to the
        // threshold column and the curve rises vertically there. With threshold -40, a range of
        // -20 puts the foot at the -60 dB column, while the default -100 fails the test and uses
        // the -40 column.
        if (range > minValue - thresh)
        {
            coordinateX[0] = -range * miniPortionX;
        }
        else if (range <= minValue - thresh)
        {
            coordinateX[0] = (thresh - minValue) * miniPortionX;
        }
        coordinateY[0] = height - scaleSpace;

        coordinateX[1] = (thresh - minValue) * miniPortionX;
        // Output levels are measured down from 0 rather than from maxValue, which lines up with
        // the top grid line while maxValue is 0 as the constructor sets it.
        coordinateY[1] = (0 - (thresh + range)) * miniPortionY;

        coordinateX[2] = (thresh - minValue) * miniPortionX;
        coordinateY[2] = (0 - thresh) * miniPortionY;

        for (int i = 0; i < coordinateX.length; ++i)
        {
            //起点
            if (i == 0)
            {
                cuevePath.moveTo(coordinateX[0] + scaleSpace, coordinateY[0]);
            }
            else
            {
                // Points that would fall below the plot, such as -140 dB with the defaults, are
                // pinned to the bottom edge.
                if ((coordinateY[i] + noneSpace) > (float) height - scaleSpace)
                {
                    cuevePath.lineTo(coordinateX[i] + scaleSpace, height - scaleSpace);
                }
                else
                {
                    cuevePath.lineTo(coordinateX[i] + scaleSpace, coordinateY[i] + noneSpace);
                }
            }
        }
        // Ends at the top-right corner, so above the threshold the output equals the input up to 0
        // dB.
        cuevePath.lineTo(width - noneSpace, noneSpace);

        paint.reset();
        // The reset clears the dash effect and text settings left over from the grid; the line
        // colour then follows gateByPass.
        if (gateByPass)
        {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Line_On));
        }
        else
        {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Line_Off));
        }
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(cuevePath, paint);
    }

    private void drawFill(Canvas canvas)
    {
        // The copied curve is extended to the bottom-right corner of the grid and closed back to
        // its foot, enclosing the area under the curve.
        cueveFillPath.addPath(cuevePath);
        cueveFillPath.lineTo(width - noneSpace, (float) height - scaleSpace);
        cueveFillPath.close();

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        if (gateByPass)
        {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Fill_On));
        }
        else
        {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Fill_Off));
        }

        canvas.drawPath(cueveFillPath, paint);
    }
}
