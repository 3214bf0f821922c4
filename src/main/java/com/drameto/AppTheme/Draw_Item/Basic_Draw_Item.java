/*
 * Base class for lightweight items painted onto a shared canvas instead of being views. Each item
 * keeps its rectangle in frame_item, and subclasses override draw_Item. All items use one static
 * Canvas, Paint, Rect, RectF and Path, which the caller must assign before any drawing.
 */
package com.drameto.AppTheme.Draw_Item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class Basic_Draw_Item {

    public static Canvas share_canvas;
    public static Paint share_paint;

    public static Rect share_srcRect;
    public static RectF share_rectF;
    public static Path share_clip_path;


    public boolean hidden;
    public Frame_Item father_frame;
    public Frame_Item frame_item = new Frame_Item();
    /**
     * These public fields are separate from frame_item. The setters and getters below read and
     * write frame_item only.
     */
    public float org_x = 0.0f, org_y = 0.0f, size_w = 0.0f, size_h = 0.0f;

    public void setOrg_x(float org_x) {
        frame_item.org_x = org_x;
    }

    public void setOrg_y(float org_y) {
        frame_item.org_y = org_y;
    }

    public void setSize_w(float size_w) {
        frame_item.size_w = size_w;
    }

    public void setSize_h(float size_h) {
        frame_item.size_h = size_h;
    }

    public float org_x() {
        return frame_item.org_x;
    }

    public float org_y() {
        return frame_item.org_y;
    }

    public float max_x() {
        return frame_item.org_x + frame_item.size_w;
    }

    public float max_y() {
        return frame_item.org_y + frame_item.size_h;
    }

    public float size_w() {
        return frame_item.size_w;
    }

    public float size_h() {
        return frame_item.size_h;
    }

    //子类重载此 函数 ,不同的对象不同的参数
    public void draw_Item(Object draw_Obj) {
        // The base class only honours hidden and draws nothing.
        if (hidden) return;
    }

    //可以被各自类重用的函数
    public void draw_Image(Frame_Item image_frame, Bitmap image) {
        // Scales the whole bitmap into image_frame, overwriting share_srcRect and share_rectF on
        // each call.
        share_srcRect.left = 0;
        share_srcRect.top = 0;
        share_srcRect.right = image.getWidth();
        share_srcRect.bottom = image.getHeight();

        share_rectF.left = image_frame.org_x;
        share_rectF.top = image_frame.org_y;
        share_rectF.right = share_rectF.left + image_frame.size_w;
        share_rectF.bottom = share_rectF.top + image_frame.size_h;

        share_canvas.drawBitmap(image, share_srcRect, share_rectF, share_paint);
    }
}
