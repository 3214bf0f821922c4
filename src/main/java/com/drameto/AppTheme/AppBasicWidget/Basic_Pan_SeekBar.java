/*
 * A horizontal pan slider drawn on a rounded track, where a green bar grows right of the center
 * for positive values and left of it for negative ones, with a light mark over the center. The
 * value range and step size come from setRange and setPrecision, and the constructor picks
 * defaults by device type. A drag turns horizontal distance into whole steps counted from the
 * value at touch-down, clamps the result to the range and reports it to the listener. The drag
 * math reads totalValidSize, which is only computed while drawing.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Basic_Pan_SeekBar extends Basic_View {
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private int borderW;
    private int seekBarSpace;
    private int seekBarRadius;
    /**
     * Track length in pixels (width minus seekBarSpace on each side). It is recomputed on every
     * draw and shared with the touch mapping.
     */
    public float totalValidSize;
    //跳转响应
    private OnPan_SeekBarChangeListener mPan_SeekBarListener;
    /**
     * Step size. A drag moves currentPan only by whole multiples of this value, starting from
     * downPan.
     */
    public float precision = 0.01f;
    public float currentPan = 0;

    /**
     * The default range is -1..1. setRange stores min and max without checking their order.
     */
    private float minValue = -1, maxValue = 1;

    public interface OnPan_SeekBarChangeListener {
        void onProgressChanged(Basic_Pan_SeekBar seekBar, float value);

        void onStartTrackingTouch(Basic_Pan_SeekBar seekBar);

        void onStopTrackingTouch(Basic_Pan_SeekBar seekBar);
    }

    private Boolean focusBorder = true;

    public void setPanValue(float v) {
        currentPan = v;
        canInvalidate();
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        canInvalidate();
    }

    public void setFocus(Boolean b) {
        focusBorder = b;
        canInvalidate();
    }

    public void setPrecision(float precision) {
        this.precision = precision;
        canInvalidate();
    }

    public void setOnPan_SeekBarChangeListener(OnPan_SeekBarChangeListener l) {
        mPan_SeekBarListener = l;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public Basic_Pan_SeekBar(Context context) {
        super(context);
        // With the RS6012/RS6015 defaults, -60..60 at step 1 gives 120 steps across the track.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_TQ22:
                setPrecision(0.1f);
                break;

            case DeviceType_RS6012:
            case DeviceType_RS6015:
                setRange(-60, 60);
                setPrecision(1);
                break;

            default:
                break;
        }
    }

    int zeroScale;
    RectF rectF = new RectF(0, 0, 0, 0);

    private void myOnDraw(Canvas canvas) {
        // With borderW 2, integer math gives space 1 and seekBarSpace 3. The radius is half the
        // inner height, so the track is drawn as a pill.
        borderW = 2;
        space = borderW / 2;
        seekBarSpace = borderW / 2 * 3;
        seekBarRadius = (height - borderW * 2) / 2;
        totalValidSize = width - seekBarSpace * 2;
        // Half-width of the center mark, so the mark is height/5 wide.
        zeroScale = height / 10;

        // The path is reset before each draw so the rounded rect is not appended again on every
        // frame.
        clip_path.reset();

        rectF.top = seekBarSpace;
        rectF.bottom = height - seekBarSpace;
        rectF.left = seekBarSpace;
        rectF.right = width - seekBarSpace;
        paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);
        clip_path.addRoundRect(rectF, seekBarRadius, seekBarRadius, Path.Direction.CCW);
        // The clip rounds the ends of the bar and the center mark, because both are drawn as plain
        // rects over the full track height.
        canvas.clipPath(clip_path);

        // Pixels per step. With width 206, the track is 200 px; the range -1..1 at 0.01 gives 200
        // steps, so 1 px per step, and currentPan 0.5 draws a 50 px bar.
        float sizeScale = totalValidSize / ((maxValue - minValue) / precision);
        float seekBarSize = sizeScale * (currentPan / precision);
        paint.setColor(ProHandle.gc_color(R.color.green));
        if (currentPan >= 0) {
            rectF.left = width / 2;
            rectF.right = rectF.left + seekBarSize;
            canvas.drawRect(rectF, paint);
        } else if (currentPan < 0) {
            rectF.right = width / 2;
            rectF.left = rectF.right + seekBarSize;
            canvas.drawRect(rectF, paint);
        }

        // Drawn last so the center mark stays on top of the green bar.
        rectF.left = width / 2 - zeroScale;
        rectF.right = width / 2 + zeroScale;
        paint.setColor(ProHandle.gc_color(R.color.whitesmoke));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //绘制自身
        myOnDraw(canvas);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    float downX, downPan;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float currentX;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentX = e.getX();
                // Keeps scrolling parents from taking the gesture while the slider is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                onStartTrackingTouch();
                downX = currentX;
                downPan = currentPan;
                // Returning true on DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                return true;

            case MotionEvent.ACTION_MOVE:
                currentX = e.getX();
                // The int cast truncates toward zero, so partial steps are ignored. At 1 px per
                // step, a 37.6 px drag gives 37 steps, which is +0.37.
                int dis = (int) ((currentX - downX) / (totalValidSize / ((maxValue - minValue) / precision)));
                currentPan = dis * precision + downPan;
                if (currentPan < minValue) {
                    currentPan = minValue;
                } else if (currentPan > maxValue) {
                    currentPan = maxValue;
                }
                // An exact float comparison, so this only matches a precision set with the 0.1f
                // literal, as in the constructor.
                if (precision == 0.1f) {
                    currentPan = KSTool.scale_one(currentPan);
                }
                if (mPan_SeekBarListener != null) {
                    mPan_SeekBarListener.onProgressChanged(this, currentPan);
                }
                canInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                onStopTrackingTouch();
                break;
        }
        return super.onTouchEvent(e);
    }

    void onStartTrackingTouch() {
        if (mPan_SeekBarListener != null) {
            mPan_SeekBarListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        if (mPan_SeekBarListener != null) {
            mPan_SeekBarListener.onStopTrackingTouch(this);
        }
    }
}
