/*
 * Vertical fader with two modes, switched by setFor_preview. In normal mode it draws its own
 * track, scale marks and bitmap thumb, and handles touch itself. A drag that starts on the thumb
 * turns the finger's Y into a value between +10 and -200 on a piecewise scale and reports it
 * through OnSeekBarChangeListener. In preview mode, drawing and touch go to Basic_SeekBar over a
 * 0..1 range; setRouterValue converts values into that range and onProgressChanged converts them
 * back before notifying the same listener. oneLinearH, linearH and twoLinearH are pixels after
 * layoutSubviews in normal mode and fractions of the 0..1 range in preview.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.mu_22_mid.R;

public class Home_SeekBar extends Basic_SeekBar implements Basic_SeekBar.SeekBar_Change_Listener {
    Boolean for_preview = false;
    public Bitmap thumb_Bitmap;
    /**
     * Top and bottom of the thumb as last drawn; onTouchEvent uses them to accept an ACTION_DOWN
     * only when it lands on the thumb.
     */
    private float bitmap_startY = 0;
    private float bitmap_endY = 0;
    /**
     * Half the thumb height, which keeps the thumb centre under the finger and bounds the drag.
     */
    float v_space;
    float obj_thumb_w, obj_thumb_h;
    private Boolean canMove = false;
    public RouterItem routerItem;
    /**
     * Fractional defaults for preview mode: 0.2, 0.8 and about 0.0667. Since linearH + 3 ×
     * twoLinearH = 1, the scale fills the 0..1 range exactly.
     */
    float oneLinearH = 0.2F;
    float linearH = oneLinearH * 4;
    float twoLinearH = oneLinearH / 3;

    /**
     * In preview mode this converts a scale value into progress; otherwise the value is stored as
     * is. Example: -50 gives top = 0.8 + 0.0667 + 10 × 0.0667 / 20 = 0.9 and progress 0.1.
     */
    public void setRouterValue(float rv_value) {
        if (for_preview) {
            float top;
            if (rv_value >= -30) {
                if (rv_value >= 10) {
                    top = 0;
                } else {
                    top = (10 - rv_value) * oneLinearH / 10;
                }
            } else {
                if (rv_value >= -40) {
                    top = linearH + (-30 - rv_value) * twoLinearH / 10;
                } else if (rv_value >= -60) {
                    top = linearH + twoLinearH + ((-40 - rv_value) * twoLinearH / 20);
                } else {
                    if (rv_value > -200) {
                        // The last band uses twoLinearH, so -60..-200 takes the same height as the
                        // two bands above it, and -200 reaches top = 1.
                        top = linearH + twoLinearH * 2 + (-60 - rv_value) * twoLinearH / 140;
                    } else {
                        top = 1;
                    }
                }
            }
            // The distance from the top is flipped into progress: a value of +10 or more gives 1
            // and -200 or less gives 0.
            float process = 1 - top;
            setCurrentValue(process);
        } else {
            setCurrentValue(rv_value);
        }
    }

    public void setThumb_Bitmap(int res) {
        thumb_Bitmap = ProHandle.gc_bitmap(res);
        canInvalidate();
    }

    public Home_SeekBar(Context context) {
        super(context);
        thumb_Bitmap = ProHandle.gc_bitmap(R.mipmap.h_home_thumb_blue);
        inherit = false;
        linerCal = false;
    }

    /**
     * Also registers this object with the base bar as its SeekBar_Change_Listener, which is the
     * only overload `this` fits, so onProgressChanged gets called. It resets the fractional scale
     * because layoutSubviews leaves it alone in preview mode.
     */
    public void setFor_preview(Boolean fp) {
        for_preview = fp;
        inherit = fp;
        linerCal = fp;
        setRange(0F, 1F);
        setPrecision(0.01F);
        setDelegate(this);
        oneLinearH = 0.2F;
        linearH = oneLinearH * 4;
        twoLinearH = oneLinearH / 3;
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float p) {
        float rv_value;
        float process = 1 - p;
        if (process < linearH) {
            rv_value = 10 - process / (oneLinearH / 10);
        } else if (process < linearH + twoLinearH) {
            rv_value = -30 - (process - linearH) / (twoLinearH / 10);
        } else if (process < linearH + twoLinearH * 2) {
            rv_value = -40 - (process - linearH - twoLinearH) / (twoLinearH / 20);
        } else if (process < linearH + twoLinearH * 3) {
            rv_value = -60 - (process - linearH - twoLinearH * 2) / (twoLinearH / 140);
        } else {
            rv_value = -200;
        }
        setRouterValue(rv_value);
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.home_Seek_Change(this, rv_value);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekbar) {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.home_Seek_TouchDown(this);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekbar) {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.home_Seek_TouchUp(this);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if (!for_preview) {
            // Thumb size comes from the width. For example, 60 gives 43.8 × 24.09. The travel,
            // height - thumb height, splits into five oneLinearH: four for +10..-30, and the fifth
            // split in three for -40, -60 and -200.
            obj_thumb_w = width * 0.73F;
            obj_thumb_h = obj_thumb_w * 0.55F;
            v_space = obj_thumb_h / 2;
            oneLinearH = (height - obj_thumb_h) / 5;
            linearH = oneLinearH * 4;
            twoLinearH = oneLinearH / 3;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (for_preview) {
            super.dispatchDraw(canvas);
        } else {
            // The dark track is one sixth of the thumb width and centred under it. It is inset by
            // 0.4 thumb heights at the top and bottom so its ends stay hidden behind the thumb at
            // either limit.
            float main_bar_width = obj_thumb_w / 6;
            float fade_startX = (obj_thumb_w - main_bar_width) / 2;
            float fade_startY = obj_thumb_h * 0.8F / 2;
            float fade_height = height - obj_thumb_h * 0.8F;
            rectF.left = fade_startX;
            rectF.top = fade_startY;
            rectF.right = fade_startX + main_bar_width;
            rectF.bottom = fade_startY + fade_height;

            //编程 底部 渐变条
            float fade_radisu = main_bar_width / 2;
            paint.setColor(ProHandle.gc_color(R.color.black));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, fade_radisu, fade_radisu, paint);

            //编程 刻度小圆点和数字
            float dot_x = obj_thumb_w * 0.8361399F;
            float dot_radius = obj_thumb_h / 11;
            float dot_y = obj_thumb_h / 2;
            float num_label_x = dot_x + dot_radius * 1;

            // Mark i stands for 10 - 10 × i for i up to 4, shown without sign, and mark 5 stands
            // for -200. The two small labels go between -30 and -200.
            String[] coloce_String_value = new String[]{"10", "⓪", "10", "20", "30", "Inf",};
            String[] small_String_value = new String[]{"40", "60"};

            paint.setTextSize(dot_radius * 3.5F);
            paint.setColor(ProHandle.gc_color(R.color.white));
            for (int i = 0; i < 6; i++) {
                float fit_dot_y = dot_y + i * oneLinearH;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(dot_x, fit_dot_y, dot_radius, paint);
                String draw_String = coloce_String_value[i];
                float w2 = paint.measureText(draw_String);
                float fit_tWidth = (width - num_label_x - w2) / 2 + num_label_x;
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Ascent minus descent approximates the height of the glyphs above the baseline;
                // putting the baseline half of it below the dot centres the text vertically.
                float text_height = Math.abs(fm.ascent) - fm.descent;
                canvas.drawText(draw_String, fit_tWidth, fit_dot_y + text_height / 2, paint);

                // Below the -30 mark, two more marks at one and two twoLinearH mark -40 and -60,
                // matching the band edges of the value mapping.
                if (i == 4) {
                    for (int k = 1; k < 3; k++) {
                        fit_dot_y = dot_y + i * oneLinearH + k * twoLinearH;
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(dot_x, fit_dot_y, dot_radius, paint);
                        draw_String = small_String_value[k - 1];
                        w2 = paint.measureText(draw_String);
                        fit_tWidth = (width - num_label_x - w2) / 2 + num_label_x;
                        fm = paint.getFontMetrics();
                        text_height = Math.abs(fm.ascent) - fm.descent;
                        canvas.drawText(draw_String, fit_tWidth, fit_dot_y + text_height / 2, paint);
                    }
                }
            }

            //编程 BitmapImage
            float drawStarktY;
            // The same curve as setRouterValue, but in pixels. Example: height 300 and width 60
            // give oneLinearH 55.18, linearH 220.73 and twoLinearH 18.39; -50 then puts the thumb
            // top at 220.73 + 18.39 + 9.20 = 248.32.
            if (currentValue >= -30) {
                if (currentValue >= 10) {
                    drawStarktY = 0;
                } else {
                    drawStarktY = (10 - currentValue) * oneLinearH / 10;
                }
            } else {
                if (currentValue >= -40) {
                    drawStarktY = linearH + (-30 - currentValue) * twoLinearH / 10;
                } else if (currentValue >= -60) {
                    drawStarktY = linearH + twoLinearH + ((-40 - currentValue) * twoLinearH / 20);
                } else {
                    if (currentValue > -200) {
                        drawStarktY = linearH + twoLinearH * 2 + (-60 - currentValue) * twoLinearH / 140;
                    } else {
                        // height - thumb height equals linearH + 3 × twoLinearH, so values below
                        // -200 rest at the same bottom as -200.
                        drawStarktY = height - obj_thumb_h;
                    }
                }
            }
            bitmap_startY = drawStarktY;
            bitmap_endY = bitmap_startY + obj_thumb_h;
            // The whole bitmap is scaled into the thumb rectangle.
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = thumb_Bitmap.getWidth();
            srcRect.bottom = thumb_Bitmap.getHeight();
            rectF.left = 0;
            rectF.top = bitmap_startY;
            rectF.right = obj_thumb_w;
            rectF.bottom = bitmap_endY;
            canvas.drawBitmap(thumb_Bitmap, srcRect, rectF, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (for_preview) {
            return super.onTouchEvent(event);
        } else {
            // A shared flag raised at the start of each event. It is lowered when a down misses
            // the thumb, on up, and on any other action.
            ProHandle.seek_down = true;
            float eventY = event.getY();
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Only the vertical position is tested. Returning false turns down the gesture, so
                // this view gets no move or up events for it.
                if (eventY < bitmap_startY || eventY > bitmap_endY) {
                    ProHandle.seek_down = false;
                    return false;
                }
                canMove = true;
                // Stops scrolling parents from taking over the drag while the thumb is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                onStartTrackingTouch();
                canInvalidate();
                return true;
            } else if (action == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);
                ProHandle.seek_down = false;
                canMove = false;
                onStopTrackingTouch();
                canInvalidate();
                return false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (canMove) {
                    // The clamp keeps seek_currentY, the new thumb top, within 0..height - thumb
                    // height.
                    if (eventY < v_space) {
                        eventY = v_space;
                    } else if (eventY > (height - v_space)) {
                        eventY = height - v_space;
                    }
                    float seek_currentY = eventY - v_space;
                    if (seek_currentY < linearH) {
                        // Example with oneLinearH 55.18: seek_currentY 110.36 gives 10 - 110.36 /
                        // 5.518 = -10.
                        currentValue = 10 - (seek_currentY) / (oneLinearH / 10);
                    } else if (seek_currentY < linearH + twoLinearH) {
                        currentValue = -30 - (seek_currentY - linearH) / (twoLinearH / 10);
                    } else if (seek_currentY < linearH + twoLinearH * 2) {
                        currentValue = -40 - (seek_currentY - linearH - twoLinearH) / (twoLinearH / 20);
                    } else if (seek_currentY < linearH + twoLinearH * 3) {
                        currentValue = -60 - (seek_currentY - linearH - twoLinearH * 2) / (twoLinearH / 140);
                    } else {
                        // Past the last band the value is pinned at -200.
                        currentValue = -200;
                    }
                    canInvalidate();
                    //回调
                    if (mOnSeekBarChangeListener != null) {
                        //手动滑动SEEKBAR的时候在这，对应的监听在这，非自己Delegate
                        mOnSeekBarChangeListener.home_Seek_Change(this, currentValue);
                    }
                }
                return true;
            } else {
                // Every other action code, including cancel, goes to the base class handler.
                ProHandle.seek_down = false;
                return super.onTouchEvent(event);
            }

        }
    }

    /**
     * Single receiver for the change and touch callbacks; it may be null, and every use checks for
     * that.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    /**
     * 滑动条回调接口
     */

    public interface OnSeekBarChangeListener {
        /**
         * p is a value on the +10..-200 scale in both modes, never the 0..1 progress.
         */
        void home_Seek_Change(Home_SeekBar slideBar, float p);

        void home_Seek_TouchDown(Home_SeekBar slideBar);

        void home_Seek_TouchUp(Home_SeekBar slideBar);
    }

    public void setDelegate(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    @Override
    void onStartTrackingTouch() {
        if (!for_preview) {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.home_Seek_TouchDown(this);
            }
        } else {
            super.onStartTrackingTouch();
        }
    }

    @Override
    void onStopTrackingTouch() {
        if (!for_preview) {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.home_Seek_TouchUp(this);
            }
        } else {
            super.onStopTrackingTouch();
        }
    }
}
