/*
 * A custom slider view. It draws a rounded track, a colored fill up to the thumb, an optional
 * focus border and a bitmap thumb, and lets the user drag the thumb horizontally or vertically.
 * layoutSubviews picks the orientation from the view's shape and derives insets and radii from its
 * size and seekScale; dispatchDraw and onTouchEvent both read those results, so a layout pass must
 * come before either. In linear mode the value moves in whole precision steps between minValue and
 * maxValue. The thumb offset is recomputed from currentValue on each draw, and dragging snaps the
 * value to the step under the finger. A listener is told when a touch starts, when the value
 * changes and when the touch ends.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

/**
 * Function: 自定义SeekBar
 */
public class Basic_SeekBar extends Basic_View {

    /**
     * needBorder gates the focus border stroke and needbgColor gates the track and fill drawing;
     * both are set through theme().
     */
    private Boolean needBorder; //是否需要边框
    private Boolean needbgColor; //是否需要底色
    /**
     * Every call site checks for null, so the slider works without a listener.
     */
    private SeekBar_Change_Listener delegate;

    /**
     * Current thumb images for each orientation, swapped between pressed and unpressed by
     * downThumb; dispatchDraw uses them without a null check, which is why the constructor loads
     * both.
     */
    public Bitmap h_mBitmap;
    public Bitmap v_mBitmap;
    /**
     * Only the horizontal branch of dispatchDraw uses this; when non-null it replaces the
     * seek_bg_color track fill.
     */
    Bitmap drawBitmap; //滚动图片作为背景
    Rect bgSrcRect; //背景图片的源区域
    /**
     * Resource ids kept so downThumb can reload the image that matches the touch state.
     */
    int h_thumb_on;
    int h_thumb_off;
    int v_thumb_on;
    int v_thumb_off;
    /**
     * Color resource ids, resolved through ProHandle.gc_color each time the view is drawn.
     */
    int seek_bg_color;
    int seekColor;

    /**
     * Set in layoutSubviews. Horizontal example with width 400, height 40 and seekScale 0.5:
     * hseekBarSpace 20, vseekBarSpace 10, seekBarRadius (40-20)/2 = 10.
     */
    private int hseekBarSpace; //左右各自空出半径,且上下中间的距离
    private int vseekBarSpace; //上面半径,且左右中间的距离
    private int seekBarRadius; //Bitmap半径,即底色圆的半径

    /**
     * Border rectangle insets and corner radius, each pushed outward from the track by borderW; in
     * the same example borderW 2, hspace 18, vspace 8, borderRadius (40-16)/2 = 12.
     */
    private int borderRadius;
    private int hspace;
    private int vspace;

    private int borderW;

    /**
     * Thumb travel in pixels: the long side minus the short side, because the thumb is drawn as a
     * square of the short side.
     */
    public double totalValidSize;
    /**
     * setBitmap_startX keeps this within 0 to width-height, so the thumb never leaves the view.
     */
    private float bitmap_startX; //滑块起始位置
    private float bitmap_endX; //滑块终点位置=起始位置+height
    /**
     * Vertical counterpart, kept within 0 to height-width; offset 0 is the top, which corresponds
     * to maxValue in linear mode.
     */
    protected float bitmap_startY;
    protected float bitmap_endY;

    /**
     * True only between a down that landed on the thumb and the next end action; moves while it is
     * false do not change the value.
     */
    private Boolean canMove;

    /**
     * Fraction of the short side used as track inset, so a larger value gives a thinner track.
     */
    float seekScale;
    public float minValue;
    public float maxValue;
    /**
     * In linear mode the value is minValue plus a whole number of precision steps; it must not be
     * zero, because drawing and touch code divide by it.
     */
    public float precision; //精度
    /**
     * When false, currentValue holds the thumb's pixel offset rather than a value in the range,
     * and setCurrentValue no longer clamps.
     */
    public Boolean linerCal; //是否采用线性calculate
    public float currentValue; //对外, 当前值

    /**
     * Step index of the last handled move, used to skip updates and callbacks while the finger
     * stays within one step; it is not reset between gestures.
     */
    private int lastSectionCount;
    private Boolean focusBorder;
    /**
     * True only when width exceeds height, so a square view counts as vertical; it stays null
     * until the first layout.
     */
    private Boolean is_h_seekBar;
    /**
     * When false, layoutSubviews, dispatchDraw and onTouchEvent skip all slider logic and only run
     * the Basic_View behavior.
     */
    Boolean inherit = true; //继承父控件

    /**
     * Defaults give a 0 to 100 range with step 1 in linear mode, with track and border enabled.
     * The theme setters load the unpressed thumbs so both bitmaps exist before the first draw.
     */
    public Basic_SeekBar(Context context) {
        super(context);

        precision = 1.0f;
        linerCal = true;
        needBorder = true;
        needbgColor = true;

        this.h_thumb_on = R.mipmap.h_thumb_on;
        this.h_thumb_off = R.mipmap.h_thumb_off;
        this.v_thumb_on = R.mipmap.v_thumb_on;
        this.v_thumb_off = R.mipmap.v_thumb_off;

        seekScale = 0.5f;
        minValue = 0.0f;
        maxValue = 100.0f;

        this.canMove = false;
        lastSectionCount = 0;
        focusBorder = false;

        bitmap_startX = 0;
        bitmap_endX = 0;
        bitmap_startY = 0;
        bitmap_endY = 0;

        bgSrcRect = new Rect(0, 0, 0, 0);

        theme_h_thumb(this.h_thumb_on, this.h_thumb_off);
        theme_v_thumb(this.v_thumb_on, this.v_thumb_off);
        theme_seekBarBgColor(R.color.seekBarBgColor);
        theme_seekColor(R.color.white);
        theme_seekScale(0.5f);

        setFocus(false);
        inherit = true;
    }

    //精度设置
    public void setPrecision(float precision) {
        // The thumb is placed using the new step on the next draw, but currentValue itself is not
        // re-snapped.
        this.precision = precision;
        canInvalidate();
    }
    //范围设置
    public void setRange(float minValue, float maxValue) {
        // minValue is expected below maxValue, since the step width is the travel divided by their
        // difference; currentValue is not re-clamped to the new range here.
        this.minValue = minValue;
        this.maxValue = maxValue;
        canInvalidate();
    }
    //当前值设置
    public void setCurrentValue(float value) {
        // Clamping applies only in linear mode, e.g. range 0 to 100 turns 130 into 100; in
        // non-linear mode the value is kept as given, and setBitmap_startX or setBitmap_startY
        // limits the pixel offset at draw time.
        if (linerCal) {
            if (value > this.maxValue) {
                value = this.maxValue;
            } else if (value < this.minValue) {
                value = this.minValue;
            }
        }
        this.currentValue = value;
        canInvalidate();
    }
    //滑块获取焦点
    public void setFocus(Boolean isFocus) {
        this.focusBorder = isFocus;
        canInvalidate();
    }

    /**
     * 设置边框or填充色
     * @param border
     * @param filling
     */
    public void theme(Boolean border, Boolean filling) {
        // Nothing is invalidated here, so the change appears at the next redraw.
        this.needBorder = border;
        this.needbgColor = filling;
    }

    /**
     * 设置拖拽滑块按压状态的图片
     * @param isDown 按压否
     */
    public void downThumb(Boolean isDown) {
        // Reads is_h_seekBar, so a layout pass must have run first.
        if (is_h_seekBar) {
            if (isDown) { //如果按压了, 滑块需要加深颜色
                this.h_mBitmap = ProHandle.gc_bitmap(this.h_thumb_on);
            } else {
                this.h_mBitmap = ProHandle.gc_bitmap(this.h_thumb_off);
            }
        } else {
            if (isDown) { //如果按压了, 滑块需要加深颜色
                this.v_mBitmap = ProHandle.gc_bitmap(this.v_thumb_on);
            } else {
                this.v_mBitmap = ProHandle.gc_bitmap(this.v_thumb_off);
            }
        }
    }

    /**
     * 设置水平拖拽滑块的底色图片
     * @param thumbON 按压时的滑块
     * @param thumbOFF 未按压时的滑块
     */
    public void theme_h_thumb(int thumbON, int thumbOFF) {
        this.h_thumb_on = thumbON;
        this.h_thumb_off = thumbOFF;
        // The unpressed image is loaded at once, so the thumb looks released until a touch
        // arrives.
        this.h_mBitmap = ProHandle.gc_bitmap(thumbOFF);
        canInvalidate();
    }
    /**
     * 设置竖直拖拽滑块的底色图片
     * @param thumbON 按压时的滑块
     * @param thumbOFF 未按压时的滑块
     */
    public void theme_v_thumb(int thumbON, int thumbOFF) {
        this.v_thumb_on = thumbON;
        this.v_thumb_off = thumbOFF;
        this.v_mBitmap = ProHandle.gc_bitmap(thumbOFF);
        canInvalidate();
    }

    /**
     * 设置拖动条背景色
     * @param bgColor 要设置的底色
     */
    public void theme_seekBarBgColor(int bgColor) {
        this.seek_bg_color = bgColor;
        canInvalidate();
    }

    /**
     * 设置未拖动部分填充色
     * @param seekColor 要设置的底色
     */
    public void theme_seekColor(int seekColor) {
        this.seekColor = seekColor;
        canInvalidate();
    }

    /**
     * 设置拖动条范围占比(0~1)
     * @param seekBarScale 占比
     */
    public void theme_seekScale(float seekBarScale) {
        // seekScale is read only in layoutSubviews, so a change affects the geometry after the
        // next layout pass.
        this.seekScale =  seekBarScale;
        canInvalidate();
    }

    /**
     * 当SeakBar不采用底色的情况下选择采用滚动图设置
     * @param bgImageID
     */
    public void theme_seekBgImage(int bgImageID) {
        // The image is stretched over the whole track rectangle, and only on horizontal bars.
        drawBitmap = ProHandle.gc_bitmap(bgImageID);
        canInvalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (inherit) {
            if (width > height) {
                is_h_seekBar = true;
            } else {
                is_h_seekBar = false;
            }

            if (is_h_seekBar) {
                // The side inset equals half the height when seekScale is 0.5, so the rounded
                // track ends sit under the thumb centers at either extreme.
                this.hseekBarSpace = (int) (height * seekScale);
                this.vseekBarSpace = (int) (height * seekScale / 2);
                this.seekBarRadius = (int) (height - vseekBarSpace * 2) / 2;

                borderW = height/20;
                hspace = hseekBarSpace - borderW;
                vspace = vseekBarSpace - borderW;
                borderRadius = (int) (height - vspace * 2) / 2; //边框矩形半径;

                // This places the thumb at the left end; dispatchDraw then moves it to match
                // currentValue.
                setBitmap_startX(0);
                totalValidSize = width - height;
            } else {
                // Vertical example with width 40, height 400 and seekScale 0.5: vseekBarSpace 20,
                // hseekBarSpace 10, seekBarRadius 10, borderW 2, hspace 8, vspace 18, borderRadius
                // 12.
                this.vseekBarSpace = (int) (width * seekScale);
                this.hseekBarSpace = (int) (width * seekScale / 2);
                this.seekBarRadius = (int) (width - hseekBarSpace * 2) / 2;

                borderW = width/20;
                hspace = hseekBarSpace - borderW;
                vspace = vseekBarSpace - borderW;
                borderRadius = (int) (width - hspace * 2) / 2; //边框矩形半径;

                // With vseekBarSpace smaller than width this exceeds height-width and gets
                // clamped, e.g. 380 becomes 360, putting the thumb at the bottom.
                setBitmap_startY(height - vseekBarSpace);
                totalValidSize = height - width;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (inherit) {
            if (is_h_seekBar) {
                if (linerCal) {
                    // Example: width 400, height 40, range 0 to 100, precision 1, currentValue
                    // 37.6. That gives 360/100 = 3.6 pixels per unit and (int)(37.6) = 37 steps,
                    // so the thumb starts at 133.2; values between steps round down.
                    setBitmap_startX((width - height)/(this.maxValue - this.minValue) * this.precision * (int)((this.currentValue - this.minValue)/this.precision) );
                } else {
                    // In non-linear mode currentValue is used directly as the pixel offset.
                    setBitmap_startX(this.currentValue);
                }

                // The track is painted first and the fill second, so the fill covers the track's
                // left part.
                if (this.needbgColor) {
                    this.rectF.left = hseekBarSpace; //填充未拖动地方的颜色
                    this.rectF.top = vseekBarSpace;
                    this.rectF.right = width - hseekBarSpace;
                    this.rectF.bottom = height - vseekBarSpace;

                    if (drawBitmap != null) {
                        bgSrcRect.left = 0;
                        bgSrcRect.top = 0;
                        bgSrcRect.right = drawBitmap.getWidth();
                        bgSrcRect.bottom = drawBitmap.getHeight();
                        canvas.drawBitmap(drawBitmap, bgSrcRect, rectF, paint);
                    } else {
                        paint.setColor(ProHandle.gc_color(this.seek_bg_color));
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rectF, this.seekBarRadius, this.seekBarRadius, paint);
                    }

                    // The fill runs from the left inset to the thumb's left edge plus that inset;
                    // in the example above, from 20 to 153.2.
                    this.rectF.left = hseekBarSpace; //未拖动区域
                    this.rectF.top = vseekBarSpace;
                    this.rectF.right = hseekBarSpace + bitmap_startX;
                    this.rectF.bottom = height - vseekBarSpace;

                    paint.setColor(ProHandle.gc_color(this.seekColor));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF, this.seekBarRadius, this.seekBarRadius, paint);
                }

                // Drawn after the fill, as a stroke of width borderW around a rectangle one
                // borderW larger than the track.
                if (this.focusBorder){
                    if (this.needBorder) {
                        this.rectF.left = hspace; //描边
                        this.rectF.top = vspace;
                        this.rectF.right = width - hspace;
                        this.rectF.bottom = height - vspace;

                        paint.setColor(ProHandle.gc_color(R.color.seekBarBorderColor));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderW);
                        canvas.drawRoundRect(rectF, this.borderRadius, this.borderRadius, paint);
                    }
                }
            } else {
                if (linerCal) {
                    // Measured down from maxValue so the top means maximum: with height 400, width
                    // 40, range 0 to 100 and currentValue 75, the offset is 3.6 * 25 = 90.
                    setBitmap_startY((height - width)/(this.maxValue - this.minValue) * this.precision * (int)((this.maxValue - this.currentValue)/this.precision) );
                } else {
                    setBitmap_startY(this.currentValue);
                }

                if (this.needbgColor) {
                    this.rectF.left = hseekBarSpace; //填充未拖动地方的颜色
                    this.rectF.top = vseekBarSpace;
                    this.rectF.right = width - hseekBarSpace;
                    this.rectF.bottom = height - vseekBarSpace;

                    paint.setColor(ProHandle.gc_color(this.seek_bg_color));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF, this.seekBarRadius, this.seekBarRadius, paint);

                    // Covers the track from its top inset down to the thumb's top edge plus that
                    // inset, i.e. the part above the thumb.
                    this.rectF.left = hseekBarSpace; //未拖动区域
                    this.rectF.top = vseekBarSpace;
                    this.rectF.right = width - hseekBarSpace;
                    this.rectF.bottom = vseekBarSpace + bitmap_startY;

                    paint.setColor(ProHandle.gc_color(this.seekColor));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF, this.seekBarRadius, this.seekBarRadius, paint);
                }

                if (this.focusBorder){
                    if (this.needBorder) {
                        this.rectF.left = hspace; //描边
                        this.rectF.top = vspace;
                        this.rectF.right = width - hspace;
                        this.rectF.bottom = height - vspace;

                        paint.setColor(ProHandle.gc_color(R.color.seekBarBorderColor));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderW);
                        canvas.drawRoundRect(rectF, this.borderRadius, this.borderRadius, paint);
                    }
                }
            }

            // The thumb is drawn last, so it sits over track and border, stretched to a square of
            // the short side.
            if (is_h_seekBar) {
                srcRect.left = 0; //滑块
                srcRect.top = 0;
                srcRect.right = h_mBitmap.getWidth();
                srcRect.bottom = h_mBitmap.getHeight();

                rectF.left = bitmap_startX;
                rectF.top = 0;
                rectF.right = bitmap_endX;
                rectF.bottom = height;
                canvas.drawBitmap(h_mBitmap, srcRect, rectF, paint);
            } else {
                srcRect.left = 0; //滑块
                srcRect.top = 0;
                srcRect.right = v_mBitmap.getWidth();
                srcRect.bottom = v_mBitmap.getHeight();

                rectF.left = 0;
                rectF.top = bitmap_startY;
                rectF.right = width;
                rectF.bottom = bitmap_endY;
                canvas.drawBitmap(v_mBitmap, srcRect, rectF, paint);
            }
        }
    }

    /**
     * All horizontal thumb moves go through here so bitmap_endX stays one thumb width after
     * bitmap_startX.
     */
    private void setBitmap_startX(float point) {
        if (point < 0) {
            point = 0;
        } else if (point > (width - height)) {
            point = width - height;
        }
        bitmap_startX = point;
        bitmap_endX = bitmap_startX + height;
    }

    private void setBitmap_startY(float point) {
        if (point < 0) {
            point = 0;
        } else if (point > (height - width)) {
            point = height - width;
        }
        bitmap_startY = point;
        bitmap_endY = bitmap_startY + width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inherit) {
            float point1X = (float) event.getX();
            float point1Y = (float) event.getY();

            int action = event.getAction();
            if (is_h_seekBar) {
                // Returning true on down is what makes later move and end events arrive; the start
                // callback fires even when the press missed the thumb.
                if (action == MotionEvent.ACTION_DOWN) {
                    // Only the thumb's horizontal span is checked; the vertical position of the
                    // press is ignored.
                    if ((point1X >= this.bitmap_startX) && (point1X <= this.bitmap_endX)) {
                        this.downThumb(true);
                        this.canMove = true;
                    }
                    this.onStartTrackingTouch();
                    this.canInvalidate();
                    return true;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (this.canMove) {
                        // Pixels per step, e.g. 360/100 * 1 = 3.6.
                        float gridValueW = (float)(width - height)/(this.maxValue - this.minValue) * this.precision; //格子宽

                        if (point1X < 0) { //限制在控件范围内
                            point1X = 0;
                        } else if (point1X > width) {
                            point1X = width;
                        }

                        // Example: x = 200 gives (int)(200/3.6) = 55, so the thumb's left edge
                        // goes to 198 and the value to 55; the finger sets the left edge, not the
                        // center. At x = 400 the index is 111, and the setters clamp it to value
                        // 100 and offset 360.
                        int sectionCount = (int) (point1X/gridValueW);
                        if (this.linerCal) {
                            // While the finger stays in the same step, nothing changes, no
                            // callback fires and no redraw is requested here.
                            if (lastSectionCount == sectionCount) {
                                return super.onTouchEvent(event);
                            }
                            lastSectionCount = sectionCount;

                            this.setBitmap_startX(sectionCount * gridValueW);
                            this.setCurrentValue(this.minValue + sectionCount *this.precision);
                        } else {
                            this.setBitmap_startX(point1X);
                            this.currentValue = point1X;
                        }

                        if (this.delegate != null) {
                            this.delegate.onProgressChanged(this, this.currentValue);
                        }
                    }
                    this.canInvalidate();
                } else {
                    this.onStopTrackingTouch();
                    if (this.canMove) {
                        this.canMove= false;
                        this.canInvalidate();
                        this.downThumb(false);

                        float gridValueW = (float)(width - height)/(this.maxValue - this.minValue) * this.precision; //格子宽

                        if (point1X < 0) { //限制在控件范围内
                            point1X = 0;
                        } else if (point1X > width) {
                            point1X = width;
                        }

                        int sectionCount = (int) (point1X/gridValueW);
                        if (this.linerCal) {
                            if (lastSectionCount == sectionCount) {
                                return super.onTouchEvent(event);
                            }
                            lastSectionCount = sectionCount;

                            this.setBitmap_startX(sectionCount * gridValueW);
                            this.setCurrentValue(this.minValue + sectionCount *this.precision);
                        } else {
                            this.setBitmap_startX(point1X);
                            this.currentValue = point1X;
                        }

                        if (this.delegate != null) {
                            this.delegate.onProgressChanged(this, this.currentValue);
                        }
                    }

                }
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    if ((point1Y >= this.bitmap_startY) && (point1Y <= this.bitmap_endY)) {
                        this.downThumb(true);
                        this.canMove = true;
                        // Keeps the parent from taking over the vertical drag for the rest of the
                        // gesture; the end branch releases this again.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    this.onStartTrackingTouch();
                    this.canInvalidate();
                    return true;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (this.canMove) {
                        float gridValueW = (float)(height - width)/(this.maxValue - this.minValue) * this.precision; //格子宽

                        if (point1Y < 0) { //限制在控件范围内
                            point1Y = 0;
                        } else if (point1Y > height) {
                            point1Y = height;
                        }

                        // Example: y = 90 in a 400-tall, 40-wide bar with range 0 to 100 gives 25
                        // steps, thumb top at 90 and value 75.
                        int sectionCount = (int) (point1Y/gridValueW);
                        if (this.linerCal) {
                            if (lastSectionCount == sectionCount) {
                                return super.onTouchEvent(event);
                            }
                            lastSectionCount = sectionCount;

                            this.setBitmap_startY(sectionCount * gridValueW);
                            this.setCurrentValue(this.maxValue - sectionCount * this.precision);
                        } else {
                            this.setBitmap_startY(point1Y);
                            this.currentValue = point1Y;
                        }

                        if (this.delegate != null) {
                            this.delegate.onProgressChanged(this, this.currentValue);
                        }
                    }
                    this.canInvalidate();
                } else {
                    // Runs on every end action, whether or not a drag started, so the thumb image
                    // and the parent's interception are always restored.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    this.downThumb(false);
                    this.onStopTrackingTouch();
                    if (this.canMove) {
                        this.canMove= false;
                        float gridValueW = (float)(height - width)/(this.maxValue - this.minValue) * this.precision; //格子宽

                        if (point1Y < 0) { //限制在控件范围内
                            point1Y = 0;
                        } else if (point1Y > height) {
                            point1Y = height;
                        }

                        int sectionCount = (int) (point1Y/gridValueW);
                        if (this.linerCal) {
                            if (lastSectionCount == sectionCount) {
                                return super.onTouchEvent(event);
                            }
                            lastSectionCount = sectionCount;

                            this.setBitmap_startY(sectionCount * gridValueW);
                            this.setCurrentValue(this.maxValue - sectionCount *this.precision);
                        } else {
                            this.setBitmap_startY(point1Y);
                            this.currentValue = point1Y;
                            this.currentValue = this.maxValue - point1Y - vseekBarSpace*2;
                        }

                        if (this.delegate != null) {
                            this.delegate.onProgressChanged(this, this.currentValue);
                        }
                    }
                    this.canInvalidate();
                }
            }
        }
        // Reached by moves, by end actions that get past the early returns, and by every event
        // when inherit is false.
        return super.onTouchEvent(event);
    }

    /**
     * 设置SeekBar值改变的回调，由上层记录最新的值，作为下次刷新的初始值
     * @param delegate 事件回调接口
     */
    public void setDelegate(SeekBar_Change_Listener delegate) {
        // This replaces any earlier listener, and passing null turns the callbacks off.
        this.delegate = delegate;
    }

    /**
     * SeekBar的值改变的事件回调，由上层实现
     */
    public interface SeekBar_Change_Listener {
        void onProgressChanged(Basic_SeekBar seekBar, float progress);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
        void onStopTrackingTouch(Basic_SeekBar seekBar);
    }

    /**
     * Forwards the start and stop touch notifications to the listener if one is set; onTouchEvent
     * calls these on down and on end actions.
     */
    void onStartTrackingTouch() {
        if (this.delegate != null) {
            this.delegate.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        if (this.delegate != null) {
            this.delegate.onStopTrackingTouch(this);
        }
    }

}
