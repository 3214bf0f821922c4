/*
 * Round rotary control drawn entirely in dispatchDraw: a centre cap image, a black ring, a
 * background arc, a filled progress arc with a white end mark, and a pointer image that rotates
 * with the progress. Dragging a finger around the centre changes percent in proportion to the
 * angle swept. setPercent clamps each value to 0..1, and each drag change is reported through
 * Basic_Dial_Listener. percent and pro_angle are kept in step only by setPercent, so other code
 * should set the value through it. The device type seen at construction can swap the images and
 * arc colours.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Basic_Dial extends Basic_View {
    private Basic_Dial_Listener delegate;

    public void setDelegate(Basic_Dial_Listener l) {
        this.delegate = l;
    }

    /**
     * Extra inset on every side for the cap, rings and pointer, set through setPadding.
     */
    int padding = 0;// 边距


    public interface Basic_Dial_Listener {
        void dial_Touch(Basic_Dial dial);

        void dial_Changed(Basic_Dial dial, float diff);

        void dial_TouchUp(Basic_Dial dial);
    }


    Rect srcRect = new Rect(0, 0, 0, 0);// 被裁剪区域
    RectF des_RectF = new RectF(0, 0, 0, 0);// 绘制目标区域


    // touch
    double down_angle = 0;// 按下时触点相对圆心的角度
    /**
     * A drag adds the swept angle to this rather than jumping the fill to the finger.
     */
    double pre_angle = 0;// 按下时弧指向角度
    /**
     * Set by setPercent when a drag passes an end; while set, moves are ignored until the finger
     * comes back near that end of the arc.
     */
    Boolean isGreaterMax = false;// 是否已经在最大值
    Boolean isLessMin = false;// 是否已经在最小值
    Boolean canUpdate = false;// 是否可以更新角度
    int down_hit_range = 15;// 按下时的命中范围
    /**
     * Width in degrees of the zone next to each arc end where a clamped drag is released.
     */
    int buffer_range = 10;// 过度范围


    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 115 puts the arc start just left of
     * the bottom. temp is 25 and range is 310, so the arc ends at 65; toCal is 65, the shift that
     * makes the touch angle 0 at the arc start.
     */
    int start_angle = 115;// 弧起点绝对角度
    float temp = start_angle - 90;// 暂存偏移角度
    float range = 360 - 2 * temp;// 角度范围
    float toCal = 90 - temp;// 校准角度
    float pro_angle = 0;// 进度条弧角度

    public float percent = 0;// 进度百分比


    public Boolean focus = false;// 当前是否焦点状态

    private Bitmap pointer_Bitmap = ProHandle.gc_bitmap(R.mipmap.dial_pointer);// 指针
    Bitmap center_Bitmap_on = ProHandle.gc_bitmap(R.mipmap.turncap_orange_on);// 中心聚焦的图
    Bitmap center_Bitmap_off;// 中心未聚焦的图
    /**
     * center_Bitmap_off and center_Bitmap start as the same off image.
     */
    Bitmap center_Bitmap = center_Bitmap_off = ProHandle.gc_bitmap(R.mipmap.turncap_off);// 当前绘制的中心图

    //背景环颜色
    private int bg_color = R.color.navMiniBarColor;
    //进度条颜色
    private int pro_color = R.color.yellow;

    //构造函数
    public Basic_Dial(Context context) {
        super(context);
        paint.setStrokeCap(Paint.Cap.BUTT);

        this.setFocus(false);
        // Initial position is 80% of the arc; the value lies inside 0..1, so neither clamp flag is
        // set.
        this.setPercent(0.8f);

        // For DeviceType_LJYZY_20 the pointer and both cap images become one image and the track
        // colour changes; this runs after setFocus, so center_Bitmap is replaced here too.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20:
                pointer_Bitmap=ProHandle.gc_bitmap(R.mipmap.ljyzy_big_turncap);
                center_Bitmap_on=ProHandle.gc_bitmap(R.mipmap.ljyzy_big_turncap);
                center_Bitmap=center_Bitmap_off=ProHandle.gc_bitmap(R.mipmap.ljyzy_big_turncap);

                bg_color=R.color.ljyzyProBgColor;
                pro_color=R.color.yellow;
                break;
            default:
                break;
        }

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        canInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Sizes follow the height; e.g. height 240 gives space 30 and a ring width of 20. The cap
        // and pointer fill the square inset by space plus padding.
        space = height / 8;
        int stroke = 2 * space / 3;// 环宽

        // 中心图
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = center_Bitmap.getWidth();
        srcRect.bottom = center_Bitmap.getHeight();
        des_RectF.left = space+padding;
        des_RectF.top = space+padding;
        des_RectF.right = width - space-padding;
        des_RectF.bottom = height - space-padding;
        canvas.drawBitmap(center_Bitmap, srcRect, des_RectF, paint);

        // 背景弧
        des_RectF.left = stroke / 2+padding;
        des_RectF.top = stroke / 2+padding;
        des_RectF.right = width - stroke / 2-padding;
        des_RectF.bottom = height - stroke / 2-padding;

        paint.setColor(ProHandle.gc_color(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(des_RectF, 0f, 360f, false, paint);//画圆圈

        // 进度条弧
        //背景
        paint.setColor(ProHandle.gc_color(bg_color));
        // The background track starts 5 degrees after the arc start and spans 300, while the fill
        // can reach the full 310.
        canvas.drawArc(des_RectF, start_angle + 5, 300, false, paint);
        //填充
        paint.setColor(ProHandle.gc_color(pro_color));
        canvas.drawArc(des_RectF, start_angle, pro_angle, false, paint);

        //光点
        paint.setColor(ProHandle.gc_color(R.color.white));
        // A 5-degree white mark at the current end of the fill.
        canvas.drawArc(des_RectF, start_angle + pro_angle, 5, false, paint);

        // 指针
        canvas.save();
        canvas.translate(width / 2, height / 2);
        // Rotation about the centre is zero at 50% (pro_angle 155) and runs from -155 to +155
        // degrees; LJYZY_20 adds a fixed 33 degrees for its image.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20:
                canvas.rotate((pro_angle - range / 2+33));
                break;
            default:
                canvas.rotate((pro_angle - range / 2));
                break;
        }
        canvas.translate(-width / 2, -height / 2);
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = pointer_Bitmap.getWidth();
        srcRect.bottom = pointer_Bitmap.getHeight();
        des_RectF.left = space+padding;
        des_RectF.top = space+padding;
        des_RectF.right = width - space-padding;
        des_RectF.bottom = height - space-padding;
        canvas.drawBitmap(pointer_Bitmap, srcRect, des_RectF, paint);
        canvas.restore();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 获取当前触点弧角度
        float x = event.getX();
        float y = event.getY();
        // atan2 of the vector from touch to centre gives 0 left of centre and grows clockwise.
        // Lifting values below -90 degrees by a full turn and adding toCal maps the arc start to 0
        // and its end to 310, leaving the bottom gap at -25..0 and 310..335.
        double a = Math.atan2(height / 2 - y, width / 2 - x);
        if (a < -Math.PI / 2) {
            a += 2 * Math.PI;
        }
        a = a * 180 / Math.PI + toCal;


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (delegate != null)
                    delegate.dial_Touch(this);
                canUpdate = true;
                // Recorded so moves are relative to the press point, and the fill does not jump to
                // where the finger lands.
                down_angle = a;
                pre_angle = pro_angle;
                return true;

            case MotionEvent.ACTION_MOVE:

                if (canUpdate == false) return false;

                // 最大值处理
                if (isGreaterMax) {
                    // Only a return into the 300..310 band clears the flag, and that move itself
                    // is still skipped.
                    if (a > range - buffer_range && a < range) {
                        isGreaterMax = false;
                    }
                    return false;
                }

                // 最小值处理
                if (isLessMin) {
                    // Likewise the min flag clears only between 0 and 10 degrees, and that move is
                    // skipped.
                    if (a > 0 && a < buffer_range) {
                        isLessMin = false;
                    }

                    return false;
                }

                // 重置 百分比
                setPercent((float) ((a - down_angle + pre_angle) / range));

                if (delegate != null)
                    delegate.dial_Changed(this, percent);

                canInvalidate();

                return false;

            case MotionEvent.ACTION_UP:
                if (delegate != null)
                    delegate.dial_TouchUp(this);
                // Flags reset so the next press starts unclamped.
                isGreaterMax = false;
                isLessMin = false;
                canUpdate = false;
                return false;
        }

        return false;
    }


    // 重置 百分比
    public void setPercent(float percent) {
        // Out-of-range values are clamped and flag which end was hit; a value inside 0..1 leaves
        // both flags as they were.
        if (percent < 0) {
            percent = 0;
            isLessMin = true;
            isGreaterMax = false;
        } else if (percent > 1) {
            percent = 1;
            isGreaterMax = true;
            isLessMin = false;
        }
        this.percent = percent;

        // pro_angle is the fill sweep in degrees, e.g. 0.5 gives 155.
        pro_angle = this.percent * range;
        canInvalidate();
    }

    // 变更 是否 focus 状态
    public void setFocus(Boolean focus) {
        this.focus = focus;
        if (focus) {
            center_Bitmap = center_Bitmap_on;
        } else {
            center_Bitmap = center_Bitmap_off;
        }
        canInvalidate();
    }

    // 变更 主题中心图
    public void theme_center(int on_res, int off_res) {
        // Only the stored images change; the drawn cap switches at the next setFocus call.
        center_Bitmap_on = ProHandle.gc_bitmap(on_res);
        center_Bitmap_off = ProHandle.gc_bitmap(off_res);
        canInvalidate();
    }

    public void theme_bar(int bg_color, int pro_color) {
        // Colour resource ids, resolved at each draw.
        this.bg_color = bg_color;
        this.pro_color = pro_color;
        canInvalidate();
    }

}
