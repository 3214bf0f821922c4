/*
 * A vertical slider whose top end is maxValue and bottom end is minValue. A press inside the
 * thumb's current vertical band arms dragging. Each move converts the finger's y into a whole
 * number of precision steps from the top and reports the resulting value to the delegate. Drawing
 * paints the track, eleven marks labelled from 100 down to 1, and the thumb. It also records the
 * thumb band that the next press is tested against. layoutSubviews must run before drawing,
 * because the thumb size and mark spacing come from the view size.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Automix_SeekBar extends Basic_View {

    /**
     * True only while a press that began on the thumb is in progress; moves are ignored otherwise.
     */
    private Boolean canMove = false;//是否是按在上面
    /**
     * Step index from the last reported move; moves that stay in the same step report nothing.
     */
    private int lastSectionCount = 0;//上一次滑动所在段
    public float automix = 1;
    public float minValue = 0, maxValue = 100;
    public float precision = 1;
    /**
     * The thumb's top and bottom from the last draw; ACTION_DOWN hit-tests against these.
     */
    protected float bitmap_startY = 0, bitmap_endY = 0;

    float v_space, obj_thumb_w, obj_thumb_h, portion_one;
    public Bitmap thumb_Bitmap;

    public interface Automix_SeekBar_Listener{
        void automix_Change(float automix);
    }
    private Automix_SeekBar_Listener delegate;
    public void setDelegate(Automix_SeekBar_Listener listener){
        delegate = listener;
    }

    public Automix_SeekBar(Context context) {
        super(context);

        // Range 1 to 100 in steps of 0.1, which gives 990 steps.
        setRange(1, 100);
        setPrecision(0.1f);
        thumb_Bitmap = ProHandle.gc_bitmap(R.mipmap.h_home_thumb_blue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canMove = false;
                if (y >= bitmap_startY && y <= bitmap_endY) {
                    canMove = true;
                    // Stops parent views from taking over the gesture while the thumb is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                canInvalidate();
                // Returning true on down keeps the later move events coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (canMove) {
                    // Pixels per step. For example, height 500 and thumb height 40 give 460 / 99 ×
                    // 0.1 ≈ 0.465.
                    float portion = (height - obj_thumb_h) / (maxValue - minValue) * precision;
                    if (y < 0) {    //Y值小于0
                        y = 0;
                    } else if (y > height) {//Y值大于控件高度
                        y = height;
                    }
                    // Continuing the example, y 232 gives step 499 and value 100 − 49.9 = 50.1.
                    // Positions below height − thumb height give values under minValue, which
                    // setAutomix clamps to 1.
                    int sectionCount = (int)(y / portion);
                    if (lastSectionCount == sectionCount) {
                        break;
                    }
                    lastSectionCount = sectionCount;
                    float currentProgress = maxValue - sectionCount * precision;
                    setAutomix(currentProgress);
                    if (delegate != null){
                        delegate.automix_Change(automix);
                    }
                }
                canInvalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Values outside minValue to maxValue are clamped before being stored; no delegate is called
     * from here.
     */
    public void setAutomix(float automix) {
        this.automix = automix;
        if (automix > maxValue){
            automix = maxValue;
        }
        else  if (automix < minValue){
            automix = minValue;
        }

        this.automix = automix;
        canInvalidate();
    }

    public void setRange(float start, float end){
        this.minValue = start;
        this.maxValue = end;
        canInvalidate();
    }

    public void setPrecision(float precision){
        this.precision = precision;
        canInvalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        obj_thumb_w = width * 0.73f;
        obj_thumb_h = obj_thumb_w * 0.55f;
        v_space = obj_thumb_h/2;
        // Pixels per value unit over a fixed 100-unit scale; the marks use it regardless of
        // minValue.
        portion_one = (height - obj_thumb_h) / 100;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();

        // The track is one sixth of the thumb's width, centred under the thumb, and inset by 0.4
        // thumb heights at each end.
        float start_X = (obj_thumb_w - obj_thumb_w/6)/2, end_X = start_X + obj_thumb_w/6, start_Y = obj_thumb_h*0.8f / 2, end_Y = start_Y + height - obj_thumb_h*0.8f;
        rectF.left = start_X;
        rectF.top = start_Y;
        rectF.right = end_X;
        rectF.bottom = end_Y;
        float spaceSize = end_X - start_X;

        paint.setColor(ProHandle.gc_color(R.color.near_black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, spaceSize / 2, spaceSize / 2, paint);

        float mark_start_X = obj_thumb_w * 0.8361399f;
        float mark_H = obj_thumb_h / 11f;
        float mark_end_X = mark_start_X + mark_H;

        //字的块
        paint.setTextSize(mark_H*3.5f);
        paint.setColor(ProHandle.gc_color(R.color.white));

        //刻度
        float _space = portion_one * 10;
        float start = obj_thumb_h/2;
        String string;
        int count = 10;
        for (int i = 0; i <= count; i++) {
            float mark_start_Y;
            // The last mark sits 9 units below the previous one instead of 10, so its label reads
            // 100 − 90 − 9 = 1, the range minimum.
            if (i == count) {
                mark_start_Y = start + _space * (i - 1) + portion_one * 9;
            } else {
                mark_start_Y = start + _space * i;
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mark_start_X, mark_start_Y, mark_H, paint);

            if (i == count) {
                string = (100 - 10 * (i - 1) - 9) + "";
            } else {
                string = (100 - 10 * i) + "";
            }

            float actualWidth = paint.measureText(string);
            float draw_start_X = mark_end_X + (width - mark_end_X - actualWidth)/2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Shifts the baseline by half of (ascent − descent) so the text is centred on the
            // mark's y.
            canvas.drawText(string, draw_start_X, mark_start_Y + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2, paint);
        }

        // Precision cancels, so this is pixels per unit × (maxValue − automix). For example,
        // height 500, thumb 40 and value 50.1 give 4.6 × 49.9 ≈ 229.5.
        bitmap_startY = ((height - obj_thumb_h) / 100 * precision) * ((maxValue-automix)/precision);
        bitmap_endY = bitmap_startY + obj_thumb_h;

        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = thumb_Bitmap.getWidth();
        srcRect.bottom = thumb_Bitmap.getHeight();

        rectF.left = 0;
        rectF.top = bitmap_startY;
        rectF.right = obj_thumb_w;
        rectF.bottom = bitmap_endY;
        // Scales the whole bitmap into a box obj_thumb_w wide and obj_thumb_h high at the computed
        // position.
        canvas.drawBitmap(thumb_Bitmap, srcRect, rectF, paint);
    }
}
