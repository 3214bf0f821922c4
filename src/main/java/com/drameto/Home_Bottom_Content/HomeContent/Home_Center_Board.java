/*
 * Shows one page of channel strips from the shared channel list ProHandle.getChItemArray(),
 * reusing the same strip views for every page. scro_To_Page binds channels to strips, and
 * layoutSubviews sizes the strips into equal columns. The column width that layoutSubviews sets
 * also gates update_homeElect_Location, which tells the device which channels are visible. Each
 * strip's touch events go to the delegate and back into the board's own refresh methods. The many
 * update_* methods find a strip by its channel and redraw one part of it, while lastHomeBar holds
 * the one selected strip.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;
import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;

import java.util.ArrayList;

public class Home_Center_Board extends Basic_View {
    public void setDelegate(Home_Center_Board_Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * May be null; each forwarding call in the strip listener checks it before use.
     */
    private Home_Center_Board_Delegate delegate;

    /**
     * Currently selected strip, or null before the first selection; selecte_Bar keeps at most one
     * strip selected through it.
     */
    private Home_Basic_Comm_Bar lastHomeBar;

    /**
     * Strip width in pixels, set only by layoutSubviews; it stays 0 until the first layout, and
     * update_homeElect_Location sends nothing while it is 0.
     */
    private int oneBar_W;

    public interface Home_Center_Board_Delegate {
        void pushToSubCenter(int channel_index);

        void panChange(ChannelItem channelItem);

        void onMuteTouch(ChannelItem channelItem);

        void onSoloTouch(ChannelItem channelItem);

        void homeSeekBarChange(ChannelItem changeItem);
    }

    public Home_Center_Board(Context context) {
        super(context);
        // Field initializers have run before this body, so the strip lists and channel list exist
        // here; since no layout has happened yet, oneBar_W is still 0 and this first call binds
        // page 0 without sending a location packet.
        scro_To_Page(0);
    }

    /**
     * Last page shown, kept so routTypeChange can resend the visible range for it.
     */
    int page_index = 0;
    /**
     * Binds the channels of one page to the strips: with onePageBarCount of 8, page 2 covers
     * channel indexes 16 to 23 in slots fit_sub 0 to 7. SetupItem.busy stays true for the whole
     * rebinding.
     */
    public void scro_To_Page(int page_index){
        this.page_index = page_index;
        ProHandle.cancel_task = false;
        SetupItem.busy = true;

        int fit_sub;

        // The visible range is reported before the strips are rebound, since it depends only on
        // the page index and not on the strips.
        update_homeElect_Location(page_index);

        int begin_index;
        int end_index;
        begin_index = page_index * ProParm.onePageBarCount;

        end_index = begin_index + ProParm.onePageBarCount;
        for (int bar_index = begin_index; bar_index < end_index; bar_index++){
            fit_sub = bar_index - begin_index;
            Home_Basic_Comm_Bar fit_bar;
            // Until layout_subs holds a full page, the strip comes from reuse_sub, either pooled
            // or new; after that the strip already in slot fit_sub is used, so every page reuses
            // the same views in the same order.
            fit_bar = !(layout_subs.size() < ProParm.onePageBarCount) ? layout_subs.get(fit_sub) : reuse_sub(context);
            // Only a newly obtained strip is added, keeping layout_subs and the child views in
            // step and in slot order.
            if (!layout_subs.contains(fit_bar)){
                layout_subs.add(fit_bar);
                addView(fit_bar);
            }

            // Meter levels left from the previous page are cleared, so a rebound strip does not
            // show another channel's level.
            if (fit_bar.load_ok){
                fit_bar.electricBar.setElectric_L_Value(0.0);
                fit_bar.electricBar.setElectric_R_Value(0.0);
            }

            // On a short last page every strip after the last channel is hidden, so it does not
            // show its old binding, and the loop moves on to the next slot.
            if (bar_index >= channelItemArray.size()){
                fit_bar.setVisibility(View.INVISIBLE);
                continue;
            }

            fit_bar.setVisibility(View.VISIBLE);
            fit_bar.channelItem = channelItemArray.get(bar_index);
            fit_bar.updateDispalyBy(fit_bar.channelItem);

            // The listener is attached only when make_new is set; reuse_sub clears that flag for
            // strips taken from the pool.
            if (fit_bar.make_new){
                fit_bar.setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
                    @Override
                    public void onBottomTouch(ChannelItem channelItem) {
                        if (delegate != null){
                            delegate.pushToSubCenter(channelItem.rawIndex);
                        }
                    }

                    @Override
                    public void pan_Change(ChannelItem channelItem) {
                        if (delegate != null){
                            delegate.panChange(channelItem);
                        }
                        // The board redraws the strip itself after telling the delegate, and it
                        // does so even when no delegate is set.
                        update_Pan_Change(channelItem);
                    }

                    @Override
                    public void onStartTrackingTouch(Home_Basic_Comm_Bar seekBar) {
                        // Touching a strip's fader makes that strip the selected one.
                        selecte_Bar(seekBar);
                    }

                    @Override
                    public void homeSeekBarChange(ChannelItem changeItem) {
                        if (delegate != null){
                            delegate.homeSeekBarChange(changeItem);
                            // Unlike the other events, the board's own seek bar refresh runs here
                            // only when a delegate is set.
                            home_SeekBar_Change(changeItem);
                        }
                    }

                    @Override
                    public void onMuteTouch(ChannelItem channelItem) {
                        if (delegate != null){
                            delegate.onMuteTouch(channelItem);
                        }
                        update_homeBar_Mute(channelItem);
                    }

                    @Override
                    public void onSoloTouch(ChannelItem channelItem) {
                        if (delegate != null){
                            delegate.onSoloTouch(channelItem);
                        }
                        update_HomeBar_Solo(channelItem);
                    }
                });
            }
        }
        // The loop exits early only through continue, so this line is reached unless an exception
        // is thrown.
        SetupItem.busy = false;
    }

    /**
     * Read once when the board is created; the board keeps this reference and checks its current
     * size on every page change.
     */
    private ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();

    /**
     * Pool of spare strips that reuse_sub draws from before it creates a new strip.
     */
    private ArrayList<Home_Basic_Comm_Bar> reuse_subs = new ArrayList<Home_Basic_Comm_Bar>();
    /**
     * Takes the first pooled strip and clears its make_new flag, or builds a new strip when the
     * pool is empty.
     */
    private Home_Basic_Comm_Bar reuse_sub(Context context){
        Home_Basic_Comm_Bar result;
        if (reuse_subs.size() != 0){
            result = reuse_subs.get(0);
            reuse_subs.remove(result);
            result.make_new = false;
        }else {
            result = new Home_Basic_Comm_Bar(context);
        }
        return result;
    }

    /**
     * Strips on screen in slot order; the strip at index i is placed in column i by
     * layoutSubviews.
     */
    private ArrayList<Home_Basic_Comm_Bar> layout_subs = new ArrayList<Home_Basic_Comm_Bar>();

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        int fit_x;

        // Integer division: a width of 1003 with 8 strips gives 125 pixels each, which leaves 3
        // pixels unused at the right.
        oneBar_W = width /ProParm.onePageBarCount;
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_x = i * oneBar_W;
            fit_bar = layout_subs.get(i);
            if (fit_bar != null){
                fit_bar.setFrame_2(fit_x,0,oneBar_W,height);
            }
        }
    }

    /**
     * Matches by object identity, not equality. Returns null when the channel is not bound on this
     * page, and callers then skip the refresh.
     */
    public Home_Basic_Comm_Bar update_bar(ChannelItem channelItem){
        Home_Basic_Comm_Bar result = null;
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            if (fit_bar.channelItem == channelItem){
                result = fit_bar;
                break;
            }
        }
        return result;
    }

    /**
     * Resends the visible range for the current page, because the packet uses the current router,
     * and then lets every strip redraw for the new routing.
     */
    public void routTypeChange(){
        update_homeElect_Location(page_index);

        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.routTypeChange();
        }
    }

    /**
     * Matches by rawIndex rather than by object, and selects any strip that holds that index.
     */
    public void selecteToBar(int rawIndex){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            if (fit_bar.channelItem.rawIndex == rawIndex){
                selecte_Bar(fit_bar);
            }
        }
    }

    /**
     * Does nothing when the bar is already selected; otherwise it clears the old selection before
     * marking the new one.
     */
    void selecte_Bar(Home_Basic_Comm_Bar bar) {
        if (bar != lastHomeBar){
            if (lastHomeBar != null){
                lastHomeBar.setSelecteMe(false);
            }

            lastHomeBar = bar;
            bar.setSelecteMe(true);
        }
    }


    /**
     * After every strip redraws, the solo state is refreshed across all strips.
     */
    public void reloadDisplay() {
        Home_Basic_Comm_Bar fit_channel;

        for (int i = 0; i < layout_subs.size(); i++) {
            fit_channel = layout_subs.get(i);
            fit_channel.updateChannelDispaly();
        }
        update_AllHomeBar_Solo();
    }

    public void update_HomeBar(ChannelItem channelItem){
        Home_Basic_Comm_Bar fit_channel = update_bar(channelItem);
        if (fit_channel != null){
            fit_channel.updateChannelDispaly();
        }
    }

    public void update_Peq_Curve(ChannelItem changeItem){
        Home_Basic_Comm_Bar fit_channel = update_bar(changeItem);
        if (fit_channel != null){
            fit_channel.update_homeBar_Peq();
        }
    }

    public void update_Peq_Btn(ChannelItem changeItem){
        Home_Basic_Comm_Bar fit_channel = update_bar(changeItem);
        if (fit_channel != null){
            fit_channel.update_homeBar_Peq();
            fit_channel.update_peqByPass();
        }
    }

    /**
     * The argument is not used; every strip redraws its PEQ.
     */
    public void update_AllHomeBar_Peq(ChannelItem channelItem){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_homeBar_Peq();
        }
    }

    public void update_Pan_Change(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.pan_Change();
        }
    }

    public void update_Setup(ChannelItem channelItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(channelItem);
        if (fit_bar != null) {
            fit_bar.updateChannelDispaly();
        }
    }

    /**
     * For a DCA channel, every strip's mute display is refreshed as well, but only when the DCA's
     * own strip is on this page.
     */
    public void update_homeBar_Mute(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.update_Homebar_Mute();
            if (changeItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
                update_AllHomeBar_Mute();
            }
        }
    }

    public void update_dcaMute(){
        update_AllHomeBar_Mute();
    }

    public void update_homeElect(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.update_homeBar_electric();
        }
    }

    public void update_AllHomeBar_Mute(){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_Homebar_Mute();
        }
    }

    public void home_SeekBar_Change(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.update_homeBar_SeekBar();
        }
    }

    public void update_AllHomeBar_Seek(){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_homeBar_SeekBar();
        }
    }

    public void update_homeBar_Gate(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.update_GateState();
        }
    }

    public void update_AllHomeBar_Gate(){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_GateState();
        }
    }


    public void update_homeBar_Comp(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.update_CompState();
        }
    }

    public void update_AllHomeBar_Comp(){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_CompState();
        }
    }

    public void update_HomeBar_Solo(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar = update_bar(changeItem);
        if (fit_bar != null) {
            fit_bar.updateSoloState();
        }
    }

    public void update_AllHomeBar_Solo(){
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.updateSoloState();
        }
    }

    /**
     * The argument is not used; every strip refreshes its name.
     */
    public void updateHomeBarName(ChannelItem channelItem) {
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_homeBar_ChannelName();
        }
    }

    /**
     * The argument is not used; every strip refreshes its fader.
     */
    public void update_Fader(ChannelItem changeItem) {
        Home_Basic_Comm_Bar fit_bar;
        for (int i = 0; i < layout_subs.size(); i++) {
            fit_bar = layout_subs.get(i);
            fit_bar.update_fader();
        }
    }

    /**
     * Acts only on the selected strip, and not when that strip is blank.
     */
    public void paramDefault(){
        if (lastHomeBar != null && !lastHomeBar.isBlank){
            lastHomeBar.paramDefault();
        }
    }


    /**
     * Page index last passed to update_homeElect_Location.
     */
    int offset;

    /**
     * Reports which channels are on screen, so the device knows which meter levels to send. The
     * parameter is stored in offset and used as a page index.
     */
    public void update_homeElect_Location(int offseet){
        offset = offseet;
        // Before the first layout there is no column width, so nothing is sent.
        if (oneBar_W == 0) {
            return;
        }

        if (DeviceItem.page_enable){
            switch (DeviceItem.deviceType){
                case DeviceType_S1_1216: {
                    ArrayList params = new ArrayList();
                    // This device type is sent the page index itself.
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_HomePage,KSEnum.SignalType.Signal_Main,0,offseet,KSEnum.DataType.DataType_Int,params);
                }
                break;
                default: {
                    // The page index is turned into a pixel offset and padded by 20 before being
                    // divided by the view width to get a batch index. For example, with page 1 and
                    // a width of 1000, (1000 + 20) / 1000 = 1.
                    offseet = (offseet * width + 20);
                    int batch_index = offseet / width;
                    ArrayList params = new ArrayList();
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_HomePage,KSEnum.SignalType.Signal_Main,0,batch_index,KSEnum.DataType.DataType_Int,params);
                }
                break;
            }
        }else {
            int correctEnd;
            int correctBegin = offset * ProParm.onePageBarCount;

            // In thin mode the range is a single channel, from begin to begin.
            if (ProHandle.atThin){
                correctEnd = correctBegin + 0;
            }else {
                correctEnd = correctBegin + ProParm.onePageBarCount;
            }

            // The end is clamped to the last channel index. With 20 channels and 8 per page, page
            // 2 gives begin 16 and end 24, clamped to 19, while page 0 gives 0 and 8.
            correctEnd = (correctEnd >= ProHandle.getChItemArray().size()) ? (ProHandle.getChItemArray().size() - 1) : correctEnd;

            // These exits cover an empty channel list, where the clamp yields -1, and a page that
            // starts past the last channel: page 3 above gives begin 24 and an end clamped to 19.
            if (correctBegin < 0){
                return;
            }else if (correctEnd < 0) {
                return;
            }else if (correctEnd < correctBegin){
                return;
            }
            // The two items found for the range supply the pair of router numbers that is sent; no
            // packet goes out when the first of them is -1.
            ChannelItem Item1 = ProHandle.getFit_ChannelItem(correctBegin,correctEnd,true);
            ChannelItem Item2 = ProHandle.getFit_ChannelItem(correctBegin,correctEnd,false);

            if (Item1.numForNorRouter == -1){
                return;
            }

            ArrayList params = new ArrayList();
            params.add(Item1.numForNorRouter);
            params.add(Item2.numForNorRouter);

            // The signal type and router index both come from the router held in
            // ProHandle.curRouterItem.
            KSEnum.SignalType signalType = ProHandle.getFitSignalType_To_ElectLoc(ProHandle.curRouterItem.routerType);
            int routerIndex = ProHandle.curRouterItem.routerNum;

            KSSendData.postCom(null, KSEnum.PacketType.Packet_ElectLocation,signalType,routerIndex,0,KSEnum.DataType.DataType_Int,params);
        }
    }
}
