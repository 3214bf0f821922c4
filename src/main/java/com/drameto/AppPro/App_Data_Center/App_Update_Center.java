/*
 * Declares a Basic_View subclass whose public methods are update hooks. Each hook takes a
 * ChannelItem, a RouterItem, a MuteGroupItem, preset identifiers, plain indices or nothing at all.
 * Every body is empty, so calling one changes nothing unless a subclass overrides it. Callers may
 * therefore invoke any hook in any order. An instance does no work beyond what the Basic_View
 * constructor sets up.
 */
package com.drameto.AppPro.App_Data_Center;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.ArrayList;

/**
 * Subclasses inherit a no-op version of every hook below and only need to override the ones they
 * redraw.
 */
public class App_Update_Center extends Basic_View {
    /**
     * Only hands the Context to Basic_View; no field of this class is set here.
     */
    public App_Update_Center(Context context) {
        super(context);
    }

    /**
     * reloadDisplay and reload_All_Show are separate empty entry points, so overriding one does
     * not make the other do anything.
     */
    public void reloadDisplay() {
    }

    public void reload_All_Show(){}

    public void update_all_Info() {
    }

    public void update_commSigns() {
    }

    /**
     * Receives both the channel and the RouterItem together; nothing here reads either one.
     */
    public void update_homeSeek(ChannelItem channelItem, RouterItem updateItem) {
    }

    public void update_homeMute(ChannelItem channelItem, RouterItem updateItem) {

    }

    public void update_homeSolo(ChannelItem channelItem) {

    }

    /**
     * The int argument is taken as it is; no range or meaning is enforced at this level.
     */
    public void update_Gate_Slider(ChannelItem channelItem, int allBool) {

    }

    public void update_Gate_Btn(ChannelItem channelItem, int State) {
    }

    public void update_Comp_Slider(ChannelItem channelItem, int index) {

    }

    public void update_Comp_Btn(ChannelItem channelItem, int State) {
    }

    public void update_Comp_CompElect(ChannelItem channelItem) {

    }

    public void update_Setup(ChannelItem channelItem, int signId) {

    }

    public void update_Geq_SeekBar(ChannelItem channelItem, int index) {

    }

    public void update_Geq_Btn(ChannelItem channelItem, int state) {

    }

    public void update_RecBus_Btn(ChannelItem channelItem, int index) {

    }

    public void update_RecState(ChannelItem channelItem) {

    }

    public void update_RecTime(ChannelItem channelItem) {

    }

    public void update_Play_musicList(ChannelItem channelItem) {

    }

    public void update_Play_CurrentTime(ChannelItem channelItem) {

    }

    public void update_Play_allTime(ChannelItem channelItem) {

    }

    public void update_Play_exceptions(ChannelItem channelItem) {

    }

    public void update_doc_List(ChannelItem channelItem) {

    }

    public void update_EffectType(ChannelItem channelItem) {

    }

    public void update_Effect_Btn(ChannelItem channelItem) {

    }

    /**
     * speed is a float while the other numeric arguments in these hooks are int, so an override
     * must keep this exact signature or Java treats it as a new overload.
     */
    public void update_Effect_Slider(ChannelItem channelItem, int index, float speed) {

    }

    public void update_EffectHlpf_Slider(ChannelItem channelItem, int eqId) {

    }

    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType type) {

    }

    public void update_Peq_Btn(ChannelItem channelItem, int index) {

    }

    public void update_Copy(ChannelItem channelItem, int copyType) {

    }

    public void update_homeElect(ChannelItem channelItem) {

    }

    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex) {

    }

    public void update_dcaMute(ChannelItem channelItem) {

    }

    public void update_resetClear() {

    }

    /**
     * Takes the group and sign as two ints rather than a MuteGroupItem; update_muteGroup_SubBtn
     * below takes the item form.
     */
    public void update_muteGroup_Mute(int groupId, int signId) {

    }

    public void update_muteGroup_SubBtn(MuteGroupItem groupItem, ChannelItem updateItem) {

    }

    public void update_ui_color_Brightness(){}

    public void update_mac_sideBar() {

    }

    public void update_noise(ChannelItem updateItem, int index, int type) {

    }

    public void update_usb_Connected() {

    }

    public void update_Usb_ControlBar(ChannelItem chItem, int ctrlIndex) {

    }

    public void update_Usb_Play(ChannelItem channelItem) {

    }

    public void update_Usb_Pause(ChannelItem channelItem) {

    }

    public void update_automix_h(int automixChannelId) {

    }

    public void update_automix_enable(ChannelItem channelItem) {

    }

    public void update_automix_channel(ChannelItem channelItem, int channelId) {

    }

    public void update_main_assign(ChannelItem channelItem) {

    }

    public void update_automix_weight(ChannelItem channelItem, int weightLv) {

    }

    /**
     * The four Mono_St preset hooks share one shape, a ChannelType plus an int preset id, and
     * differ only in name.
     */
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int presetId) {
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int presetId) {

    }

    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int presetId) {

    }

    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int presetId) {

    }

    /**
     * Two overloads share this name, and Java picks this four-argument form or the two-argument
     * form that follows by argument count, so an override must match the one it replaces exactly.
     */
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType, int presetBankId, int presetId) {

    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType) {
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int presetType) {
    }

    /**
     * ipString arrives as the caller's list reference, so an override that keeps it holds that
     * same list, not a copy.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int presetType, int deviceType, int configType, ArrayList<String> ipString) {
    }


    public void update_Comm_EffectTypes() {

    }

    public void update_HomePage(int channelId){}

    public void update_Fader(ChannelItem channel){}

    public void update_QuickScene_Setup(){}

    /**
     * Last hook; like update_Fader it takes only the ChannelItem, with no index or state argument.
     */
    public void update_Pan(ChannelItem channelItem){}
}
