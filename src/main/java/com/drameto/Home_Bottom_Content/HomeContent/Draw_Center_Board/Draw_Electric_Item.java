/*
 * Draws a channel's level meter into its frame, split into three equal columns: optional scale
 * labels in the left third, the left bar in the middle third and the right bar in the right third.
 * Each bar is a rounded rectangle that is set as a clip and filled with a vertical gradient. A
 * background-coloured rectangle is then painted from the top of the bar down to the level, so only
 * a bottom part proportional to the level keeps the gradient. The shared paint, canvas and
 * rectangle come from the base class and are overwritten on each call.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.mu_22_mid.R;

public class Draw_Electric_Item extends Basic_Draw_Item {

    /**
     * Gradient colours, paired index by index with the stop positions in gradientScale, so both
     * arrays must keep the same length; positions run from 0 at the bar top to 1 at the bar
     * bottom.
     */
    private int[] colorArray = new int[]{Color.parseColor("#FFFF6B00"), Color.parseColor("#FFF6B40A"),Color.parseColor("#FF48Be04"),
    Color.parseColor("#FF349D00")};
    private float[] gradientScale = new float[]{0.05f, 0.15f, 0.39f, 0.8f};
    protected Path clip_path = new Path();

    /**
     * Field initializers run before this body, so the default labels are replaced by
     * ProParm.homeElectricScale and coordinateY is resized to match; the positions themselves are
     * filled in on each draw.
     */
    public Draw_Electric_Item(){
        text_Y = ProParm.homeElectricScale;
        coordinateY = new float[text_Y.length];
    }

    public String[] text_Y = {"0-", "12-", "U-", "40-", "60-"};
    public float[] coordinateY = {4.0f, 67.0f, 118f, 222.0f, 334.0f};

    @Override
    public void draw_Item(Object dataItem) {
        if (hidden) return;

        ChannelItem channelItem = (ChannelItem) dataItem;
        Paint dp = share_paint;
        Canvas dc = share_canvas;
        // The label column and each bar each get a third of the width, and l_interspace is the
        // padding around a bar; for example size_w 90 gives columns of 30, padding 4.5, bar width
        // 21 and corner radius 10.5.
        float interspace = frame_item.size_w / 3.0f;
        float line_w = frame_item.size_w / 3.0f;
        float l_interspace = line_w * 0.15f;
        float inner_h = frame_item.size_h - l_interspace * 2;
        //满格电平对应的刻度数
        float scaleCount;
        // Number of level steps that fill the whole bar: 50 on TF10, TF12 and MG12 and 60
        // otherwise; electric_l and electric_r are scaled by inner_h divided by this count.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                scaleCount = 50.0f;
                break;
            default:
                scaleCount = 60.0f;
                break;
        }
        //画刻度
        if (channelItem.show_electric_scale) {
            // Labels are spread evenly over the full height with index 0 at the top, and are
            // recomputed each draw so a change of frame size takes effect.
            float howH = frame_item.size_h / text_Y.length;
            for (int i = 0; i < text_Y.length; i++) {
                coordinateY[i] = howH * i;
            }
            float strHeightSpace = l_interspace;
            float lft = frame_item.org_x + interspace * 0.5f;
            float tpp = frame_item.org_y + strHeightSpace;

            dp.setTextSize((float) (interspace * 0.60));
            dp.setStyle(Paint.Style.FILL);
            dp.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            dp.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = dp.getFontMetrics();
            // Doubled below, this puts the baseline ascent minus descent under each label slot, so
            // the text hangs below its slot.
            float strHeight = (Math.abs(fm.ascent) - fm.descent) / 2.0f;
            for (int i = 0; i < coordinateY.length; i++) {
                float height = coordinateY[i];
                dc.drawText(text_Y[i], lft, tpp + height + strHeight * 2, dp);
            }
        }
        RectF border = share_rectF;
        float p_interspace = l_interspace;
        float roundedWidth = line_w - p_interspace * 2.0f;
        float rx = roundedWidth / 2;
        //画外框
        if (channelItem.show_electric_l) {
            // save and restore confine the clip to this bar; without the restore the clip would
            // also cut the right bar and any later drawing.
            dc.save();
            clip_path.reset();
            border.left = frame_item.org_x + interspace + p_interspace;
            border.top = frame_item.org_y + p_interspace;
            border.right = frame_item.org_x + interspace + p_interspace + roundedWidth;
            border.bottom = frame_item.max_y() - p_interspace;
            clip_path.addRoundRect(border, rx, rx, Path.Direction.CCW);
            dc.clipPath(clip_path);
            // Only top and bottom matter for this vertical gradient; the x value has no effect on
            // the colours.
            LinearGradient linearGradient = new LinearGradient(rx, border.top, rx, border.bottom,
                    colorArray, gradientScale, Shader.TileMode.CLAMP);
            dp.setShader(linearGradient);
            dc.drawRect(border, dp);
            // reset clears the gradient shader, along with every other paint setting, before the
            // solid cover is drawn.
            dp.reset();
            //画内框
            float scale = 0.9f;
            // The cover is drawn wider than the bar on both sides and the clip trims it to the
            // rounded shape, so the corners are covered too.
            border.left = frame_item.org_x + (interspace + p_interspace) * scale;
            border.right = frame_item.org_x + interspace + p_interspace + roundedWidth * (2 - scale);
            border.top = frame_item.org_y + p_interspace;
            // Example: inner_h 300 with 60 steps gives 5 px per step, so a level of 24 stops the
            // cover 120 px above the bar bottom and leaves that much gradient visible; a level of
            // 0 covers the whole bar.
            float deltaH = inner_h / scaleCount;
            border.bottom = frame_item.org_y + frame_item.size_h - p_interspace - channelItem.electric_l * deltaH;
            dp.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            dp.setStyle(Paint.Style.FILL);
            dc.drawRect(border, dp);
            dc.restore();
        }
        //画外框
        if (channelItem.show_electric_r) {
            dc.save();
            clip_path.reset();
            // The right bar sits against the frame's right padding and uses the same width and
            // corner radius as the left bar.
            border.left = frame_item.org_x + frame_item.size_w - p_interspace - roundedWidth;
            border.top = frame_item.org_y + p_interspace;
            border.right = frame_item.org_x + frame_item.size_w - p_interspace;
            border.bottom = frame_item.org_y + frame_item.size_h - p_interspace;

            clip_path.addRoundRect(border, rx, rx, Path.Direction.CCW);
            dc.clipPath(clip_path);
            LinearGradient linearGradient = new LinearGradient(rx, border.top, rx, border.bottom,
                    colorArray, gradientScale, Shader.TileMode.CLAMP);
            dp.setShader(linearGradient);
            dc.drawRect(border, dp);
            dp.reset();
            //画内框
            float scale = 0.9f;
            // Same cover scheme as the left bar: widened past both edges, then trimmed by the
            // clip.
            border.left = frame_item.org_x + (frame_item.size_w - p_interspace - roundedWidth) * scale;
            border.right = frame_item.org_x + frame_item.size_w - p_interspace * scale;
            border.top = frame_item.org_y + p_interspace;
            float deltaH = inner_h / scaleCount;
            border.bottom = frame_item.org_y + frame_item.size_h - p_interspace - channelItem.electric_r * deltaH;
            dp.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            dp.setStyle(Paint.Style.FILL);
            dc.drawRect(border, dp);
            dc.restore();
        }
    }
}
