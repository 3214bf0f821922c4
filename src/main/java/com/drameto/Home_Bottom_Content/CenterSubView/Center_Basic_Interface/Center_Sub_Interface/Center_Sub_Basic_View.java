/*
 * Base view for the sub-panels shown in the center area for one channel. It holds the displayed
 * channel, its optional side channel, the channel type and a delegate that receives changes made
 * in the panel. Callers push data in through updateChannelDataDispaly and the many update_ hooks.
 * All of those hooks are empty here, so each subclass overrides only the ones its panel shows.
 * linkState_Change and copy_Change refresh the panel only when canUpdate decides the changed
 * channel concerns it, which then ends in reloadDisplay.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;

import java.util.ArrayList;

/**
 * 中间-插入-子界面 基础类
 */
public class Center_Sub_Basic_View extends Basic_View {

    /**
     * Data
     */

    public ChannelItem channelItem;

    /**
     * Assigned only through setChannelType, which also recomputes ch_io_type from it and then
     * calls showSubView.
     */
    public KSEnum.ChannelType channelType;

    /**
     * Resolved through ProHandle only when the new channel has haveSide set. Otherwise it keeps
     * whatever value it held before.
     */
    public ChannelItem side_channelItem;

    public Boolean forPreview = false;

    /**
     * Stays Other_Channel until setChannelType derives the real value from the channel type.
     */
    public KSEnum.Ch_IO_Type ch_io_type = KSEnum.Ch_IO_Type.Other_Channel;

    /**
     * Null until setSub_Delegate is called, so subclasses must set it before relying on it to
     * report changes outward.
     */
    protected Center_Sub_Basic_Listener sub_Delegate;

    public void setSub_Delegate(Center_Sub_Basic_Listener sub_Delegate) {
        this.sub_Delegate = sub_Delegate;
    }

    protected boolean need_update = false;

    protected boolean load_ok = false;

    /**
     * sendDataManager runs inside this super constructor, so a subclass override executes before
     * that subclass's own field initializers and constructor body.
     */
    public Center_Sub_Basic_View(Context context) {
        super(context);
        sendDataManager();
    }

    /**
     * 对外数据刷新方法
     * @param un_channel
     */
    public void updateChannelDataDispaly(ChannelItem un_channel) {
        // un_channel must be non-null, because haveSide is read from it right away.
        channelItem = un_channel;
        // The side channel is resolved before reloadDisplay, so the reload hook can read both
        // channelItem and side_channelItem.
        if (channelItem.haveSide) {
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }

        reloadDisplay();
    }

    /**
     * Returns false until some channel has been shown. It returns true for the very same instance
     * (reference comparison), for any Main channel, or for a linked item whose side channel is the
     * one displayed. Example: if item has config_link set and ProHandle maps it to the shown
     * channelItem, the result is true. item must be non-null once a channel is shown, since its
     * channelType is read.
     */
    protected Boolean canUpdateBar(ChannelItem item) {
        if (channelItem == null) return false;
        if (item == channelItem) return true;
        if (item.channelType == KSEnum.ChannelType.ChannelType_Main) {
            return true;
        } else if (item.config_link && ProHandle.getSide_ChannelItem(item) == channelItem) {
            return true;
        }
        return false;
    }

    /**
     * Gives the same answer as canUpdateBar, but it is a separate method, so subclasses can change
     * the filter for full reloads without changing the one for bars.
     */
    protected Boolean canUpdate(ChannelItem item) {
        if (canUpdateBar(item)) return true;
        return false;
    }

    /**
     * 设置通道类型
     * @param type
     */

    public void setChannelType(KSEnum.ChannelType type) {
        // The order matters: ch_io_type is derived before showSubView, so the hook sees a value
        // that matches the new type.
        channelType = type;
        ch_io_type = ProHandle.ch_IO_Type(channelType);
        showSubView();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Example: width 600 and height 450 give spaceX 50, spaceY 30 and hSpace 60.
        spaceX = width / 12;
        spaceY = height / 15;

        hSpace = (int)(width * 0.1);
    }

    /**
     * Link changes from any channel arrive here; the panel reloads only when canUpdate says the
     * channel concerns it.
     */
    public void linkState_Change(ChannelItem item) {
        if (canUpdate(item)) {
            reloadDisplay();
        }
    }

    /**
     * Uses the same canUpdate filter as linkState_Change before calling reloadDisplay.
     */
    public void copy_Change(ChannelItem item) {
        if (canUpdate(item)) {
            reloadDisplay();
        }
    }

    /**
     * 频率响应
     */
    public void update_Peq_Curve(ChannelItem item, KSEnum.PeqHandleType type) {}

    /**
     * PEQ Btn更新
     */
    public void update_Peq_Btn(ChannelItem item, int index) {}

    /**
     * Comp Slider 更新
     */
    public void update_Comp_Slider(ChannelItem item, int index) {}

    /**
     * Comp Btn 更新
     */
    public void update_Comp_Btn(ChannelItem item, int index) {}

    /**
     * effect Slider 更新
     */
    public void update_Effect_Slider(ChannelItem item, int effec_index, float gain) {}


    /**
     * effect Hlpf Slider 更新
     */
    public void update_EffectHlpf_Slider(ChannelItem item, int hlpf) {}

    /**
     * effect 效果器 参数
     */
    public void update_EffectType(ChannelItem item) {}

    /**
     * effect 效果更新
     */
    public void update_Effect_Btn(ChannelItem item) {}

    /**
     * 单声道preset 调用界面 更新

     */

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int index) {}

    /**
     * 单声道preset 接收界面 更新

     */

    public void update_Preset_Receive_Mono_St(int index) {}

    /**
     * 其他 接收界面 更新

     */

    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int index, int kind, int group_index) {}


    /**
     * Hook for refreshing the recall view of other channel types; it does nothing unless a
     * subclass overrides it.
     */
    public void update_Preset_Recall_Other(KSEnum.ChannelType type, int index) {}

    /**
     * 单声道preset 更多界面 更新

     */

    public void update_Preset_More_Mono_St(int index) {}

    /**
     * 其他 更多界面 更新

     */

    public void update_Preset_More_Other(KSEnum.ChannelType type, int kind, int item_id, int group_index, ArrayList<String> paramS) {}

    /**
     * 单声道 舍弃界面 更新
     * @param index
     */

    public void update_Preset_Omit_Mono_St(int index) {}

    /**
     * Gate Slider 更新
     */
    public void update_Gate_Slider(ChannelItem item, int index) {}

    /**
     * Gate Btn 更新
     */
    public void update_Gate_Btn(ChannelItem item, int index) {}

    /**
     * GEQ Slider 更新
     */
    public void update_Geq_SeekBar(ChannelItem item, int index) {}

    /**
     * Geq Btn 更新
     */
    public void update_Geq_Btn(ChannelItem item, int index) {}

    /**
     * Setup 更新
     */
    public void update_Setup(ChannelItem item, int index) {}

    /**
     * RecBus 更新
     */
    public void update_RecBus_Btn(ChannelItem item, int index) {}

    /**
     * Usb ControlBar 更新
     */
    public void update_Usb_ControlBar(ChannelItem item, int index) {}

    /**
     * Usb Pause 状态更新
     */
    public void update_Usb_Pause(ChannelItem item) { }

    /**
     * Usb Play 状态更新
     */
    public void update_Usb_Play(ChannelItem item) { }

    /**
     * Usb 异常
     * @param item
     */
    public void update_Play_exceptions(ChannelItem item) {}

    /**
     * Usb 连接状态更新
     */
    public void update_usb_Connected() {}

    /**
     * Usb 文件列表改变
     * @param item
     */
    public void update_Play_musicList(ChannelItem item) {}

    /**
     * Usb 当前时间更改
     * @param item
     */
    public void update_Play_CurrentTime(ChannelItem item) {}

    /**
     * Usb 总时长
     * @param item
     */
    public void update_Play_allTime(ChannelItem item) {}

    /**
     * 录音时间更新
     * @param item
     */
    public void update_RecTime(ChannelItem item) {}


    /**
     * Hook for recording state changes; empty by default.
     */
    public void update_RecState(ChannelItem item) {}

    /**
     * 文件列表更新
     * @param item
     */
    public void update_doc_List(ChannelItem item) {}

    /**
     * 快速场景 返回通道
     */
    public void update_QuickScene_Setup() {}

    /**
     * 更新pan
     * @param item
     */
    public void update_Pan(ChannelItem item) {}

    /**
     * 更新mute
     * @param item
     */
    public void update_Mute(ChannelItem item) {}

    /**
     * 更新Assign
     * @param item
     */
    public void update_main_assign(ChannelItem item) {}

    /**
     * 更新copy显示
     */
    public void update_Copy_Display(ChannelItem item, int index) {}

    /**
     * 更新效果器类型列表
     */
    public void update_Comm_EffectTypes() {}

    /**
     * 更新DCA mute
     * @param item
     */
    public void update_dcaMute(ChannelItem item) {}

    /**
     * 更新DCA check
     * @param item
     */
    public void update_dcaCheck(ChannelItem item, int index) {}

    /**
     * ST压缩位置更新
     * @param item
     */
    public void update_Comp_CompElect(ChannelItem item) {}


    /**
     * 回调 数据声明
     */
    protected void sendDataManager() {}

    /**
     * 其他 字段默认处理
     */
    public void paramDefault() {}

    /**
     * 重新加载数据
     */
    public void reloadDisplay() {}

    /**
     * 显示子视图
     */
    protected void showSubView() {}


    /**
     * 更新homeSeekBar
     * @param src_ch
     * @param routerItem
     */
    public void updateHomeSeekBar(ChannelItem src_ch, RouterItem routerItem) {}

    /**
     * 中间-插入-子界面 外部代理
     */
    public interface Center_Sub_Basic_Listener {
        /**
         * Asks the owner to switch to the sub-panel of the given navigation type.
         */
        void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type type);
        /**
         * The calls from here to homeSeek_Router report changes made inside the sub-panel, each
         * passing the affected channel.
         */
        void sub_LinkState_Change(ChannelItem un_channel);
        void sub_Pan_Change(ChannelItem un_channel);
        void sub_Phantom48_Change(ChannelItem un_channel);
        void sub_Copy_Change(ChannelItem un_channel);
        void sub_GateByPass_Change(ChannelItem un_channel);
        void sub_CompByPass_Change(ChannelItem un_channel);
        void peqByPass_Change(ChannelItem un_channel);
        void sub_ChannelName_Change(ChannelItem un_channel);
        void sub_DcaMute_Change(ChannelItem un_channel);
        void homeSeek_Router(ChannelItem un_channel);
    }
}
