/*
 * Draws a channel fader and converts touches on it back into a level. draw_Item paints a black
 * track, a column of dots with dB labels and a thumb bitmap whose top is placed by a
 * piecewise-linear map of the channel's fit_Seek value. seek_Move runs the inverse map on a touch
 * y. The layout sizes v_space, oneLinearH, linearH and twoLinearH are only computed in draw_Item,
 * so seek_Move gives meaningful values only after at least one draw. The thumb image depends on
 * the device type, the current router type and the channel type.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.mu_22_mid.R;

public class Draw_HomeSeek_Item extends Basic_Draw_Item {
    /**
     * Rewritten on every draw with the thumb's current bounds in canvas coordinates.
     */
    public Frame_Item thumb_frame = new Frame_Item();
    public boolean canMove = false;
    ChannelItem channelItem;

    /**
     * RS6015 and RS6012 use one colour table and all other devices another; within each, the
     * router type selects a table and the channel type picks the colour. Router types without a
     * table set tag to 0, which is still passed to gc_bitmap.
     */
    public Bitmap thumb_Bitmap(ChannelItem channelItem) {
        int tag;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_Off:
                        tag = R.mipmap.h_home_thumb_blue;
                        break;
                    case RoutType_FX:
                        switch (channelItem.channelType) {
                            case ChannelType_AES:
                            case ChannelType_Mono:
                            case ChannelType_BLE:
                                tag = R.mipmap.h_home_thumb_green;
                                break;
                            default:
                                tag = R.mipmap.h_home_thumb_blue;
                        }
                        break;
                    case RoutType_AesOut:
                    case RoutType_Monitor:
                        switch (channelItem.channelType) {
                            case ChannelType_AES:
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_BLE:
                                tag = R.mipmap.h_home_thumb_orange;
                                break;
                            default:
                                tag = R.mipmap.h_home_thumb_blue;
                        }
                        break;
                    default:
                        // 没有对应的滑块图
                        tag = 0;
                        break;
                }
                break;
            default:
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_Off:
                        switch (channelItem.channelType) {
                            // 除了mon，MTX，主，辅，AUX都是蓝色
                            case ChannelType_Monitor:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_AUX:
                                tag = R.mipmap.h_home_thumb_green;
                                break;
                            default:
                                tag = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                        break;
                    case RoutType_FX:
                        // 按通道类型序号区分
                        switch (channelItem.channelType.ordinal()) {
                            case 0:
                            case 2:
                            case 3:
                                tag = R.mipmap.h_home_thumb_orange;
                                break;
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                                tag = R.mipmap.h_home_thumb_green;
                                break;
                            default:
                                tag = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                        break;
                    case RoutType_AUX:
                        switch (channelItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_USB:
                            case ChannelType_FX:
                                tag = R.mipmap.h_home_thumb_orange;
                                break;
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                                tag = R.mipmap.h_home_thumb_green;
                                break;
                            default:
                                tag = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                        break;
                    case RoutType_MTRX:
                        switch (channelItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_Main:
                                tag = R.mipmap.h_home_thumb_yellow;
                                break;
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                tag = R.mipmap.h_home_thumb_green;
                                break;
                            default:
                                tag = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                        break;
                    default:
                        // 没有对应的滑块图
                        tag = 0;
                        break;
                }
                break;
        }

        return ProHandle.gc_bitmap(tag);
    }

    /**
     * Layout shared between draw_Item and seek_Move: v_space is half the thumb height, oneLinearH
     * the travel per major mark, linearH four of those (the +10 to -30 span) and twoLinearH a
     * third of one.
     */
    float v_space;
    float oneLinearH;
    float linearH;
    float twoLinearH;

    @Override
    public void draw_Item(Object dataItem) {
        channelItem = (ChannelItem) dataItem;
        Paint dp = share_paint;
        Canvas dc = share_canvas;
        RectF r = share_rectF;
        // The thumb takes 73% of the frame width and its height is 55% of that; the remaining
        // strip on the right holds the labels.
        float view_w = frame_item.size_w * 0.73f;
        float new_viewH = view_w * 0.55f;
        float ib_viewH = new_viewH * 0.8f;
        // Thumb centres run from v_space to size_h - v_space, so the total travel is size_h -
        // new_viewH, which equals 5 * oneLinearH.
        float v_space = new_viewH / 2;
        this.v_space = v_space;
        oneLinearH = (frame_item.size_h - new_viewH) / 5;
        linearH = oneLinearH * 4;
        twoLinearH = oneLinearH / 3;

        // The track is a sixth of the thumb width, centred under the thumb, and is inset by
        // ib_viewH/2 at both frame ends; a corner radius of half its width rounds both ends fully.
        float fillet_w = view_w / 6.0f;
        float rect_lft = frame_item.org_x + ((view_w - fillet_w) / 2);
        float radius = ib_viewH / 2.0f;
        float interspace = frame_item.size_h - ib_viewH;
        r.left = rect_lft;
        r.top = frame_item.org_y + radius;
        r.right = frame_item.org_x + ((view_w - fillet_w) / 2) + fillet_w;
        r.bottom = frame_item.org_y + radius + interspace;
        dp.setColor(ProHandle.gc_color(R.color.black));
        dp.setStyle(Paint.Style.FILL);
        float share_radius = fillet_w / 2;
        dc.drawRoundRect(r, share_radius, share_radius, dp);

        // 滑动条上的刻度
        float txtPosX = (view_w * 0.83613990f);
        // Label i sits at travel oneLinearH * i, giving +10, 0, -10, -20, -30 and -inf at the
        // bottom; txts2 holds the -40 and -60 marks drawn between the -30 and -inf marks.
        String[] txts = new String[]{"10", "⓪", "10", "20", "30", "Inf"};
        String[] txts2 = new String[]{"40", "60"};
        float txtRightEdge = txtPosX + new_viewH / 11.0f;
        dp.setTextSize(new_viewH / 11.0f * 3.5f);
        dp.setColor(ProHandle.gc_color(R.color.white));

        radius = new_viewH / 11.0f;
        float txtLft;
        for (int i = 0; i < 6; i++) {
            float txtPosY = frame_item.org_y + v_space + oneLinearH * i;
            // 画圆点
            dp.setStyle(Paint.Style.FILL);
            dc.drawCircle(frame_item.org_x + txtPosX, txtPosY, radius, dp);
            // 画文字
            String itext = txts[i];
            float txtWidth = dp.measureText(itext);
            // Centres the text horizontally in the strip between txtRightEdge and the frame's
            // right edge.
            txtLft = txtRightEdge + (frame_item.size_w - txtRightEdge - txtWidth) / 2;

            Paint.FontMetrics fm = dp.getFontMetrics();
            // Half of ascent minus descent, added to the dot's y so the text is vertically centred
            // on the dot.
            float strHeight = (Math.abs(fm.ascent) - fm.descent) / 2.0f;
            dc.drawText(itext, frame_item.org_x + txtLft, txtPosY + strHeight, dp);
            // After the -30 mark the last span is split in three by twoLinearH, so -40 and -60 sit
            // at one and two thirds of it.
            if (i == 4) {
                for (int j = 1; j < 3; j++) {
                    float dotPosY = txtPosY + twoLinearH * j;
                    dp.setStyle(Paint.Style.FILL);
                    dc.drawCircle(frame_item.org_x + txtPosX, dotPosY, radius, dp);
                    // 画文字
                    itext = txts2[j - 1];
                    txtWidth = dp.measureText(itext);
                    txtLft = txtRightEdge + (frame_item.size_w - txtRightEdge - txtWidth) / 2;
                    fm = dp.getFontMetrics();
                    strHeight = (Math.abs(fm.ascent) - fm.descent) / 2.0f;
                    dc.drawText(itext, frame_item.org_x + txtLft, dotPosY + strHeight, dp);
                }
            }
        }
        //画滑块
        {
            float thumb_org_y = 0.0f;
            float ch_fit = channelItem.fit_Seek();
            float lastHeight = frame_item.size_h - new_viewH;
            // Level-to-thumb map: +10 to -30 is linear over linearH at 10 dB per oneLinearH, then
            // -30 to -40, -40 to -60 and -60 to -200 each take one twoLinearH. Example with
            // oneLinearH 100: -5 gives 150 and -50 gives 400 + 33.3 + 16.7 = 450. Levels above +10
            // pin the thumb to the top, and levels at or below -200 pin it to the bottom.
            if (ch_fit >= -30.0) {
                if (ch_fit >= 10) {
                    thumb_org_y = 0.0f;
                } else {
                    float moveRatio = (10 - ch_fit) / 10.0f;
                    thumb_org_y = oneLinearH * moveRatio;
                }
            } else if (ch_fit >= -40) {
                float moveRatio = (-30 - ch_fit) / 10.0f;
                thumb_org_y = linearH + twoLinearH * moveRatio;
            } else if (ch_fit >= -60.0) {
                float moveRatio = (-40 - ch_fit) / 20.0f;
                thumb_org_y = linearH + twoLinearH + twoLinearH * moveRatio;
            } else if (ch_fit > -200.0) {
                float moveRatio = (-60 - ch_fit) / 140.0f;
                thumb_org_y = linearH + 2 * twoLinearH + twoLinearH * moveRatio;
            } else {
                // -inf
                thumb_org_y = lastHeight;
            }

            float img_w = view_w;
            float img_h = new_viewH;
            // Position and size are truncated to whole pixels.
            thumb_frame.org_y = (int) thumb_org_y + frame_item.org_y;
            thumb_frame.org_x = frame_item.org_x;
            thumb_frame.size_w = (int) (img_w);
            thumb_frame.size_h = (int) (img_h);
            Rect srcRect = share_srcRect;
            Bitmap drawBitmap = thumb_Bitmap(channelItem);
            srcRect.left = 0;
            srcRect.top = 0;
            // The whole bitmap is scaled into the thumb rectangle.
            srcRect.right = drawBitmap.getWidth();
            srcRect.bottom = drawBitmap.getHeight();
            r.left = thumb_frame.org_x;
            r.top = thumb_frame.org_y ;
            r.right = thumb_frame.org_x + thumb_frame.size_w;
            r.bottom = thumb_frame.org_y + thumb_frame.size_h ;
            dc.drawBitmap(drawBitmap, srcRect, r, dp);
        }
    }

    /**
     * Inverse of the draw mapping. The touch is taken as the thumb centre, so it is clamped to the
     * range v_space to size_h - v_space and shifted by v_space into a travel offset from 0 to 5 *
     * oneLinearH.
     */
    public float seek_Move(float clickY) {
        {
            float value = 0.0f;
            float checkClick = clickY - frame_item.org_y;
            if (checkClick < v_space) {
                checkClick = v_space;
            } else if (checkClick > frame_item.size_h - v_space) {
                checkClick = frame_item.size_h - v_space;
            }
            float seekPoint = checkClick - v_space;

            // Example with oneLinearH 100: offset 150 gives 10 - 15 = -5, matching where draw_Item
            // puts the thumb for -5. The very bottom, offset 5 * oneLinearH, returns -200.
            if (seekPoint < linearH) {
                float yRatio = seekPoint / (oneLinearH / 10.0f);
                value = 10.0f - yRatio;
            } else if (seekPoint < linearH + 1 * twoLinearH) {
                float yRatio = (seekPoint - linearH) / (twoLinearH / 10.0f);
                value = -30 - yRatio;
            } else if (seekPoint < linearH + 2 * twoLinearH) {
                float yRatio = (seekPoint - linearH - 1 * twoLinearH) / (twoLinearH / 20.0f);
                value = -40 - yRatio;
            } else if (seekPoint < linearH + 3 * twoLinearH) {
                float yRatio = (seekPoint - linearH - 2 * twoLinearH) / (twoLinearH / 140.0f);
                value = -60 - yRatio;
            } else {
                value = -200.0f;
            }

            return value;
        }
    }
}
