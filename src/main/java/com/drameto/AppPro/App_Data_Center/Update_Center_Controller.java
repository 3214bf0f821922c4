/*
 * Acts as the base controller for the update layer. In viewDidLoad, onRestart and viewWillAppear
 * it records itself in the static ProHandle.cur_Activity, and the last two also store its selfView
 * in ProHandle.main_view. Each of these callbacks overwrites those shared fields, so the
 * controller that most recently ran one becomes the one they point to. The remaining public
 * methods are empty update hooks, which a subclass such as Main_Update_Controller overrides to
 * forward the calls elsewhere. It also keeps a static device type taken from DeviceItem.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;

import java.util.ArrayList;

/**
 * 数和程序信息更UI
 */
public class Update_Center_Controller extends Basic_Controller {
    /**
     * Read once, when this class is initialized, so later assignments to DeviceItem.deviceType are
     * not reflected in this field.
     */
    public static KSEnum.DeviceType deviceType = DeviceItem.deviceType;

    /**
     * Sets cur_Activity but not main_view; within this class, main_view is assigned only by the
     * two callbacks below.
     */
    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        // Assigned after super.viewDidLoad(), so the base setup has already run before other code
        // can reach this controller through ProHandle.
        ProHandle.cur_Activity = this;
    }

    /**
     * Other instances of this class write the same static fields in their own callbacks, so
     * assigning them again here makes this controller current after a restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ProHandle.cur_Activity = this;
        ProHandle.main_view = selfView;
    }

    /**
     * Repeats the registration from onRestart, so the controller becomes current every time it
     * appears, not only after a restart.
     */
    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        ProHandle.cur_Activity = this;
        ProHandle.main_view = selfView;
    }

    /**
     * Every hook from here down has an empty body, so a controller that does not override one
     * ignores that update.
     */
    public void update_commSigns(){}

    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
    }

    public void update_homeMute(ChannelItem channelItem,RouterItem routerItem) {
    }

    public void update_homeSolo(ChannelItem channelItem) {
    }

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

    public void update_EffectType(ChannelItem channelItem){}

    public void update_Effect_Btn(ChannelItem channelItem){}

    public void update_Effect_Slider(ChannelItem channelItem, int index, float speed) {

    }

    public void update_EffectHlpf_Slider(ChannelItem channelItem, int eqId){
    }

    public void update_Peq_Curve(ChannelItem channelItem,KSEnum.PeqHandleType type) {

    }

    public void update_Peq_Btn(ChannelItem channelItem,int index){

    }

    public void update_Copy(ChannelItem channelItem, int copyType){}

    public void update_homeElect(ChannelItem channelItem){}

    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex) {
    }

    public void update_dcaMute(ChannelItem channelItem) {
    }

    public void update_resetClear() {
    }

    /**
     * Takes the group flag and sign id as two ints, with no MuteGroupItem involved.
     */
    public void update_muteGroup_Mute(int allGroupbool,int signId) {
    }

    public void update_muteGroup_SubBtn(MuteGroupItem groupItem, ChannelItem updateItem){

    }

    public void update_ui_color_Brightness() {
    }

    public void update_mac_sideBar() {
    }

    public void update_noise(ChannelItem updateItem, int index, int type) {
    }

    public void update_usb_Connected() {
    }


    public void update_Usb_Play(ChannelItem channelItem) {
    }

    public void update_Usb_Pause(ChannelItem channelItem) {
    }

    public void update_Usb_ControlBar(ChannelItem chItem, int ctrlIndex) {
    }

    public void update_doc_List(ChannelItem channelItem) {
    }

    public void update_automix_h(int automixChannelId){}

    public void update_automix_enable(ChannelItem subChannelItem){}

    public void update_automix_weight(ChannelItem chItem,int weightLv){}

    public void update_automix_channel(ChannelItem subChannelItem,int channelId){}

    public void update_main_assign(ChannelItem channelItem){}

    public void update_Pan(ChannelItem channelItem){}

    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int presetId) {
    }

    /**
     * The Fs hooks and update_Automix_Voice_DB appear only on this class among these files and are
     * not overridden in Main_Update_Controller, so calling them through it does nothing.
     */
    public void update_Fs_Peq(int fsPeqType) {
    }

    public void update_Fs_Button(int switchId) {
    }

    public void update_Fs_Type_Selete() {
    }

    public void update_Automix_Voice_DB(ChannelItem chItem) {
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int presetId) {
    }

    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int presetId) {
    }

    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int presetId) {
    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType, int presetBankId, int presetId) {
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int presetType) {
    }

    /**
     * ipString is received as the caller's list reference.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int presetType, int deviceType, int configType, ArrayList<String> ipString) {
    }

    public void update_HomePage(int channelId){}

    public void update_Fader(ChannelItem channel){}

    public void update_Comm_EffectTypes(){}

    public void update_QuickScene_Setup(){}

    /**
     * reload_All_Show ends the hook list; Main_Update_Controller overrides it to forward a full
     * reload.
     */
    public void reload_All_Show(){}
}
