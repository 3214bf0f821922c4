/*
 * Draws a channel's pan as a pill-shaped bar that fills from the center toward the pan value, and
 * turns horizontal drags into new pan values. The constructor sets the value range and step for
 * the device type, and pan_value picks where the pan is read from. draw_Item clips to the pill
 * shape using the shared Basic_Draw_Item canvas, paint and rect. pan_Move converts drag distance
 * into whole steps and sends the clamped result through KSShareSend for the channel that draw_Item
 * stored, so a draw must come first.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.mu_22_mid.R;

public class Draw_Ear_Pan_Item extends Basic_Draw_Item {

    ChannelItem channelItem;
    protected Path clip_path = new Path();
    /**
     * Pan range, -1 to 1 by default; RS6015 and RS6012 use -60 to 60.
     */
    private float minValue = -1f;
    private float maxValue = 1.0f;
    /**
     * Step size: pans move and draw only in whole multiples of this value.
     */
    public float precision = 0.01f;


    /**
     * pan_Move does nothing unless this flag is true.
     */
    public boolean canMove = false;
    /**
     * Drag origin: pan_Move measures the distance from downX and adds the result to downPan.
     */
    public float downX = 0;
    public float downPan = 0;

    public Draw_Ear_Pan_Item()
    {
        // Devices not listed keep -1 to 1 with step 0.01. RS6015 and RS6012 use -60 to 60 by 1,
        // and the six others keep -1 to 1 with step 0.1.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                setRange(-60f, 60f);
                precision = 1f;
            }
            break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            {
                precision = 0.1f;
            }
            break;
        }
    }


    public void setRange(float min, float max)
    {
        minValue = min;
        maxValue = max;
    }

    public float pan_value(ChannelItem channelItem)
    {
        // RS6015 and RS6012 read AESOUT channels from config_currentPan, and other channels from
        // the AES out pan array indexed by the current router number. Every other device reads
        // config_currentPan.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                switch (channelItem.channelType)
                {
                    case ChannelType_AESOUT:
                    {
                        return channelItem.config_currentPan;
                    }
                    default:
                    {
                        switch (ProHandle.curRouterItem.routerType)
                        {
                            case RoutType_AesOut:
                            {
                                return channelItem.routType_AesOut_Pan_Array[ProHandle.curRouterItem.routerNum];
                            }
                            default:
                            {
                                // Other routes carry no pan on these devices
                                return 0f;
                            }
                        }
                    }
                }
            }
        }
        return channelItem.config_currentPan;
    }

    public Boolean pan_Move(float x)
    {
        if (canMove == false)
        {
            return false;
        }
        // Drag distance becomes whole steps, truncated toward zero. For example, width 100, range
        // -1 to 1 and step 0.01 give 0.5 px per step, so a 12.3 px drag is 24 steps, a pan change
        // of 0.24.
        float seek_perLength = frame_item.size_w / (maxValue - minValue);
        float actual_perLength = seek_perLength * precision;
        int run_c = (int) ((x - downX) / actual_perLength);

        float range_delta = run_c * precision;
        pan_value(channelItem);

        float pan = range_delta + downPan;

        // The result is clamped to the range before it is sent, so dragging past the end of the
        // bar sends the limit.
        if (pan < minValue) {
            pan = minValue;
        } else if (pan > maxValue) {
            pan = maxValue;
        }

        KSShareSend.pan_Change(channelItem, pan);

        return true;
    }

    public void pan_Down(float x)
    {

    }

    public void pan_Up(float x)
    {

    }


    @Override
    public void draw_Item(Object parent)
    {
        ChannelItem channelItem = (ChannelItem) parent;
        this.channelItem = channelItem;
        Paint paint = Basic_Draw_Item.share_paint;
        Canvas canvas = Basic_Draw_Item.share_canvas;
        RectF rectF = Basic_Draw_Item.share_rectF;

        // The path is reset on each draw because the shape follows the current frame.
        clip_path.reset();

        // The clip is a pill: half circles of diameter size_h at each end, joined by the top and
        // bottom edges. This save is balanced by the restore in either branch below.
        canvas.save();
        clip_path.moveTo(frame_item.org_x + frame_item.size_h / 2, frame_item.org_y);
        clip_path.arcTo(frame_item.org_x, frame_item.org_y, frame_item.org_x + frame_item.size_h, frame_item.org_y + frame_item.size_h,-90, -180, false);
        clip_path.lineTo(frame_item.org_x + frame_item.size_w - frame_item.size_h / 2, frame_item.org_y + frame_item.size_h);
        clip_path.arcTo(frame_item.org_x + frame_item.size_w - frame_item.size_h, frame_item.org_y, frame_item.org_x + frame_item.size_w, frame_item.org_y + frame_item.size_h,90, -180, false);
        clip_path.lineTo(frame_item.org_x + frame_item.size_h / 2, frame_item.org_y);
        clip_path.close();
        canvas.clipPath(clip_path);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
        rectF.left = frame_item.org_x;
        rectF.top = frame_item.org_y;
        rectF.right = frame_item.org_x + frame_item.size_w;
        rectF.bottom = frame_item.org_y + frame_item.size_h;
        canvas.drawRect(rectF, paint);

        float circle_r = frame_item.size_h / 5f;

        float pan = pan_value(channelItem);

        // A centered pan restores the clip first and draws a green dot of radius size_h / 5 in the
        // middle.
        if (pan == 0)
        {
            canvas.restore();
            paint.setColor(ProHandle.gc_color(R.color.green));
            canvas.drawCircle(frame_item.org_x + frame_item.size_w / 2f, frame_item.org_y + frame_item.size_h / 2f, circle_r, paint);
        }
        else
        {
            // runCenter is the pan's pixel position from the left edge. For example, width 100,
            // range -1 to 1, step 0.01 and pan 0.5 give 150 steps of 0.5 px, or 75 px, so the
            // green bar spans 50 to 75.
            float seek_perLength = frame_item.size_w / (maxValue - minValue) * precision;
            int run_c = (int) ((pan - minValue) / precision);
            float runCenter = seek_perLength * run_c;

            paint.setColor(ProHandle.gc_color(R.color.green));

            // Positive pans fill rightward from the center; negative ones fill from the pan
            // position to the center.
            if (pan > 0)
            {
                rectF.left = frame_item.org_x + frame_item.size_w / 2f;
                rectF.top = frame_item.org_y;
                rectF.right = frame_item.org_x + runCenter;
                rectF.bottom = frame_item.org_y + frame_item.size_h;
            }
            else
            {
                rectF.left = frame_item.org_x + runCenter;
                rectF.top = frame_item.org_y;
                rectF.right = frame_item.org_x + frame_item.size_w / 2f;
                rectF.bottom = frame_item.org_y + frame_item.size_h;
            }
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }
    }
}
