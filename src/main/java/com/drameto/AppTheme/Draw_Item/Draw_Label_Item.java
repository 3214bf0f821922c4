/*
 * Draws a label into its frame on the shared canvas. It fills the background, then estimates how
 * many lines the text needs so the block can be centred vertically. lineFeed then breaks the text
 * to the frame width and draws up to six lines, placing each by the chosen alignment.
 */
package com.drameto.AppTheme.Draw_Item;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Draw_Label_Item extends Basic_Draw_Item {

    /**
     * 根据矩形框对齐方式
     */
    public enum GC_Alignment {
        GC_Alignment_Left,//左对齐
        GC_Alignment_Center,//中心对齐
        GC_Alignment_Right,//右对齐
    }


    public String text = "通道固定名";
    public GC_Alignment alignment = GC_Alignment.GC_Alignment_Left;
    public Boolean font_bold = false;
    public float font_size = 20.0f;
    public int text_color = R.color.black;
    public int bg_color = R.color.clear;

    //文本换行使用到的临时变量
    int line_count = 0;

    /**
     * 子类重载此 函数 ,不同的对象不同的参数
     *
     * @param draw_Obj 要显示的文本
     */
    @Override
    public void draw_Item(Object draw_Obj) {
        if (hidden) return;
        // The argument is cast, so it must be a String or null, and it replaces text. The
        // background is still filled when the text is null or empty.
        text = (String) draw_Obj;
        //drawText 在这之前要drawRect
        Paint paint = share_paint;
        Canvas canvas = share_canvas;

        //绘制文本框背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(bg_color));
        canvas.drawRect(frame_item.org_x, frame_item.org_y, frame_item.org_x + frame_item.size_w, frame_item.org_y + frame_item.size_h, paint);

        if (text == null || text.length() == 0) return;//空字符串直接返回不显示

        paint.setTextSize(font_size);
        paint.setColor(ProHandle.gc_color(text_color));
        if (font_bold) paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        Paint.FontMetrics fm = paint.getFontMetrics();
        float a = (Math.abs(fm.ascent) - fm.descent) / 2;//baseline修正值 通过 ascent 和Descent的值确定修正值用于矩形的小误差
        //通过 字符长度计算
        int lineCount = (int) Math.ceil(paint.measureText(this.text) / frame_item.size_w);//会有误差最多多一行
        float org_height = paint.measureText("好");
        float line_height = org_height + org_height / 6 * 2;
        int currentY = 0;
        float alltextHeight = lineCount * line_height;
        if (alltextHeight < frame_item.size_h) {//如果不能填充正个文本框
            currentY = (int) ((frame_item.size_h - alltextHeight) / 2 + line_height / 2 + a);
        } else {
            // Text taller than the frame starts half a line down and is not scaled or clipped
            // here.
            currentY = (int) (a + line_height / 2);
        }

        line_count = 0;
        lineFeed(canvas, this.text, frame_item.org_y + currentY, line_height);//循环 递归
    }

    /**
     * 画布换行 递归对象 ,但也要限制递归次数 只显示 6 行
     *
     * @param canvas      画布对象
     * @param lineTxt     显示文本内容
     * @param currentHigh 显示文本的高度
     * @param line_height 行高
     */
    private void lineFeed(Canvas canvas, String lineTxt, float currentHigh, float line_height) {
        // The counter is pre-incremented, so at most six lines are drawn whatever the estimate
        // said. A remainder longer than 200 characters draws nothing.
        if (++line_count > 6) return;//如果超过6行 就不循环
        int length = lineTxt.length();
        Paint paint = share_paint;
        if (length > 200) {//不处理 这种情况
        } else {
            float textWidth;
            if (length > 0) {
                int start = 0;
                int stop = length;
                int numberOfChars = 0;//所要显示的字符个数
                // If the frame is narrower than one character, breakText returns 0 and the
                // remainder equals the input. Recursion then repeats until the six-line cap stops
                // it.
                numberOfChars = paint.breakText(lineTxt, start, stop, true, frame_item.size_w, null);
                String substring1 = lineTxt.substring(0, numberOfChars); //以numberOfChars个字符画线作为第一行
                textWidth = paint.measureText(substring1);
                float offsetWidth = 0;
                // Each offset is the x of the line's centre, so the alignment comes out as named
                // only when the shared paint uses centred text alignment.
                switch (alignment) {
                    case GC_Alignment_Left://左对齐
                        offsetWidth = textWidth / 2;
                        break;
                    case GC_Alignment_Center://中居对齐
                        offsetWidth = frame_item.size_w / 2;
                        break;
                    case GC_Alignment_Right://右对齐
                        offsetWidth = frame_item.size_w - textWidth / 2;
                        break;
                    default:
                        break;
                }
                canvas.drawText(substring1, frame_item.org_x + offsetWidth, currentHigh, paint);
                substring1 = lineTxt.substring(numberOfChars, length);//余下未显示完成的字符
                if (substring1.length() > 0) {//递归
                    // The next baseline is truncated to whole pixels.
                    lineFeed(canvas, substring1, (int) (currentHigh + line_height), line_height);//递归
                }
            }
        }
    }
}
