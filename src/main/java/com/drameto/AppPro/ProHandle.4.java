package com.drameto.AppPro;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.mu_22_mid.R;
import java.util.ArrayList;

public class ProHandle {
    //cur_View_Controller
    public static Update_Center_Controller cur_Activity;
    //setup
    private static SetupItem setupItem;
    //channel
    private static ArrayList<ChannelItem> chItemArray;
    //assign
    private static ArrayList<ChannelItem> assignChItemArray;
    //mute
    private static ArrayList<MuteGroupItem> muteGroupItemArray;

    public static void resetAll() {
        appInitData();
    }

    //MARK: ***********************initdata*************************
    //MARK: -----------------setup----------------------------------
    public static SetupItem getSetupItem() {
        if (setupItem == null) {
            setupItem = new SetupItem();
        }
        return setupItem;
    }

    /**
     * Restores setup defaults. The automix *_reset values are rewritten only for TF10/TF12; on
     * other devices the live automix values are copied from whatever *_reset already held.
     */
    public static void setupInit() {
        SetupItem setupItem = getSetupItem();

        setupItem.brightness = 1;
        setupItem.colorIndex = 3;
        setupItem.sideBarOn = setupItem.sideBarOn_reset;
        setupItem.noiseOn = false;
        setupItem.noiseType = KSEnum.NoiseType.NoiseType_Sine;
        setupItem.noise_freq = 5.0;
        setupItem.noise_gain = 0.0;
        //automix_seek
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {
                setupItem.autoMix_gain_reset = 0.0F;
                setupItem.autoMix_minGain_reset = -30.0F;
                setupItem.autoMix_capTime_reset = 1.0F;
                setupItem.autoMix_releaseTime_reset = 1.0F;
            }
            break;
            default:
                break;
        }
        // Copy the reset values after the device switch so the live values reflect any
        // device-specific defaults just written.
        setupItem.autoMix_gain = setupItem.autoMix_gain_reset;
        setupItem.autoMix_minGain = setupItem.autoMix_minGain_reset;
        setupItem.autoMix_capTime = setupItem.autoMix_capTime_reset;
        setupItem.autoMix_releaseTime = setupItem.autoMix_releaseTime_reset;
        setupItem.automix_busesCheckAt = 0;

        //assign channel noise
        ArrayList<ChannelItem> chArray = getAssignChItemArray();
        for (int i = 0; i < chArray.size(); i++) {
            ChannelItem channelItem = chArray.get(i);
            channelItem.noiseAssign = false;
        }

        //getSendAddr
        String sendAddr = cur_Activity.getSharedPreferences("AppSendAddrKey", Context.MODE_PRIVATE).getString("SendAddr", "");
        if (sendAddr.length() > 0) {
            SetupItem.SendAddr = sendAddr;
        } else {
            SetupItem.SendAddr = SetupItem.SendAddr_reset;
        }
        // Filter init runs last so it sees the setup values restored above.
        fs_Peq_Init();
    }


    //MARK: -----------------channel----------------------------------
    public static void appInitData() {
        ArrayList<ChannelItem> channelItemArray = getChItemArray();
        for (int i = 0; i < channelItemArray.size(); i++) {
            //decide include dca param
            channel_Init(channelItemArray.get(i));
        }
        //mute
        ArrayList<MuteGroupItem> muteGroupItemArray = getMuteGroupItemArray();
        for (int i = 0; i < muteGroupItemArray.size(); i++) {
            MuteGroupItem muteGroupItem = muteGroupItemArray.get(i);
            muteGroupItem.groupMuteOn = false;
            muteGroupItem.checkOnMe = false;
            // Exactly one mute group, the first, is left selected after reset; an empty list
            // leaves none selected.
            if (i == 0)
                muteGroupItem.checkOnMe = true;
        }
        setupInit();
        globalPreset_Init();
        InitPreset();
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {

            } break;
            default:
                break;
        }

    }

    /**
     * Resets one channel to defaults: clears its DCA and mute-group membership, then dispatches on
     * channelType. Channel types not listed in the switch keep all their other fields unchanged.
     */
    private static void channel_Init(ChannelItem channelItem) {
        for (int i = 0; i < channelItem.dca_checkAt_Array.length; i++) {
            channelItem.dca_checkAt_Array[i] = false;
        }
        // Loops to ProParm.MuteGroupCount rather than the array length, so muteGroup_Array must
        // hold at least that many entries or this throws.
        for (int i = 0; i < ProParm.MuteGroupCount; i++) {
            channelItem.muteGroup_Array[i] = false;
        }
        switch (channelItem.channelType) {
            case ChannelType_Mono:
                mono_Init(channelItem);
                break;
            case ChannelType_AES:
                st_Init(channelItem);
                break;
            case ChannelType_FX:
                fx_Init(channelItem);
                break;
            case ChannelType_DCA:
                dca_Init(channelItem);
                break;
            case ChannelType_Main:
                main_Init(channelItem);
                break;
            case ChannelType_MTRX:
                mtrx_Init(channelItem);
                break;
            case ChannelType_AESOUT:
                aesOut_Init(channelItem);
                break;
            case ChannelType_AUX:
                aux_Init(channelItem);
                break;
            case ChannelType_USB:
                usb_Init(channelItem);
                break;
            case ChannelType_Monitor:
                monitor_Init(channelItem);
                break;
            case ChannelType_BLE:
                ble_Init(channelItem);
                break;
            default:
                break;
        }
        // Runs after the type-specific init, so the image chosen here is the last word for
        // RS6012/RS6015; other device types keep whatever channelImg already held.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                //channel image by ChannelType ordinal
                switch (channelItem.channelType.ordinal()) {
                    // Ordinal 0: channels numbered 0 and 1 get the guitar/mic image, every
                    // higher-numbered channel gets the plain mic image.
                    case 0: {
                        if (channelItem.channelNum < 2) {
                            channelItem.channelImg = R.mipmap.mini_micro_guitar;
                        } else {
                            channelItem.channelImg = R.mipmap.mini_micro;
                        }
                    }
                    break;
                    case 3:
                        channelItem.channelImg = R.mipmap.mini_light_disk;
                        break;
                    // Ordinal 4: only channel 0 gets the full-range box image; every other channel
                    // of this type gets the subwoofer image.
                    case 4: {
                        if (channelItem.channelNum == 0) {
                            channelItem.channelImg = R.mipmap.full_fre_box;
                        } else {
                            channelItem.channelImg = R.mipmap.sub_woofer_box;
                        }
                    }
                    break;
                    case 9:
                        channelItem.channelImg = R.mipmap.monitor_box;
                        break;
                    case 12:
                        channelItem.channelImg = R.mipmap.mini_earphone;
                        break;
                    case 13:
                        channelItem.channelImg = R.mipmap.mini_ble;
                        break;
                    default:
                        break;
                }
            } break;
            default:
                break;
        }
    }

    /**
     * Mono input defaults. Routing levels, automix weights and fader types are reset per
     * destination, and mute_Init runs last after all routing arrays are set.
     */
    private static void mono_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Mono;
        channelItem.haveSide = true;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.mono_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.mono_main_seek);
        channelItem.routType_Aux = ProParm.mono_aux_seek;
        ProHandle.routerFloatData(channelItem.routType_Aux_Seek_Array, ProParm.mono_aux_seek);
        channelItem.routType_Fx = ProParm.mono_fx_seek;
        ProHandle.routerFloatData(channelItem.routType_Fx_Seek_Array, ProParm.mono_fx_seek);
        channelItem.routType_AesOut = ProParm.mono_aesOut_seek;
        ProHandle.routerFloatData(channelItem.routType_AesOut_Seek_Array, ProParm.mono_aesOut_seek);
        channelItem.routType_Monitor = ProParm.mono_monitor_seek;
        ProHandle.routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.mono_monitor_seek);

        // Passing -0 as an int literal is plain 0, so every AES-out pan entry is centred.
        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {
                ProHandle.autoMixData(channelItem.automix_weight_Seek_Array, 50.0F);
                ProHandle.autoMixData(channelItem.automix_switch_Array, true);
            }
                break;
            // Unlike st_Init and usb_Init, mono explicitly zeroes automix weights and switches on
            // non-TF devices instead of leaving prior values.
            default: {
                ProHandle.autoMixData(channelItem.automix_weight_Seek_Array, 0);
                ProHandle.autoMixData(channelItem.automix_switch_Array, false);
            }
                break;
        }
        //fadertype
        ProHandle.routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());

        mute_Init(channelItem);
    }

    private static void st_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Stein;
        channelItem.haveSide = true;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.st_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.st_main_seek);
        channelItem.routType_Aux = ProParm.st_aux_seek;
        ProHandle.routerFloatData(channelItem.routType_Aux_Seek_Array, ProParm.st_aux_seek);
        channelItem.routType_Fx = ProParm.st_fx_seek;
        ProHandle.routerFloatData(channelItem.routType_Fx_Seek_Array, ProParm.st_fx_seek);
        channelItem.routType_AesOut = ProParm.st_aesOut_seek;
        ProHandle.routerFloatData(channelItem.routType_AesOut_Seek_Array, ProParm.st_aesOut_seek);
        channelItem.routType_Monitor = ProParm.st_Monitor_seek;
        ProHandle.routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.st_Monitor_seek);

        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
        // On non-TF devices the stereo channel's automix arrays are left untouched, not cleared.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {
                ProHandle.autoMixData(channelItem.automix_weight_Seek_Array, 50.0F);
                ProHandle.autoMixData(channelItem.automix_switch_Array, true);
            }
                break;
            default:
                break;
        }

        //fadertype
        ProHandle.routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());

        mute_Init(channelItem);
    }

    /**
     * AES-out routing uses fixed levels: -200 for the Off/main sends and 0 for aux and fx, rather
     * than ProParm seek constants.
     */
    private static void aesOut_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_AesOut;
        channelItem.haveSide = false;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.mono_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, -200.0F);
        channelItem.routType_Aux = ProParm.mono_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Aux_Seek_Array, 0.0F);
        // This writes routType_Aux again, not routType_Fx, so routType_Fx keeps its previous value
        // here.
        channelItem.routType_Aux = ProParm.mono_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Fx_Seek_Array, 0.0F);
        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
        mute_Init(channelItem);
    }

    /**
     * On TF10/TF12 the USB channel is treated as a stereo signal; elsewhere it uses the USB signal
     * type.
     */
    private static void usb_Init(ChannelItem channelItem) {
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {
                channelItem.signalType = KSEnum.SignalType.Signal_Stein;
            } break;
            default:{
                channelItem.signalType = KSEnum.SignalType.Signal_USB;
            } break;
        }
        channelItem.haveSide = false;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        player_Init(channelItem);
        record_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.usb_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.usb_main_seek);
        channelItem.routType_Aux = ProParm.usb_aux_seek;
        ProHandle.routerFloatData(channelItem.routType_Aux_Seek_Array, ProParm.usb_aux_seek);
        channelItem.routType_Fx = ProParm.usb_fx_seek;
        ProHandle.routerFloatData(channelItem.routType_Fx_Seek_Array, ProParm.usb_fx_seek);

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {
                ProHandle.autoMixData(channelItem.automix_weight_Seek_Array, 50.0F);
                ProHandle.autoMixData(channelItem.automix_switch_Array, true);
            }
                break;
            default:
                break;
        }

        //fadertype
        ProHandle.routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());

        mute_Init(channelItem);
    }

    /**
     * config_Init is called twice here, before and after copy/preset init, so anything those steps
     * change in config is reset again.
     */
    private static void fx_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_FX;
        channelItem.subSignalType = KSEnum.SignalType.Signal_FxEffect;
        channelItem.haveSide = true;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        effect_Init(channelItem);
        config_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.fx_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.fx_main_seek);
        channelItem.routType_Aux = ProParm.fx_aux_seek;
        ProHandle.routerFloatData(channelItem.routType_Aux_Seek_Array, ProParm.fx_aux_seek);
        channelItem.routType_AesOut = ProParm.fx_aesOut_seek;
        ProHandle.routerFloatData(channelItem.routType_AesOut_Seek_Array, ProParm.fx_aesOut_seek);
        channelItem.routType_Monitor = ProParm.fx_Monitor_seek;
        ProHandle.routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.fx_Monitor_seek);

        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
        mute_Init(channelItem);
    }

    private static void aux_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_AUX;
        channelItem.haveSide = true;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        geq_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.aux_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.aux_main_seek);
        channelItem.routType_Mtrx = ProParm.aux_mtrx_seek;
        ProHandle.routerFloatData(channelItem.routType_Mtrx_Seek_Array, ProParm.aux_mtrx_seek);
        // Aux calls mute_Init before resetting fader types, unlike the input channel types;
        // mute_Init therefore sees the previous fader-type values.
        mute_Init(channelItem);
        //fadertype
        ProHandle.routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        // Aux channels never take part in automix after reset.
        channelItem.automix_enable = false;
    }

    private static void mtrx_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_MTRX;
        channelItem.haveSide = true;

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.mtrx_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.mtrx_main_seek);

        mute_Init(channelItem);
    }

    /**
     * Only element 0 of the DCA seek array is reset; other entries keep their prior values.
     */
    private static void dca_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_DCA;
        channelItem.haveSide = true;

        channelItem.routType_Dca = ProParm.dca_seek;
        channelItem.routType_Dca_Seek_Array[0] = ProParm.dca_seek;
        channelItem.routType_Off = ProParm.dca_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.dca_seek);
        mute_Init(channelItem);
    }

    /**
     * Main has side data on every device except TF10/TF12.
     */
    private static void main_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Main;
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                channelItem.haveSide = false;
            }
            break;
            default:
                channelItem.haveSide = true;
                break;
        }

        channelItem.soloOn = channelItem.soloOn_reset;

        peq_Init(channelItem);
        geq_Init(channelItem);
        comp_Init(channelItem);

        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.main_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.main_main_seek);
        channelItem.routType_Mtrx = ProParm.main_mtrx_seek;
        ProHandle.routerFloatData(channelItem.routType_Mtrx_Seek_Array, ProParm.main_mtrx_seek);
        mute_Init(channelItem);
    }

    /**
     * Only TQ22, TQ18 and S1_1216 get a dedicated monitor signal type; every other device treats
     * monitor as an aux signal. soloOn is not reset here.
     */
    private static void monitor_Init(ChannelItem channelItem) {
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:{
                channelItem.signalType = KSEnum.SignalType.Signal_Monitor;
            }
            break;
            default:{
                channelItem.signalType = KSEnum.SignalType.Signal_AUX;
            }
            break;
        }
        channelItem.haveSide = false;

        peq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.monitor_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.monitor_main_seek);
        //fadertype
        ProHandle.routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        mute_Init(channelItem);
    }

    /**
     * BLE input is handled as a stereo signal; soloOn is not reset and mute_Init is not called, so
     * mute state survives a reset.
     */
    private static void ble_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Stein;
        channelItem.haveSide = false;

        peq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        //seek
        channelItem.routType_Off = ProParm.ble_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.ble_main_seek);
        //aesPan
        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
    }

    /**
     * Rebuilds the global preset's lists. TQ18 and S1_1216 get 3 scenes, all other devices 6;
     * names are zero-based, e.g. 3 scenes give Scene_0, Scene_1, Scene_2 with matching Chinese
     * names.
     */
    private static void globalPreset_Init() {
        PresetItem presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        // Preset lists are cleared before refilling so repeated resets do not append duplicates.
        presetItem.int_ItemArray.clear();
        presetItem.usb_ItemArray.clear();
        int presetCount = 6;
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_S1_1216:{
                presetCount = 3;
            } break;
            default:break;
        }
        presetItem.en_scene_Setup_DataArray.clear();
        presetItem.cn_scene_Setup_DataArray.clear();
        for (int i = 0; i < presetCount; i++) {
            presetItem.en_scene_Setup_DataArray.add("Scene_" + i);
            presetItem.cn_scene_Setup_DataArray.add("场景_" + i);
        }
    }

    /**
     * Resets the EQ to defaults. Both pass filters are switched off but keep their frequency and
     * 12 dB Butterworth slope for when they are re-enabled.
     */
    public static void peq_Init(ChannelItem channelItem) {
        channelItem.peqByPass = ProParm.peqByPass_reset;
        channelItem.peqHighPass = false;
        channelItem.peqLowPass = false;
        //param
        channelItem.handleItem_hpf.freq = ProParm.freq_hpf;
        channelItem.handleItem_hpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;

        channelItem.handleItem_lf.freq = ProParm.freq_lf;
        channelItem.handleItem_lf.gain = ProParm.gain_lf;
        channelItem.handleItem_lf.currentQ = ProParm.currentQ_lf;

        //fx usb
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_FX || channelItem.channelType == KSEnum.ChannelType.ChannelType_USB) {
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:{
                    channelItem.handleItem_lf.shelfByPass = false;
                } break;
                default:
                    channelItem.handleItem_lf.shelfByPass = true;
                    break;
            }
        } else {
            channelItem.handleItem_lf.shelfByPass = false;
        }

        channelItem.handleItem_lmf.freq = ProParm.freq_lmf;
        channelItem.handleItem_lmf.gain = ProParm.gain_lmf;
        channelItem.handleItem_lmf.currentQ = ProParm.currentQ_lmf;

        channelItem.handleItem_hmf.freq = ProParm.freq_hmf;
        channelItem.handleItem_hmf.gain = ProParm.gain_hmf;
        channelItem.handleItem_hmf.currentQ = ProParm.currentQ_hmf;

        channelItem.handleItem_hf.freq = ProParm.freq_hf;
        channelItem.handleItem_hf.gain = ProParm.gain_hf;
        channelItem.handleItem_hf.currentQ = ProParm.currentQ_hf;
        // The high band's shelf is always active after reset, regardless of channel or device.
        channelItem.handleItem_hf.shelfByPass = false;

        channelItem.handleItem_lpf.freq = ProParm.freq_lpf;
        channelItem.handleItem_lpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }

    /**
     * Gate defaults, including bypass, all come from ProParm reset constants.
     */
    public static void gate_Init(ChannelItem channelItem) {
        channelItem.gate_thresh = ProParm.gate_thresh_reset;
        channelItem.gate_range = ProParm.gate_range_reset;
        channelItem.gate_attack = ProParm.gate_attack_reset;
        channelItem.gate_hold = ProParm.gate_hold_reset;
        channelItem.gate_decay = ProParm.gate_decay_reset;
        channelItem.gateByPass = ProParm.gateByPass_reset;
    }

}
