/*
 * Paints a filled rounded rectangle with corner radius 10 across its full bounds, then draws its
 * children on top.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class EffectType_Bg_Contain extends Basic_View {

    public EffectType_Bg_Contain(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // When hidden, neither the panel nor the children are drawn.
        if (hidden) {
            return;
        }
        paint.reset();

        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        radius = (float) (10);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);

        super.dispatchDraw(canvas);
    }
}
