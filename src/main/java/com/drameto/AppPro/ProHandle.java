package com.drameto.AppPro;
import android.graphics.Bitmap;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

//主工具类
public class ProHandle {
    public static String AppDefaultKey = "AppDefaultKey";
    public static String BleAutoConnectMac = "BleAutoConnectMac";
    public static String InChineseKey =  "InChineseKey";
    public static Boolean inChinese = false;
    public static int numForPan = 160;
    public static int maxChannelNum = 0; //最大通道数
    public static Boolean atThin = false; //是否瘦身
    public static Boolean greenDown = false;
    public static Center_Sub_Nav_Bar.Sub_Nav_Type pre_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview; // 默认返回navBar

    private static int aesOut_Nor_Start_Index;
    public static int aesOut_Start_Index;
    public static int aesout_Route_Start_Index;
    private static int aux_Nor_Start_Index;
    public static int aux_Route_Start_Index;
    public static int aux_Start_Index;
    public static int ble_Nor_Start_Index;
    public static int ble_Start_Index;
    public static int cue_Nor_Start_Index;
    public static int cue_Start_Index;
    public static int dca_Nor_Start_Index;
    public static int dca_Start_Index;
    private static int fx_Nor_Start_Index;
    public static int fx_Route_Start_Index;
    public static int fx_Start_Index;
    public static int main_Nor_Start_Index;
    public static int main_Start_Index;
    private static int monitor_Nor_Start_Index;
    public static int monitor_Route_Start_Index;
    public static int monitor_Start_Index;
    private static int mono_Nor_Start_Index;
    public static int mono_Start_Index;
    private static int mtrx_Nor_Start_Index;
    public static int mtrx_Route_Start_Index;
    public static int mtrx_Start_Index;
    public static int off_Route_Start_Index;
    private static int st_Nor_Start_Index;
    public static int st_Start_Index;
    private static int usb_Nor_Start_Index;
    public static int usb_Start_Index;

    public static boolean canInvalidate = true;
    public static Update_Center_Controller cur_Activity;
    public static boolean routTypeChange;
    public static SoundPoolUtil soundPoolUtil;
    public static App_Update_Center update_main;

    public static Basic_View main_view;

    public static Suspension_Log logInfo;
    public static String show_log_info = "show_log_info";

    public static Basic_View float_view;

    public static Basic_View clear_board;
    //灰板
    public static Basic_View clear_board() {
        // Built once on first call and then reused, so main_view must already be set before the
        // first call, because its context is used here.
        if (clear_board  == null) {
            clear_board = new Basic_View(main_view.context);
            clear_board.setBgColor(R.color.gc_color);
            clear_board.setTap_delegate(new Basic_View.Basic_View_Listener() {
                @Override
                public void tap_Gesture(Basic_View pView) {
                    // A tap on the gray board closes the dialog when nothing is shown on it. When
                    // something is shown, it closes only if the first child allows touches outside
                    // it.
                    if (clear_board().getChildCount() > 0 ) {
                        Basic_View child = (Basic_View)clear_board().getChildAt(0);
                        if (child.touch_out_side) {
                            pView.dismiss_Dialog();
                        }
                    } else {
                        pView.dismiss_Dialog();
                    }
                }
            });
        }
        return clear_board;
    }

    /**
     * Needs main_view to be set first, because the dialog comes from it.
     */
    public static Confirm_Operation confirm() {
        return main_view.confirm;
    }

    /**
     * Needs main_view to be set first, because the toast comes from it.
     */
    public static GC_Toast toast() {
        return main_view.toast;
    }

    private static SetupItem setupItem;


    //--------------------Protocol parm-----------------
    public static RouterItem curRouterItem;// 当前点击的 RouterItem
    public static PresetChildItem powerOn_Scene; // 记录当前 静默Scene
    private static ArrayList<ChannelItem> chItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<RouterItem> routerItemArray = new ArrayList<RouterItem>();
    /**
     * Pads the in-page bar number to two digits for tipNum, so 3 gives "03".
     */
    private static DecimalFormat myFormat = new DecimalFormat("00");
    /**
     * Builds the channel list only when it is empty, so later calls return the same list
     * unchanged. This first call also fills the ProParm per-type lists, sets every *_Start_Index
     * field and raises maxChannelNum. Nothing here clears those lists, so the build runs once per
     * filled chItemArray.
     */
    public static ArrayList<ChannelItem> getChItemArray() {
        if (chItemArray.size() == 0) {
            int onePageBarCount = ProParm.onePageBarCount;
            int xlay = 0;
            int additumXlay = 0;
            int xlayNor= 0;
            int additumXlayNol= 0;
            int xlayNorRouter = 0;
            for (int i=0; i< DeviceItem.chFrameArray.size(); i++) {
                Ch_Frame cfra = DeviceItem.chFrameArray.get(i);
                int[] cfraTypeArray = cfra.chTypeArray;
                // The offset is moved forward by the previous frame's length before this frame is
                // handled. So a frame's start index is the total length of all frames before it.
                // With frames of 16 and 4 channels, the second frame starts at 16.
                xlay = xlay + additumXlay;
                // Same running total, except frames of type None add nothing. Nor indexes
                // therefore skip None frames.
                xlayNor = xlayNor + additumXlayNol;
                // Records where this frame's channel type starts. A later frame of the same type
                // overwrites the earlier value.
                switch (cfra.channelType) {
                    case ChannelType_Mono:
                        mono_Start_Index = xlay;
                        mono_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_FX:
                        fx_Start_Index = xlay;
                        fx_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_AES:
                        st_Start_Index = xlay;
                        st_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_AESOUT:
                        aesOut_Start_Index = xlay;
                        aesOut_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_AUX:
                        aux_Start_Index = xlay;
                        aux_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_MTRX: //MTRX
                        mtrx_Start_Index = xlay;
                        mtrx_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_DCA: //DCA
                        dca_Start_Index = xlay;
                        dca_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_Main: //MAIN
                        main_Start_Index = xlay;
                        main_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_Monitor: //Monitor
                        monitor_Start_Index = xlay;
                        monitor_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_CUE: //CUE
                        cue_Start_Index = xlay;
                        cue_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_BLE: //BLE
                        ble_Start_Index = xlay;
                        ble_Nor_Start_Index = xlayNor;
                        break;
                    case ChannelType_USB: //USB
                        usb_Start_Index = xlay;
                        usb_Nor_Start_Index = xlayNor;
                        break;
                    default:
                        break;
                }
                // Every frame whose type has a PresetItem gets six more scene names each time this
                // runs.
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        PresetItem pi = getPresetItem(cfra.channelType);
                        if (pi != null) {
                            for (int i1 = 0; i1 < 6; i1++) {
                                pi.en_scene_Setup_DataArray.add("Preset_" + i1);
                                pi.cn_scene_Setup_DataArray.add("预置_" + i1);
                            }
                        }
                        break;
                    default:
                        PresetItem pi1 = getPresetItem(cfra.channelType);
                        if (pi1 != null) {
                            for (int i1 = 0; i1 < 6; i1++) {
                                pi1.en_scene_Setup_DataArray.add("Preset_" + i1);
                                pi1.cn_scene_Setup_DataArray.add("预置_" + i1);
                            }
                        }
                        break;
                }
                // Stored now and applied to the offsets at the start of the next frame, which
                // gives the one-frame lag described above.
                additumXlay = cfraTypeArray.length;
                additumXlayNol = (cfra.channelType == KSEnum.ChannelType.ChannelType_None)?0:additumXlay;
                for (int i1 = 0; i1 < cfraTypeArray.length; i1++) {
                    ChannelItem citem = new ChannelItem();
                    int ctypeIn = cfraTypeArray[i1];
                    citem.setChannelType(cfra.channelType);

                    // Every channel in a frame stores the frame's length. maxChannelNum ends up as
                    // the longest frame length seen.
                    citem.chCount = cfraTypeArray.length;
                    if (maxChannelNum < citem.chCount) {
                        maxChannelNum = citem.chCount;
                    }

                    citem.ch_io_type = ch_IO_Type(citem.channelType);
                    citem.copy_Omit_48v = ProParm.copy_Omit_48v;
                    citem.copy_Omit_Name = ProParm.copy_Omit_Name;
                    //从0开始, TF的USB与RS的BLE从1开始
                    switch (DeviceItem.deviceType) {
                        case DeviceType_TF10:
                        case DeviceType_TF12:
                            if (citem.channelType == KSEnum.ChannelType.ChannelType_USB) {
                                citem.channelNum = i1+1;
                            } else {
                                citem.channelNum = i1;
                            }
                            break;
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            if (citem.channelType == KSEnum.ChannelType.ChannelType_BLE) {
                                citem.channelNum = i1+1;
                            } else {
                                citem.channelNum = i1;
                            }
                            break;
                        default:
                            citem.channelNum = i1;
                            break;
                    }
                    citem.fixName = ctypeIn; //默认name

                    citem.cn_channelName = ctypeIn; //中文name
                    citem.en_channelName = ctypeIn; //英文name


                    // On these devices the first three FX channels get fixed name strings, and
                    // every later FX channel shares one name. The same string is used for both
                    // languages.
                    switch (DeviceItem.deviceType) {
                        case DeviceType_TQ22:
                        case DeviceType_TQ18:
                        case DeviceType_S1_1216:
                            if (citem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                                if (citem.channelNum == 0) {
                                    citem.cn_channelName = R.string.home_366;
                                    citem.en_channelName = R.string.home_366;
                                } else if (citem.channelNum == 1) {
                                    citem.cn_channelName = R.string.home_368;
                                    citem.en_channelName = R.string.home_368;
                                } else if (citem.channelNum == 2) {
                                    citem.cn_channelName = R.string.home_364;
                                    citem.en_channelName = R.string.home_364;
                                } else {
                                    citem.cn_channelName = R.string.home_363;
                                    citem.en_channelName = R.string.home_363;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // ctypeTip is the channel's index across all frames. tipNum turns it into a
                    // page and a slot, both counted from 1. With onePageBarCount 8 and ctypeTip 9,
                    // the result is "P2-02".
                    int ctypeTip = xlay + i1;
                    citem.tipNum = "P" + (ctypeTip / onePageBarCount + 1) + "-" + myFormat.format((ctypeTip % onePageBarCount) + 1);
                    citem.rawIndex = ctypeTip;

                    citem.handleItem_hpf = new PeqHandleItem();
                    citem.handleItem_lf = new PeqHandleItem();
                    citem.handleItem_lmf = new PeqHandleItem();
                    citem.handleItem_hmf = new PeqHandleItem();
                    citem.handleItem_hf = new PeqHandleItem();
                    citem.handleItem_lpf = new PeqHandleItem();

                    /*--------------Router parm-------------------*/
                    //路由Channel设置 的路由中的划分顺序
                    switch (DeviceItem.deviceType) {
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            if (citem.channelType != KSEnum.ChannelType.ChannelType_None) {
                                citem.numForNorRouter = xlayNorRouter;
                                xlayNorRouter = xlayNorRouter + 1;
                            } else {
                                citem.numForNorRouter = -1;
                            }
                            break;
                        case DeviceType_S1_1216:
                            if (citem.channelType != KSEnum.ChannelType.ChannelType_None
                                    && citem.channelType != KSEnum.ChannelType.ChannelType_DCA) {
                                citem.numForNorRouter = xlayNorRouter;
                                xlayNorRouter = xlayNorRouter + 1;
                                // On S1_1216, AES channel 0 uses up one extra routing number. The
                                // break then leaves the device switch, so the AUX check below is
                                // skipped for this channel.
                                if (citem.channelType == KSEnum.ChannelType.ChannelType_AES) {
                                    if (citem.channelNum == 0) {
                                        xlayNorRouter += 1;
                                        break;
                                    }
                                }

                                // On S1_1216, AUX channel 4 reserves three more routing numbers
                                // after its own, so the next routed channel is numbered four above
                                // it.
                                if (citem.channelType == KSEnum.ChannelType.ChannelType_AUX) {
                                    if (citem.channelNum == 4) {
                                        xlayNorRouter += 3;
                                    }
                                }
                            } else {
                                citem.numForNorRouter = -1;
                            }
                            break;
                        default:
                            if (citem.channelType != KSEnum.ChannelType.ChannelType_None
                                    && citem.channelType != KSEnum.ChannelType.ChannelType_DCA) {
                                citem.numForNorRouter = xlayNorRouter;
                                xlayNorRouter = xlayNorRouter + 1;
                            } else {
                                citem.numForNorRouter = -1;
                            }
                            break;
                    }
                    /*--------------Router parm END-------------------*/

                    if (citem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                        citem.effectArray = ProParm.getEffectArray();
                    }

                    chItemArray.add(citem);
                    // i1 indexes the icon arrays below. A frame of a given type must not be longer
                    // than its array: mono 18, AES 3, USB 3, FX 6 for the overview icons and 4 for
                    // the route icons, AUX 8 for the route icons. Otherwise an
                    // ArrayIndexOutOfBoundsException is thrown.
                    switch (cfra.channelType) {
                        case ChannelType_Mono:
                            citem.over_nav_off = icon_mono_off[i1];
                            citem.over_nav_on = icon_mono_on[i1];
                            ProParm.mono_Items.add(citem);
                            break;
                        case ChannelType_FX:
                            citem.over_nav_off = icon_fx_off[i1];
                            citem.over_nav_on = icon_fx_on[i1];
                            citem.over_nav_route_off = icon_fx_route_off[i1];
                            citem.over_nav_route_on = icon_fx_route_on[i1];
                            ProParm.fx_Items.add(citem);
                            break;
                        case ChannelType_AES:
                            citem.over_nav_off = icon_st_off[i1];
                            citem.over_nav_on = icon_st_on[i1];
                            ProParm.st_Items.add(citem);
                            break;
                        case ChannelType_AESOUT:
                            ProParm.aesOut_Items.add(citem);
                            break;
                        case ChannelType_AUX:
                            ProParm.aux_Items.add(citem);
                            citem.over_nav_route_off = icon_aux_route_off[i1];
                            citem.over_nav_route_on = icon_aux_route_on[i1];
                            break;
                        case ChannelType_MTRX: //MTRX
                            ProParm.mtrx_Items.add(citem);
                            break;
                        case ChannelType_DCA: //DCA
                            ProParm.dca_Items.add(citem);
                            break;
                        case ChannelType_Main: //MAIN
                            ProParm.main_Items.add(citem);
                            break;
                        case ChannelType_Monitor: //Monitor
                            ProParm.monitor_Items.add(citem);
                            break;
                        case ChannelType_CUE: //CUE
                            ProParm.cue_Items.add(citem);
                            break;
                        case ChannelType_BLE: //Ble
                            ProParm.ble_Items.add(citem);
                            break;
                        case ChannelType_USB:
                            citem.over_nav_off = icon_usb_off[i1];
                            citem.over_nav_on = icon_usb_on[i1];
                            ProParm.usb_Items.add(citem);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return chItemArray;
    }


    private static ArrayList<ChannelItem> norChannelItemArray = new ArrayList<ChannelItem>();

    private static ArrayList<ChannelItem> inputChItemArray = new ArrayList<ChannelItem>();

    private static ArrayList<ChannelItem> mainAssignChItemArray = new ArrayList<ChannelItem>();

    private static ArrayList<ChannelItem> outputChItemArray = new ArrayList<ChannelItem>();

    private static ArrayList<ChannelItem> assignChItemArray = new ArrayList<ChannelItem>();

    private static ArrayList<PresetItem> presetItemArray = new ArrayList<PresetItem>();
    private static ArrayList<MuteGroupItem> muteGroupItemArray = new ArrayList<MuteGroupItem>();
    private static ArrayList<ChannelItem> topItems_to_Simple = new ArrayList<ChannelItem>(); //Single Editor top Items
    private static ArrayList<ChannelItem> centerItems_to_Simple = new ArrayList<ChannelItem>(); //Single Editor center Items
    private static ArrayList<ChannelItem> bottomItems_to_Simple = new ArrayList<ChannelItem>(); //Single Editor bottom Items
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<PresetChildItem>(); //静态Scene List
    public static int numForPreset = 3;
    public static Boolean release = false;

    public static String dir_name = "/";
    /**
     * The entries after the eighth repeat the eighth icon, so mono channels past 8 all show the
     * same picture.
     */
    static int[] icon_mono_on = {R.mipmap.overview_ch01_on, R.mipmap.overview_ch02_on
                        , R.mipmap.overview_ch03_on, R.mipmap.overview_ch04_on
                        , R.mipmap.overview_ch05_on, R.mipmap.overview_ch06_on
                        , R.mipmap.overview_ch07_on, R.mipmap.overview_ch08_on
                        , R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on
                        , R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on
                        , R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on
                        , R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on
                        , R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on};
    static int[] icon_mono_off = {R.mipmap.overview_ch01_off, R.mipmap.overview_ch02_off
                        , R.mipmap.overview_ch03_off, R.mipmap.overview_ch04_off
                        , R.mipmap.overview_ch05_off, R.mipmap.overview_ch06_off
                        , R.mipmap.overview_ch07_off, R.mipmap.overview_ch08_off
                        , R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off
                        , R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off
                        , R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off
                        , R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off
                        , R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off};
    /**
     * Only the first AES channel has its own icon. The others reuse the channel 2 and 3 icons.
     */
    static int[] icon_st_on = {R.mipmap.overview_st_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on};
    static int[] icon_st_off = {R.mipmap.overview_st_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off};
    static int[] icon_usb_on = {R.mipmap.overview_usb_on, R.mipmap.overview_usb_on, R.mipmap.overview_usb_on};
    static int[] icon_usb_off = {R.mipmap.overview_usb_off, R.mipmap.overview_usb_off, R.mipmap.overview_usb_off};
    static int[] icon_fx_on = {R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on};
    static int[] icon_fx_off = {R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off};
    static int[] icon_fx_route_on = {R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on};
    static int[] icon_fx_route_off = {R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off};
    /**
     * The four AUX route icons repeat, so AUX channels 5 to 8 show the same icons as 1 to 4.
     */
    static int[] icon_aux_route_on = {R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on, R.mipmap.overview_route_aux04_on, R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on, R.mipmap.overview_route_aux04_on};
    static int[] icon_aux_route_off = {R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off, R.mipmap.overview_route_aux04_off, R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off, R.mipmap.overview_route_aux04_off};

    public static ArrayList<EffectTypes_Item> fx_EffectTypes = new ArrayList<EffectTypes_Item>();

    public static boolean cancel_task = false;
    public static boolean seek_down = false;
    public static boolean can_touch = true;
    public static int limit_count = 0;
    public static int reload_count = 0;
    public static int syn_count = 0;
    public static boolean update_bottom = true;
    public static Hashtable<String, Bitmap> reuse_dict = new Hashtable<String, Bitmap>();
    public static Hashtable<String, Integer> reuse_color = new Hashtable<String, Integer>();
    public static Hashtable<String, String> reuse_string = new Hashtable<String, String>();
    public static boolean peq_touch = false;
    public static long syn_time_a = 0L;
    public static long syn_time_b = 0L;
    public static String syn_req_com = "219:172:0:0:0:0:1:0:0:189";
    public static String preset_name = "默认场景";

}
