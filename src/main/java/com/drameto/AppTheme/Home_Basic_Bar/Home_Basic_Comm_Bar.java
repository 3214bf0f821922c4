/*
 * Binds one mixer channel (channelItem) and, when it has a paired channel, side_channelItem to the
 * widgets inherited from Home_Basic_Bar. It redraws those widgets from the channel data,
 * DeviceItem.deviceType and the shared ProHandle router state. It also turns the widgets' touch
 * callbacks into outgoing commands and listener calls. Full refreshes go through updateDispalyBy
 * or updateChannelDispaly, which load the sub-widgets on the UI thread when needed and then run
 * update_Data. Most public methods do nothing until load_ok is set, and the overloads that take a
 * ChannelItem ignore any item that is not the bound object. Touch handlers send through
 * KSShareSend or KSSendData first and only then notify b_delegate, once for the main channel and,
 * where the pairing rules allow, again for the side channel.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Home_Basic_Comm_Bar extends Home_Basic_Bar implements Home_Basic_Bar.Home_Basic_Bar_Listener{

    /**
     * Callbacks fired after the bar has already stored or sent a change. For paired channels the
     * same callback can fire twice in a row, first with the main item and then with the side item.
     * onStartTrackingTouch is the only one that passes the bar instead of a channel.
     */
    public interface Home_Basic_Comm_Bar_Listener{
        void onStartTrackingTouch(Home_Basic_Comm_Bar bar);
        void pan_Change(ChannelItem channelItem);
        void onMuteTouch(ChannelItem channelItem);
        void homeSeekBarChange(ChannelItem channelItem);
        void onSoloTouch(ChannelItem channelItem);
        void onBottomTouch(ChannelItem channelItem);
    }
    /**
     * May be null. Every forwarding call checks it, and the device commands in the pan, mute and
     * seek handlers are sent before that check, so they still go out without a listener.
     */
    private Home_Basic_Comm_Bar_Listener b_delegate;
    public void setB_delegate(Home_Basic_Comm_Bar_Listener a_delegate){
        this.b_delegate = a_delegate;
    }

    /**
     * The bound channel, replaced by updateDispalyBy. Only routTypeChange and
     * update_homeBar_electric check it for null, so it must be set before the load_ok-gated
     * methods run.
     */
    public ChannelItem channelItem;
    /**
     * Cached partner of channelItem, fetched lazily from ProHandle.getSide_ChannelItem. It is
     * refreshed in update_Dispaly when haveSide is set and on every meter update of a Main channel
     * on devices other than TF10/TF12.
     */
    public ChannelItem side_channelItem;

    /**
     * When true, a ProHandle.routTypeChange no longer suppresses the key-value and pan refresh,
     * and layoutSubviews skips placing the link icon.
     */
    protected Boolean isSingleBar = false; //是否为单独的bar
    public Boolean make_new = true;


    /**
     * doEvent registers this object as the base bar's listener, so the base's touch events arrive
     * at the overrides at the end of this class.
     */
    public Home_Basic_Comm_Bar(Context context) {
        super(context);
        doEvent();
    }

/*
 * 路由切换通道显示更新
 */
    public void routTypeChange(){
        // Returns quietly when no channel is bound or the sub-widgets are not loaded, because
        // every step below dereferences both.
        if (channelItem == null) return;
        if(!load_ok) return;

        // Done before the None check, so even a bar about to be greyed out gets its thumb and
        // name-button colours for the new router type.
        updateThumb_Bottom();
        KSEnum.ChannelType channelType = channelItem.channelType;
        // A None channel is only greyed out; no sub-display or data refresh follows.
        if(channelType == KSEnum.ChannelType.ChannelType_None){ //无效通道
            setBlank(true); //灰色显示
            return;
        }

        updateSubDisplay(channelType);
        updateChannelDispaly();
    }

/*
 * 通道切换
 */
    public void updateDispalyBy(final ChannelItem channelItem){
        // The channel is stored before any check, so even a cancelled or not-yet-loaded call
        // leaves the bar bound to the new item.
        this.channelItem = channelItem;
        // ProHandle.cancel_task is a shared abort flag; while it is set, no display work is
        // scheduled.
        if (ProHandle.cancel_task) return;
        // Before the widgets exist, load_Subs and the refresh are queued to the UI thread through
        // runOnUiThread. This requires getContext() to be an Activity, otherwise the cast throws.
        if (!load_ok){
                final Activity activity = (Activity)getContext();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                load_Subs();
                                update_Dispaly(channelItem);
                            }
                        });
                    }
                }).start();
        }else {
            // Once loaded, the refresh is posted to the view's queue. The flag is checked again on
            // run, because it can be set between scheduling and running.
            post(new Runnable() {
                @Override
                public void run() {
                    if (ProHandle.cancel_task) return;
                    update_Dispaly(channelItem);
                }
            });
        }
    }

    /**
     * Package-private worker behind updateDispalyBy. It greys out None channels, caches the side
     * channel, then queues the sub-display refresh and, for valid channels, the colour and data
     * refresh.
     */
    void update_Dispaly(final ChannelItem channelItem){
        if (!load_ok) return;
        if (ProHandle.cancel_task) return;

        final KSEnum.ChannelType channelType = channelItem.channelType;
        if(channelType == KSEnum.ChannelType.ChannelType_None){ //无效通道
            setBlank(true); //灰色显示
        }
        //获取联调通道信息
        if (channelItem.haveSide) {
            // The side channel is cached here so the later mute, seek and solo handlers can notify
            // it without another lookup.
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }

        // Posted to the view queue, so it also runs for None channels that return early below.
        post(new Runnable() {
            @Override
            public void run() {
                updateSubDisplay(channelType);
            }
        });

        // A None channel stops here, so its thumb colours and values are not refreshed.
        if (channelType == KSEnum.ChannelType.ChannelType_None) return; //无效通道直接退出

        // Both refreshes run in a later UI message. update_Data calls updateSubDisplay again
        // itself, so the order between this job and the posted one does not change the final
        // widget state.
        Activity activity = (Activity)getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //底部更新
                        updateThumb_Bottom();
                        updateChannelDispaly();
                    }
                });
            }
        }).start();
    }

/*
 * 通道里更新
 */
    public void updateChannelDispaly(){
        // Loads the sub-widgets on the UI thread first if needed. Otherwise update_Data runs at
        // once on the calling thread, which must then be the UI thread because it touches views.
        if (!load_ok){
            final Activity activity = (Activity)getContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load_Subs();
                            update_Data();
                        }
                    });
                }
            }).start();
        }else{
            update_Data();
        }
    }

    /**
     * Main data refresh, in this order: widget visibility for the channel type, device-specific
     * 48V visibility, the key values, then name, pan, mute, seek bar, solo and link.
     */
    void update_Data(){
        if(!load_ok) return;

        KSEnum.ChannelType channelType = channelItem.channelType;
        updateSubDisplay(channelType);

        // On S1_1216, mono channels numbered above 9 hide the 48V button (channelNum 10 hides it,
        // 9 shows it). updateSubDisplay applies the same rule.
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:{
                switch (channelType) {
                    case ChannelType_Mono:
                        if(channelItem.channelNum>9) btn_48v.hidden(true);
                        else btn_48v.hidden(false);
                        break;
                }
            }break;
        }

        //键值更新
        if(ProHandle.routTypeChange&&(!isSingleBar)){ //路由切换更新

        }else {
            // Reached for single bars, or when no router change is flagged. During
            // ProHandle.routTypeChange a multi-bar view keeps its current PEQ curve, bypass
            // buttons, fix name and tip number, while the calls after this block still run.
            curve_Peq.updateDispalyBy(channelItem);
            btn_Eq.setSelecteMe(channelItem.peqByPass);
            // These Booleans are boxed; null leaves the button unchanged, whereas peqByPass is
            // passed without a null check.
            if(channelItem.config_phantomOn!=null) btn_48v.setSelecteMe(channelItem.config_phantomOn);
            if(channelItem.gateByPass!=null) btn_Gate.setSelecteMe(channelItem.gateByPass);
            if(channelItem.compByPass!=null) btn_Comp.setSelecteMe(channelItem.compByPass);
            setFixName(channelItem.fixName);
            setTipNum(channelItem.tipNum);
        }
        update_homeBar_ChannelName(channelItem);
        pan_Change();
        update_Homebar_Mute();
        update_homeBar_SeekBar(channelItem);
        updateSoloState();
        link_Change();

    }

    /**
     * Refreshes when the changed item is this bar's channel, or when it is a linked partner whose
     * side channel is this bar's channel. This way an edit on one channel of a linked pair redraws
     * both bars. Comparisons are by object identity.
     */
    public void updateDispaly(ChannelItem channelItem){
        if(!load_ok) return;
        if(channelItem.haveSide&&channelItem.config_link&&ProHandle.getSide_ChannelItem(channelItem)==this.channelItem){
            updateChannelDispaly();
        }else if(channelItem==this.channelItem){
            updateChannelDispaly();
        }
    }

    /*
     * 底部更新
     */
    private void updateThumb_Bottom(){
        // Picks the seek-bar thumb and bottom name-button images from device type, current router
        // type and channel type, falling back to blue. It reads ProHandle.curRouterItem without a
        // null check. Router types that have no case here keep the images already shown.
        if (!load_ok) return;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                // On RS6015/RS6012, AesOut or Monitor routing turns Mono, AES, BLE and FX channels
                // orange. FX routing turns Mono, AES and BLE green, and Off resets everything to
                // blue.
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_AesOut:
                    case RoutType_Monitor:{
                        switch (channelItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_BLE:
                            case ChannelType_FX:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            default:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                            }
                        }

                    } break;
                    case RoutType_FX:{
                        switch (channelItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_BLE:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            default:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                            }
                        }

                    } break;
                    case RoutType_Off:{
                        home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                        btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                    } break;
                }
            } break;
            default:{
                switch (ProHandle.curRouterItem.routerType) {
                    // On other devices, MTRX routing turns Main and AUX yellow and MTRX and
                    // Monitor green.
                    case RoutType_MTRX:{
                        switch (channelItem.channelType) {
                            case ChannelType_Main:
                            case ChannelType_AUX:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_yellow);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_yellow,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            default:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                            }
                        }

                    } break;
                    case RoutType_FX:{
                        //按通道类型序号区分
                        switch (channelItem.channelType.ordinal()) {
                            // This case matches the enum ordinal, not the constants: ordinals 0, 2
                            // and 3 become orange, 5, 6, 8 and 9 green, and all others blue.
                            // Reordering KSEnum.ChannelType changes which channels get which
                            // colour here.
                            case 0:
                            case 2:
                            case 3:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            case 5:
                            case 6:
                            case 8:
                            case 9:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            default:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                            }
                        }

                    } break;
                    // AUX routing turns AUX, Monitor, MTRX and Main green and Mono, AES, USB and
                    // FX orange.
                    case RoutType_AUX:{
                        switch (channelItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_Monitor:
                            case ChannelType_MTRX:
                            case ChannelType_Main:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_USB:
                            case ChannelType_FX:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            default:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                            }
                        }

                    } break;
                    case RoutType_Off:{
                        switch (channelItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_Monitor:
                            case ChannelType_MTRX:
                            case ChannelType_Main:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green,Basic_Button.ButtonState.ButtonState_Normal);
                            }break;
                            default:{
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn,Basic_Button.ButtonState.ButtonState_Normal);
                            }
                        }

                    } break;
                    default:{

                    }
                }
            } break;
        }
    }

    /**
     * Matches by identity, so only the exact bound object triggers a redraw, not an equal copy.
     */
    public void update_homeBar_Peq(ChannelItem ctlItem){
        if (!load_ok) return;
        if(channelItem!=ctlItem) return;
        update_homeBar_Peq();
    }

    /**
     * Pushes the overall bypass, the high/low-pass and shelf flags and the two filter slopes to
     * the curve before drawing. It then draws the six bands in order (HPF, LF, LMF, HMF, HF, LPF)
     * from each handle item's freq, gain and currentQ.
     */
    public void update_homeBar_Peq(){
        if (!load_ok) return;

        curve_Peq.peqByPass(channelItem.peqByPass);
        curve_Peq.setutHighPass(channelItem.peqHighPass); //高滤波状态
        curve_Peq.setutLowPass(channelItem.peqLowPass); //低滤波状态
        curve_Peq.setutLowShelf(channelItem.handleItem_lf.shelfByPass);
        curve_Peq.setutHighShelf(channelItem.handleItem_hf.shelfByPass);
        curve_Peq.setut_Hpf_WaveFilterType(channelItem.handleItem_hpf.waveFilterType);
        curve_Peq.setut_Lpf_WaveFilterType(channelItem.handleItem_lpf.waveFilterType);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF,channelItem.handleItem_hpf.freq,channelItem.handleItem_hpf.gain,channelItem.handleItem_hpf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF,channelItem.handleItem_lf.freq,channelItem.handleItem_lf.gain,channelItem.handleItem_lf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF,channelItem.handleItem_lmf.freq,channelItem.handleItem_lmf.gain,channelItem.handleItem_lmf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF,channelItem.handleItem_hmf.freq,channelItem.handleItem_hmf.gain,channelItem.handleItem_hmf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF,channelItem.handleItem_hf.freq,channelItem.handleItem_hf.gain,channelItem.handleItem_hf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF,channelItem.handleItem_lpf.freq,channelItem.handleItem_lpf.gain,channelItem.handleItem_lpf.currentQ);
    }


    public void pan_Change(ChannelItem channelItem){
        if (!load_ok) return;
        if(this.channelItem!=channelItem) return;
        pan_Change();
    }

    /**
     * On RS6015/RS6012 the pan bar is set only while visible. AESOUT channels show
     * config_currentPan. Other channel types under AesOut routing show the per-router value, for
     * example routerNum 2 reads routType_AesOut_Pan_Array[2].
     */
    public void pan_Change(){
        if(!load_ok) return;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                if(!pan_seekBar.hidden){
                    RouterItem routerItem = ProHandle.curRouterItem;
                    switch (channelItem.channelType) {
                        case ChannelType_AESOUT:{
                            pan_seekBar.setPanValue(channelItem.config_currentPan);
                        }break;
                        default:{
                            switch (routerItem.routerType) {
                                case RoutType_AesOut:{
                                    pan_seekBar.setPanValue(channelItem.routType_AesOut_Pan_Array[routerItem.routerNum]);
                                }
                                default:{

                                }
                            }
                        }
                    }
                }
            } break;
            default:{
                // On other devices config_currentPan is shown, unless a router change is flagged
                // and this is not a single bar.
                if(ProHandle.routTypeChange&&(!isSingleBar)){ //路由切换更新
                }else {
                    pan_seekBar.setPanValue(channelItem.config_currentPan);
                }
            }
        }

    }

    /*
     *  调配是否为一组
     */
    public void link_Change(){
        // The link icon is visible exactly when config_link is true. layoutSubviews hides it again
        // on every layout, so this must run after layout for the icon to show.
        if (!load_ok) return;
        img_link.hidden(!channelItem.config_link);
    }



    /*
     *   高级调音界面静音更新
     */
    public void update_Homebar_Mute(){
        if (!load_ok) return;

        // Mute state for the current router, as stored by ProHandle.save_HomeMuteState in
        // onMuteTouch.
        Boolean soloIsOn = ProHandle.get_Fit_MuteState(channelItem,ProHandle.curRouterItem);
        if (channelItem.channelType==KSEnum.ChannelType.ChannelType_DCA){ //DCA按钮
            btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_Mute.setSelecteMe(soloIsOn);
        }else {
            // Non-DCA channels need a current router for the DCA and mute-group lookups; without
            // one the button keeps its previous look.
            if(ProHandle.curRouterItem==null) return;
            Boolean isOwnByDCA = ProHandle.dca_affectToMe(channelItem);
            Boolean isOwnBymuteGroup= ProHandle.muteGroup_affectToMe(channelItem);
            // A channel affected by a DCA or a mute group gets the yellow background with a black
            // title; otherwise it gets the round background with a white title.
            if (isOwnByDCA||isOwnBymuteGroup) {
                btn_Mute.setBgImage(R.mipmap.bar_ch_mute_off_yellow, Basic_Button.ButtonState.ButtonState_Normal);
                btn_Mute.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Normal);
            } else {
                btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_Mute.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
            }
            // A null state leaves the selection unchanged, so only the background and title colour
            // are updated.
            if(soloIsOn!=null){
                btn_Mute.setSelecteMe(soloIsOn);
            }
        }
    }

    public void update_Homebar_Mute(ChannelItem ctlItem){
        if (!load_ok) return;
        if(ctlItem==this.channelItem){
            update_Homebar_Mute();
        }
    }

    public void update_homeBar_SeekBar(ChannelItem ctlItem){
        if(this.channelItem!=ctlItem) return;
        if(!load_ok) return;
        // The value comes from ProHandle.getFit_SeekValue for the current router. This overload
        // skips the update when there is no router; the no-argument one below does not check.
        if(ProHandle.curRouterItem!=null){
            updateSeekBar(ProHandle.getFit_SeekValue(ctlItem, ProHandle.curRouterItem));
        }

    }
    public void update_homeBar_SeekBar(){
        if(!load_ok) return;
        updateSeekBar(ProHandle.getFit_SeekValue(channelItem, ProHandle.curRouterItem));
    }

    /*
     *   solo
     */
    public void updateSoloState(ChannelItem ctlItem){
        if (!load_ok) return;
        if (this.channelItem!=ctlItem) return;
        updateSoloState();
    }
    /**
     * On S1_1216, TQ18 and TQ22, the solo button of a Monitor channel shows the fader tap point
     * through update_fader. Other channels reset all solo images and titles each time, since
     * updateDispalyBy can rebind the bar from a Monitor channel and leave fader-mode images on the
     * button.
     */
    public void updateSoloState(){
        if (!load_ok) return;
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
            case DeviceType_TQ18:
            case DeviceType_TQ22:{
                switch (channelItem.channelType) {
                    case ChannelType_Monitor:{
                        update_fader();
                    }break;
                    default:{
                        btn_solo.setBgImage(R.mipmap.bar_ch_solo_on, Basic_Button.ButtonState.ButtonState_Selected);
                        btn_solo.setBgImage(R.mipmap.bar_ch_solo_off, Basic_Button.ButtonState.ButtonState_Normal);
                        btn_solo.setTitle(R.string.home_124, Basic_Button.ButtonState.ButtonState_Normal);
                        btn_solo.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                        btn_solo.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                        btn_solo.setSelecteMe(channelItem.soloOn);
                    }
                }
            } break;

            default:{
                btn_solo.setSelecteMe(channelItem.soloOn);
            }
        }
    }
    /*
    * 切换fader图标更新
    * */
    public void update_fader(){
        // Selects the fader array for the channel and router type. A Monitor channel reads slot 0
        // of routType_Off_Fader_Array; other channels compare the current router's routerNum
        // directly.
        if(!load_ok) return;
        int faderType [] = new int[1];
        switch (channelItem.channelType) {
            case ChannelType_Monitor:{
                faderType = channelItem.routType_Off_Fader_Array;
            }break;
            default:{
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_MTRX: {
                        faderType = channelItem.routType_Mtrx_Fader_Array;
                    }; break;
                    case RoutType_Off:{
                        faderType = channelItem.routType_Off_Fader_Array;
                    } break;
                    case RoutType_AesOut:{
                        faderType = channelItem.routType_AesOut_Fader_Array;
                    } break;
                    case RoutType_Monitor:{
                        faderType = channelItem.routType_Monitor_Fader_Array;
                    } break;
                    case RoutType_FX:{
                        faderType = channelItem.routType_Fx_Fader_Array;
                    } break;
                }
            }
        }

        // Example: a Monitor channel whose slot 0 equals Fader_PreFdr.enumToInt() gets the
        // home_333 title and bt_pre_fdr_bg background. A value matching none of the four types
        // leaves bgImage at 0.
        KSEnum.Fader_Type fdType = KSEnum.Fader_Type.Fader_PsFdr;
        int curFaderNum = 0;
        switch (channelItem.channelType) {
            case ChannelType_Monitor:{
                curFaderNum = faderType[0];
            }break;
            default:{
                curFaderNum = ProHandle.curRouterItem.routerNum;
            }
        }
        // Selection is cleared so the Normal-state images and titles set below are the ones shown.
        btn_solo.setSelecteMe(false); // 取消选中状态

        int bgImage = 0;
        if(curFaderNum==KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
            //Ps Fader
            btn_solo.setTitle(R.string.home_332,Basic_Button.ButtonState.ButtonState_Normal);
            bgImage = R.mipmap.bt_pst_fdr_bg;
        }else if(curFaderNum==KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
            //Pre Fader
            btn_solo.setTitle(R.string.home_333,Basic_Button.ButtonState.ButtonState_Normal);
            bgImage = R.mipmap.bt_pre_fdr_bg;
        }else if(curFaderNum==KSEnum.Fader_Type.Fader_PrDyn.enumToInt()){
            //Pre Dyn
            btn_solo.setTitle(R.string.home_334,Basic_Button.ButtonState.ButtonState_Normal);
            bgImage = R.mipmap.bt_pre_dyn_bg;
        }else if(curFaderNum==KSEnum.Fader_Type.Fader_PreAll.enumToInt()){
            //Pre All
            btn_solo.setTitle(R.string.home_335,Basic_Button.ButtonState.ButtonState_Normal);
            bgImage = R.mipmap.bt_pre_all_bg;
        }
        btn_solo.setBgImage(bgImage,Basic_Button.ButtonState.ButtonState_Normal);
    }

    public void update_Fader(ChannelItem channelItem){
        if(!load_ok) return;
        if(this.channelItem!=channelItem) return;
        update_fader();
    }

    /**
     * Same filtered and unfiltered pair pattern as the PEQ, pan and solo updates: the overload
     * checks identity with the bound channel, and the no-argument form reads the bound channel
     * directly.
     */
    public void update_48vState(ChannelItem channelItem){
        if (!load_ok) return;
        if (this.channelItem != channelItem ) return;
        update_48vState();
    }
    /**
     * Passes config_phantomOn as is, while update_Data skips the button when that value is null.
     */
    public void update_48vState() {
        if (!load_ok) return;
        btn_48v.setSelecteMe(channelItem.config_phantomOn);
    }

    public void update_GateState(ChannelItem channelItem){
        if (!load_ok) return;
        if (this.channelItem != channelItem ) return;
        update_GateState();
    }
    public void update_GateState(){
        if (!load_ok) return;
        btn_Gate.setSelecteMe(channelItem.gateByPass);
    }

    /**
     * Has no ChannelItem overload of its own; update_homeBar_Comp below plays that role with its
     * own matching rule.
     */
    public void update_CompState() {
        if (!load_ok) return;
        btn_Comp.setSelecteMe(channelItem.compByPass);
    }

    public void update_peqByPass(ChannelItem channelItem){
        if (!load_ok) return;
        if (this.channelItem != channelItem ) return;
        update_peqByPass();
    }
    public void update_peqByPass() {
        if (!load_ok) return;
        btn_Eq.setSelecteMe(channelItem.peqByPass);
    }

    public void update_homeBar_Comp(ChannelItem ctlItem){
        if (!load_ok) return;
        // Both items must agree on config_link.
        if(channelItem.config_link!=ctlItem.config_link) return;
        // The item must be either the bound channel or the cached side channel. In both cases the
        // button is drawn from this bar's own channelItem.compByPass, not from ctlItem.
        if(side_channelItem!=ctlItem&&channelItem!=ctlItem) return;
        update_CompState();
    }

    public void update_homeBar_ChannelName(ChannelItem ctlItem){
        if(!load_ok) return;
        if(ctlItem==channelItem){
            update_homeBar_ChannelName();
        }
    }
    /**
     * ProHandle.inChinese chooses the language. A non-empty user name (the _str field) wins over
     * the default name. Both _str fields must be non-null, because equals is called on them.
     */
    public void update_homeBar_ChannelName(){
        if(!load_ok) return;
        //中英文判断显示
        if(ProHandle.inChinese){
            if(!channelItem.cn_channelName_str.equals("")){ //含有用户自定义中文
                setCanChangeName(channelItem.cn_channelName_str);
            }else {
                setCanChangeName(channelItem.cn_channelName);
            }
        }else{
            if(!channelItem.en_channelName_str.equals("")){ //含有用户自定义英文
                setCanChangeName(channelItem.en_channelName_str);
            }else {
                setCanChangeName(channelItem.en_channelName);
            }
        }
    }

    public void update_homeBar_electric(ChannelItem ctlItem){
        if(!load_ok) return;
        if(ctlItem==channelItem){
            update_homeBar_electric();
        }
    }
    public void update_homeBar_electric(){
        if(channelItem==null) return;
        if(!load_ok) return;
        // On TF10/TF12 a Main channel shows its own left and right levels. On other devices the
        // stereo pair is combined: channelNum 0 takes left from itself and right from the side
        // channel, and any other number takes left from the side channel and right from itself, so
        // the side lookup must return a channel.
        if(channelItem.channelType== KSEnum.ChannelType.ChannelType_Main){
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:{
                    electricBar.setElectric_L_Value(channelItem.electric_l);
                    electricBar.setElectric_R_Value(channelItem.electric_r);
                }break;
                default:{
                    side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                    if(channelItem.channelNum==0){
                        electricBar.setElectric_L_Value(channelItem.electric_l);
                        electricBar.setElectric_R_Value(side_channelItem.electric_r);
                    }else {
                        electricBar.setElectric_L_Value(side_channelItem.electric_l);
                        electricBar.setElectric_R_Value(channelItem.electric_r);
                    }
                }
            }
        }else{
            electricBar.setElectric_L_Value(channelItem.electric_l);
            electricBar.setElectric_R_Value(channelItem.electric_r);
        }
    }

    private void doEvent(){
        setA_delegate(this);
    }

    /**
     * The base class runs first, then device- and type-specific visibility. For Main channels on
     * devices other than TF10/TF12, only one meter side is shown: even channelNum shows left only
     * (for example 0 gives true,false) and odd shows right only.
     */
    @Override
    public void updateSubDisplay(KSEnum.ChannelType channelType){
        super.updateSubDisplay(channelType);

        if(!load_ok) return;
        if(channelType == KSEnum.ChannelType.ChannelType_Main){
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:{
                }break;
                default:{
                    if(channelItem.channelNum%2==0){ //偶数
                        electricBar.showElectric(true,false);
                    }else {
                        electricBar.showElectric(false,true);
                    }
                }

            }
        }

        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:{
                switch (channelType) {
                    case ChannelType_Mono:{
                        //48v
                        if(channelItem.channelNum>9) btn_48v.hidden(true);
                        else btn_48v.hidden(false);
                        btn_solo.hidden(false);
                    }break;

                    case ChannelType_Monitor:{//monitor
                        btn_solo.hidden(false);
                    }break;
                }
            } break;
            // On RS6015/RS6012, mono channels 0 and 1 hide the 48V button. The pan bar is shown
            // for Mono, AES, BLE and FX only under AesOut routing, always for AESOUT, and hidden
            // for all other types.
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                btn_Bottom.tv_change.hidden(true);
                switch (channelType) {
                    case ChannelType_Mono:{
                        if (channelItem.channelNum < 2) btn_48v.hidden(true);
                    }break;
                }

                switch (channelType){
                    case ChannelType_Mono:
                    case ChannelType_AES:
                    case ChannelType_BLE:
                    case ChannelType_FX:{
                        if(ProHandle.curRouterItem.routerType == KSEnum.KSRoutType.RoutType_AesOut){
                            pan_seekBar.hidden(false);
                        }else {
                            pan_seekBar.hidden(true);
                        }
                    }break;
                    case ChannelType_AESOUT:{
                        pan_seekBar.hidden(false);
                    }break;
                    default:{
                        pan_seekBar.hidden(true);
                    }
                }
            } break;
            case DeviceType_TQ18:
            case DeviceType_TQ22:{
                switch (channelType) {
                    case ChannelType_Monitor:{//monitor
                        btn_solo.hidden(false);
                    }
                    break;
                }
            } break;
            case DeviceType_LJYZY_20:{
                btn_Bottom.tv_change.hidden(true);
            } break;

        }

    }


/*
 *  规划位置
 */
    @Override
    public void layoutSubviews() {
        // For Mono, AUX and MTRX channels, places a square link icon of width/8 at height/4. Even
        // channels put it at the right edge with link_left, and odd channels at x 0 with
        // link_right; for example, width 160 gives size 20 and an even channel sits at x 140. The
        // icon is hidden here and link_Change decides whether it shows. Single bars and blank bars
        // keep no link icon.
        super.layoutSubviews();
        if(!load_ok) return;
        if(isSingleBar) return; //单bar 无link
        if(isBlank) return; //灰色 无link
        switch (channelItem.channelType) {
            case ChannelType_Mono:
            case ChannelType_AUX:
            case ChannelType_MTRX:{
                size_w = width/8;
                size_h = size_w;
                org_y = height/4;
                if(channelItem.channelNum%2==0){
                    org_x = width-size_w;
                    img_link.hidden(true);
                    img_link.setFrame_2(org_x,org_y,size_w,size_h);
                    img_link.setImage(R.mipmap.link_left);
                }else {
                    org_x = 0;
                    img_link.hidden(true);
                    img_link.setFrame_2(org_x,org_y,size_w,size_h);
                    img_link.setImage(R.mipmap.link_right);
                }
            } break;
        }

    }


    /*
    * seek bar 恢复默认值
    * */
    public void paramDefault(){
        // Fetches the default for the current router and channel and sets the seek bar. It then
        // calls homeSeekBarChange directly, so the default is sent and listeners are notified
        // exactly as after a drag.
        if (!load_ok) return;
        float default_value = ProHandle.getFitDefault(ProHandle.curRouterItem,channelItem);
        home_SeekBar.setCurrentValue(default_value);
        homeSeekBarChange(home_SeekBar,default_value);
    }


/*
 * 按钮点击处理
 */
@Override
public void onStartTrackingTouch(Home_Basic_Bar bar) {
    // Forwards this comm bar rather than the base bar argument, so the listener gets the subclass
    // type.
    if(!load_ok) return;
    if (b_delegate!=null){
        b_delegate.onStartTrackingTouch(this);
    }
}

    /**
     * Sends the pan for the main channel first. When linked, it then looks up the side channel if
     * none is cached and notifies the listener for it too.
     */
    @Override
    public void panChange(final Home_Basic_Bar bar, float num) {
        if(!load_ok) return;
        KSShareSend.pan_Change(channelItem,num);
        if(b_delegate!=null) {

            b_delegate.pan_Change(channelItem);

            if(channelItem.config_link){ //联调
                if(side_channelItem == null){ //数据添加
                    side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                }
                b_delegate.pan_Change(side_channelItem);
            }
        }
    }

    /**
     * The state is saved in ProHandle first, because getFit_MuteValue below and later
     * update_Homebar_Mute read it back from there. DCA channels use KSShareSend.mute_Change;
     * others get a Packet_Btn_Mute whose signal type, slot, key index and value are all derived
     * for the current router.
     */
    @Override
    public void onMuteTouch(Home_Basic_Bar bar,Boolean isMute){
        if(!load_ok) return;

        ProHandle.save_HomeMuteState(channelItem,ProHandle.curRouterItem,isMute);
        if(side_channelItem==null)
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem); //联调通道

        //发送静音状态
        if(channelItem.channelType==KSEnum.ChannelType.ChannelType_DCA){ //DCA指令
            KSShareSend.mute_Change(channelItem,isMute);
        }else {
            KSEnum.SignalType signalType = ProHandle.getFitSignalType(ProHandle.curRouterItem.routerType, channelItem.channelType);
            int slotNum = ProHandle.getFitChannelNum(ProHandle.curRouterItem, channelItem);
            int keyIndex = ProHandle.getFitKeyIndex(signalType, channelItem);
            int mic = ProHandle.getFit_MuteValue(channelItem, ProHandle.curRouterItem);
            KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Mute, signalType,
                    slotNum, keyIndex, KSEnum.DataType.DataType_Float, mic);
        }
        if (b_delegate!=null) {
            b_delegate.onMuteTouch(channelItem); //主通道通知

            // Outside MTRX routing, a channel with a side partner also notifies that partner when
            // it is a Main channel or linked. Under MTRX routing, or without a partner, only a
            // linked channel that has a side notifies it, so a Main pair under MTRX is not paired
            // unless linked.
            if(ProHandle.curRouterItem.routerType!= KSEnum.KSRoutType.RoutType_MTRX && channelItem.haveSide ){ //双通道
                if(channelItem.channelType == KSEnum.ChannelType.ChannelType_Main || channelItem.config_link){
                    b_delegate.onMuteTouch(side_channelItem);//联调通道
                }
            }else { //单通道
                if(channelItem.config_link&&channelItem.haveSide){
                    b_delegate.onMuteTouch(side_channelItem);//联调通道
                }
            }

        }
    }

    /**
     * Sends the new value for the current router, then notifies the main channel and, under the
     * same pairing rules as onMuteTouch, the side channel. The side channel is looked up only when
     * haveSide is set.
     */
    @Override
    public void homeSeekBarChange(Home_SeekBar bar, float num){
        if(!load_ok) return;
        KSShareSend.homeSeek_Change(channelItem,num,ProHandle.curRouterItem);

        if(side_channelItem==null&&channelItem.haveSide){ //数据添加
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        if (b_delegate!=null) {
            b_delegate.homeSeekBarChange(channelItem); //主通道通知
            if(ProHandle.curRouterItem.routerType != KSEnum.KSRoutType.RoutType_MTRX && channelItem.haveSide){ //双通道
                if(channelItem.channelType == KSEnum.ChannelType.ChannelType_Main || channelItem.config_link){
                    b_delegate.homeSeekBarChange(side_channelItem);//联调通道
                }
            }else { //单通道
                if(channelItem.config_link&&channelItem.haveSide){
                    b_delegate.homeSeekBarChange(side_channelItem);//联调通道
                }
            }
        }
    }


    /**
     * Has two modes. Monitor channels on S1_1216, TQ18 and TQ22 use the button to switch the fader
     * tap point; all other cases toggle solo.
     */
    @Override
    public void onSoloTouch(final Home_Basic_Bar bar, Boolean isSolo) {
        if(!load_ok) return;
        Boolean isNormal = true;
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
            case DeviceType_TQ18:
            case DeviceType_TQ22:{
                switch (channelItem.channelType) {
                    case ChannelType_Monitor:{//monitor
                        isNormal = false;
                    }
                    break;
                }
            } break;
        }

        if(!isNormal){
            int fdType [] = new int[1];
            switch (channelItem.channelType) {
                case ChannelType_Monitor:{
                    // fdType is set to the channel's own array, not a copy, so the write below
                    // changes the stored fader setting directly.
                    fdType = channelItem.routType_Off_Fader_Array;
                }break;
                default:{
                    switch (ProHandle.curRouterItem.routerType) {
                        case RoutType_MTRX: {
                            fdType = channelItem.routType_Mtrx_Fader_Array;
                        }; break;
                        case RoutType_Off:{
                            fdType = channelItem.routType_Off_Fader_Array;
                        } break;
                        case RoutType_AesOut:{
                            fdType = channelItem.routType_AesOut_Fader_Array;
                        } break;
                        case RoutType_Monitor:{
                            fdType = channelItem.routType_Monitor_Fader_Array;
                        } break;
                        case RoutType_FX:{
                            fdType = channelItem.routType_Fx_Fader_Array;
                        } break;
                    }
                }
            }


            KSEnum.Fader_Type newFaderType = KSEnum.Fader_Type.Fader_PsFdr;
            int curFaderType = 0;
            switch (channelItem.channelType) {
                case ChannelType_Monitor:{
                    curFaderType = fdType[0];
                }break;
                default:{
                    curFaderType = ProHandle.curRouterItem.routerNum;
                }
            }

            switch (channelItem.channelType) {
                case ChannelType_Monitor:{
                    // For Monitor channels PsFdr becomes PreFdr and PreFdr becomes PsFdr. Any
                    // other stored value leaves newFaderType at its initial PsFdr, for example a
                    // stored PreAll value is reset to PsFdr.
                    if (curFaderType==KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                        //Ps Fader变为 Pre Fader
                        newFaderType = KSEnum.Fader_Type.Fader_PreFdr;
                    }else if (curFaderType==KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                        newFaderType = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                }break;
                default:{
                    if (curFaderType==KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                        //Ps Fader变为 Pre Fader
                        newFaderType = KSEnum.Fader_Type.Fader_PreFdr;
                    }else if (curFaderType==KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                        //PreFader 变为 Pre Dyn
                        newFaderType = KSEnum.Fader_Type.Fader_PrDyn;
                    }else if (newFaderType==KSEnum.Fader_Type.Fader_PrDyn){ //Pre Dyn变为 All Pre
                        newFaderType = KSEnum.Fader_Type.Fader_PreAll;
                    }else if (newFaderType== KSEnum.Fader_Type.Fader_PreAll){//All Pre值变为 Ps Fader
                        newFaderType = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                }
            }

            // Stores the new tap point before update_fader reads it back to redraw the button.
            switch (channelItem.channelType) {
                case ChannelType_Monitor:{
                    fdType [0] = newFaderType.enumToInt(); //修改fader
                }break;
                default:{
                    fdType [ProHandle.curRouterItem.routerNum] = newFaderType.enumToInt(); //修改fader
                }
            }

            update_fader(); //变更图标

            // The payload is the Off router type, a fixed 0 length field and the new fader type
            // value, sent with the channel's own signal type and number.
            ArrayList<Integer> args = new ArrayList<>();
            args.add(KSEnum.KSRoutType.RoutType_Off.enumToInt()); //路由
            args.add(0); //数据长度固定
            args.add(newFaderType.enumToInt()); //数据保存
            KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Fader,channelItem.signalType,channelItem.channelNum,0,KSEnum.DataType.DataType_Float,args);

        }else{
            // The side partner gets the same soloOn value and notification when the channel is
            // Main, or when it is linked. This update only happens while a listener is set.
            channelItem.soloOn = isSolo;
            if(b_delegate!=null) {
                b_delegate.onSoloTouch(channelItem); //主通道通知

                if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main){
                    if(side_channelItem==null)
                        side_channelItem = ProHandle.getSide_ChannelItem(channelItem); //联调通道
                    side_channelItem.soloOn = isSolo;
                    b_delegate.onSoloTouch(side_channelItem);//联调通道
                }else{
                    if(channelItem.config_link){
                        if(side_channelItem==null)
                            side_channelItem = ProHandle.getSide_ChannelItem(channelItem); //联调通道
                        side_channelItem.soloOn = isSolo;
                        b_delegate.onSoloTouch(side_channelItem);//联调通道
                    }
                }
            }

            // Solo is sent as 1 for on and 0 for off, always on Signal_Main with the channel
            // number and numForNorRouter, whether or not a listener exists.
            int soloValue = 0;
            if (isSolo){
                soloValue = 1;
            }
            KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Solo,KSEnum.SignalType.Signal_Main,channelItem.channelNum,channelItem.numForNorRouter,KSEnum.DataType.DataType_Float,soloValue);
        }
    }


    @Override
    public void onBottomTouch(final Home_Basic_Bar bar) {
        if(!load_ok) return;
        // In the mini version (DeviceItem.miniVersion) the bottom button does nothing.
        if (DeviceItem.miniVersion) return; //迷你版本
        if(b_delegate!=null) {
            b_delegate.onBottomTouch(channelItem);
        }
    }




}
