/*
 * Holds setup state in two layers. Static fields are shared app-wide for connection, sync status,
 * versions and the current page. Instance fields hold display, noise, automix, sleep and PEQ
 * settings, several paired with a final *_reset default.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.Ble_ST_Type;
import com.drameto.AppPro.KSEnum.NoiseType;
import com.drameto.AppPro.KSEnum.Show_Page_Type;
import com.drameto.AppPro.KSEnum.Syn_State;

import java.util.ArrayList;

public class SetupItem {


    /**
     * Static connection and sync flags start false, and a single copy is shared by every
     * SetupItem.
     */
    public static Boolean usbConnected = false;
    public static String SendAddr_reset = "192.168.8.1";
    public static String SendAddr = "192.168.8.1";
    public static int SendPort = 0x1444;
    public static Boolean serverChange = false;
    public static Boolean on_synchronize = false;
    public static Boolean busy = false;

    public static Syn_State syn_state = Syn_State.Syn_State_No;
    public static Boolean log_flag = false;

    public static ArrayList<String> update_array = new ArrayList<>();

    public static int com_time = 0;
    public static String self_com = "";

    public static ChannelItem send_ch_item = null;
    public static Show_Page_Type page_type = Show_Page_Type.Show_Page_None;

    public static String host_version = "";
    public static String core_version = "";
    public static String ldr_version = "";

    public static Boolean auto_load_scene = false;
    public static int auto_load_scene_name = 99;

    public SetupItem() {
    }

    /**
     * Instance fields without initialisers start at 0 or null; Boolean fields such as sideBarOn
     * and noiseOn stay null until set, so unboxing them earlier throws NullPointerException.
     */
    public int brightness;
    public final int brightness_reset = 1;
    public int colorIndex;
    public final int colorIndex_reset = 3;
    public Boolean sideBarOn;
    public final Boolean sideBarOn_reset = true;

    public Boolean noiseOn;
    public NoiseType noiseType;
    public double noise_gain;
    public double noise_freq;

    public float autoMix_gain = 0;
    public float autoMix_minGain = 0;
    public float autoMix_capTime = 1.f;
    public float autoMix_releaseTime = 8.f;

    /**
     * Reset defaults for automix; capture time resets to 2 while its working field starts at 1.
     */
    public float autoMix_gain_reset = 0;
    public float autoMix_minGain_reset = 0;
    public float autoMix_capTime_reset = 2.f;
    public float autoMix_releaseTime_reset = 8.f;

    public int automix_busesCheckAt = 0;
    public Boolean netConnected = false;
    public int reqTimes = 0;
    public int acTimes = 0;

    public Boolean sleep_On=false;
    public int time_to_sleep=1;

    public Ble_ST_Type ble_st_type = Ble_ST_Type.Ble_ST_unAssign;

    public Boolean peqByPass = false;
    public Boolean peqHighPass = false;
    public Boolean peqLowPass = false;
    public final Boolean peqHighPass_reset=false;
    public final Boolean peqLowPass_reset=peqHighPass_reset;

    /**
     * Each instance gets its own six PEQ handle objects, one per band from high-pass through
     * low-pass.
     */
    public PeqHandleItem handleItem_hpf =new PeqHandleItem();
    public PeqHandleItem handleItem_lf =new PeqHandleItem();
    public PeqHandleItem handleItem_lmf =new PeqHandleItem();
    public PeqHandleItem handleItem_hmf =new PeqHandleItem();
    public PeqHandleItem handleItem_hf =new PeqHandleItem();
    public PeqHandleItem handleItem_lpf =new PeqHandleItem();

    public int fs_type_selete=0;

}
