/*
 * Builds one static, per-device configuration. InitDevice first stores the device type and mini
 * flag. It then routes by enum ordinal to one setup method, which registers that model's channel
 * frames and writes many default values into ProParm and SetupItem. Every frame goes through
 * add_Ch_Frame, which appends it to chFrameArray, records a new channel type once in chType_Array
 * and copies the frame's length into the matching ProParm count. All state is static and shared,
 * and the setup methods read deviceType, miniVersion and page_enable, so InitDevice must set those
 * before dispatching. After setup, InitDevice derives ProParm.noAutomix and calls
 * ProHandle.appInitData.
 */
package com.drameto.AppPro;

import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

import static com.drameto.AppPro.KSEnum.ChannelType.*;

/**
 * Has no instance state. Every member is static, so one set of frames and flags is shared by the
 * whole process and keeps its contents between calls.
 */
public class DeviceItem {

    /**
     * Boxed flag that stays null until a setup method assigns it. Each setup method sets it to
     * true or false, but an ordinal that InitDevice does not route anywhere leaves it null.
     */
    public static Boolean quickScene;
    /**
     * Starts false. InitDevice sets it true only for the ordinals routed to InitDevice_TF10_TF12
     * and InitDevice_TQ. The TQ and demo paths read it to decide whether to append a trailing
     * block of ChannelType_None frames and which page layout to use. Nothing here sets it back to
     * false.
     */
    public static Boolean page_enable = false;
    /**
     * Starts as UDP. Only the ordinal routed to InitDevice_LJYZY_20 switches it to BLE, and no
     * code here switches it back.
     */
    public static KSEnum.TransType transType = KSEnum.TransType.TransType_Udp;
    /**
     * Assigned at the top of InitDevice. Most setup methods branch on it, so it must hold the
     * current type before any of them runs.
     */
    public static KSEnum.DeviceType deviceType;
    /**
     * Boxed, so it is null until InitDevice assigns it. The setup methods test it with if
     * (miniVersion), which would throw NullPointerException if a setup method ran before
     * InitDevice.
     */
    public static Boolean miniVersion;

    /**
     * Holds every frame passed to add_Ch_Frame, in call order, including the ChannelType_None
     * frames the setups place between typed frames. Frames are only ever appended, so a second
     * InitDevice call adds its frames after the ones already present.
     */
    public static ArrayList<Ch_Frame> chFrameArray = new ArrayList<>();
    /**
     * Holds each distinct channel type in the order it first appears in chFrameArray. For TF10 it
     * ends as Mono, AES, USB, FX, None, AUX, Main, Monitor. The trailing None frame that TF10 adds
     * later is already listed, so it is skipped.
     */
    public static ArrayList<KSEnum.ChannelType> chType_Array = new ArrayList<>();

    //tool
    public static void add_Ch_Frame(int[] chArray, KSEnum.ChannelType type) {
        // Wraps the label array and the type in a new Ch_Frame. The frame keeps the caller's array
        // reference, not a copy. Every frame is appended, while chType_Array gains the type only
        // the first time it is seen.
        Ch_Frame newData = new Ch_Frame();
        newData.channelType = type;
        newData.chTypeArray = chArray;
        chFrameArray.add(newData);
        if (!chType_Array.contains(type)) {
            chType_Array.add(type);
        }
        // The count is the number of labels, not the number of distinct labels. default_Device
        // passes 26 mono labels, with CH01 to CH10 appearing twice, and mono_Count becomes 26.
        int count = newData.chTypeArray.length;
        // A typed frame overwrites its ProParm count instead of adding to it, so if a type were
        // registered twice, the later frame's length would win. The arrow switch has no default,
        // so ChannelType_None and any type without a case leave every count untouched. Counts for
        // types a device never registers keep whatever value ProParm already held.
        switch (type) {
            case ChannelType_Mono -> ProParm.mono_Count = count;
            // AES frames set st_Count. For example, the TQ18 frame holding ST01 and ST02 sets
            // st_Count to 2.
            case ChannelType_AES -> ProParm.st_Count = count;
            case ChannelType_AESOUT -> ProParm.aesOut_Count = count;
            case ChannelType_USB -> ProParm.usb_Count = count;
            case ChannelType_FX -> ProParm.fx_Count = count;
            case ChannelType_AUX -> ProParm.aux_Count = count;
            case ChannelType_MTRX -> ProParm.mtrx_Count = count;
            case ChannelType_Main -> ProParm.main_Count = count;
            case ChannelType_DCA -> ProParm.dca_Count = count;
            case ChannelType_Monitor -> ProParm.monitor_Count = count;
            case ChannelType_CUE -> ProParm.cue_Count = count;
            case ChannelType_BLE -> ProParm.ble_Count = count;
        }
    }

    /**
     * Stores devType and mini first, because the setup methods read deviceType and miniVersion. It
     * then routes by ordinal to one setup method. Finally it derives noAutomix and calls
     * ProHandle.appInitData, once the per-device values are in place.
     */
    public static void InitDevice(KSEnum.DeviceType devType, boolean mini) {

        deviceType = devType;
        miniVersion = mini;

        // cases are DeviceType ordinals
        switch (devType.ordinal()) {
            // Routing depends on each constant's position in DeviceType, so inserting or
            // reordering constants there changes which setup each type reaches. An ordinal that
            // matches no case runs no setup: no frames are added and quickScene stays null, yet
            // noAutomix and appInitData still run. page_enable is raised before the setup call
            // because InitDevice_TQ reads it while adding frames.
            case 7, 8, 9 -> {
                page_enable = true;
                InitDevice_TF10_TF12();
            }
            case 0, 2, 4 -> {
                page_enable = true;
                InitDevice_TQ();
            }

            // This is the only branch that changes the transport. transType becomes TransType_Ble
            // before the frames are built.
            case 10 -> {
                transType = KSEnum.TransType.TransType_Ble;
                InitDevice_LJYZY_20();
            }

            case 3 -> InitDevice_MD18();
            case 1 -> InitDevice_MU22();
            case 5, 6 -> InitDevice_RS6015_6012();
            // default_Device never reads deviceType. demo_Device branches on it, so the frames it
            // builds depend on which constant the device type is.
            case 11 -> default_Device();
            case 12 -> demo_Device();
        }

        // Runs after the setup method, so noAutomix() is evaluated against static state that
        // already reflects this device. Moving it above the switch would evaluate it before those
        // values are written.
        ProParm.noAutomix = ProParm.noAutomix();

        //init
        ProHandle.appInitData();
    }


    /**
     * Handles the three types it switches on: TF10, TF12 and MG12. The frame order is mono inputs;
     * single AES, USB and FX frames; a None spacer for all but MG12; the AUX block; MG12's DCA
     * block; Main and Monitor; and a trailing run of None frames. Any other deviceType gets no
     * mono or AUX frames but still receives every shared default below.
     */
    public static void InitDevice_TF10_TF12() {
        quickScene = true;

        // TF10 gets six mono labels and TF12 and MG12 get eight, so mono_Count ends at 6 or 8.
        switch (deviceType) {
            case DeviceType_TF10 ->
                    add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06}, ChannelType_Mono);
            case DeviceType_TF12, DeviceType_MG12 ->
                    add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08}, ChannelType_Mono);
        }
        // Each of these three frames has one label, so st_Count, usb_Count and fx_Count all become
        // 1 for this family.
        add_Ch_Frame(new int[]{R.string.home_271}, ChannelType_AES);
        add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
        add_Ch_Frame(new int[]{R.string.home_272}, ChannelType_FX);
        // MG12 skips this spacer, and every other type gets one None frame between FX and AUX.
        switch (deviceType) {
            case DeviceType_MG12:
                break;
            default:
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                break;
        }

        // TF10 gets two AUX labels and TF12 and MG12 get four, which sets aux_Count to 2 or 4.
        switch (deviceType) {
            case DeviceType_TF10 ->
                    add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02}, ChannelType_AUX);
            case DeviceType_TF12, DeviceType_MG12 ->
                    add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04}, ChannelType_AUX);
        }

        // Only MG12 registers DCA, with five labels, giving dca_Count 5. For TF10 and TF12,
        // dca_Count is not written here.
        switch (deviceType) {
            case DeviceType_MG12 ->
                    add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05}, ChannelType_DCA);
        }
        // Main and Monitor have one label each here, so main_Count is 1 for this family, against 2
        // in the TQ and MU22 setups.
        add_Ch_Frame(new int[]{R.string.home_273}, ChannelType_Main);
        add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);

        // Adds trailing None frames: one for TF10, two for TF12 and eight for MG12. None frames
        // change no ProParm count. For MG12, this is where None first enters chType_Array, because
        // it skipped the earlier spacer.
        switch (deviceType) {
            case DeviceType_TF10 ->
                    add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
            case DeviceType_TF12 ->
                    add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267}, ChannelType_None);
            case DeviceType_MG12 ->
                    add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
        }

        // The mini layout shows one bar per page with a seven-entry group list. The full layout
        // shows ten bars per page, and MG12's group list has three entries, the last two with the
        // same label.
        if (miniVersion) {
            ProParm.onePageBarCount = 1;
            ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
        } else {
            ProParm.onePageBarCount = 10;
            switch (deviceType) {
                case DeviceType_MG12 ->
                        ProParm.groupArray = new int[]{R.string.home_303, R.string.home_304, R.string.home_304};
                default ->
                        ProParm.groupArray = new int[]{R.string.home_303, R.string.home_304};
            }
        }
        // MuteGroupCount is 1 here, against 8 in InitDevice_TQ. The GEQ list holds 15 ascending
        // frequencies.
        ProParm.MaxChCount = 60;
        ProParm.MuteGroupCount = 1;
        ProParm.geqFreqArray = new float[]{25f, 40f, 63f, 100f, 160f, 250f, 400f, 630f, 1000f, 1600f, 2500f, 4000f, 6300f, 10000f, 16000f};
        // Holds ten scale labels, while every other setup uses five or six.
        ProParm.homeElectricScale = new String[]{"20-", "16-", "12-", "8-", "4-", "0-", "-4-", "-10-", "-18-", "-30-"};
        // Each setup writes its own default address and port into SetupItem. This family uses port
        // 8787.
        SetupItem.SendAddr_reset = "192.168.8.1";
        SetupItem.SendPort = 8787;

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_377, R.string.home_131};
        // Seek defaults for each source-and-destination pairing. This family sets mono_fx_seek to
        // -200, where the TQ, default and LJYZY setups use 0, and sets monitor_main_seek to -40.
        ProParm.mono_main_seek = -200;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = -200;
        ProParm.st_main_seek = -200;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -200;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = -200;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -200;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -200;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = -200;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = -40;
        //PEQ
        ProParm.peqByPass_reset = true;
        // The band defaults sit between corner frequencies 20 and 20000, with four bands at 126,
        // 336, 1600 and 8300, each at gain 0 and Q 1. MD18, MU22 and RS use 200, 400, 2000 and
        // 6200 instead. PEQ bypass resets to true here.
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 126f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 336f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 1600f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 8300f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //Gate
        switch (deviceType) {
            case DeviceType_MG12 ->
                    ProParm.gate_thresh_reset = -70;
            default ->
                    ProParm.gate_thresh_reset = -80;
        }
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        ProParm.gate_attack_reset = 1f;
        ProParm.gate_hold_reset = 0f;
        ProParm.gate_decay_reset = 15.5f;
        // Gate bypass resets to true only in this family. Every other setup resets it to false.
        ProParm.gateByPass_reset = true;
        //COMP
        ProParm.comp_thresh_reset = -3f;
        // Compressor defaults: threshold -3, ratio 3, attack 50, decay 200 and hold 0, with the
        // hard curve mode. The default and LJYZY setups repeat these values exactly.
        ProParm.comp_ratio_reset = 3f;
        ProParm.comp_attack_reset = 50f;
        ProParm.comp_decay_reset = 200f;
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = false;

        //CopyCh
        ProParm.copy_Omit_Name = true;
        // Only this setup assigns copy_Omit_Name (to true, just above). The others leave it at
        // whatever value ProParm already holds.
        ProParm.copy_Omit_48v = false;

        //inputConfig
        ProParm.config_gain = 0.0f;
        // The USB trim resets to 0 here, against -30 for the TQ and demo setups and -20 for MD18.
        ProParm.usb_config_trim = 0.0f;
        ProParm.other_config_trim = 0.0f;
        ProParm.config_delay = 1.0f;
        ProParm.config_pan = 0.0f;
    }

    /**
     * Handles TQ18, S1_1216 and TQ22. Each branch adds its own frames, page size, group list and
     * menu titles, and the shared defaults come after the switch. When reached through InitDevice,
     * page_enable is already true, so each branch appends its trailing None block. Any other
     * deviceType adds no frames.
     */
    public static void InitDevice_TQ() {

        quickScene = true;
        switch (deviceType) {
            case DeviceType_TQ18 -> {
                // TQ18 counts are 12 mono, 2 AES, 1 USB, 4 FX, 8 AUX and 8 DCA. The two MainLR
                // labels give main_Count 2.
                add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12}, ChannelType_Mono);
                add_Ch_Frame(new int[]{R.string.ST01, R.string.ST02}, ChannelType_AES);
                add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08}, ChannelType_AUX);
                add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08}, ChannelType_DCA);
                add_Ch_Frame(new int[]{R.string.MainLR, R.string.MainLR}, ChannelType_Main);
                add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
                // With page_enable true, five None frames close the list, so TQ18 ends with 11
                // frames in chFrameArray.
                if (page_enable)
                    add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);

                // Both layouts use eight bars per page. Only the group list differs: seven entries
                // for mini and six otherwise.
                if (miniVersion) {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
                } else {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_300, R.string.home_301, R.string.home_285, R.string.home_270, R.string.home_288};
                }
                ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_126, R.string.home_128, R.string.home_131};
            }
            case DeviceType_S1_1216 -> {
                // Overrides the true set at the top of the method, so S1_1216 is the only type in
                // this family with quickScene false.
                quickScene = false;
                // S1_1216 counts are 12 mono (CH01 to CH10 plus two other labels), 1 AES, 1 USB, 4
                // FX, 5 AUX, 8 DCA and 2 Main. With its three spacers and the page block,
                // chFrameArray holds 12 frames.
                add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.home_350, R.string.home_351}, ChannelType_Mono);
                add_Ch_Frame(new int[]{R.string.home_342}, ChannelType_AES);
                add_Ch_Frame(new int[]{R.string.home_343}, ChannelType_USB);
                add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.home_344, R.string.home_345, R.string.home_346, R.string.home_347, R.string.home_348}, ChannelType_AUX);
                add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.home_354, R.string.home_355, R.string.home_356, R.string.home_357, R.string.home_358, R.string.home_359, R.string.home_360, R.string.home_361}, ChannelType_DCA);
                add_Ch_Frame(new int[]{R.string.MainLR, R.string.MainLR}, ChannelType_Main);
                add_Ch_Frame(new int[]{R.string.home_349}, ChannelType_Monitor);
                if (page_enable)
                    add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);

                if (miniVersion) {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
                } else {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_353, R.string.home_301, R.string.home_352, R.string.home_376, R.string.home_288};
                }
                // S1_1216 adds a fifth menu title after the four that TQ18 uses.
                ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_126, R.string.home_128, R.string.home_131, R.string.home_377};
            }
            case DeviceType_TQ22 -> {
                // TQ22 counts are 16 mono, 2 AES, 1 USB, 4 FX, 8 AUX, 4 MTRX, 12 DCA and 2 Main.
                // It is the only type in this family that registers MTRX.
                add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16}, ChannelType_Mono);
                add_Ch_Frame(new int[]{R.string.ST01, R.string.ST02}, ChannelType_AES);
                add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08}, ChannelType_AUX);
                add_Ch_Frame(new int[]{R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04}, ChannelType_MTRX);
                add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08, R.string.DCA09, R.string.DCA10, R.string.DCA11, R.string.DCA12}, ChannelType_DCA);
                add_Ch_Frame(new int[]{R.string.MainL, R.string.MainR}, ChannelType_Main);
                add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);

                // TQ22's page block has nine None frames, against five for TQ18 and S1_1216.
                if (page_enable)
                    add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
                ProParm.groupArray = new int[]{R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273};
                // The checks run in order, and mini wins over paging. A mini TQ22 gets 8 bars and
                // the seven-entry list even with page_enable true. Otherwise page_enable gives 12
                // bars and a five-entry list, and the last branch gives 10 bars and six entries.
                if (miniVersion) {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
                } else if (page_enable) {
                    ProParm.onePageBarCount = 12;
                    ProParm.groupArray = new int[]{R.string.home_324, R.string.home_325, R.string.home_326, R.string.home_327, R.string.home_328};
                } else {
                    ProParm.onePageBarCount = 10;
                    ProParm.groupArray = new int[]{R.string.home_289, R.string.home_290, R.string.home_291, R.string.home_292, R.string.home_293, R.string.home_254};
                }
                ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_126, R.string.home_128, R.string.home_131};
            }
        }

        ProParm.MaxChCount = 60;
        // This family uses eight mute groups. Its GEQ list starts at 160 rather than 25 and still
        // holds 15 values.
        ProParm.MuteGroupCount = 8;
        ProParm.geqFreqArray = new float[]{160.0F, 200.0F, 250.0F, 315.0F, 400.0F, 500.0F, 630.0F, 800.0F, 1000.0F, 1600.0F, 2500.0F, 3150.0F, 4000.0F, 5000.0F, 8000.0F};
        ProParm.homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "60-"};
        // This family's default address and port (5188) are set here.
        SetupItem.SendAddr_reset = "192.168.1.108";
        SetupItem.SendPort = 5188;

        //panels seek
        ProParm.mono_main_seek = -200;
        // Seek values match the TF family except mono_fx_seek, which is 0 here. The menu titles
        // were already set per type inside the switch.
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = -200;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -200;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = -200;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -200;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -200;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = -200;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = -40;
        //PEQ
        ProParm.peqByPass_reset = true;
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 126f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 336f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 1600f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 8300f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //Gate
        ProParm.gate_thresh_reset = -80f;
        // The gate resets to attack 25, hold 200 and decay 150, against 1, 0 and 15.5 in the TF
        // family. Gate bypass resets to false.
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        ProParm.gate_attack_reset = 25f;
        ProParm.gate_hold_reset = 200f;
        ProParm.gate_decay_reset = 150f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = 0f;
        // The compressor threshold resets to 0, against -3 in the TF family. The other compressor
        // values match.
        ProParm.comp_ratio_reset = 3f;
        ProParm.comp_attack_reset = 50f;
        ProParm.comp_decay_reset = 200f;
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = false;

        //CopyCh
        ProParm.copy_Omit_48v = false;

        //inputConfig
        ProParm.config_gain = 0.0f;
        // The USB trim resets to -30, while the other trims stay at 0.
        ProParm.usb_config_trim = -30f;
        ProParm.other_config_trim = 0.0f;
        ProParm.config_delay = 1.0f;
        ProParm.config_pan = 0.0f;

    }

    /**
     * Does not read deviceType or miniVersion. It places a None spacer between every pair of typed
     * frames and registers all twelve types that have a ProParm count, so every count is written
     * on this path.
     */
    public static void default_Device() {

        // The 26 labels (CH01 to CH16, then CH01 to CH10 again) give mono_Count 26, because
        // add_Ch_Frame counts array length.
        add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16, R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10}, ChannelType_Mono);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03}, ChannelType_FX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.ST01, R.string.ST02}, ChannelType_AES);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_264}, ChannelType_AESOUT);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.AUX01}, ChannelType_AUX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.MTRX01}, ChannelType_MTRX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        // Nine labels that cycle through DCA01 to DCA03 give dca_Count 9.
        add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA01, R.string.DCA02, R.string.DCA03}, ChannelType_DCA);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.MainL, R.string.MainR}, ChannelType_Main);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_265}, ChannelType_CUE);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_266}, ChannelType_BLE);
        quickScene = true;

        // This setup uses a three-entry group list and 10 bars per page in every case, because
        // nothing here depends on miniVersion.
        ProParm.groupArray = new int[]{R.string.home_275, R.string.home_276, R.string.home_277};

        ProParm.onePageBarCount = 10;
        ProParm.MuteGroupCount = 8;
        ProParm.MaxChCount = 60;
        ProParm.geqFreqArray = new float[]{25.0F, 40.0F, 63.0F, 100.0F, 160.0F, 250.0F, 400.0F, 630.0F, 1000.0F, 1600.0F, 2500.0F, 4000.0F, 6300.0F, 10000.0F, 16000.0F};
        // Uses five scale labels and port 5188.
        ProParm.homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "60-"};
        SetupItem.SendAddr_reset = "192.168.8.1";
        SetupItem.SendPort = 5188;

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_125, R.string.home_126, R.string.home_127, R.string.home_128};
        // The seek defaults match the TQ setup's values.
        ProParm.mono_main_seek = -200;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = -200;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -200;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = -200;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -200;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -200;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = -200;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = -40;
        //PEQ
        ProParm.peqByPass_reset = false;
        // PEQ bypass resets to false here, against true in the TF, TQ, MD18 and demo setups. The
        // band values match the TF family.
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 126f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 336f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 1600f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 8300f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //Gate
        ProParm.gate_thresh_reset = -80f;
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        // The gate timing matches the TF family (attack 1, hold 0, decay 15.5), but gate bypass
        // resets to false.
        ProParm.gate_attack_reset = 1f;
        ProParm.gate_hold_reset = 0f;
        ProParm.gate_decay_reset = 15.5f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = -3f;
        ProParm.comp_ratio_reset = 3f;
        ProParm.comp_attack_reset = 50f;
        ProParm.comp_decay_reset = 200f;
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        // No CopyCh or input config values are written here, so copy_Omit_48v and the config_*
        // fields keep whatever ProParm already holds.
        ProParm.compMode_hidden = false;

    }

    /**
     * Frames are 12 mono, 2 FX, a USB frame, a two-label AES frame, one AESOUT, 6 AUX, 6 DCA, Main
     * L/R and Monitor, followed by five None frames. The frame list does not depend on
     * page_enable, and there is no mini layout.
     */
    public static void InitDevice_MD18() {

        quickScene = false;
        add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12}, ChannelType_Mono);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02}, ChannelType_FX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
        add_Ch_Frame(new int[]{R.string.home_261, R.string.home_262}, ChannelType_AES);
        add_Ch_Frame(new int[]{R.string.home_263}, ChannelType_AESOUT);
        add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06}, ChannelType_AUX);
        add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06}, ChannelType_DCA);
        add_Ch_Frame(new int[]{R.string.MainL, R.string.MainR}, ChannelType_Main);
        add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
        add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
        // The group list has four entries, and there are 10 bars per page regardless of
        // miniVersion.
        ProParm.groupArray = new int[]{R.string.home_289, R.string.home_294, R.string.home_295, R.string.home_296};

        ProParm.onePageBarCount = 10;
        // Three mute groups; no other setup uses this count.
        ProParm.MuteGroupCount = 3;
        ProParm.MaxChCount = 60;
        // This is the only GEQ list longer than 15 values. Its 18 ascending frequencies run from
        // 31.5 to 16000.
        ProParm.geqFreqArray = new float[]{31.5F, 50.0F, 80.0F, 125.0F, 200.0F, 315.0F, 500.0F, 800.0F, 1250.0F, 2000.0F, 3150.0F, 4000.0F, 5000.0F, 6300.0F, 8000.0F, 10000.0F, 12500.0F, 16000F};
        ProParm.homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "50-"};
        SetupItem.SendAddr_reset = "192.168.8.1";
        // Port 5519 is used only here.
        SetupItem.SendPort = 5519;

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_126, R.string.home_128};
        ProParm.mono_main_seek = -200;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = -200;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -200;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = -200;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -200;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -200;
        ProParm.dca_seek = 0;
        // main_main_seek is -60 here, while the other setups use -200 or 0.
        ProParm.main_main_seek = -60;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = -40;
        //PEQ
        ProParm.peqByPass_reset = true;
        ProParm.freq_hpf = 20f;
        // The band frequencies are 200, 400, 2000 and 6200, shared with the MU22 and RS setups.
        // waveFilterArray is set to an empty list here.
        ProParm.freq_lf = 200f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 400f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 2000f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 6200f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //WAVE
        ProParm.waveFilterArray = new int[]{};
        //Gate
        ProParm.gate_thresh_reset = -80f;
        // The gate range resets to -100 and is hidden, and comp hold and comp mode are hidden
        // below. MD18 is the only setup that hides any of these three.
        ProParm.gate_range_reset = -100f;
        ProParm.gate_range_hidden = true;
        ProParm.gate_attack_reset = 25f;
        ProParm.gate_hold_reset = 200f;
        ProParm.gate_decay_reset = 150f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = 0f;
        // The compressor resets to ratio 1, attack 72 and decay 0, with threshold 0.
        ProParm.comp_ratio_reset = 1f;
        ProParm.comp_attack_reset = 72f;
        ProParm.comp_decay_reset = 0f;
        ProParm.comp_hold_reset = 0f;

        ProParm.comp_hold_hidden = true;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = true;
        //CopyCh
        ProParm.copy_Omit_48v = true;
        //info config
        ProParm.config_gain = 0.0f;
        // copy_Omit_48v was set true just above, and no other setup does that. The USB trim is -20
        // and the other trim is -10; every other setup keeps the other trim at 0.
        ProParm.usb_config_trim = -20f;
        ProParm.other_config_trim = -10f;
        ProParm.config_delay = 1.0f;
        ProParm.config_pan = 0.0f;
    }

    /**
     * Frames are 16 mono, 2 AES, USB, 4 FX, 8 AUX, 4 MTRX, 8 DCA, Main L/R and Monitor, with three
     * None spacers and no trailing None block. miniVersion selects 8 or 10 bars and a six-entry or
     * five-entry group list.
     */
    public static void InitDevice_MU22() {

        quickScene = false;
        add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16}, ChannelType_Mono);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.ST01, R.string.ST02}, ChannelType_AES);
        add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
        add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04}, ChannelType_FX);
        add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08}, ChannelType_AUX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04}, ChannelType_MTRX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08}, ChannelType_DCA);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.MainL, R.string.MainR}, ChannelType_Main);
        add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);

        if (miniVersion) {
            ProParm.onePageBarCount = 8;
            ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_299};
        } else {
            ProParm.onePageBarCount = 10;
            ProParm.groupArray = new int[]{R.string.home_289, R.string.home_290, R.string.home_297, R.string.home_298, R.string.home_299};
        }
        // Four mute groups; no other setup uses this count.
        ProParm.MuteGroupCount = 4;
        ProParm.MaxChCount = 60;
        ProParm.geqFreqArray = new float[]{25.0F, 40.0F, 63.0F, 100.0F, 160.0F, 250.0F, 400.0F, 630.0F, 1000.0F, 1600.0F, 2500.0F, 4000.0F, 6300.0F, 10000.0F, 16000.0F};
        // The only six-label scale; the others have five, or ten for the TF family.
        ProParm.homeElectricScale = new String[]{"0-", "10-", "U-", "30-", "40-", "50-"};
        SetupItem.SendAddr_reset = "192.168.25.1";
        SetupItem.SendPort = 5188;

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_126, R.string.home_128};
        // These seek values differ most from the other setups. Mono, FX, main and monitor use 0;
        // the st, usb, aux and mtrx sends to main use -40; the aesout and matrix-bound seeks stay
        // at -200.
        ProParm.mono_main_seek = 0;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = -40;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -40;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = 0;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -40;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -40;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = 0;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = 0;
        //PEQ
        ProParm.peqByPass_reset = false;
        // PEQ bypass resets to false, with the 200, 400, 2000 and 6200 band set.
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 200f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 400f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 2000f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 6200f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //Gate
        ProParm.gate_thresh_reset = -80f;
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        ProParm.gate_attack_reset = 1f;
        ProParm.gate_hold_reset = 0f;
        ProParm.gate_decay_reset = 15.5f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = -60f;
        // The compressor threshold resets to -60 and the ratio to 1. The attack of 72 and decay of
        // 0 match MD18.
        ProParm.comp_ratio_reset = 1f;
        ProParm.comp_attack_reset = 72f;
        ProParm.comp_decay_reset = 0f;
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = false;
        //CopyCh
        ProParm.copy_Omit_48v = false;
        //input config
        ProParm.config_gain = 0.0f;
        ProParm.usb_config_trim = 0.0f;
        ProParm.other_config_trim = 0.0f;
        ProParm.config_delay = 1.0f;
        ProParm.config_pan = 0.0f;
    }

    /**
     * Both RS6015 and RS6012 start with four mono channels. The type then decides the remaining
     * frames and the network target. The common tail sets 9 bars per page in the full layout, one
     * mute group, a three-entry waveFilterArray and the compressor attack and release ranges.
     */
    public static void InitDevice_RS6015_6012() {
        quickScene = false;

        add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04}, ChannelType_Mono);
        // If deviceType matches neither case, only the mono frame is added, and SendAddr_reset and
        // SendPort keep their earlier values.
        switch (deviceType) {
            case DeviceType_RS6015 -> {
                // RS6015 adds one AES, one BLE, a spacer, 2 FX, 2 AESOUT, Monitor, one DCA and one
                // CUE, giving fx_Count 2 and cue_Count 1.
                add_Ch_Frame(new int[]{R.string.home_302}, ChannelType_AES);
                add_Ch_Frame(new int[]{R.string.home_266}, ChannelType_BLE);
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.home_268, R.string.home_269}, ChannelType_AESOUT);
                add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
                add_Ch_Frame(new int[]{R.string.home_270}, ChannelType_DCA);
                add_Ch_Frame(new int[]{R.string.home_265}, ChannelType_CUE);
                SetupItem.SendAddr_reset = "192.168.4.1";
                SetupItem.SendPort = 8888;

            }
            case DeviceType_RS6012 -> {
                // RS6012 has a None spacer where RS6015 has AES, only one FX and no CUE frame, so
                // cue_Count and st_Count are not written for it.
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.home_266}, ChannelType_BLE);
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.home_268, R.string.home_269}, ChannelType_AESOUT);
                add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
                add_Ch_Frame(new int[]{R.string.home_270}, ChannelType_DCA);
                SetupItem.SendAddr_reset = "192.168.4.3";
                SetupItem.SendPort = 8000;
            }
        }

        ProParm.groupArray = new int[]{R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273};

        // The mini layout has 8 bars and seven groups. The full layout has 9 bars and two groups,
        // and only RS uses 9 bars.
        if (miniVersion) {
            ProParm.onePageBarCount = 8;
            ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
        } else {
            ProParm.onePageBarCount = 9;
            ProParm.groupArray = new int[]{R.string.home_303, R.string.home_304};
        }
        ProParm.MaxChCount = 60;
        ProParm.MuteGroupCount = 1;
        ProParm.geqFreqArray = new float[]{25.0F, 40.0F, 63.0F, 100.0F, 160.0F, 250.0F, 400.0F, 630.0F, 1000.0F, 1600.0F, 2500.0F, 4000.0F, 6300.0F, 10000.0F, 16000.0F};
        ProParm.homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "60-"};

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_164, R.string.home_165, R.string.home_166};
        // Nearly every seek resets to 0. Only aesout_aux, aesout_fx, aux_mtrx and main_mtrx stay
        // at -200.
        ProParm.mono_main_seek = 0;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = 0;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = 0;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = 0;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = 0;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = 0;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = 0;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = 0;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = 0;
        //PEQ
        ProParm.peqByPass_reset = false;
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 200f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 400f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 2000f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 6200f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //WAVE
        ProParm.waveFilterArray = new int[]{R.string.home_185, R.string.home_188, R.string.home_191};
        //Gate
        ProParm.gate_thresh_reset = -60f;
        // The gate threshold resets to -60 here, against -80 or -70 elsewhere. The other gate
        // timing matches the TF family.
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        ProParm.gate_attack_reset = 1f;
        ProParm.gate_hold_reset = 0f;
        ProParm.gate_decay_reset = 15.5f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = -54.0f;
        ProParm.comp_ratio_reset = 1f;
        ProParm.comp_attack_reset = 72f;
        // Only this setup calls comp_attack_Range and comp_release_Range. The attack reset of 72
        // falls inside 1 to 200, and the decay reset of 869 falls inside 0 to 1000.
        ProParm.comp_attack_Range(1f, 200f);
        ProParm.comp_decay_reset = 869f;
        ProParm.comp_release_Range(0f, 1000f);
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = false;
        //CopyCh
        ProParm.copy_Omit_48v = false;
        //inputConfig
        ProParm.config_gain = 0.0f;
        ProParm.usb_config_trim = 0.0f;
        ProParm.other_config_trim = 0.0f;
        ProParm.config_delay = 1.0f;
        ProParm.config_pan = 0.0f;
    }

    /**
     * Runs only after InitDevice has switched transType to BLE. Frames are 8 mono (six CH labels
     * plus two others), one AES, USB and FX, a spacer, 2 AESOUT, Monitor and one DCA. No input
     * config values are written, so config_gain, the trims, delay and pan keep what ProParm
     * already holds.
     */
    public static void InitDevice_LJYZY_20() {
        add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.home_305, R.string.home_306}, ChannelType_Mono);
        add_Ch_Frame(new int[]{R.string.home_261}, ChannelType_AES);
        add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
        add_Ch_Frame(new int[]{R.string.home_272}, ChannelType_FX);
        add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
        add_Ch_Frame(new int[]{R.string.home_268, R.string.home_269}, ChannelType_AESOUT);
        add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
        add_Ch_Frame(new int[]{R.string.home_274}, ChannelType_DCA);

        quickScene = true;

        ProParm.groupArray = new int[]{R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273};

        // The mini layout has 8 bars and seven groups. The full layout has 10 bars and a two-entry
        // group list.
        if (miniVersion) {
            ProParm.onePageBarCount = 8;
            ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
        } else {
            ProParm.onePageBarCount = 10;
            ProParm.groupArray = new int[]{R.string.home_289, R.string.home_254};
        }
        ProParm.MaxChCount = 60;
        // Eight mute groups, with the same GEQ list as the TF, default and MU22 setups.
        ProParm.MuteGroupCount = 8;
        ProParm.geqFreqArray = new float[]{25.0F, 40.0F, 63.0F, 100.0F, 160.0F, 250.0F, 400.0F, 630.0F, 1000.0F, 1600.0F, 2500.0F, 4000.0F, 6300.0F, 10000.0F, 16000.0F};
        ProParm.homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "60-"};
        SetupItem.SendAddr_reset = "192.168.8.1";
        SetupItem.SendPort = 5188;

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_125, R.string.home_126, R.string.home_127, R.string.home_128, R.string.home_225};
        // The seek values match the TF family except mono_fx_seek, which is 0 here.
        ProParm.mono_main_seek = -200;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = -200;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -200;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = -200;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -200;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -200;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = -200;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = -40;
        //PEQ
        ProParm.peqByPass_reset = false;
        // PEQ bypass resets to false here, with the 126, 336, 1600 and 8300 band set.
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 126f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 336f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 1600f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 8300f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //Gate
        ProParm.gate_thresh_reset = -80f;
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        ProParm.gate_attack_reset = 1f;
        ProParm.gate_hold_reset = 0f;
        ProParm.gate_decay_reset = 15.5f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = -3f;
        // The compressor defaults match the TF family exactly.
        ProParm.comp_ratio_reset = 3f;
        ProParm.comp_attack_reset = 50f;
        ProParm.comp_decay_reset = 200f;
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = false;
        //CopyCh
        ProParm.copy_Omit_48v = false;
    }

    /**
     * Frames depend on deviceType. TQ18 and S1_1216 share one layout, Test gets the TQ22-style
     * layout, and any other type gets no frames, but the defaults below always apply. InitDevice
     * does not touch page_enable on this path, so the Test branch sees its prior value, which is
     * false unless another path set it.
     */
    public static void demo_Device() {

        quickScene = true;
        switch (deviceType) {
            // This shared layout matches TQ18's frames but never adds the trailing None block.
            // Both layouts use 8 bars per page, even though S1_1216 uses different labels in
            // InitDevice_TQ.
            case DeviceType_TQ18, DeviceType_S1_1216 -> {
                add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12}, ChannelType_Mono);
                add_Ch_Frame(new int[]{R.string.ST01, R.string.ST02}, ChannelType_AES);
                add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);

                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08}, ChannelType_AUX);
                add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08}, ChannelType_DCA);
                add_Ch_Frame(new int[]{R.string.MainLR, R.string.MainLR}, ChannelType_Main);
                add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);

                if (miniVersion) {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
                } else {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_300, R.string.home_301, R.string.home_285, R.string.home_270, R.string.home_288};
                }
            }
            // Test counts are 16 mono, 2 AES, 4 FX, 8 AUX, 4 MTRX, 12 DCA and 2 Main, the same as
            // TQ22.
            case DeviceType_Test -> {
                add_Ch_Frame(new int[]{R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16}, ChannelType_Mono);
                add_Ch_Frame(new int[]{R.string.ST01, R.string.ST02}, ChannelType_AES);
                add_Ch_Frame(new int[]{R.string.home_260}, ChannelType_USB);
                add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);
                add_Ch_Frame(new int[]{R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04}, ChannelType_FX);
                add_Ch_Frame(new int[]{R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08}, ChannelType_AUX);
                add_Ch_Frame(new int[]{R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04}, ChannelType_MTRX);
                add_Ch_Frame(new int[]{R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08, R.string.DCA09, R.string.DCA10, R.string.DCA11, R.string.DCA12}, ChannelType_DCA);
                add_Ch_Frame(new int[]{R.string.MainL, R.string.MainR}, ChannelType_Main);
                add_Ch_Frame(new int[]{R.string.home_254}, ChannelType_Monitor);
                // Nine None frames are added only when page_enable was already true before this
                // call.
                if (page_enable)
                    add_Ch_Frame(new int[]{R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267}, ChannelType_None);

                ProParm.groupArray = new int[]{R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273};

                // Mini wins over paging, as in InitDevice_TQ: 8, 12 or 10 bars per page, with
                // group lists of seven, five or six entries.
                if (miniVersion) {
                    ProParm.onePageBarCount = 8;
                    ProParm.groupArray = new int[]{R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288};
                } else if (page_enable) {
                    ProParm.onePageBarCount = 12;
                    ProParm.groupArray = new int[]{R.string.home_324, R.string.home_325, R.string.home_326, R.string.home_327, R.string.home_328};
                } else {
                    ProParm.onePageBarCount = 10;
                    ProParm.groupArray = new int[]{R.string.home_289, R.string.home_290, R.string.home_291, R.string.home_292, R.string.home_293, R.string.home_254};
                }

            }
        }
        // Eight mute groups and the GEQ list starting at 160, as in InitDevice_TQ.
        ProParm.MaxChCount = 60;
        ProParm.MuteGroupCount = 8;
        ProParm.geqFreqArray = new float[]{160.0F, 200.0F, 250.0F, 315.0F, 400.0F, 500.0F, 630.0F, 800.0F, 1000.0F, 1600.0F, 2500.0F, 3150.0F, 4000.0F, 5000.0F, 8000.0F};
        ProParm.homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "60-"};
        SetupItem.SendAddr_reset = "192.168.8.1";
        SetupItem.SendPort = 5188;

        //panels seek
        ProParm.menu_l_TitleArray = new int[]{R.string.home_081, R.string.home_126, R.string.home_128};
        // Seek defaults match InitDevice_TQ. The menu titles here have three entries, for every
        // deviceType.
        ProParm.mono_main_seek = -200;
        ProParm.mono_aux_seek = 0;
        ProParm.mono_fx_seek = 0;
        ProParm.st_main_seek = -200;
        ProParm.st_aux_seek = 0;
        ProParm.st_fx_seek = 0;
        ProParm.aesout_main_seek = -200;
        ProParm.aesout_aux_seek = -200;
        ProParm.aesout_fx_seek = -200;
        ProParm.usb_main_seek = -200;
        ProParm.usb_aux_seek = 0;
        ProParm.usb_fx_seek = 0;
        ProParm.fx_main_seek = -200;
        ProParm.fx_aux_seek = 0;
        ProParm.aux_main_seek = -200;
        ProParm.aux_mtrx_seek = -200;
        ProParm.mtrx_main_seek = -200;
        ProParm.dca_seek = 0;
        ProParm.main_main_seek = -200;
        ProParm.main_mtrx_seek = -200;
        ProParm.monitor_main_seek = -40;
        //PEQ
        ProParm.peqByPass_reset = true;
        // PEQ bypass resets to true, with the 126, 336, 1600 and 8300 band set.
        ProParm.freq_hpf = 20f;
        ProParm.freq_lf = 126f;
        ProParm.gain_lf = 0f;
        ProParm.currentQ_lf = 1f;
        ProParm.freq_lmf = 336f;
        ProParm.gain_lmf = 0f;
        ProParm.currentQ_lmf = 1f;
        ProParm.freq_hmf = 1600f;
        ProParm.gain_hmf = 0f;
        ProParm.currentQ_hmf = 1f;
        ProParm.freq_hf = 8300f;
        ProParm.gain_hf = 0f;
        ProParm.currentQ_hf = 1f;
        ProParm.freq_lpf = 20000f;
        //Gate
        ProParm.gate_thresh_reset = -80f;
        // The gate resets to attack 25, hold 200 and decay 150, matching InitDevice_TQ.
        ProParm.gate_range_reset = -84.8f;
        ProParm.gate_range_hidden = false;
        ProParm.gate_attack_reset = 25f;
        ProParm.gate_hold_reset = 200f;
        ProParm.gate_decay_reset = 150f;
        ProParm.gateByPass_reset = false;
        //COMP
        ProParm.comp_thresh_reset = 0f;
        // The compressor threshold resets to 0, with ratio 3, as in InitDevice_TQ.
        ProParm.comp_ratio_reset = 3f;
        ProParm.comp_attack_reset = 50f;
        ProParm.comp_decay_reset = 200f;
        ProParm.comp_hold_reset = 0f;
        ProParm.comp_hold_hidden = false;
        ProParm.compByPass_reset = false;
        ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        ProParm.compMode_hidden = false;

        //CopyCh
        ProParm.copy_Omit_48v = false;

        //inputConfig
        ProParm.config_gain = 0.0f;
        // The USB trim resets to -30, the same value InitDevice_TQ uses.
        ProParm.usb_config_trim = -30f;
        ProParm.other_config_trim = 0.0f;
        ProParm.config_delay = 1.0f;
        ProParm.config_pan = 0.0f;

    }

}
