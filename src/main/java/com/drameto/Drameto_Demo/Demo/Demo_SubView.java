/*
 * Draws a filled light-green wave band and can scroll it sideways. dispatchDraw rebuilds the path
 * from the horizontal offset dx, then draws children on top. startAnim drives dx from 0 up to one
 * wavelength and requests a redraw on each step.
 */
package com.drameto.Drameto_Demo.Demo;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Demo_SubView extends Basic_View {

    public Demo_SubView(Context context) {
        super(context);
        // Field initializers run before this constructor body, so mPaint already exists here even
        // though it is declared further down.
        mPaint.setColor(ProHandle.gc_color(R.color.lightgreen));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
    private int mItemWaveLength = 400;
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }
    private Paint mPaint = new Paint();
    private Path mPath = new Path();
    private int dx;
    @SuppressLint("CanvasSize")
    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        mPath.reset();
        int halfWaveLen = mItemWaveLength / 2;
        // The path starts one wavelength left of the view, shifted by dx, so the left edge stays
        // covered while dx moves the wave right.
        mPath.moveTo(-mItemWaveLength + dx, 0);
        // Each pass adds a flat half-wave, then a half-wave that bows toward height. For width
        // 1080, i takes -400, 0, 400, 800 and 1200: five passes, 2000 units of curve, ending at
        // 1600 + dx, past the right edge.
        for (int i = -mItemWaveLength; i <= getWidth() + mItemWaveLength; i += mItemWaveLength) {
            mPath.rQuadTo(halfWaveLen / 2, 0, halfWaveLen, 0);
            mPath.rQuadTo(halfWaveLen / 2, height, halfWaveLen, 0);
        }
        // Running down the right edge and along the bottom before closing makes the fill cover the
        // region under the curve.
        mPath.lineTo(getWidth(), getHeight());
        mPath.lineTo(0, getHeight());
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.dispatchDraw(canvas);
    }
    public void startAnim(){
        // dx goes linearly from 0 to 400 over 20 s, and repeatCount 1 plays it twice. Shifting by
        // a full wavelength redraws the same shape, so the restart at 0 shows no jump.
        // postInvalidate may be called from any thread.
        ValueAnimator animator = ValueAnimator.ofInt(0, mItemWaveLength);
        animator.setDuration(20000);
        animator.setRepeatCount(1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dx = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }
}
