package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

/**
 * 简易电平表: a row of LED segments along the longer side of the view (left to right, or bottom
 * to top). The level uses Home_ElectricBar's 0-60 scale; each segment is lit green, yellow or red
 * by its place, or off above the level.
 */
public class Simple_Electric_Bar extends Basic_View {
    // 灯数: the lowest six are green, the next two yellow, the top two red
    private static final int segmentCount = 10;
    private static final double maxValue = 60;
    private double electric_Value = 0;

    public Simple_Electric_Bar(Context context) {
        super(context);
    }

    /**
     * Sets the level, 0 (silent) to 60 (full scale), and redraws only when it changes.
     */
    public void setElectric_Value(double value) {
        // Input outside the range is clamped: -5 gives 0 and 75 gives 60.
        if (value < 0) {
            value = 0;
        } else if (value > maxValue) {
            value = maxValue;
        }
        if (value == electric_Value) {
            return;
        }
        electric_Value = value;
        canInvalidate();
    }

    /**
     * A segment is lit once the level reaches its top; e.g. level 30 lights the five lowest.
     */
    private KSEnum.SimElectType segmentType(int index) {
        // Segment i needs a level of at least (i + 1) * 6. Level 59 leaves the top segment off;
        // only 60 lights all ten.
        if (electric_Value < (index + 1) * maxValue / segmentCount) {
            return KSEnum.SimElectType.SimElect_OFF;
        }
        if (index < 6) {
            return KSEnum.SimElectType.SimElect_Green;
        } else if (index < 8) {
            return KSEnum.SimElectType.SimElect_Yellow;
        }
        return KSEnum.SimElectType.SimElect_Red;
    }

    private int segmentColor(KSEnum.SimElectType type) {
        switch (type) {
            case SimElect_Green:
                return R.color.green;
            case SimElect_Yellow:
                return R.color.yellow;
            case SimElect_Red:
                return R.color.red;
            case SimElect_OFF:
            default:
                return R.color.seekBarBgColor;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hidden || width == 0 || height == 0) {
            return;
        }
        // A square view counts as horizontal.
        boolean horizontal = width >= height;
        float length = horizontal ? width : height;
        float thick = horizontal ? height : width;
        // Each segment takes a tenth of the length, with a fifth of that left as the gap.
        float step = length / segmentCount;
        float gap = step / 5;
        // The corner radius is a quarter of the segment's smaller side. For a 200 x 20 bar: step
        // 20, gap 4, radius min(16, 20) / 4 = 4.
        float radius = Math.min(step - gap, thick) / 4;

        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < segmentCount; i++) {
            paint.setColor(ProHandle.gc_color(segmentColor(segmentType(i))));
            if (horizontal) {
                rectF.set(i * step + gap / 2, 0, (i + 1) * step - gap / 2, height);
            } else {
                // Vertical bars fill from the bottom, so index 0 spans height - step to height,
                // less half a gap at each end.
                rectF.set(0, height - (i + 1) * step + gap / 2, width, height - i * step - gap / 2);
            }
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }
}
