/*
 * Routes UI update calls to one shared target. Each overridden hook of Update_Center_Controller
 * passes its arguments, unchanged and in the same order, to the same-named method on the static
 * ProHandle.update_main. Only update_commSigns checks that target for null first, so
 * ProHandle.update_main must be assigned before the other forwarding hooks run, or they throw
 * NullPointerException. Hooks the parent declares but this class does not override, such as the Fs
 * hooks and update_Automix_Voice_DB, keep the parent's empty bodies. The target is a single static
 * field, so whichever object it holds receives updates from every instance of this controller.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;

import java.util.ArrayList;

/**
 * Adds no fields of its own; the only state it touches is the static target in ProHandle.
 */
public class Main_Update_Controller extends Update_Center_Controller {

    /**
     * This is the one hook guarded against a null ProHandle.update_main, and when the target is
     * null the call is dropped without an error.
     */
    @Override
    public void update_commSigns() {
        if (ProHandle.update_main != null) {
            ProHandle.update_main.update_commSigns();
        }
    }

    /**
     * Passes the references straight through, so the receiver sees the same ChannelItem and
     * RouterItem objects the caller holds.
     */
    @Override
    public void update_homeSeek(ChannelItem channelItem,RouterItem routerItem) {
        ProHandle.update_main.update_homeSeek(channelItem,routerItem);
    }

    @Override
    public void update_homeMute(ChannelItem channelItem,RouterItem routerItem) {
        ProHandle.update_main.update_homeMute(channelItem,routerItem);
    }

    @Override
    public void update_homeSolo(ChannelItem channelItem) {
        ProHandle.update_main.update_homeSolo(channelItem);
    }

    /**
     * allBool is forwarded as a plain int; nothing at this layer interprets it.
     */
    @Override
    public void update_Gate_Slider(ChannelItem channelItem, int allBool) {
        ProHandle.update_main.update_Gate_Slider(channelItem, allBool);
    }

    @Override
    public void update_Gate_Btn(ChannelItem channelItem, int State) {
        ProHandle.update_main.update_Gate_Btn(channelItem, State);
    }

    @Override
    public void update_Comp_Slider(ChannelItem channelItem, int index) {
        ProHandle.update_main.update_Comp_Slider(channelItem, index);
    }

    @Override
    public void update_Comp_Btn(ChannelItem channelItem, int State) {
        ProHandle.update_main.update_Comp_Btn(channelItem, State);
    }

    @Override
    public void update_Comp_CompElect(ChannelItem channelItem) {
        ProHandle.update_main.update_Comp_CompElect(channelItem);
    }

    /**
     * signId goes through unchanged, with no lookup or validation here.
     */
    @Override
    public void update_Setup(ChannelItem channelItem, int signId) {
        ProHandle.update_main.update_Setup(channelItem, signId);
    }

    @Override
    public void update_Geq_SeekBar(ChannelItem channelItem, int index) {
        ProHandle.update_main.update_Geq_SeekBar(channelItem, index);
    }

    @Override
    public void update_Geq_Btn(ChannelItem channelItem, int state) {
        ProHandle.update_main.update_Geq_Btn(channelItem, state);
    }

    @Override
    public void update_RecBus_Btn(ChannelItem channelItem, int index) {
        ProHandle.update_main.update_RecBus_Btn(channelItem, index);
    }

    @Override
    public void update_RecState(ChannelItem channelItem) {
        ProHandle.update_main.update_RecState(channelItem);
    }

    @Override
    public void update_RecTime(ChannelItem channelItem) {
        ProHandle.update_main.update_RecTime(channelItem);
    }

    @Override
    public void update_EffectType(ChannelItem channelItem) {
        ProHandle.update_main.update_EffectType(channelItem);
    }

    @Override
    public void update_Effect_Btn(ChannelItem channelItem) {
        ProHandle.update_main.update_Effect_Btn(channelItem);
    }

    /**
     * The float speed is forwarded with no rounding or conversion.
     */
    @Override
    public void update_Effect_Slider(ChannelItem channelItem, int index, float speed) {
        ProHandle.update_main.update_Effect_Slider(channelItem, index, speed);
    }

    @Override
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int eqId) {
        ProHandle.update_main.update_EffectHlpf_Slider(channelItem, eqId);
    }

    /**
     * The PeqHandleType value is handed on as it is, including null if the caller passes null.
     */
    @Override
    public void update_Peq_Curve(ChannelItem channelItem,KSEnum.PeqHandleType type) {
        ProHandle.update_main.update_Peq_Curve(channelItem, type);
    }

    @Override
    public void update_Peq_Btn(ChannelItem channelItem,int index) {
        ProHandle.update_main.update_Peq_Btn(channelItem, index);
    }

    @Override
    public void update_Copy(ChannelItem channelItem, int copyType) {
        ProHandle.update_main.update_Copy(channelItem, copyType);
    }

    @Override
    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex) {
        ProHandle.update_main.update_dcaCheck(channelItem, dcaIndex);
    }

    @Override
    public void update_dcaMute(ChannelItem channelItem) {
        ProHandle.update_main.update_dcaMute(channelItem);
    }

    /**
     * Takes no arguments and clears no state in this controller; any reset happens in the target.
     */
    @Override
    public void update_resetClear() {
        ProHandle.update_main.update_resetClear();
    }

    /**
     * The first argument is named allGroupbool here but is placed in the first position of the
     * target's call, so only its position decides how the target reads it.
     */
    @Override
    public void update_muteGroup_Mute(int allGroupbool, int signId) {
        ProHandle.update_main.update_muteGroup_Mute(allGroupbool, signId);
    }

    @Override
    public void update_muteGroup_SubBtn(MuteGroupItem groupItem, ChannelItem updateItem) {
        ProHandle.update_main.update_muteGroup_SubBtn(groupItem, updateItem);
    }

    /**
     * The brightness and sidebar hooks carry no arguments and forward only the call itself.
     */
    @Override
    public void update_ui_color_Brightness() {
        ProHandle.update_main.update_ui_color_Brightness();
    }

    @Override
    public void update_mac_sideBar() {
        ProHandle.update_main.update_mac_sideBar();
    }

    @Override
    public void update_noise(ChannelItem updateItem, int index, int type) {
        ProHandle.update_main.update_noise(updateItem, index, type);
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        ProHandle.update_main.update_homeElect(channelItem);
    }

    /**
     * The Mono_St preset hooks forward a channel type and preset id pair with no filtering by
     * type.
     */
    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        ProHandle.update_main.update_Preset_Receive_Mono_St(channelType, presetId);
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        ProHandle.update_main.update_Preset_Recall_Mono_St(channelType, presetId);
    }

    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        ProHandle.update_main.update_Preset_More_Mono_St(channelType, presetId);
    }

    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        ProHandle.update_main.update_Preset_Omit_Mono_St(channelType, presetId);
    }

    /**
     * All four arguments keep their order: channelType, then presetType, presetBankId and
     * presetId, exactly as received.
     */
    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType, int presetBankId, int presetId) {
        ProHandle.update_main.update_Preset_Receive_Other(channelType, presetType, presetBankId, presetId);
    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType) {
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int presetType) {
        ProHandle.update_main.update_Preset_Recall_Other(channelType, presetType);
    }

    /**
     * ipString is passed by reference, so the target works on the caller's own list.
     */
    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int presetType, int deviceType, int configType, ArrayList<String> ipString) {
        ProHandle.update_main.update_Preset_More_Other(channelType, presetType, deviceType, configType, ipString);
    }

    @Override
    public void update_QuickScene_Setup() {
        ProHandle.update_main.update_QuickScene_Setup();
    }

    /**
     * The four playback hooks below each forward only the ChannelItem.
     */
    @Override
    public void update_Play_allTime(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_allTime(channelItem);
    }

    @Override
    public void update_Play_CurrentTime(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_CurrentTime(channelItem);
    }

    @Override
    public void update_Play_exceptions(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_exceptions(channelItem);
    }

    @Override
    public void update_Play_musicList(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_musicList(channelItem);
    }

    /**
     * ctrlIndex goes through without a range check at this layer.
     */
    @Override
    public void update_Usb_ControlBar(ChannelItem chItem, int ctrlIndex) {
        ProHandle.update_main.update_Usb_ControlBar(chItem, ctrlIndex);
    }

    @Override
    public void update_Usb_Play(ChannelItem channelItem) {
        ProHandle.update_main.update_Usb_Play(channelItem);
    }

    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        ProHandle.update_main.update_Usb_Pause(channelItem);
    }

    @Override
    public void update_doc_List(ChannelItem channelItem) {
        ProHandle.update_main.update_doc_List(channelItem);
    }

    @Override
    public void update_usb_Connected() {
        ProHandle.update_main.update_usb_Connected();
    }

    /**
     * Unlike the other automix hooks, this one takes only an int channel id and no ChannelItem.
     */
    @Override
    public void update_automix_h(int automixChannelId) {
        ProHandle.update_main.update_automix_h(automixChannelId);
    }

    @Override
    public void update_automix_enable(ChannelItem channelItem) {
        ProHandle.update_main.update_automix_enable(channelItem);
    }

    @Override
    public void update_automix_weight(ChannelItem channelItem, int weightLv) {
        ProHandle.update_main.update_automix_weight(channelItem, weightLv);
    }

    @Override
    public void update_automix_channel(ChannelItem channelItem, int channelId) {
        ProHandle.update_main.update_automix_channel(channelItem, channelId);
    }

    @Override
    public void update_main_assign(ChannelItem channelItem) {
        ProHandle.update_main.update_main_assign(channelItem);
    }

    @Override
    public void update_Pan(ChannelItem channelItem) {
        ProHandle.update_main.update_Pan(channelItem);
    }

    @Override
    public void update_Comm_EffectTypes() {
        ProHandle.update_main.update_Comm_EffectTypes();
    }

    /**
     * channelId is an int here, not a ChannelItem, and is forwarded as it is.
     */
    @Override
    public void update_HomePage(int channelId){
        ProHandle.update_main.update_HomePage(channelId);
    }

    @Override
    public void update_Fader(ChannelItem channel){
        ProHandle.update_main.update_Fader(channel);
    }

    /**
     * Forwards a full reload request; with no arguments, it carries no hint about what changed.
     */
    @Override
    public void reload_All_Show(){
        ProHandle.update_main.reload_All_Show();
    }

}
