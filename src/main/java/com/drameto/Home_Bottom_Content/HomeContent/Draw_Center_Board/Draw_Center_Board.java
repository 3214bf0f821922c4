/*
 * Draws one page of channel strips from ProHandle's channel list and turns touches on them into
 * channel actions. scro_To_Page copies onePageBarCount consecutive channels into draw_subs, wires
 * each one's callbacks to the board delegate and asks for a redraw. dispatchDraw lays those
 * channels side by side and hands the view's canvas and paint to the shared Basic_Draw_Item fields
 * that the channels draw with. onTouchEvent selects the touched channel on down, drives a fader or
 * pan drag on move, and fires the mute, solo, pan, fader or name action on up.
 * update_homeElect_Location reports the shown page or channel range to the device, and the update
 * methods redraw one frame or the whole board.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;

import java.util.ArrayList;

public class Draw_Center_Board extends Basic_View {

    /**
     * Channel last hit by ACTION_DOWN, with check_on set to true; later move and up events act on
     * it. It stays null until a touch first lands on a channel.
     */
    ChannelItem check_item;
    /**
     * Frame of the control pressed on down. On up it is matched by reference against the selected
     * channel's control frames, then reset to null.
     */
    Frame_Item down_frame;

    /**
     * Bar width in pixels, width / onePageBarCount. It is 0 until the first dispatchDraw, and
     * update_homeElect_Location sends nothing while it is 0.
     */
    int one_bar_w;
    int offset;

    /**
     * Channels shown on the current page, in left-to-right order; scro_To_Page rebuilds this list.
     */
    private ArrayList<ChannelItem> draw_subs = new ArrayList<ChannelItem>();
    private ArrayList<ChannelItem> channelItemArray;
    int page_index = 0;

    /**
     * Callbacks to the board's owner; each fires after a channel control changes or is tapped.
     */
    public interface Draw_Center_Board_Delegate {
        void homeSeekBarChange(ChannelItem channelItem);
        void onMuteTouch(ChannelItem channelItem);
        void onSoloTouch(ChannelItem channelItem);
        void panChange(ChannelItem channelItem);
        void pushToSubCenter(int rawIndex);
    }

    private Draw_Center_Board_Delegate delegate;

    public void setDelegate(Draw_Center_Board_Delegate delegate) {
        this.delegate = delegate;
    }

    public Draw_Center_Board(Context context) {
        super(context);
        channelItemArray = ProHandle.getChItemArray();
        scro_To_Page(0);
    }

    /**
     * Shows page index, which holds channels index*onePageBarCount up to but not including
     * (index+1)*onePageBarCount; for example, page 2 with 8 bars shows channels 16 to 23. Every
     * one of those positions must exist in the channel array, because get is called on each of
     * them without a size check.
     */
    public void scro_To_Page(int index) {

        this.page_index = index;
        ProHandle.cancel_task = false;
        // SetupItem.busy stays true through the list rebuild and the location report, and is
        // cleared only after the redraw request.
        SetupItem.busy = true;
        draw_subs.clear();

        // The location is reported with the page index, before that index is multiplied into a
        // channel index.
        update_homeElect_Location(index);
        index *= ProParm.onePageBarCount;
        int last_index = index + ProParm.onePageBarCount;

        while (index < last_index) {
            ChannelItem channelItem = channelItemArray.get(index);
            draw_subs.add(channelItem);
            // The board's delegate field is read when each callback fires, so a delegate set after
            // this call still receives the events.
            channelItem.setDelegate(new ChannelItem.ChannelItem_Delegate() {
                @Override
                public void onStartTrackingTouch(Home_Basic_Comm_Bar comm_bar)
                {
                    if (delegate != null)
                    {
                        delegate.pushToSubCenter(channelItem.rawIndex);
                    }
                }

                @Override
                public void pan_Change(ChannelItem channelItem)
                {
                    // Value changes are forwarded to the owner first, and then only this channel's
                    // frame is redrawn.
                    if (delegate != null)
                    {
                        delegate.panChange(channelItem);
                    }
                    update_Frame(channelItem.frame_item);
                }

                @Override
                public void onMuteTouch(ChannelItem channelItem) {

                    if (delegate != null) {
                        delegate.onMuteTouch(channelItem);
                    }
                    update_Frame(channelItem.frame_item);
                }

                @Override
                public void homeSeekBarChange(ChannelItem channelItem)
                {
                    if (delegate != null)
                    {
                        delegate.homeSeekBarChange(channelItem);
                    }
                    update_Frame(channelItem.frame_item);
                }

                @Override
                public void onSoloTouch(ChannelItem channelItem)
                {
                    if (delegate != null)
                    {
                        delegate.onSoloTouch(channelItem);
                    }
                    update_Frame(channelItem.frame_item);
                }

                @Override
                public void onBottomTouch(ChannelItem channelItem)
                {
                    // A tap on the name area opens the channel's sub view, as onStartTrackingTouch
                    // does, without a redraw here.
                    if (delegate != null)
                    {
                        delegate.pushToSubCenter(channelItem.rawIndex);
                    }
                }
            });
            index++;
        }

        canInvalidate();
        SetupItem.busy = false;

    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        // These shared static drawing objects must be set before any channel's draw_Item runs,
        // because the items draw through them rather than through a canvas parameter.
        Basic_Draw_Item.share_canvas = canvas;
        Basic_Draw_Item.share_paint = paint;
        Basic_Draw_Item.share_rectF = rectF;
        Basic_Draw_Item.share_srcRect = srcRect;
        Basic_Draw_Item.share_clip_path = clip_path;

        boolean first_draw = one_bar_w == 0;
        // Recomputed on each draw so that a size change re-spaces the bars; for example, width 800
        // with 8 bars per page gives 100 px.
        one_bar_w = width / ProParm.onePageBarCount;
        // Reports made before the first draw were skipped, so the shown channels are reported now.
        if (first_draw) {
            update_homeElect_Location(page_index);
        }

        for (int i = 0; i < draw_subs.size(); i++) {
            ChannelItem channelItem = draw_subs.get(i);
            Frame_Item frame_item = channelItem.frame_item;
            // Bars sit one pixel apart: with one_bar_w at 100, bar i starts at 101 * i, so bar 2
            // starts at 202.
            frame_item.org_x = (one_bar_w + 1) * i;
            frame_item.org_y = 0;
            frame_item.size_w = one_bar_w;
            frame_item.size_h = height;
            channelItem.draw_Item(channelItem);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any exception inside the handler, such as a move or up arriving while check_item is
        // still null, passes the event to the base class instead.
        try {
            float x = event.getX();
            float y = event.getY();

            int action = event.getAction();
            // Previously selected channel, kept so that its frame can be redrawn without the
            // highlight.
            ChannelItem last_check_item = null;

            int index = 0;
            int total = draw_subs.size();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                {


                    // Only the first channel that contains the point is taken. A down outside
                    // every channel leaves the selection and down_frame unchanged.
                    while (index < total) {

                        ChannelItem channelItem = draw_subs.get(index);

                        if (!isInControl(channelItem.frame_item, x, y)) {
                            index++;
                            continue;
                        }
                        if (check_item != null) {
                            last_check_item = check_item;
                            last_check_item.check_on = false;
                        }
                        check_item = channelItem;
                        channelItem.check_on = true;


                        // Sub-controls are tested in this order and the first hit wins. Bottom,
                        // mute and solo play the click sound, while pan and fader start a drag and
                        // stop the parent from intercepting the gesture.
                        if (isInControl(channelItem.bottom_item.frame_item, x, y)) {
                            ProHandle.soundPoolUtil.play(1);
                            down_frame = channelItem.bottom_item.frame_item;
                        } else if (isInControl(channelItem.mute_item.frame_item, x, y)) {
                            ProHandle.soundPoolUtil.play(1);
                            down_frame = channelItem.mute_item.frame_item;
                        } else if (isInControl(channelItem.solo_item.frame_item, x, y)) {
                            ProHandle.soundPoolUtil.play(1);
                            down_frame = channelItem.solo_item.frame_item;
                        } else if (isInControl(channelItem.pan_item.frame_item, x, y)) {
                            channelItem.pan_Down(x);
                            getParent().requestDisallowInterceptTouchEvent(true);
                            down_frame = channelItem.pan_item.frame_item;
                        } else if (isInControl(channelItem.seek_item.frame_item, x, y)) {
                            channelItem.seek_Down(y);
                            getParent().requestDisallowInterceptTouchEvent(true);
                            down_frame = channelItem.seek_item.frame_item;
                        }
                        update_Frame(channelItem.frame_item);

                        break;
                    }

                    if (last_check_item != null) {
                        update_Frame(last_check_item.frame_item);
                    }
                }
                // Returning true on down makes this view receive the rest of the gesture.
                return true;
                case MotionEvent.ACTION_MOVE: {

                    // The fader drag is tested before the pan drag; the canMove flag on each item
                    // decides which one the movement drives.
                    if (check_item.seek_item.canMove) {
                        check_item.seek_Move(y);
                        update_Frame(check_item.seek_item.frame_item);
                    }
                    else if (check_item.pan_item.canMove) {
                        check_item.pan_Move(x);
                        update_Frame(check_item.pan_item.frame_item);
                    }
                    // Interception is re-allowed on move events only when no drag is under way.
                    else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // After a move is applied, the event still falls through to the base class
                // handler.
                break;
                case MotionEvent.ACTION_UP: {

                    // Nothing was pressed on down, so the up event does nothing.
                    if (down_frame == null) {
                        return true;
                    }
                    // The control is chosen by frame reference, so up triggers the control pressed
                    // on down even if the finger has since left it.
                    if (check_item.bottom_item.frame_item == down_frame) {
                        if (delegate != null) {
                            delegate.pushToSubCenter(check_item.rawIndex);
                        }
                    } else if (check_item.mute_item.frame_item == down_frame) {
                        // Mute and solo toggle on release: the selected flag flips, the new state
                        // is passed on, and the whole channel is redrawn.
                        check_item.mute_item.selete_on = !check_item.mute_item.selete_on;
                        check_item.mute_Touch(check_item.mute_item.selete_on);
                        update_Frame(check_item.frame_item);
                    } else if (check_item.solo_item.frame_item == down_frame) {
                        check_item.solo_item.selete_on = !check_item.solo_item.selete_on;
                        check_item.solo_Touch(check_item.solo_item.selete_on);
                        update_Frame(check_item.frame_item);
                    } else if (check_item.pan_item.frame_item == down_frame) {
                        check_item.pan_Up(x);
                    } else if (check_item.seek_item.frame_item == down_frame) {
                        check_item.seek_Up(y);
                    }
                    down_frame = null;
                }
                return true;
            }

        }
        catch (Exception e) {
            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }


    /**
     * Re-sends the shown range, which depends on the current router item, and then redraws all
     * bars.
     */
    public void routTypeChange() {
        update_homeElect_Location(page_index);
        canInvalidate();
    }

    /**
     * Redraws the bar whose rawIndex matches, if that bar is on this page; the selection itself
     * does not change.
     */
    public void selecteToBar(int rawIndex) {
        for (int i = 0; i < draw_subs.size(); i++) {
            ChannelItem channelItem = draw_subs.get(i);
            if (channelItem.rawIndex == rawIndex) {
                update_Frame(channelItem.frame_item);
                break;
            }
        }
    }

    public void reloadDisplay() {
        routTypeChange();
    }

    /**
     * The methods below redraw either a single frame of one channel or, when they call
     * canInvalidate, the whole board.
     */
    public void update_HomeBar(ChannelItem channelItem) {
        update_Frame(channelItem.frame_item);
    }

    public void update_Peq_Curve(ChannelItem channelItem) {
        update_Frame(channelItem.curve_item.frame_item);
    }

    public void update_Peq_Btn(ChannelItem channelItem) {
        update_Frame(channelItem.peq_frame_item);
    }

    public void update_AllHomeBar_Peq(ChannelItem channelItem) {
        canInvalidate();
    }

    public void update_Pan_Change(ChannelItem channelItem) {
        update_Frame(channelItem.pan_item.frame_item);
    }

    public void update_Setup(ChannelItem channelItem) {
        canInvalidate();
    }

    public void update_homeBar_Mute(ChannelItem channelItem)
    {
        update_Frame(channelItem.mute_item.frame_item);
        // A DCA channel's mute repaints the whole board instead of only its own mute button.
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA) {
            canInvalidate();
        }
    }

    public void update_dcaMute()
    {
        canInvalidate();
    }

    public void update_homeElect(ChannelItem channelItem) {
        update_Frame(channelItem.electric_item.frame_item);
    }

    public void update_AllHomeBar_Mute() {
        canInvalidate();
    }

    public void home_SeekBar_Change(ChannelItem channelItem) {
        update_Frame(channelItem.seek_item.frame_item);
    }

    public void update_AllHomeBar_Seek() {
        canInvalidate();
    }

    public void update_homeBar_Gate(ChannelItem channelItem) {
        update_Frame(channelItem.gate_frame_item);
    }

    public void update_AllHomeBar_Gate() {
        canInvalidate();
    }

    public void update_homeBar_Comp(ChannelItem channelItem) {
        update_Frame(channelItem.comp_frame_item);
    }

    public void update_AllHomeBar_Comp() {
        canInvalidate();
    }

    public void update_HomeBar_Solo(ChannelItem channelItem) {
        update_Frame(channelItem.solo_item.frame_item);
    }

    public void update_AllHomeBar_Solo() {
        canInvalidate();
    }

    public void updateHomeBarName(ChannelItem channelItem) {
        update_Frame(channelItem.bottom_item.frame_item);
    }

    public void update_Fader(ChannelItem channelItem) {
        canInvalidate();
    }

    public void paramDefault() {
        // Resets the fader of the selected channel. It does nothing when there is no selection or
        // the channel's type is None.
        if (check_item != null && check_item.channelType != KSEnum.ChannelType.ChannelType_None) {
            check_item.default_Seek();
        }
    }


    public void update_homeElect_Location(int index) {

        // offset is the scroll distance in pixels for this page. one_bar_w is 0 until the first
        // dispatchDraw, and nothing is sent before then; that draw reports the page itself.
        offset = width * index;
        if (one_bar_w == 0) {
            return;
        }

        // With paging enabled, the device is told which page is shown; otherwise it gets the first
        // and last channel numbers of the visible range.
        if (DeviceItem.page_enable)
        {
            switch (DeviceItem.deviceType)
            {
                case DeviceType_S1_1216:
                {
                    ArrayList<Object> otherDatas = new ArrayList<>();
                    // S1_1216 receives the page index itself as the value.
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_HomePage, KSEnum.SignalType.Signal_Main, 0, index, KSEnum.DataType.DataType_Int, otherDatas);
                }
                break;

                default:
                {
                    // For any width above 20 this equals the page index; for example, width 800
                    // and page 2 give (1600 + 20) / 800 = 2.
                    int chlasnum = (offset + 20) / width;
                    Log.e("sdsd", "234567890 == 发送" + (index));
                    ArrayList<Object> otherDatas = new ArrayList<>();
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_HomePage, KSEnum.SignalType.Signal_Main, 0, chlasnum, KSEnum.DataType.DataType_Int, otherDatas);
                }
                break;
            }
        }
        else
        {
            // First channel on the page; for example, width 800 with 8 bars on page 2 gives 1600 /
            // 100 = 16.
            int chlasnum = offset / one_bar_w;

            int lastnum = 0;

            if (ProHandle.atThin == false) {
                // The span ends at chlasnum + onePageBarCount, for example 24, clamped to the last
                // channel. With atThin set, the span is the single channel chlasnum.
                lastnum = chlasnum + ProParm.onePageBarCount;
            } else {
                lastnum = chlasnum + 0;
            }
            if (lastnum >= ProHandle.getChItemArray().size()) {

                lastnum = ProHandle.getChItemArray().size() - 1;

            }


            // Nothing is sent for a negative or inverted range; for example, an empty channel
            // array makes lastnum -1.
            if (chlasnum < 0) {

                return;

            }
            if (lastnum < 0) {
                return;
            }
            if (lastnum < chlasnum) {
                return;
            }

            // The start and end items come from ProHandle.getFit_ChannelItem called with true and
            // false over the same span. Their numForNorRouter values form the payload, and a start
            // value of -1 sends nothing.
            ChannelItem startItem = ProHandle.getFit_ChannelItem(chlasnum, lastnum, true);
            ChannelItem endItem = ProHandle.getFit_ChannelItem(chlasnum, lastnum, false);

            if (startItem.numForNorRouter == -1) {
                return;
            }
            ArrayList<Object> otherDatas = new ArrayList<>();
            otherDatas.add(startItem.numForNorRouter);
            otherDatas.add(endItem.numForNorRouter);

            // The packet's signal type and number come from the current router item, so the range
            // is reported for whichever router is selected.
            KSEnum.SignalType signalType = ProHandle.getFitSignalType_To_ElectLoc(ProHandle.curRouterItem.routerType);

            int routerNum = ProHandle.curRouterItem.routerNum;
            KSSendData.postCom(null, KSEnum.PacketType.Packet_ElectLocation, signalType, routerNum, 0, KSEnum.DataType.DataType_Int, otherDatas);
        }
    }
}
