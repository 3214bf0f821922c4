/*
 * Draws a capsule-shaped horizontal pan meter and lets the user drag it to change currentPan
 * within minValue..maxValue, in steps of precision. dispatchDraw fills the track, then draws a
 * green bar from the centre toward the value, or a centred dot when the value is zero. A drag
 * reports down, every move and up to an Ear_Pan_Listener, and each moved value is measured from
 * where the finger went down.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Ear_Pan extends Basic_View {

    public interface Ear_Pan_Listener {
        void pan_Touch_Down(Ear_Pan pan);
        void pan_Touch_Up(Ear_Pan pan);
        void pan_Changed(Ear_Pan pan);
    }
    private Ear_Pan_Listener delegate;

    /**
     * Both drawing and dragging split the width into (maxValue - minValue) / precision equal
     * steps.
     */
    public float precision = 0.01f;

    public float currentPan = 0F;

    private float minValue = -1F, maxValue = 1F;

    RectF rectF = new RectF(0, 0, 0, 0);

    /**
     * Saved on touch down; each move computes the value from these, not from the previous move.
     */
    float downX;
    float downPan;

    public Ear_Pan(Context context) {
        super(context);
        // RS6015 and RS6012 use -60..60 in whole steps; the six other listed types keep -1..1 with
        // 0.1 steps; any other type keeps -1..1 with 0.01 steps.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                setRange(-60, 60);
                setPrecision(1);
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_TQ22:
                setPrecision(0.1F);
                break;
        }
    }

    public void setPanValue(float value) {
        currentPan = value;
        canInvalidate();
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        canInvalidate();
    }

    public void setPrecision(float precision) {
        this.precision = precision;
        canInvalidate();
    }

    public void setDelegate(Ear_Pan_Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //使圆角
        clip_path.reset();
        // Both branches below call restore to match this save, so the rounded clip covers only
        // what is drawn before that restore.
        canvas.save();
        clip_path.moveTo(height / 2, 0);
        clip_path.arcTo(0, 0, height, height, -90, -180, false);
        clip_path.lineTo(width - (height / 2), height);
        clip_path.arcTo(width - height , 0, width, height, 90, -180, false);
        clip_path.lineTo(height / 2, 0);
        clip_path.close();
        canvas.clipPath(clip_path);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));

        rectF.left = 0;
        rectF.top = 0;
        rectF.right = width;
        rectF.bottom = height;
        canvas.drawRect(rectF, paint);

        float panR = height / 5;
        // At exactly zero the clip is removed first, so the green dot of radius height/5 is drawn
        // unclipped in the middle.
        if (currentPan == 0) {//居中
            canvas.restore();
            paint.setColor(ProHandle.gc_color(R.color.green));
            canvas.drawCircle(width / 2, height / 2, panR, paint);
        } else {
            float precision_X = width / ((maxValue - minValue) / precision);
            // The value is snapped down to a whole step. With -60..60, step 1 and width 240, each
            // step is 2 px, so a value of 30 gives level 90, x 180 and a bar from 120 to 180.
            int level = (int)((currentPan - minValue) / precision);
            float x = level * precision_X;
            paint.setColor(ProHandle.gc_color(R.color.green));
            if (currentPan > 0) {//在右边
                rectF.left = width / 2;
                rectF.top = 0;
                rectF.right = x;
                rectF.bottom = height;
                canvas.drawRect(rectF, paint);
            } else {//在左边
                rectF.left = x;
                rectF.top = 0;
                rectF.right = width / 2;
                rectF.bottom = height;
                canvas.drawRect(rectF, paint);
            }
            canvas.restore();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops parent views from taking over the gesture during a drag; ACTION_UP
                // releases this again.
                getParent().requestDisallowInterceptTouchEvent(true);
                pan_Touch_Down();
                downX = x;
                downPan = currentPan;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float precision_X = width / ((maxValue - minValue) / precision);
                // The cast truncates toward zero. With 2 px steps, moving 5 px right adds 2 steps
                // and moving 3 px left subtracts 1.
                int level = (int)((x - downX)/precision_X);
                currentPan = downPan + level * precision;
                if (currentPan < minValue) {
                    currentPan = minValue;
                } else if (currentPan > maxValue) {
                    currentPan = maxValue;
                }

                // Fires on every move event, even when the snapped value has not changed.
                if (delegate != null) {
                    delegate.pan_Changed(this);
                }
                canInvalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                pan_Touch_Up();
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    void pan_Touch_Down() {
        if (delegate != null) {
            delegate.pan_Touch_Down(this);
        }
    }

    void pan_Touch_Up(){
        if (delegate != null) {
            delegate.pan_Touch_Up(this);
        }
    }

}
