/*
 * Declares a second Basic_View subclass with its own set of empty update hooks. Several share
 * names with those on App_Update_Center but are declared separately, since this class does not
 * extend it. Every body is empty, so any call does nothing until a subclass overrides it. It also
 * adds hooks of its own for the home bar, page scrolling and parameter defaults.
 */
package com.drameto.AppPro.App_Data_Center;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.ArrayList;

/**
 * Shares no type with App_Update_Center, so code holding one cannot be given the other even where
 * the method names match.
 */
public class Bottom_Basic_Contain extends Basic_View {
    /**
     * Only hands the Context to Basic_View.
     */
    public Bottom_Basic_Contain(Context context) {
        super(context);
    }


    /**
     * Plays the home seek role under a different name, updateHomeSeekBar, and receives the channel
     * and its RouterItem together.
     */
    public void updateHomeSeekBar(ChannelItem channelItem,RouterItem routerItem) {
    }

    public void updateHomeBarName(ChannelItem channelItem) {
    }

    public void updateHomeSolo(ChannelItem channelItem) {
    }

    public void updateHomeBar(ChannelItem channelItem) {
    }

    /**
     * paramDefault takes no arguments and, being empty, resets nothing by itself.
     */
    public void paramDefault() {
    }

    public void update_Usb_Play(ChannelItem channelItem) {
    }


    public void update_Usb_Pause(ChannelItem channelItem) {
    }

    /**
     * Takes no channel, while update_HomeBar_Mute below takes one; the two are separate hooks and
     * neither calls the other.
     */
    public void update_AllHomeBar_Mute() {
    }

    public void update_HomeBar_Mute(ChannelItem channelItem) {
    }

    public void update_doc_List(ChannelItem channelItem){}

    /**
     * pageIndex is taken as it is with no range check here, so an override has to bound it itself.
     */
    public void scro_To_Page(int pageIndex) {
    }

    public void update_usb_Connected() {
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

    public void update_Usb_ControlBar(ChannelItem chItem, int ctrlIndex) {
    }

    /**
     * Named update_Copy_Display here rather than update_Copy, so a call made under the update_Copy
     * name does not reach it.
     */
    public void update_Copy_Display(ChannelItem channelItem, int copyType) {

    }

    public void update_dcaMute(ChannelItem channelItem) {
    }

    /**
     * The second int is named ischeck here where the other classes use dcaIndex; Java binds
     * arguments by position, so the name does not affect callers.
     */
    public void update_dcaCheck(ChannelItem channelItem, int ischeck) {
    }


    public void reloadDisplay() {
    }

    public void update_QuickScene_Setup() {

    }

    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int presetId) {
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int presetId) {

    }

    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int presetId) {

    }

    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int presetId) {

    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType, int presetBankId, int presetId) {

    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType) {
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int presetType) {
    }

    /**
     * ipString is the caller's list reference, not a copy.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int presetType, int deviceType, int configType, ArrayList<String> ipString) {
    }

    public void update_homeElect(ChannelItem channelItem) {

    }

    public void update_main_assign(ChannelItem channelItem) {

    }

    public void update_Comm_EffectTypes() {

    }

    public void update_Fader(ChannelItem channel) {
    }

    /**
     * Last hook; it takes only the ChannelItem, like update_Fader above it.
     */
    public void update_Pan(ChannelItem channelItem) {
    }
}
