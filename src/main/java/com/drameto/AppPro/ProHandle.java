/*
 * Static, app-wide state and helpers for a mixing-console app: it turns the device's channel
 * frames into ChannelItem and RouterItem lists, maps router, signal and channel types to protocol
 * indexes, stores and reads fader, mute and pan values, and resets channels, setup and presets to
 * defaults. getChItemArray is the root of the data flow: it walks DeviceItem.chFrameArray, gives
 * each item its rawIndex and numForNorRouter, sets the per-type start indexes and fills the
 * ProParm per-type lists, and the router list, the filtered channel lists and the lookups built on
 * them all read that output. Most lists are built by the first call that finds them empty and are
 * then cached in static fields, so DeviceItem must be configured before those first calls.
 * Device-specific behaviour is chosen throughout by switching on DeviceItem.deviceType. main_view
 * and cur_Activity must be assigned before the dialog, resource-cache and setupInit helpers run.
 */
package com.drameto.AppPro;

import static com.drameto.AppPro.KSEnum.ChannelType.*;
import static com.drameto.AppPro.KSEnum.PacketType.*;
import static com.drameto.AppPro.KSEnum.PeqHandleType.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.KSEnum.Ch_IO_Type;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSEnum.KSRoutType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.PresetChildType;
import com.drameto.AppPro.KSEnum.PresetOperate_SubType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

//主工具类
public class ProHandle {
    /**
     * Preference and setting key names kept as plain strings; none of the methods in this class
     * read them.
     */
    public static String AppDefaultKey = "AppDefaultKey";
    public static String BleAutoConnectMac = "BleAutoConnectMac";
    public static String InChineseKey =  "InChineseKey";
    public static Boolean inChinese = false;
    /**
     * Threshold shared by two lookups: on RS6012/RS6015, getRawIndex subtracts it from a keyIndex
     * at or above it before indexing the routing-channel list, and getCurRouterItem treats any
     * outputNum at or above it as a request for the Off router entry.
     */
    public static int numForPan = 160;
    /**
     * Raised by getChItemArray to the size of the largest frame it meets; nothing in this class
     * lowers it again, so it only grows.
     */
    public static int maxChannelNum = 0; //最大通道数
    public static Boolean atThin = false; //是否瘦身
    public static Boolean greenDown = false;
    public static Center_Sub_Nav_Bar.Sub_Nav_Type pre_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview; // 默认返回navBar

    /**
     * The *_Start_Index fields are written by getChItemArray and hold the position in chItemArray
     * of the first item of the frame of that type; the *_Nor_Start_Index twins count the same way
     * but let ChannelType_None frames add nothing. Example: frames None(2), Mono(16), FX(4) give
     * mono_Start_Index 2 and mono_Nor_Start_Index 0, then fx_Start_Index 18 and fx_Nor_Start_Index
     * 16. All stay 0 until the list is built, and when two frames share a type the later frame's
     * start is kept.
     */
    private static int aesOut_Nor_Start_Index;
    public static int aesOut_Start_Index;
    /**
     * The *_Route_Start_Index fields are offsets into routerItemArray that getCurRouterItem reads
     * on RS6012/RS6015; nothing in this class assigns them, so they hold whatever outside code
     * stores, or 0.
     */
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
    public static int monitor_Route_Start_Index;// RS6012,RS6015的Aux通道路由和Monitor共用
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
    /**
     * Activity used by setupInit to open the "AppSendAddrKey" shared preferences; it must be set
     * before setupInit, resetAll or appInitData run.
     */
    public static Update_Center_Controller cur_Activity;
    public static boolean routTypeChange;
    public static SoundPoolUtil soundPoolUtil;
    public static App_Update_Center update_main;

    /**
     * Root view whose context, confirm dialog, toast and resources back clear_board, confirm,
     * toast, gc_bitmap, gc_color and gc_string; each of those dereferences it, so it has to be
     * assigned first.
     */
    public static Basic_View main_view;

    /**
     * Log window written by check_com; it is only touched while float_view is non-null, so the two
     * are expected to be set together.
     */
    public static Suspension_Log logInfo;
    public static String show_log_info = "show_log_info";

    public static Basic_View float_view;

    /**
     * Created on the first call of clear_board() and reused afterwards.
     */
    public static Basic_View clear_board;
    //灰板
    public static Basic_View clear_board() {
        // Lazily builds the shared grey overlay on main_view's context the first time and returns
        // the same view afterwards, so every caller shares one overlay and one tap handler.
        if (clear_board  == null) {
            clear_board = new Basic_View(main_view.context);
            clear_board.setBgColor(R.color.gc_color);
            clear_board.setTap_delegate(new Basic_View.Basic_View_Listener() {
                @Override
                public void tap_Gesture(Basic_View pView) {
                    // A tap dismisses the overlay when it holds no child, or when its first child
                    // has touch_out_side set; a first child with touch_out_side false keeps it
                    // open. Only child 0 is checked, and it is cast to Basic_View, so a first
                    // child of any other view type fails the cast.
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
     * This accessor and toast() below hand back objects owned by main_view, so they are only
     * usable after main_view is assigned.
     */
    public static Confirm_Operation confirm() {
        return main_view.confirm;
    }

    public static GC_Toast toast() {
        return main_view.toast;
    }

    /**
     * Created by getSetupItem on first use and shared by setupInit and fs_Peq_Init.
     */
    private static SetupItem setupItem;


    //--------------------Protocol parm-----------------
    public static RouterItem curRouterItem;// 当前点击的 RouterItem
    /**
     * Filled lazily by powerOn_Scene() with entry 0 of the scene list.
     */
    public static PresetChildItem powerOn_Scene; // 记录当前 静默Scene
    /**
     * Master list of every channel, built by getChItemArray; an item's rawIndex equals its
     * position in this list.
     */
    private static ArrayList<ChannelItem> chItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<RouterItem> routerItemArray = new ArrayList<RouterItem>();//通道分配数组
    /**
     * Two-digit, zero-padded format for the slot part of tipNum, so 3 becomes "03" and 12 stays
     * "12".
     */
    private static DecimalFormat myFormat = new DecimalFormat("00");
    /**
     * Builds the channel list once from DeviceItem.chFrameArray and returns the cached list on
     * every later call that finds it non-empty. Each frame yields one ChannelItem per entry of its
     * chTypeArray; every item gets its numbering, names, tip text, PEQ handles, routing number and
     * icons, and is filed into the ProParm list for its type. The same pass sets the per-type
     * start indexes and adds Preset_ names. Router lists, filtered lists, side-channel lookups and
     * the reset routines all depend on what this leaves behind.
     */
    public static ArrayList<ChannelItem> getChItemArray() {
        if (chItemArray.size() == 0) {
            // Bars per page, used only to split an item's position into a page and a slot for
            // tipNum.
            int onePageBarCount = ProParm.onePageBarCount;
            // xlay and xlayNor are the running start positions of the current frame; the additum
            // values hold the previous frame's length (the Nor one is 0 after a None frame);
            // xlayNorRouter is the routing counter that runs across all frames.
            int xlay = 0;
            int additumXlay = 0;
            int xlayNor= 0;
            int additumXlayNol= 0;
            int xlayNorRouter = 0;
            for (int i=0; i< DeviceItem.chFrameArray.size(); i++) {
                Ch_Frame cfra = DeviceItem.chFrameArray.get(i);
                int[] cfraTypeArray = cfra.chTypeArray;
                // Advances by the previous frame's length before this frame is handled, so a
                // frame's start equals the total size of the frames before it: frames of 16, 4 and
                // 2 items start at 0, 16 and 20.
                xlay = xlay + additumXlay;
                xlayNor = xlayNor + additumXlayNol;
                // Records where this frame begins; frame types without a case here, such as
                // ChannelType_None, get no start field.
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
                // Appends six names, Preset_0 to Preset_5 and 预置_0 to 预置_5, to the scene lists of
                // the PresetItem for this frame's type. It runs once per frame, so two frames of
                // one type add twelve names, and types for which getPresetItem returns null are
                // skipped. Both device branches do the same thing.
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
                // Kept for the next frame's offset; a None frame still moves xlay forward but
                // leaves xlayNor where it was, so the Nor offsets count only real channels.
                additumXlay = cfraTypeArray.length;
                additumXlayNol = (cfra.channelType == KSEnum.ChannelType.ChannelType_None)?0:additumXlay;
                for (int i1 = 0; i1 < cfraTypeArray.length; i1++) {
                    ChannelItem citem = new ChannelItem();
                    int ctypeIn = cfraTypeArray[i1];
                    citem.setChannelType(cfra.channelType);

                    // Every item of a frame gets the frame size; canSaveSide uses it to tell
                    // multi-channel groups from single channels, and dealCopy uses it as the
                    // number of copy-mask bits to test.
                    citem.chCount = cfraTypeArray.length;
                    if (maxChannelNum < citem.chCount) {
                        maxChannelNum = citem.chCount;
                    }

                    // Classifies the item as input, output or other through ch_IO_Type near the
                    // end of this class.
                    citem.ch_io_type = ch_IO_Type(citem.channelType);
                    citem.copy_Omit_48v = ProParm.copy_Omit_48v;
                    citem.copy_Omit_Name = ProParm.copy_Omit_Name;
                    //从0开始, TF的USB与RS的BLE从1开始
                    switch (DeviceItem.deviceType) {
                        // Example: on TF12 a USB frame of two items gets channelNum 1 and 2, while
                        // a Mono frame starts at 0; getChannelItem and getSide_ChannelItem look
                        // items up by these numbers, so the offset matters there.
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
                    // Frame entries are string resource ids (check_com passes fixName to
                    // gc_string); the same id starts out as the fixed, Chinese and English name.
                    citem.fixName = ctypeIn; //默认name

                    citem.cn_channelName = ctypeIn; //中文name
                    citem.en_channelName = ctypeIn; //英文name


                    // On TQ22, TQ18 and S1_1216 the first three FX items get their own name
                    // resources and every later FX item shares a fourth; this replaces both
                    // language names, while fixName keeps the frame's id.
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
                    // ctypeTip is the item's position in chItemArray. With onePageBarCount 8,
                    // position 10 gives page 10 / 8 + 1 = 2 and slot 10 % 8 + 1 = 3, so tipNum is
                    // "P2-03".
                    int ctypeTip = xlay + i1;
                    citem.tipNum = "P" + (ctypeTip / onePageBarCount + 1) + "-" + myFormat.format((ctypeTip % onePageBarCount) + 1);
                    citem.rawIndex = ctypeTip;

                    // Fresh PEQ band holders for each item; peq_Init and copyHandlePara write into
                    // these, so they must exist before any reset or copy touches the channel.
                    citem.handleItem_hpf = new PeqHandleItem();
                    citem.handleItem_lf = new PeqHandleItem();
                    citem.handleItem_lmf = new PeqHandleItem();
                    citem.handleItem_hmf = new PeqHandleItem();
                    citem.handleItem_hf = new PeqHandleItem();
                    citem.handleItem_lpf = new PeqHandleItem();

                    /*--------------Router parm-------------------*/
                    //路由Channel设置 的路由中的划分顺序
                    switch (DeviceItem.deviceType) {
                        // numForNorRouter is a running number over the channels that take part in
                        // routing, shared across all frames, or -1 for excluded items.
                        // RS6015/RS6012 exclude only None items; S1_1216 and other devices also
                        // exclude DCA. getNorChannelItemArray keeps exactly the items whose number
                        // is not -1.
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
                                if (citem.channelType == KSEnum.ChannelType.ChannelType_AES) {
                                    if (citem.channelNum == 0) {
                                        // On S1_1216, after AES channel 0 one number is left
                                        // unused, so the next routing channel gets n + 2 instead
                                        // of n + 1; the break leaves the device switch and skips
                                        // the AUX check, which an AES item could not match anyway.
                                        xlayNorRouter += 1;
                                        break;
                                    }
                                }

                                if (citem.channelType == KSEnum.ChannelType.ChannelType_AUX) {
                                    if (citem.channelNum == 4) {
                                        // After AUX channel 4 on S1_1216 three numbers are left
                                        // unused: if AUX 4 gets 20, the next routing channel gets
                                        // 24.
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
                        // Only FX items receive the effect list here; effect_Init and
                        // getEffectItem(ChannelItem, ...) read it through the item and need it
                        // non-empty.
                        citem.effectArray = ProParm.getEffectArray();
                    }

                    // Added to the master list before filing, so the item's position here matches
                    // ctypeTip and rawIndex.
                    chItemArray.add(citem);
                    // Icons are taken from the arrays below at the item's position within its
                    // frame, so a frame must not be longer than its arrays: 18 for Mono, 3 for AES
                    // and USB, 4 for FX (limited by the FX route icons) and 8 for AUX; a longer
                    // frame throws ArrayIndexOutOfBoundsException here.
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


    /**
     * Cache of routing channels derived from chItemArray by getNorChannelItemArray; getRawIndex
     * reads this field directly.
     */
    private static ArrayList<ChannelItem> norChannelItemArray = new ArrayList<ChannelItem>();

    /**
     * Input-type subset of the routing channels; clear_Dca reads this field directly, so it only
     * covers channels once getInputChannelItemArray has run.
     */
    private static ArrayList<ChannelItem> inputChItemArray = new ArrayList<ChannelItem>();

    private static ArrayList<ChannelItem> mainAssignChItemArray = new ArrayList<ChannelItem>();

    /**
     * Output-type subset of the routing channels; clear_Dca also reads this field directly.
     */
    private static ArrayList<ChannelItem> outputChItemArray = new ArrayList<ChannelItem>();

    /**
     * Channels that can take noise assignment, each with noiseAssignIndex set; on TQ22 and MD18
     * the field is replaced by a reordered list.
     */
    private static ArrayList<ChannelItem> assignChItemArray = new ArrayList<ChannelItem>();

    /**
     * Built by getPresetItemArray, one PresetItem per listed channel type.
     */
    private static ArrayList<PresetItem> presetItemArray = new ArrayList<PresetItem>();
    /**
     * Built by getMuteGroupItemArray with ProParm.MuteGroupCount groups.
     */
    private static ArrayList<MuteGroupItem> muteGroupItemArray = new ArrayList<MuteGroupItem>();
    private static ArrayList<ChannelItem> topItems_to_Simple = new ArrayList<ChannelItem>(); //Single Editor top Items
    private static ArrayList<ChannelItem> centerItems_to_Simple = new ArrayList<ChannelItem>(); //Single Editor center Items
    private static ArrayList<ChannelItem> bottomItems_to_Simple = new ArrayList<ChannelItem>(); //Single Editor bottom Items
    /**
     * Cache behind getScenePresetItems: a "Current Scene" entry followed by the global factory and
     * user presets.
     */
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<PresetChildItem>(); //静态Scene List
    public static int numForPreset = 3;
    /**
     * While false, check_com writes its debug log line; when true it does nothing.
     */
    public static Boolean release = false;

    public static String dir_name = "/";
    /**
     * Overview icons indexed by a channel's position in its frame; entries from index 7 onward all
     * repeat the ch08 icon.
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
     * The AES and USB icon pairs hold three entries each, which caps those frames at three items
     * in getChItemArray.
     */
    static int[] icon_st_on = {R.mipmap.overview_st_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on};
    static int[] icon_st_off = {R.mipmap.overview_st_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off};
    static int[] icon_usb_on = {R.mipmap.overview_usb_on, R.mipmap.overview_usb_on, R.mipmap.overview_usb_on};
    static int[] icon_usb_off = {R.mipmap.overview_usb_off, R.mipmap.overview_usb_off, R.mipmap.overview_usb_off};
    /**
     * The FX icons allow six items, but the FX route icons below allow four, so getChItemArray can
     * file FX frames of up to four items.
     */
    static int[] icon_fx_on = {R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on};
    static int[] icon_fx_off = {R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off};
    static int[] icon_fx_route_on = {R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on};
    static int[] icon_fx_route_off = {R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off};
    /**
     * The AUX route icons cycle through four images twice, allowing AUX frames of up to eight
     * items.
     */
    static int[] icon_aux_route_on = {R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on, R.mipmap.overview_route_aux04_on, R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on, R.mipmap.overview_route_aux04_on};
    static int[] icon_aux_route_off = {R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off, R.mipmap.overview_route_aux04_off, R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off, R.mipmap.overview_route_aux04_off};

    /**
     * Returned as is by fx_EffectTypes().
     */
    public static ArrayList<EffectTypes_Item> fx_EffectTypes = new ArrayList<EffectTypes_Item>();

    public static boolean cancel_task = false;
    public static boolean seek_down = false;
    public static boolean can_touch = true;
    public static int limit_count = 0;
    public static int reload_count = 0;
    public static int syn_count = 0;
    public static boolean update_bottom = true;
    /**
     * Resource caches keyed by the resource id written as a decimal string, filled by gc_bitmap,
     * gc_color and gc_string; Hashtable accepts neither null keys nor null values.
     */
    public static Hashtable<String, Bitmap> reuse_dict = new Hashtable<String, Bitmap>();
    public static Hashtable<String, Integer> reuse_color = new Hashtable<String, Integer>();
    public static Hashtable<String, String> reuse_string = new Hashtable<String, String>();
    public static boolean peq_touch = false;
    public static long syn_time_a = 0L;
    public static long syn_time_b = 0L;
    public static String syn_req_com = "219:172:0:0:0:0:1:0:0:189";
    public static String preset_name = "默认场景";



    /**
     * Builds the router list once from the ProParm per-type lists that getChItemArray fills, and
     * returns the cache afterwards. While those lists are empty nothing is added, and an empty
     * cache is rebuilt on the next call. Each routed type adds one entry per channel, numbered
     * from 0 within the type, while a type mapped to RoutType_Off adds only its first channel
     * under a device-specific label. Example on a default device with 2 Main, 4 AUX, 2 FX and 2
     * MTRX: 1 + 4 + 2 + 2 = 9 entries, with the Off entry at index 0.
     */
    public static ArrayList<RouterItem> getRouterItemArray()
    {
        if (routerItemArray.size() == 0)
        {
            ChannelType[] chTypes = null;

            // The device decides which types act as routes and in what order they appear; RS6012,
            // RS6015 and LJYZY_20 start with DCA, which becomes the single Off entry, then AESOUT,
            // Monitor and FX.
            switch (DeviceItem.deviceType)
            {
                default:
                    chTypes = new ChannelType[]{
                            ChannelType.ChannelType_Main,
                            ChannelType.ChannelType_AUX,
                            ChannelType.ChannelType_FX,
                            ChannelType.ChannelType_MTRX,
                    };
                    break;

                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    chTypes = new ChannelType[]{
                            ChannelType.ChannelType_DCA,
                            ChannelType.ChannelType_AESOUT,
                            ChannelType.ChannelType_Monitor,
                            ChannelType.ChannelType_FX,
                    };

                    break;

                case DeviceType_LJYZY_20:
                    chTypes = new ChannelType[]{
                            ChannelType.ChannelType_DCA,
                            ChannelType.ChannelType_AESOUT,
                            ChannelType.ChannelType_Monitor,
                            ChannelType.ChannelType_FX,
                    };

                    break;
            }

            for (int i = 0; i < chTypes.length; i++)
            {
                ChannelType chT = chTypes[i];
                ArrayList<ChannelItem> chArray = null;
                KSEnum.KSRoutType rouT = KSEnum.KSRoutType.RoutType_Off;

                // Picks the source list and route kind for the type; types that map to
                // RoutType_Off end up as a single Off entry in the loop below.
                switch (chT)
                {
                    case ChannelType_Mono:
                        chArray = ProParm.mono_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_FX:
                        chArray = ProParm.fx_Items;
                        rouT = KSEnum.KSRoutType.RoutType_FX;
                        break;
                    case ChannelType_AES:
                        chArray = ProParm.aesOut_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_AESOUT:
                        chArray = ProParm.aesOut_Items;
                        rouT = KSEnum.KSRoutType.RoutType_AesOut;
                        break;
                    case ChannelType_AUX:
                        chArray = ProParm.aux_Items;
                        rouT = KSEnum.KSRoutType.RoutType_AUX;
                        break;
                    case ChannelType_MTRX:
                        chArray = ProParm.mtrx_Items;
                        rouT = KSEnum.KSRoutType.RoutType_MTRX;
                        break;
                    case ChannelType_DCA:
                        chArray = ProParm.dca_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_Main:
                        chArray = ProParm.main_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_Monitor:
                        chArray = ProParm.monitor_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Monitor;
                        break;
                    case ChannelType_CUE:
                        chArray = ProParm.cue_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_BLE:
                        chArray = ProParm.ble_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_USB:
                        chArray = ProParm.usb_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                }

                for (int j = 0; j < chArray.size(); j++)
                {
                    RouterItem rItem = new RouterItem();
                    ChannelItem cItem = chArray.get(j);

                    rItem.routerType = rouT;
                    // routerNum is the position within the type's list; save_HomeSeekBar,
                    // save_HomeMuteState, getFit_SeekValue and get_Fit_MuteState use it as the
                    // slot in a channel's per-route arrays, and getFitChannelNum returns it.
                    rItem.routerNum = j;
                    // Stores the source channel's position in chItemArray, so a router entry can
                    // be traced back to its channel.
                    rItem.routerChOrderIndex = cItem.rawIndex;
                    rItem.channelType = cItem.channelType;
                    rItem.routerName = cItem.fixName;
                    rItem.over_nav_route_off = cItem.over_nav_route_off;
                    rItem.over_nav_route_on = cItem.over_nav_route_on;

                    routerItemArray.add(rItem);

                    // An "off" router is listed once, under a device-specific name
                    if (rouT == KSEnum.KSRoutType.RoutType_Off)
                    {
                        switch (DeviceItem.deviceType)
                        {
                            case DeviceType_S1_1216:
                                rItem.routerName = R.string.home_382;
                                break;
                            default:
                                rItem.routerName = R.string.home_309;
                                break;
                        }
                        // Leaves the loop after the first channel, so an Off type contributes one
                        // entry whose routerNum is 0.
                        break;
                    }
                }
            }
        }

        return routerItemArray;
    }


    /**
     * Keeps, in order, the channels whose numForNorRouter is not -1, and caches the result.
     * It reads chItemArray as getChItemArray() left it; while that is empty, so is the result.
     */
    public static ArrayList<ChannelItem> getNorChannelItemArray()
    {
        if (norChannelItemArray.size() == 0)
        {
            for (int i = 0; i < chItemArray.size(); i++)
            {
                ChannelItem cItem = chItemArray.get(i);

                if (cItem.numForNorRouter != -1)
                {
                    norChannelItemArray.add(cItem);
                }
            }
        }

        return norChannelItemArray;
    }

    /**
     * Keeps, from the routing channels, the Mono, FX, AES, BLE and USB items in their routing
     * order and caches them; an empty result is rebuilt on the next call.
     */
    public static ArrayList<ChannelItem> getInputChannelItemArray()
    {
        if (inputChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (cItem.channelType)
                {
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_BLE:
                    case ChannelType_USB:

                        inputChItemArray.add(cItem);
                        break;
                }
            }
        }

        return inputChItemArray;
    }

    /**
     * Picks the routing channels that can be assigned to Main: Mono, FX, AES and USB on every
     * device, plus AUX on TQ22, TQ18, S1_1216 and MU22. Items keep their routing order and the
     * list is cached once non-empty.
     */
    public static ArrayList<ChannelItem> getMainAssignChItemArray()
    {
        if (mainAssignChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (DeviceItem.deviceType)
                {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_MU22:

                        switch (cItem.channelType)
                        {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_AES:
                            case ChannelType_AUX:
                            case ChannelType_USB:
                                mainAssignChItemArray.add(cItem);
                                break;
                        }

                        break;
                    default:

                        switch (cItem.channelType)
                        {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_AES:
                            case ChannelType_USB:
                                mainAssignChItemArray.add(cItem);
                                break;
                        }
                        break;
                }
            }
        }

        return mainAssignChItemArray;
    }

    /**
     * Collects output channels from the routing list: on RS6015/RS6012 AESOUT and Monitor, on
     * other devices AESOUT, AUX, Main and MTRX. Because Monitor is not in the latter set,
     * reset_Buses does not reset Monitor channels on those devices.
     */
    public static ArrayList<ChannelItem> getOutputChannelItemArray()
    {
        if (outputChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (DeviceItem.deviceType)
                {

                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        switch (cItem.channelType)
                        {
                            case ChannelType_AESOUT:
                            case ChannelType_Monitor:
                                outputChItemArray.add(cItem);
                                break;
                        }
                        break;

                    default:

                        switch (cItem.channelType)
                        {
                            case ChannelType_AESOUT:
                            case ChannelType_AUX:
                            case ChannelType_Main:
                            case ChannelType_MTRX:

                                outputChItemArray.add(cItem);
                                break;
                        }
                        break;
                }
            }
        }

        return outputChItemArray;
    }

    /**
     * Builds the noise-assign list from the FX, AESOUT, AUX and Main routing channels and numbers
     * them 0, 1, 2 and so on in routing order; setupInit clears noiseAssign on exactly this list.
     * TQ22 and MD18 renumber the items by type, AUX first, then FX, AESOUT and Main, and replace
     * the cache with a new list.
     */
    public static ArrayList<ChannelItem> getAssignChItemArray()
    {
        if (assignChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();
            int assIndex = 0;

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (cItem.channelType)
                {
                    case ChannelType_FX:
                    case ChannelType_AESOUT:
                    case ChannelType_AUX:
                    case ChannelType_Main:

                        // This first numbering is the final one on devices other than TQ22 and
                        // MD18.
                        cItem.noiseAssignIndex = assIndex++;
                        assignChItemArray.add(cItem);
                        break;
                }
            }

            ArrayList<ChannelItem> cTmp = new ArrayList<ChannelItem>();

            // cTmp collects the reordered list for the two devices that reorder; on other devices
            // it stays unused.
            switch (DeviceItem.deviceType)
            {
                case DeviceType_TQ22:

                    // On TQ22 all four types are renumbered but only AUX and Main go into the new
                    // list. Example with 4 AUX, 2 FX, 1 AESOUT and 2 Main: AUX get 0 to 3, FX 4
                    // and 5, AESOUT 6, Main 7 and 8, and the kept list holds the six AUX and Main
                    // items.
                    assIndex = 0;

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AUX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_FX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AESOUT)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_Main)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    assignChItemArray = cTmp;
                    break;

                case DeviceType_MD18:

                    // On MD18 every item is kept, reordered AUX, FX, AESOUT, Main with matching
                    // numbers, and FX items are flagged noiseAssign_hidden.
                    assIndex = 0;

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AUX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_FX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cItem.noiseAssign_hidden = true;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AESOUT)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_Main)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    assignChItemArray = cTmp;
                    break;
            }
        }

        return assignChItemArray;
    }

    /**
     * Creates one PresetItem per listed channel type the first time and caches them. Monitor is
     * listed twice; getPresetItem returns the first match, so Monitor lookups always get the entry
     * after Main. Types not listed, such as CUE or None, have no PresetItem, and getPresetItem
     * returns null for them.
     */
    public static ArrayList<PresetItem> getPresetItemArray()
    {
        if (presetItemArray.size() == 0)
        {
            PresetItem pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Mono;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_FX;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_USB;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_AES;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_AESOUT;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_AUX;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_MTRX;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_DCA;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Main;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Monitor;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_GlobalPreset;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Monitor;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_BLE;
            presetItemArray.add(pre);
        }

        return presetItemArray;
    }

    /**
     * Linear search of the preset list by channel type, first match wins; returns null when the
     * type has no entry, so InitPreset(ChannelType) and globalPreset_Init need a listed type.
     */
    public static PresetItem getPresetItem(ChannelType chType)
    {
        PresetItem pItem = null;
        ArrayList<PresetItem> pArray = getPresetItemArray();
        for (int i = 0; i < pArray.size(); i++)
        {
            pItem = pArray.get(i);

            if (chType == pItem.channelType)
            {
                return pItem;
            }
        }

        return null;
    }

    /**
     * Chooses the signal type for a channel's level on a route. RS6015, RS6012 and LJYZY_20:
     * AESOUT, DCA, Monitor and CUE channels give Signal_Main; others give Main on Off, AesOut on
     * AesOut, AUX on Monitor, and otherwise Main for FX channels and FX for the rest. Other
     * devices: DCA gives Signal_DCA; Off gives Main; AUX gives AUX for Mono, AES, USB and FX; FX
     * gives FX for Mono, AES and USB; MTRX gives MTRX for AUX and Main; every other pairing stays
     * Signal_Main.
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.KSRoutType routType, ChannelType chType)
    {
        SignalType signalType = SignalType.Signal_Main;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_LJYZY_20:
                switch (chType)
                {
                    case ChannelType_AESOUT:
                    case ChannelType_DCA:
                    case ChannelType_Monitor:
                    case ChannelType_CUE:

                        signalType = SignalType.Signal_Main;
                        break;

                    default:

                        if (routType == KSEnum.KSRoutType.RoutType_Off)
                        {
                            signalType = SignalType.Signal_Main;
                        }
                        else if (routType == KSEnum.KSRoutType.RoutType_AesOut)
                        {
                            signalType = SignalType.Signal_AesOut;
                        }
                        else if (routType == KSEnum.KSRoutType.RoutType_Monitor)
                        {
                            signalType = SignalType.Signal_AUX;
                        }
                        else if (chType == KSEnum.ChannelType.ChannelType_FX)
                        {
                            signalType = SignalType.Signal_Main;
                        }
                        else {
                            signalType = SignalType.Signal_FX;
                        }
                        break;
                }
                break;

            default:

                // Example on a default device: a Mono channel on an AUX route gives Signal_AUX, a
                // Main channel on the same route gives Signal_Main, and a DCA channel gives
                // Signal_DCA whatever the route.
                if (chType == KSEnum.ChannelType.ChannelType_DCA)
                {
                    signalType = SignalType.Signal_DCA;
                }
                else
                {
                    if (routType == KSEnum.KSRoutType.RoutType_Off)
                    {
                        signalType = SignalType.Signal_Main;
                    }
                    else if (routType == KSEnum.KSRoutType.RoutType_AUX)
                    {
                        if (chType == KSEnum.ChannelType.ChannelType_Mono
                                || chType == KSEnum.ChannelType.ChannelType_AES
                                || chType == KSEnum.ChannelType.ChannelType_USB
                                || chType == KSEnum.ChannelType.ChannelType_FX)
                        {
                            signalType = SignalType.Signal_AUX;
                        }
                        else {
                            signalType = SignalType.Signal_Main;
                        }
                    }
                    else if (routType == KSEnum.KSRoutType.RoutType_FX)
                    {
                        if (chType == KSEnum.ChannelType.ChannelType_Mono
                                || chType == KSEnum.ChannelType.ChannelType_AES
                                || chType == KSEnum.ChannelType.ChannelType_USB)
                        {
                            signalType = SignalType.Signal_FX;
                        }
                        else {
                            signalType = SignalType.Signal_Main;
                        }
                    }
                    else if (routType == KSEnum.KSRoutType.RoutType_MTRX)
                    {
                        if (chType == KSEnum.ChannelType.ChannelType_AUX
                                || chType == KSEnum.ChannelType.ChannelType_Main)
                        {
                            signalType = SignalType.Signal_MTRX;
                        }
                        else {
                            signalType = SignalType.Signal_Main;
                        }
                    }
                }
                break;
        }

        return signalType;
    }

    /**
     * Returns the channel number to use for a channel on a router: on RS6015/RS6012 the router's
     * routerNum; elsewhere the channel's own number when the pairing is DCA, and the router's
     * number otherwise. Example: DCA channel 3 gives 3 on a default device, while a Mono channel
     * on AUX route 2 gives 2.
     */
    public static int getFitChannelNum(RouterItem rItem, ChannelItem cItem)
    {
        SignalType signalType = getFitSignalType(rItem.routerType, cItem.channelType);
        int channelNum = 0;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                channelNum = rItem.routerNum;
                break;
            default:

                if (signalType == KSEnum.SignalType.Signal_DCA)
                {
                    channelNum = cItem.channelNum;
                }
                else
                {
                    channelNum = rItem.routerNum;
                }
                break;
        }

        return channelNum;
    }

    /**
     * Works out the key index a channel has within the current router view: on RS6015/RS6012 its
     * routing number; elsewhere the result depends on curRouterItem, which must be set. signalType
     * is expected to come from getFitSignalType for the same pair, since only its DCA case changes
     * the result. getRawIndex maps keys back to channels.
     */
    public static int getFitKeyIndex(KSEnum.SignalType signalType, ChannelItem cItem)
    {
        int keyIndex = 0;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                keyIndex = cItem.numForNorRouter;
                break;

            default:

                // On MTRX routes, Monitor channels step back one routing number, DCA uses its
                // channel number and every other type uses its routing number.
                if (curRouterItem.routerType == KSEnum.KSRoutType.RoutType_MTRX)
                {
                    if (cItem.channelType == KSEnum.ChannelType.ChannelType_Monitor)
                    {
                        keyIndex = cItem.numForNorRouter - 1;
                    }
                    else
                    {
                        if (signalType == KSEnum.SignalType.Signal_DCA)
                        {
                            keyIndex = cItem.channelNum;
                        }
                        else
                        {
                            keyIndex = cItem.numForNorRouter;
                        }
                    }
                }
                else
                {
                    if (signalType == KSEnum.SignalType.Signal_DCA)
                    {
                        keyIndex = cItem.channelNum;
                    }
                    else
                    {
                        // On TQ18, TQ22, MD18 and S1_1216, Main channel 1 and Monitor channels
                        // step back one routing number. If Main 1 directly follows Main 0 in the
                        // routing order, both yield Main 0's number, so the pair shares one key.
                        switch (DeviceItem.deviceType)
                        {
                            case DeviceType_TQ18:
                            case DeviceType_TQ22:
                            case DeviceType_MD18:
                            case DeviceType_S1_1216:
                                keyIndex = cItem.numForNorRouter;

                                if ((cItem.channelType == KSEnum.ChannelType.ChannelType_Main && cItem.channelNum == 1)
                                        || cItem.channelType == KSEnum.ChannelType.ChannelType_Monitor)
                                {
                                    keyIndex--;
                                }
                                break;

                            default:

                                // On all other devices, Main and Monitor map to fixed start
                                // indices instead of a per-channel number. monitor_Nor_Start_Index
                                // is set by getChItemArray().
                                if (cItem.channelType == KSEnum.ChannelType.ChannelType_Main)
                                {
                                    keyIndex = main_Nor_Start_Index;
                                }
                                else if (cItem.channelType == KSEnum.ChannelType.ChannelType_Monitor)
                                {
                                    keyIndex = monitor_Nor_Start_Index;
                                }
                                else
                                {
                                    keyIndex = cItem.numForNorRouter;
                                }
                                break;
                        }
                    }
                }
                break;
        }

        return keyIndex;
    }

    /**
     * Reverses getFitKeyIndex: from a signal type given as its int code, a DCA offset and a key
     * index, it finds the channel's position in chItemArray, or returns -1 when the key falls past
     * the routing list. It reads norChannelItemArray directly, so getNorChannelItemArray must have
     * run; before that, lookups of non-negative keys return -1.
     */
    public static int getRawIndex(int signalType, int nor_dca_offSet, int keyIndex)
    {
        int rawIndex = 0;
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                // Keys at or above numForPan are shifted down by it; with numForPan at its initial
                // 160, key 163 reads routing channel 3.
                if (keyIndex >= numForPan)
                {
                    if (keyIndex - numForPan >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    // Keys at or past numForPan are shifted down by numForPan before lookup. The
                    // bound checked above is the shifted index. With
                    // numForPan = 4 and keyIndex = 6, element 2 is read.
                    ChannelItem cItem_1 = norChannelItemArray.get(keyIndex - numForPan);
                    rawIndex = cItem_1.rawIndex;
                }
                else
                {
                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    ChannelItem cItem_1 = norChannelItemArray.get(keyIndex);
                    rawIndex = cItem_1.rawIndex;
                }
                break;

            default:

                // For DCA the key is ignored and the result is the first DCA position plus the
                // offset, so with dca_Start_Index 40 an offset of 2 gives 42.
                if (signalType == SignalType.Signal_DCA.enumToInt())
                {
                    rawIndex = dca_Start_Index + nor_dca_offSet;
                }
                else if (signalType == SignalType.Signal_MTRX.enumToInt())
                {
                    // MTRX keys index the routing list directly, with no device remapping and no
                    // Monitor check.
                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    ChannelItem cItem_1 = norChannelItemArray.get(keyIndex);
                    rawIndex = cItem_1.rawIndex;
                }
                else
                {
                    switch (DeviceItem.deviceType)
                    {

                        // On S1_1216, keys 0 to 12 stay as they are, keys 13 to 23 drop by one and
                        // keys above 23 drop by four. Example: key 15 reads routing channel 14 and
                        // key 26 reads routing channel 22.
                        case DeviceType_S1_1216:

                            // Map the key index onto the channel list for this device
                            if (keyIndex <= 12 || keyIndex > 23)
                            {
                                if (keyIndex > 23)
                                {
                                    keyIndex -= 4;
                                }
                            }
                            else
                            {
                                keyIndex -= 1;
                            }

                            break;

                        default:

                            if (keyIndex >= norChannelItemArray.size())
                            {
                                return -1;
                            }

                            break;
                    }

                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    ChannelItem cItem = norChannelItemArray.get(keyIndex);

                    // TF10, TF12 and MG12 use the item at the key directly; other devices apply
                    // the Monitor check below.
                    switch (DeviceItem.deviceType)
                    {
                        case DeviceType_TF10:
                        case DeviceType_TF12:
                        case DeviceType_MG12:
                            rawIndex = cItem.rawIndex;
                            break;

                        default:
                            if (cItem.channelType == ChannelType.ChannelType_Monitor)
                            {
                                rawIndex = cItem.rawIndex;
                            }
                            else
                            {
                                if (keyIndex + 1 < norChannelItemArray.size())
                                {
                                    cItem = norChannelItemArray.get(keyIndex + 1);
                                }

                                // When the item at keyIndex is not a Monitor, the next item is
                                // checked; if that one is a Monitor, its rawIndex is used in place
                                // of the item at keyIndex. On the last list element there is no
                                // next item, so the item at keyIndex is used.
                                if (cItem.channelType == ChannelType.ChannelType_Monitor)
                                {
                                    rawIndex = cItem.rawIndex;
                                }
                                else
                                {
                                    cItem = norChannelItemArray.get(keyIndex);
                                    rawIndex = cItem.rawIndex;
                                }
                            }
                            break;
                    }
                }
                break;
        }

        return rawIndex;
    }


    /*
     * Static helpers that map wave filter, signal and channel types, look up
     * channel and router items, save seek and mute values to home screen items,
     * and reset mute, DCA, solo and channel state.
     */



    /**
     * 把获取到的WaveFilterValue转成自己的KSEenum.Peq_WaveFilterType
     */
    public static KSEnum.Peq_WaveFilterType getWaveFilterType(int value)
    { KSEnum.Peq_WaveFilterType filterType= KSEnum.Peq_WaveFilterType.ButterWorth_12;


        // Converts a device filter code to a filter type: RS6012/RS6015 know codes 0 to 2
        // (Butterworth, Bessel and Linkwitz, all 12), other devices codes 0 to 7 in the order
        // below; any other code, negatives included, gives ButterWorth_12.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
                if(value==0) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_12;
                else if(value==1) filterType= KSEnum.Peq_WaveFilterType.Bessel_12;
                else if(value==2) filterType= KSEnum.Peq_WaveFilterType.Linkwitz_12;
            }break;
            default:
            {
                if(value==0) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_12;
                else if(value==1) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_18;
                else if(value==2) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_24;
                else if(value==3) filterType= KSEnum.Peq_WaveFilterType.Bessel_12;
                else if(value==4) filterType= KSEnum.Peq_WaveFilterType.Bessel_18;
                else if(value==5) filterType= KSEnum.Peq_WaveFilterType.Bessel_24;
                else if(value==6) filterType= KSEnum.Peq_WaveFilterType.Linkwitz_12;
                else if(value==7) filterType= KSEnum.Peq_WaveFilterType.Linkwitz_24;
            }break;
        }

        return filterType;
    }
    // 把获取到的WaveFilterValue转成自己的KSEenum.Peq_WaveFilterType
    public static KSEnum.Peq_WaveFilterType getReceiveWaveFilterType(int value)
    {
        // Matches the value against each filter type's own enumToInt code rather than a device
        // table; a value that matches none of the first seven falls through to Linkwitz_24, so
        // unknown codes are not rejected.
        if(value== KSEnum.Peq_WaveFilterType.ButterWorth_12.enumToInt()) {return KSEnum.Peq_WaveFilterType.ButterWorth_12;}
        else if(value== KSEnum.Peq_WaveFilterType.ButterWorth_18.enumToInt()){return KSEnum.Peq_WaveFilterType.ButterWorth_18;}
        else if(value== KSEnum.Peq_WaveFilterType.ButterWorth_24.enumToInt()){return KSEnum.Peq_WaveFilterType.ButterWorth_24;}
        else if(value== KSEnum.Peq_WaveFilterType.Bessel_12.enumToInt()){return KSEnum.Peq_WaveFilterType.Bessel_12;}
        else if(value== KSEnum.Peq_WaveFilterType.Bessel_18.enumToInt()){return KSEnum.Peq_WaveFilterType.Bessel_18;}
        else if(value== KSEnum.Peq_WaveFilterType.Bessel_24.enumToInt()){return KSEnum.Peq_WaveFilterType.Bessel_24;}
        else if(value== KSEnum.Peq_WaveFilterType.Linkwitz_12.enumToInt()){return KSEnum.Peq_WaveFilterType.Linkwitz_12;}
        else {return KSEnum.Peq_WaveFilterType.Linkwitz_24;}
    }


    /**
     *信号类型转为通道类型
     */
    public static KSEnum.ChannelType getChannelType(KSEnum.SignalType signalType )
    {
        // Maps a signal type to the channel type that carries it; FX and FxEffect both give FX,
        // Stein gives AES, and a signal without a case, such as MuteGroup, gives ChannelType_None.
        KSEnum.ChannelType channelType= KSEnum.ChannelType.ChannelType_None;

        switch (signalType)
        { case Signal_Mono:
        { channelType= KSEnum.ChannelType.ChannelType_Mono;
        }break;
            case Signal_Stein:
            {
                channelType= KSEnum.ChannelType.ChannelType_AES;

            }break;
            case Signal_AesOut:
            {channelType= KSEnum.ChannelType.ChannelType_AESOUT;

            }break;
            case Signal_USB:
            {
                channelType= KSEnum.ChannelType.ChannelType_USB;

            }break;
            case Signal_FX: case Signal_FxEffect:
        {
            channelType= KSEnum.ChannelType.ChannelType_FX;

        }break;
            case Signal_AUX:
            {
                channelType= KSEnum.ChannelType.ChannelType_AUX;
            }break;
            case Signal_MTRX:
            {
                channelType= KSEnum.ChannelType.ChannelType_MTRX;
            }break;
            case Signal_DCA:
            {
                channelType= KSEnum.ChannelType.ChannelType_DCA;
            }break;
            case Signal_Main:
            {
                channelType= KSEnum.ChannelType.ChannelType_Main;
            }break;
            case Signal_GlobalPreset:
            {
                channelType= KSEnum.ChannelType.ChannelType_GlobalPreset;

            }break;
            case Signal_Monitor:
            {
                channelType= KSEnum.ChannelType.ChannelType_Monitor;

            }break;
        } // end switch
        return channelType;
    }

    /**
     *通过UI的Tab页类型转为信号类型
     */
    public static KSEnum.SignalType getSignalType(int pageNum)
    { KSEnum.SignalType signalType= KSEnum.SignalType.Signal_AesOut;

        // Turns a page number into the signal type whose enumToInt equals it, testing in this
        // order; a number that matches none gives Signal_AesOut, which is also the result for
        // AesOut's own code.
        if(KSEnum.SignalType.Signal_Main.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_Main; }
        else if(KSEnum.SignalType.Signal_Mono.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_Mono; }
        else if(KSEnum.SignalType.Signal_AUX.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_AUX;}
        else if(KSEnum.SignalType.Signal_FX.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_FX;}
        else if(KSEnum.SignalType.Signal_MTRX.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_MTRX;}
        else if(KSEnum.SignalType.Signal_DCA.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_DCA;}
        else if(KSEnum.SignalType.Signal_Stein.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_Stein; }
        else if(KSEnum.SignalType.Signal_USB.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_USB;}
        else if(KSEnum.SignalType.Signal_GlobalPreset.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_GlobalPreset;}
        else if(KSEnum.SignalType.Signal_MuteGroup.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_MuteGroup;}
        else if(KSEnum.SignalType.Signal_FxEffect.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_FxEffect; }
        else if(KSEnum.SignalType.Signal_Monitor.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_Monitor; }

        return  signalType;
    }

    /**
     *通过通道类型和通道号获取通道Item
     */
    public static ChannelItem getChannelItem(KSEnum.ChannelType channelType, int channelNum)
    {
        // Scans the full channel list for the given type and number. When nothing matches, the
        // loop ends on the last item and that item is returned, not null; null comes back only
        // when the list is empty.
        ArrayList<ChannelItem> chItemArray=getChItemArray();
        ChannelItem channelItem=null;
        for (int i = 0; i <chItemArray.size() ; i++)
        {
            channelItem=chItemArray.get(i);
            switch (DeviceItem.deviceType)
            {
                case DeviceType_TF12:
                case DeviceType_TF10:
                {
                    switch (channelType)
                    {
                        case ChannelType_USB:
                        {
                            // On TF12/TF10 a USB request is rewritten to number 1 as soon as the
                            // scan passes any item numbered 1, whatever its type. Example: asking
                            // for USB 2 when a Mono channel 1 comes before the USB frame returns
                            // USB 1.
                            if(channelItem.channelNum==1)channelNum=1;
                        } break;
                    }
                }break;
            }

            if(channelItem.channelType==channelType&&channelNum==channelItem.channelNum)
            break;

        }
        return channelItem;
    }


    /**
     *通过信号类型和路由编号获取 routerItem
     */
    public static RouterItem getCurRouterItem(int signalType,int outputNum)
    { RouterItem curRouterItem=null;

        // Finds the router entry for a signal code and output number. On RS6012/RS6015 it indexes
        // routerItemArray with the route offsets, so an offset plus outputNum past the end throws;
        // an outputNum at or above numForPan, or a signal without a branch, gives the Off entry.
        // On other devices DCA gives null, and other signals go through getSignalType and
        // getChannelType and return the entry with that channel type and routerNum, or null.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            { ArrayList<RouterItem> routerItemArray=getRouterItemArray();
                if(outputNum>=numForPan)// Off
                { curRouterItem=  routerItemArray.get(off_Route_Start_Index+0);
                }
                else if(signalType==KSEnum.SignalType.Signal_AesOut.enumToInt()){

                    curRouterItem=  routerItemArray.get(aesout_Route_Start_Index+outputNum);}
                else if(signalType==KSEnum.SignalType.Signal_AUX.enumToInt()){
                    curRouterItem=  routerItemArray.get(monitor_Route_Start_Index+outputNum);}
                else if(signalType==KSEnum.SignalType.Signal_FX.enumToInt()) {
                    curRouterItem=  routerItemArray.get(fx_Route_Start_Index+outputNum);}
                else{
                curRouterItem=  routerItemArray.get(off_Route_Start_Index+0);}
            }break;

            default:
            {
                if(signalType==KSEnum.SignalType.Signal_DCA.enumToInt()){

                }
                else{
                    ArrayList<RouterItem> routerItemArray=getRouterItemArray();

                    // Example: the AUX signal code with outputNum 2 maps to ChannelType_AUX and
                    // returns the AUX entry whose routerNum is 2, the third AUX entry.
                    KSEnum.ChannelType channelType=getChannelType(getSignalType(signalType));
                    Boolean getItem=false;
                    RouterItem item=null;
                    for (int i = 0; i <routerItemArray.size() ; i++)
                    {   item=routerItemArray.get(i) ;
                        if(item.channelType==channelType&&item.routerNum==outputNum)
                          { getItem=true;break;
                          }
                    }
                    if(getItem)curRouterItem=item;

                }

            }break;
        }



        return curRouterItem;
    }


    /**
     *保存首页推杆值
     * */
    public static void save_HomeSeekBar(ChannelItem curChannelItem ,RouterItem curRouterItem,float value)
    {
        // Stores a fader value in the slot getFit_SeekValue reads for the same channel and router,
        // and copies it to the stereo partner when linking applies. DCA channels keep one level in
        // routType_Dca_Seek_Array[0] whatever the router. For other channels the router's
        // routerNum picks the slot in the per-route array, and channel types that do not send on
        // that route keep the level in routType_Off_Seek_Array[0]. The partner is fetched only
        // when haveSide is true, and every side write is guarded by haveSide.
        ChannelItem side_channelItem=null;
        if(curChannelItem.haveSide){side_channelItem=getSide_ChannelItem(curChannelItem);}

        if(curChannelItem.channelType== KSEnum.ChannelType.ChannelType_DCA){

            curChannelItem.routType_Dca_Seek_Array[0]=value;
        }
        else{


            // Non-DCA channels need a router; with none, the value is dropped without error.
            if(curRouterItem==null)return;


            int outputNum=curRouterItem.routerNum;
            switch (curRouterItem.routerType)
            {
                case RoutType_Off:
                {
                    // For Off slots a Main channel always mirrors to its partner, as does a linked
                    // channel; the haveSide test keeps this away from the null side reference.
                    curChannelItem.routType_Off_Seek_Array[0]=value;
                     // 主通道OFF的值和Link的其他OFF的值也进行联动
                    if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                    {
                        if(curChannelItem.haveSide)side_channelItem.routType_Off_Seek_Array[0]=value;
                    }


                }break;
                case RoutType_AUX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB: case ChannelType_FX:
                        { curChannelItem.routType_Aux_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Aux_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            // A channel that does not send on the AUX route, such as an AUX or
                            // Main channel, stores the value as its main level in the Off slot.
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_Seek_Array[0]=value;
                            }
                        }break;
                    }
                }break;

                case RoutType_FX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB:case ChannelType_BLE:
                        { curChannelItem.routType_Fx_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Fx_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_Seek_Array[0]=value;
                            }
                        }break;
                    }
                }break;

                case RoutType_MTRX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Main:case ChannelType_AUX:
                        { curChannelItem.routType_Mtrx_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Mtrx_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            // In the MTRX, Monitor and AesOut fallbacks only linked channels
                            // mirror to their partner; unlike the Off, AUX and FX fallbacks, a
                            // Main channel is not mirrored just for being Main.
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_Seek_Array[0]=value;}
                        }break;
                    }
                }break;
                case RoutType_Monitor:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES:case ChannelType_BLE:case ChannelType_FX:
                        { curChannelItem.routType_Monitor_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Monitor_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Off_Seek_Array[0]=value;}
                        }break;

                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES: case ChannelType_BLE:
                        case ChannelType_FX:
                        { curChannelItem.routType_AesOut_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_AesOut_Seek_Array[outputNum]=value;}
                        }break;

                        default:
                        { curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_Seek_Array[0]=value;}
                        }break;
                    }
                }break;

            }



        }



    }



    /**
     *保存首页静音状态
     * */
    public static void save_HomeMuteState(ChannelItem curChannelItem ,RouterItem curRouterItem,Boolean muteOn)
    {
        // Records a mute state with the same slot choice and partner mirroring as
        // save_HomeSeekBar, matching what get_Fit_MuteState reads back. DCA channels set
        // dca_muteOn. Unlike the fader save there is no null check on the router, so a non-DCA
        // channel must be given one.
        ChannelItem side_channelItem=null;
        if(curChannelItem.haveSide){side_channelItem=getSide_ChannelItem(curChannelItem);}

        if(curChannelItem.channelType== KSEnum.ChannelType.ChannelType_DCA){

            curChannelItem.dca_muteOn=muteOn;
        }
        else{

            int outputNum=curRouterItem.routerNum;
            switch (curRouterItem.routerType)
            {
                case RoutType_Off:
                {
                    curChannelItem.routType_Off_mute_Array[0]=muteOn;
                     // 主通道OFF的值和Link的其他OFF的值也进行联动
                    if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                    {
                        if(curChannelItem.haveSide)side_channelItem.routType_Off_mute_Array[0]=muteOn;
                    }


                }break;
                case RoutType_AUX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB: case ChannelType_FX:
                        { curChannelItem.routType_Aux_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Aux_mute_Array[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_mute_Array[0]=muteOn;
                            }
                        }break;
                    }
                }break;

                case RoutType_FX:
                {
                    switch (curChannelItem.channelType)
                    {
                        // BLE takes a per-FX mute here, as the matching fader save does in its
                        // FX case.
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB:case ChannelType_BLE:
                        { curChannelItem.routType_Fx_muteArray[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Fx_muteArray[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_mute_Array[0]=muteOn;
                            }
                        }break;
                    }
                }break;

                case RoutType_MTRX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Main:case ChannelType_AUX:
                        { curChannelItem.routType_Mtrx_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Mtrx_mute_Array[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_mute_Array[0]=muteOn;}
                        }break;
                    }
                }break;
                case RoutType_Monitor:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES:case ChannelType_BLE:case ChannelType_FX:
                        { curChannelItem.routType_Monitor_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Monitor_mute_Array[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Off_mute_Array[0]=muteOn;}
                        }break;

                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES: case ChannelType_BLE:
                        case ChannelType_FX:
                        { curChannelItem.routType_AesOut_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_AesOut_mute_Array[outputNum]=muteOn;}
                        }break;

                        default:
                        { curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_mute_Array[0]=muteOn;}
                        }break;
                    }
                }break;

            }



        }



    }


    /**
     *静音项 初始化
     * */
    public static void mute_Init(ChannelItem curChannelItem)
    {
            // 按通道类型的序号清空对应的静音数组
            int typeIndex=curChannelItem.channelType.ordinal();
            // The ordinal cases clear different sets of per-route mute arrays and the DCA
            // membership array; case 7 resets dca_muteOn instead of membership, and any ordinal
            // without a case clears the six arrays listed in default. The mapping depends on the
            // declaration order of KSEnum.ChannelType, so reordering that enum changes what each
            // channel type clears.
            Boolean muteOn=false;
            switch (typeIndex)
        { case 0:
        { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
            routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
            routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
            routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);
            routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
            routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);

        }break;

            case 1:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);

            }break;
            case 3:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);

            }break;

            case 5:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Mtrx_mute_Array,muteOn);

            }break;

            case 6:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);

            }break;
            case 7:
            { curChannelItem.dca_muteOn=muteOn ;
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);

            }break;

            case 8:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Mtrx_mute_Array,muteOn);

            }break;
            case 13:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);

            }break;
            case 2:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);

            }break;
            default:
            {
                routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);
            }break;
        }

    }


    /**清空静音状态*/
    public static void clear_Mute()
    {
        // Runs mute_Init on every channel, building the list first if needed; the mute group
        // items' groupMuteOn flags are not touched here.
        ArrayList<ChannelItem> chItemArray =getChItemArray();
        for (int i = 0; i <chItemArray.size() ; i++)
        { ChannelItem channelItem=chItemArray.get(i);

            mute_Init(channelItem);

        }

    }


    /**清空DCA状态*/
    public static void clear_Dca()
    {   ArrayList<ChannelItem> dca_itemArray=ProParm.dca_Items;
        // Resets each DCA channel's level and mutes through dca_Init. On TQ18, TQ22 and S1_1216 it
        // also removes that DCA from the input and output channels, using the DCA's channelNum as
        // the slot. Those lists are read from their cached fields, so only channels already
        // gathered by getInputChannelItemArray and getOutputChannelItemArray are cleared.
        Boolean muteOn=false;
        for (int i = 0; i <dca_itemArray.size() ; i++)
        {   ChannelItem dca_item=dca_itemArray.get(i) ;
            dca_Init(dca_item);

            switch (DeviceItem.deviceType)
            {
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                case DeviceType_S1_1216:
                {  for (int j = 0; j <inputChItemArray.size() ; j++)
                   { inputChItemArray.get(j).dca_checkAt_Array[dca_item.channelNum]=muteOn;
                   }
                    for (int j = 0; j <outputChItemArray.size() ; j++)
                    {
                        outputChItemArray.get(j).dca_checkAt_Array[dca_item.channelNum]=muteOn; }
                }break;
            }
        }
    }



    /**清空solo状态*/
    public static void clear_Solo()
    {
        // Turns solo off for every routing channel; None items, and DCA items on devices other
        // than RS6012/RS6015, are not in this list.
        ArrayList<ChannelItem> norChItemArray =getNorChannelItemArray();
        for (int i = 0; i <norChItemArray.size() ; i++)
        { ChannelItem channelItem=norChItemArray.get(i);
            channelItem.soloOn=false;
        }

    }

    /**重置通道*/
    public static void reset_Channels()
    {
        // Resets every input channel to defaults. dont_reset_effect is raised around channel_Init
        // so effect_Init returns early, letting FX channels keep their selected effect and effect
        // values; the flag is lowered again so a later full reset still restores effects.
        ArrayList<ChannelItem> inputChannelItemArray=getInputChannelItemArray() ;
        for (int i = 0; i <inputChannelItemArray.size() ; i++)
        { ChannelItem channelItem=inputChannelItemArray.get(i);
             channelItem.dont_reset_effect=true;
             channel_Init(channelItem);
            channelItem.dont_reset_effect=false;
        }

    }


    /**重置Bus*/
    public static void reset_Buses()
    {
        // Resets every channel in the output list with channel_Init; the output types do not run
        // effect_Init, so no effect flag is needed here.
        ArrayList<ChannelItem> outputChannelItemArray=getOutputChannelItemArray() ;
        for (int i = 0; i <outputChannelItemArray.size() ; i++)
        { ChannelItem channelItem=outputChannelItemArray.get(i);

            channel_Init(channelItem);

        }

    }


    /**
     * A full reset is the same as the start-up initialisation in appInitData.
     */
    public static void resetAll() {
        appInitData();
    }

    //MARK: ***********************initdata*************************
    //MARK: -----------------setup----------------------------------
    public static SetupItem getSetupItem() {
        // Created on first use; later calls return the same object.
        if (setupItem == null) {
            setupItem = new SetupItem();
        }
        return setupItem;
    }

    /**
     * Puts the setup page back to defaults: display values, noise generator, automix values, noise
     * assignment on the assign list, the send address and the setup PEQ. cur_Activity must be set,
     * since it is used to read preferences.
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
            // On TF10/TF12 the automix reset values are overwritten first and then copied; other
            // devices copy whatever reset values the SetupItem already holds.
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
        setupItem.autoMix_gain = setupItem.autoMix_gain_reset;
        setupItem.autoMix_minGain = setupItem.autoMix_minGain_reset;
        setupItem.autoMix_capTime = setupItem.autoMix_capTime_reset;
        setupItem.autoMix_releaseTime = setupItem.autoMix_releaseTime_reset;
        setupItem.automix_busesCheckAt = 0;

        //assign channel noise
        ArrayList<ChannelItem> chArray = getAssignChItemArray();
        // Clears noise assignment only on the assign list, which on TQ22 holds AUX and Main only,
        // so FX and AESOUT items there keep their noiseAssign flag.
        for (int i = 0; i < chArray.size(); i++) {
            ChannelItem channelItem = chArray.get(i);
            channelItem.noiseAssign = false;
        }

        //getSendAddr
        String sendAddr = cur_Activity.getSharedPreferences("AppSendAddrKey", Context.MODE_PRIVATE).getString("SendAddr", "");
        // A saved address overrides the default; a missing key reads as the empty default and,
        // like a saved empty string, falls back to SendAddr_reset.
        if (sendAddr.length() > 0) {
            SetupItem.SendAddr = sendAddr;
        } else {
            SetupItem.SendAddr = SetupItem.SendAddr_reset;
        }
        fs_Peq_Init();
    }


    //MARK: -----------------channel----------------------------------
    public static void appInitData() {
        // Initialises the whole app state in order: every channel, the mute groups (all unmuted,
        // only the first checked), the setup page, the global preset names and finally the
        // per-type preset lists. globalPreset_Init runs before InitPreset because it empties the
        // global factory and user lists that InitPreset then refills on RS devices.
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
            // checkOnMe is cleared on every group and then set on group 0, the same state
            // getMuteGroupItemArray creates.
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
     * Resets one channel: clears its DCA membership and the first ProParm.MuteGroupCount
     * mute-group flags, runs the reset for its type, then on RS devices picks its picture.
     * muteGroup_Array must hold at least MuteGroupCount entries; types without a case, such as CUE
     * and None, only get the two clears.
     */
    private static void channel_Init(ChannelItem channelItem) {
        for (int i = 0; i < channelItem.dca_checkAt_Array.length; i++) {
            channelItem.dca_checkAt_Array[i] = false;
        }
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
        // On RS6012/RS6015 the image is chosen by the ChannelType ordinal and the channel number:
        // ordinal 0 gives channels 0 and 1 one image and the rest another, ordinal 4 separates
        // channel 0 from the rest, and ordinals without a case keep their current image.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                //channel image by ChannelType ordinal
                switch (channelItem.channelType.ordinal()) {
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
     * Resets a Mono channel: signal type, side flag and solo, then the PEQ, gate, compressor,
     * copy, preset and config blocks, then each send level to its ProParm default, automix per
     * device, every fader type to Fader_PsFdr, and finally every mute. Send levels are reset on
     * Off, AUX, FX, AesOut and Monitor but not on MTRX.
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

        // -0 is the int zero, so every AesOut pan slot starts at 0.0.
        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12: {
                // TF10/TF12 start each automix weight at 50 with automix on; other devices clear
                // both.
                ProHandle.autoMixData(channelItem.automix_weight_Seek_Array, 50.0F);
                ProHandle.autoMixData(channelItem.automix_switch_Array, true);
            }
                break;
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

    /**
     * Same steps as mono_Init with the AES defaults and Signal_Stein; automix is only set on
     * TF10/TF12 and is left untouched on other devices.
     */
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
     * AESOUT outputs have no stereo partner; their main level slots start at -200 and their AUX
     * and FX slots at 0, while routType_Off and routType_Aux, the defaults getFitDefault returns,
     * take ProParm.mono_main_seek. Fader types are not reset here.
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
        channelItem.routType_Aux = ProParm.mono_main_seek;
        ProHandle.routerFloatData(channelItem.routType_Fx_Seek_Array, 0.0F);
        ProHandle.routerFloatData(channelItem.routType_AesOut_Pan_Array, -0);
        mute_Init(channelItem);
    }

    /**
     * USB channels skip gate and compressor but run the player and record hooks; TF10/TF12 tag
     * them Signal_Stein, other devices Signal_USB. Only the Off, AUX and FX send levels are reset.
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
     * FX channels get effect_Init, which needs the effectArray given by getChItemArray and is
     * skipped while dont_reset_effect is set. config_Init runs twice; since it copies only reset
     * values, the second call leaves the same state. Send levels are reset on Off, AUX, AesOut and
     * Monitor, and fader types are not touched.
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

    /**
     * AUX buses use the graphic EQ instead of a gate and reset their main and MTRX send levels.
     * mute_Init runs before the fader types are reset, and automix_enable is switched off.
     */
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
        mute_Init(channelItem);
        //fadertype
        ProHandle.routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        ProHandle.routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        channelItem.automix_enable = false;
    }

    /**
     * Matrix outputs reset PEQ, compressor, copy, preset and config, and only their main level.
     */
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
     * DCA channels carry only a level and mutes: routType_Dca and the first Dca slot take
     * ProParm.dca_seek, the Off slots take the same value, then mute_Init clears the mutes; PEQ
     * and dynamics are not reset.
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

    private static void main_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Main;
        // On TF10/TF12 Main has no side partner, so save_HomeSeekBar and save_HomeMuteState do not
        // mirror Main channels there.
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
     * Monitor buses use Signal_Monitor on TQ22, TQ18 and S1_1216 and Signal_AUX elsewhere; they
     * have no partner and their solo flag is not reset here.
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
     * BLE inputs reset PEQ, compressor, preset, config, main level and AesOut pan; their mutes,
     * solo flag and fader types are left as they were.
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
     * Rebuilds the global preset: empties its user, USB and factory lists and its scene names,
     * then adds names from Scene_0 upward, six on most devices and three on TQ18 and S1_1216.
     * InitPreset later refills the factory and user lists on RS devices.
     */
    private static void globalPreset_Init() {
        PresetItem presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        presetItem.int_ItemArray.clear();
        presetItem.usb_ItemArray.clear();
        presetItem.fac_ItemArray.clear();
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
     * Puts the six PEQ bands back to the ProParm defaults with both pass filters set to
     * ButterWorth_12. HF shelf bypass is always cleared; LF shelf bypass is set for FX and USB
     * channels except on TF10/TF12, and cleared for every other type.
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
        channelItem.handleItem_hf.shelfByPass = false;

        channelItem.handleItem_lpf.freq = ProParm.freq_lpf;
        channelItem.handleItem_lpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }

    /**
     * Copies the ProParm gate reset values, bypass included, into the channel.
     */
    public static void gate_Init(ChannelItem channelItem) {
        channelItem.gate_thresh = ProParm.gate_thresh_reset;
        channelItem.gate_range = ProParm.gate_range_reset;
        channelItem.gate_attack = ProParm.gate_attack_reset;
        channelItem.gate_hold = ProParm.gate_hold_reset;
        channelItem.gate_decay = ProParm.gate_decay_reset;
        channelItem.gateByPass = ProParm.gateByPass_reset;
    }



    //复位 gate/comp/geq/effect/config/phans seek
    public static void comp_Init(final ChannelItem pro_Item)
    {
        // Copies the ProParm compressor reset values, including mode and bypass, into the channel.
        pro_Item.comp_thresh = ProParm.comp_thresh_reset;
        pro_Item.comp_ratio = ProParm.comp_ratio_reset;
        pro_Item.comp_attack = ProParm.comp_attack_reset;
        pro_Item.comp_decay = ProParm.comp_decay_reset;
        pro_Item.comp_hold = ProParm.comp_hold_reset;
        pro_Item.compByPass = ProParm.compByPass_reset;
        pro_Item.compMode = ProParm.compMode_reset;
    }
    /**
     * The link, phantom, phase and delay switches come from the item's own reset fields; gain,
     * delay and pan come from ProParm, and USB channels take a trim default of their own.
     */
    public static void config_Init(final ChannelItem pro_Item)
    {
        pro_Item.config_link = pro_Item.config_link_reset;
        pro_Item.config_phantomOn = pro_Item.config_phantomOn_reset;
        pro_Item.config_phaseOn = pro_Item.config_phaseOn_reset;
        pro_Item.config_delayOn = pro_Item.config_delayOn_reset;

        pro_Item.config_gain = ProParm.config_gain;
        switch (pro_Item.channelType)
        {
            case ChannelType_USB: pro_Item.config_trim = ProParm.usb_config_trim; break;
            default:pro_Item.config_trim = ProParm.other_config_trim; break;
        }
        pro_Item.config_delay = ProParm.config_delay;
        pro_Item.config_currentPan = ProParm.config_pan;
    }
    /**
     * Resets the FX effect block: fills the *_reset fields for the device, selects the last entry
     * of effectArray as the current effect and copies the reset values into the live fields. It
     * returns at once while dont_reset_effect is set. effectArray must not be empty, since
     * get(size() - 1) on an empty list throws IndexOutOfBoundsException.
     */
    public static void effect_Init(final ChannelItem pro_Item)
    {
        if (pro_Item.dont_reset_effect)
        {
            return;
        }
        // The two device branches differ only in the echo and reverb pre-delay defaults: TF10/TF12
        // use 208.6, 0.8 and 0.7 for echo and 13.9 for pre-delay, other devices 300, 0.5, 1 and
        // 100.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
                pro_Item.effect_hpf_reset = 20;
                pro_Item.effect_lpf_reset = 20000;
                pro_Item.chorus_freq_reset = 1;
                pro_Item.chorus_depth_reset = 0.2f;
                pro_Item.chorus_feedback_reset = 0;
                pro_Item.chorus_delay_reset = 180;

                pro_Item.flanger_freq_reset = 1;
                pro_Item.flanger_depth_reset = 0.2f;
                pro_Item.flanger_feedback_reset = 0;
                pro_Item.flanger_delay_reset = 10;

                pro_Item.pitchShift_wetDryMix_reset = 1;
                pro_Item.pitchShift_shift_reset = 4;
                pro_Item.pitchShift_feedback_reset = 0;
                pro_Item.pitchShift_delay_reset = 10;
                pro_Item.pitchShift_randDelay_reset = 5;
                pro_Item.pitchShift_modFreq_reset = 10;

                pro_Item.echo_delayTime_reset = 208.6f;
                pro_Item.echo_feedbackScaler_reset = 0.8f;
                pro_Item.echo_volumeScaler_reset = 0.7f;

                pro_Item.stereoDelay_delayTime_reset = 500;
                pro_Item.stereoDelay_feedbackScaler_reset = 0.5f;

                pro_Item.reverb_predelay_reset = 13.9f;
                pro_Item.reverb_feedbackScaler_reset = 0.8f;
                pro_Item.reverb_frontbackMixer_reset = 0.8f;
                pro_Item.reverb_directSoundScaler_reset = 1;
                pro_Item.reverb_reverbSoundScaler_reset = 0.3f;

                pro_Item.guitar_freq_reset = 20;
                pro_Item.guitar_QValue_reset = 8;
                pro_Item.guitar_gain_reset = -12;
                pro_Item.guitar_upper_reset = 10;
                pro_Item.guitar_lower_reset = -6;
                pro_Item.guitar_wet_reset = 1;

                break;
            default:
                pro_Item.effect_hpf_reset = 20;
                pro_Item.effect_lpf_reset = 20000;
                pro_Item.chorus_freq_reset = 1;
                pro_Item.chorus_depth_reset = 0.2f;
                pro_Item.chorus_feedback_reset = 0;
                pro_Item.chorus_delay_reset = 180;

                pro_Item.flanger_freq_reset = 1;
                pro_Item.flanger_depth_reset = 0.2f;
                pro_Item.flanger_feedback_reset = 0;
                pro_Item.flanger_delay_reset = 10;

                pro_Item.pitchShift_wetDryMix_reset = 1;
                pro_Item.pitchShift_shift_reset = 4;
                pro_Item.pitchShift_feedback_reset = 0;
                pro_Item.pitchShift_delay_reset = 10;
                pro_Item.pitchShift_randDelay_reset = 5;
                pro_Item.pitchShift_modFreq_reset = 10;

                pro_Item.echo_delayTime_reset = 300;
                pro_Item.echo_feedbackScaler_reset = 0.5f;
                pro_Item.echo_volumeScaler_reset = 1;

                pro_Item.stereoDelay_delayTime_reset = 500;
                pro_Item.stereoDelay_feedbackScaler_reset = 0.5f;

                pro_Item.reverb_predelay_reset = 100;
                pro_Item.reverb_feedbackScaler_reset = 0.8f;
                pro_Item.reverb_frontbackMixer_reset = 0.8f;
                pro_Item.reverb_directSoundScaler_reset = 1;
                pro_Item.reverb_reverbSoundScaler_reset = 0.3f;

                pro_Item.guitar_freq_reset = 20;
                pro_Item.guitar_QValue_reset = 8;
                pro_Item.guitar_gain_reset = -12;
                pro_Item.guitar_upper_reset = 10;
                pro_Item.guitar_lower_reset = -6;
                pro_Item.guitar_wet_reset = 1;
                break;
        }

        pro_Item.effectItem = pro_Item.effectArray.get(pro_Item.effectArray.size() - 1);
        pro_Item.effect_hpf = pro_Item.effect_hpf_reset;
        pro_Item.effect_lpf = pro_Item.effect_lpf_reset;
        pro_Item.chorus_freq = pro_Item.chorus_freq_reset;
        pro_Item.chorus_depth = pro_Item.chorus_depth_reset;
        pro_Item.chorus_feedback = pro_Item.chorus_feedback_reset;
        pro_Item.chorus_delay = pro_Item.chorus_delay_reset;

        pro_Item.flanger_freq = pro_Item.flanger_freq_reset;
        pro_Item.flanger_depth = pro_Item.flanger_depth_reset;
        pro_Item.flanger_feedback = pro_Item.flanger_feedback_reset;
        pro_Item.flanger_delay = pro_Item.flanger_delay_reset;

        pro_Item.pitchShift_wetDryMix = pro_Item.pitchShift_wetDryMix_reset;
        pro_Item.pitchShift_shift = pro_Item.pitchShift_shift_reset;
        pro_Item.pitchShift_feedback = pro_Item.pitchShift_feedback_reset;
        pro_Item.pitchShift_delay = pro_Item.pitchShift_delay_reset;
        pro_Item.pitchShift_randDelay = pro_Item.pitchShift_randDelay_reset;
        pro_Item.pitchShift_modFreq = pro_Item.pitchShift_modFreq_reset;

        pro_Item.echo_delayTime = pro_Item.echo_delayTime_reset;
        pro_Item.echo_feedbackScaler = pro_Item.echo_feedbackScaler_reset;
        pro_Item.echo_volumeScaler = pro_Item.echo_volumeScaler_reset;

        pro_Item.stereoDelay_delayTime = pro_Item.stereoDelay_delayTime_reset;
        pro_Item.stereoDelay_feedbackScaler = pro_Item.stereoDelay_feedbackScaler_reset;

        pro_Item.reverb_predelay = pro_Item.reverb_predelay_reset;
        pro_Item.reverb_feedbackScaler = pro_Item.reverb_feedbackScaler_reset;
        pro_Item.reverb_frontbackMixer = pro_Item.reverb_frontbackMixer_reset;
        pro_Item.reverb_directSoundScaler = pro_Item.reverb_directSoundScaler_reset;
        pro_Item.reverb_reverbSoundScaler = pro_Item.reverb_reverbSoundScaler_reset;

        pro_Item.guitar_freq = pro_Item.guitar_freq_reset;
        pro_Item.guitar_QValue = pro_Item.guitar_QValue_reset;
        pro_Item.guitar_gain = pro_Item.guitar_gain_reset;
        pro_Item.guitar_upper = pro_Item.guitar_upper_reset;
        pro_Item.guitar_lower = pro_Item.guitar_lower_reset;
        pro_Item.guitar_wet= pro_Item.guitar_wet_reset;
    }
    /**
     * Copies each graphic EQ band from its reset array; the reset array must be at least as long
     * as geqBarValueArray.
     */
    public static void geq_Init(final ChannelItem pro_Item)
    {
        pro_Item.geqByPass = pro_Item.geqByPass_reset;
        for(int i=0;i<pro_Item.geqBarValueArray.length;i++)
        {
            pro_Item.geqBarValueArray[i] = pro_Item.geqBarValueArray_reset[i];
        }
    }
    /**
     * This and the four fill helpers below set every element of an array to one value; they only
     * read the array's length and throw NullPointerException on a null array.
     */
    public static void routerFloatData(final float[] dataArray,final float resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void routerBoolData(final Boolean[] dataArray,final Boolean resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void routerIntData(final int[] dataArray, final int resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void autoMixData(final Boolean[] dataArray, final Boolean resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void autoMixData(final float[] dataArray, final float resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    /**
     * Tells whether a change should also go to the partner channel: never for DCA channels or on
     * MTRX routes, otherwise only for Main channels and linked channels.
     */
    public static Boolean canUpdateSide(final RouterItem routerItem, final ChannelItem linkItem)
    {
        if(linkItem.channelType == KSEnum.ChannelType.ChannelType_DCA || routerItem.routerType == KSEnum.KSRoutType.RoutType_MTRX)
        {
            return false;
        }
        else
        {
            if(linkItem.channelType == KSEnum.ChannelType.ChannelType_Main || linkItem.config_link)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Allows writing a pan to the partner only when the channel comes from a frame of more than
     * one channel and is linked or is a Main channel. Example: a linked channel from a one-channel
     * frame gets false.
     */
    public static Boolean canSaveSide(final ChannelItem pro_Item)
    {
        if(pro_Item.chCount > 1)
        {
            if(!pro_Item.config_link )
            {
                if(pro_Item.channelType != KSEnum.ChannelType.ChannelType_Main)
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
        return true;
    }
    /**
     * Finds the stereo partner by channel number: Main 0 pairs with Main 1 and any other Main
     * number maps to 0; other types pair even n with n + 1 and odd n with n - 1, so Mono 4 and
     * Mono 5 are partners. The lookup goes through getChannelItem, so a partner that does not
     * exist yields that method's no-match result.
     */
    public static ChannelItem getSide_ChannelItem(final ChannelItem linkItem)
    {
        ChannelItem sideItem;
        final int channelNum = linkItem.channelNum;
        if(linkItem.channelType == KSEnum.ChannelType.ChannelType_Main)
        {
            sideItem = getChannelItem(linkItem.channelType,channelNum==0?1:0);
        }
        else
        {
            if(channelNum%2 == 0)//左
            {
                sideItem = getChannelItem(linkItem.channelType,channelNum + 1);
            }
            else
            {
                sideItem = getChannelItem(linkItem.channelType,channelNum - 1);
            }
        }
        return sideItem;
    }
    /**
     * Reads the fader value save_HomeSeekBar writes for this channel and router, with the same
     * slot rules. DCA channels ignore the router, so it may be null for them; route kinds without
     * a case give 0.
     */
    public static float getFit_SeekValue(final ChannelItem pro_Item,final RouterItem routerItem)
    {
        float seekValue = 0;
        if(pro_Item.channelType == KSEnum.ChannelType.ChannelType_DCA)
        {
            seekValue = pro_Item.routType_Dca_Seek_Array[0];
        }
        else
        {
            final int routerTypeIndex = routerItem.routerNum;
            switch (routerItem.routerType)
            {
                case RoutType_Off:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                case RoutType_AUX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            seekValue = pro_Item.routType_Aux_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                case RoutType_FX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        // BLE channels can send to FX here, and the mute lookup for FX routes
                        // also reads a BLE channel's FX mute.
                        case ChannelType_BLE:
                        case ChannelType_USB:
                            seekValue = pro_Item.routType_Fx_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                case RoutType_MTRX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Main:
                        case ChannelType_AUX:
                            seekValue = pro_Item.routType_Mtrx_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }

                }break;
                case RoutType_Monitor:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            seekValue = pro_Item.routType_Monitor_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            seekValue = pro_Item.routType_AesOut_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                default:seekValue = 0;break;
            }
        }
        return seekValue;
    }
    /**
     * Reports whether any DCA this channel belongs to is muted, pairing the i-th entry of
     * ProParm.dca_Items with slot i of dca_checkAt_Array, which must be at least as long as that
     * list.
     */
    public static Boolean dca_affectToMe(final ChannelItem pro_Item)
    {
        final ArrayList<ChannelItem> dcaChArray = ProParm.dca_Items;
        for(int i=0;i<dcaChArray.size();i++)
        {
            final ChannelItem dcaItem = dcaChArray.get(i);
            final Boolean dca_checkAt = pro_Item.dca_checkAt_Array[i];
            final Boolean dca_MuteOn = dcaItem.dca_muteOn;
            if(dca_checkAt && dca_MuteOn)
            {
                //静音
                return true;
            }
        }
        return false;
    }
    /**
     * Reports whether any mute group this channel is in is muted; slot i of muteGroup_Array pairs
     * with group i.
     */
    public static Boolean muteGroup_affectToMe(final ChannelItem pro_Item)
    {
        final ArrayList<MuteGroupItem> muteGroupItems = getMuteGroupItemArray();
        for(int i=0;i<muteGroupItems.size();i++)
        {
            final MuteGroupItem muteGroupItem = muteGroupItems.get(i);
            final Boolean checkAt = pro_Item.muteGroup_Array[i];
            final Boolean muteOn = muteGroupItem.groupMuteOn;

            if(checkAt && muteOn)//设置受该组控制 并且该组静音打开
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads only the channel's own mute for the route, with the slot rules of save_HomeMuteState;
     * DCA channels return dca_muteOn and route kinds without a case give false. Group and DCA
     * mutes are added by getFit_MuteValue.
     */
    public static Boolean get_Fit_MuteState(final ChannelItem pro_Item,final RouterItem routerItem)
    {
        //1.从路由取
        //2.判断是否有组静音存在
        Boolean muteOn = false;
        if(pro_Item.channelType == KSEnum.ChannelType.ChannelType_DCA)
        {
            //DCA
            muteOn = pro_Item.dca_muteOn;
        }
        else
        {
            //Channel
            final int routerTypeIndex = routerItem.routerNum;
            switch (routerItem.routerType)
            {
                case RoutType_Off:
                {
                    muteOn = pro_Item.routType_Off_mute_Array[0];
                }break;
                case RoutType_AUX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            muteOn = pro_Item.routType_Aux_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_FX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                        case ChannelType_BLE:
                            muteOn = pro_Item.routType_Fx_muteArray[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_MTRX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_AUX:
                        case ChannelType_Main:
                            muteOn = pro_Item.routType_Mtrx_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_Monitor:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            muteOn = pro_Item.routType_Monitor_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            muteOn = pro_Item.routType_AesOut_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
            }
        }
        return muteOn;
    }
    /**
     * Folds the route mute and outside mutes into one code: 0 when the route itself is muted, 2
     * when it is not but a checked DCA or mute group is muted, and 1 when nothing mutes it. DCA
     * channels give only 0 or 1. Example: an unmuted Mono send whose DCA is muted gives 2.
     */
    public static int getFit_MuteValue(final ChannelItem pro_Item,final RouterItem routerItem)
    {
        //1.从路由取
        //2.判断是否有组静音存在
        Boolean routType_muteOn = get_Fit_MuteState(pro_Item,routerItem);
        if(pro_Item.channelType == KSEnum.ChannelType.ChannelType_DCA)
        {
            return routType_muteOn?0:1;
        }
        final Boolean dcaMuteFlag = dca_affectToMe(pro_Item);
        final Boolean muteGroupFlag = muteGroup_affectToMe(pro_Item);
        if(dcaMuteFlag || muteGroupFlag)
        {
            return routType_muteOn?0:2;
        }
        return routType_muteOn?0:1;
    }

    /**
     * Copies the link flag to the right channel. Linking pans the pair apart (an even left channel
     * to -1 and its partner to +1, an odd one the other way round), copies settings through
     * doChannelCopy, then forces phantom power, the Off, AUX, FX and MTRX send levels and their
     * mutes across, even when copy_OmitLevels is set. Unlinking pans both to 0 and copies nothing.
     */
    public static void doConfigLink(final ChannelItem leftItem,final ChannelItem rightItem)
    {
        //配置组网
        rightItem.config_link = leftItem.config_link;
        if(leftItem.config_link)
        {
            if(leftItem.channelNum%2 == 0)
            {
                rightItem.config_currentPan = 1;
                leftItem.config_currentPan = -1;
            }
            else
            {
                rightItem.config_currentPan = -1;
                leftItem.config_currentPan = 1;
            }
            ProHandle.doChannelCopy(leftItem,rightItem);

            switch (DeviceItem.deviceType)
            {
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                    // On TQ22, TQ18 and S1_1216 both language names follow the left channel, while
                    // doChannelCopy copies only the Chinese name.
                    rightItem.cn_channelName = leftItem.cn_channelName;
                    rightItem.en_channelName = leftItem.en_channelName;
                    break;
            }
            rightItem.config_phantomOn = leftItem.config_phantomOn;
            ProHandle.copyArrayPara(rightItem.routType_Off_Seek_Array,leftItem.routType_Off_Seek_Array);
            ProHandle.copyArrayPara(rightItem.routType_Aux_Seek_Array,leftItem.routType_Aux_Seek_Array);
            ProHandle.copyArrayPara(rightItem.routType_Fx_Seek_Array,leftItem.routType_Fx_Seek_Array);
            ProHandle.copyArrayPara(rightItem.routType_Mtrx_Seek_Array,leftItem.routType_Mtrx_Seek_Array);

            ProHandle.copyArrayPara(rightItem.dca_checkAt_Array,leftItem.dca_checkAt_Array);
            ProHandle.copyArrayPara(rightItem.routType_Off_mute_Array,leftItem.routType_Off_mute_Array);
            ProHandle.copyArrayPara(rightItem.routType_Aux_mute_Array,leftItem.routType_Aux_mute_Array);
            ProHandle.copyArrayPara(rightItem.routType_Fx_muteArray,leftItem.routType_Fx_muteArray);
            ProHandle.copyArrayPara(rightItem.routType_Mtrx_mute_Array,leftItem.routType_Mtrx_mute_Array);
        }
        else
        {
            rightItem.config_currentPan = 0;
            leftItem.config_currentPan = 0;
        }

    }
    /**
     * Copies processing settings from pre_Item to aft_Item: PEQ bands, gate, compressor, copy
     * options, config switches, the selected effect and its values, and the graphic EQ. effectItem
     * is assigned by reference, so both channels then point to the same EffectItem. The guitar_*
     * values and the AesOut and Monitor levels and mutes are not among the copied fields. Levels,
     * names and phantom power depend on the flags checked below.
     */
    public static void doChannelCopy(ChannelItem pre_Item,ChannelItem aft_Item)
    {
        aft_Item.soloOn = pre_Item.soloOn;
        aft_Item.peqByPass = pre_Item.peqByPass;
        aft_Item.peqHighPass = pre_Item.peqHighPass;
        aft_Item.peqLowPass = pre_Item.peqLowPass;
        ProHandle.copyHandlePara(pre_Item.handleItem_hpf,aft_Item.handleItem_hpf);
        ProHandle.copyHandlePara(pre_Item.handleItem_lf,aft_Item.handleItem_lf);
        ProHandle.copyHandlePara(pre_Item.handleItem_lmf,aft_Item.handleItem_lmf);
        ProHandle.copyHandlePara(pre_Item.handleItem_hmf,aft_Item.handleItem_hmf);
        ProHandle.copyHandlePara(pre_Item.handleItem_hf,aft_Item.handleItem_hf);
        ProHandle.copyHandlePara(pre_Item.handleItem_lpf,aft_Item.handleItem_lpf);

        aft_Item.gate_thresh = pre_Item.gate_thresh;
        aft_Item.gate_range = pre_Item.gate_range;
        aft_Item.gate_attack = pre_Item.gate_attack;
        aft_Item.gate_hold = pre_Item.gate_hold;
        aft_Item.gate_decay = pre_Item.gate_decay;
        aft_Item.gateByPass = pre_Item.gateByPass;

        aft_Item.comp_thresh = pre_Item.comp_thresh;
        aft_Item.comp_ratio = pre_Item.comp_ratio;
        aft_Item.comp_attack = pre_Item.comp_attack;
        aft_Item.comp_decay = pre_Item.comp_decay;
        aft_Item.comp_hold = pre_Item.comp_hold;
        aft_Item.compByPass = pre_Item.compByPass;
        aft_Item.compMode = pre_Item.compMode;
        aft_Item.copy_OmitLevels = pre_Item.copy_OmitLevels;
        aft_Item.copy_Omit_48v = pre_Item.copy_Omit_48v;

        aft_Item.config_phaseOn = pre_Item.config_phaseOn;
        aft_Item.config_delayOn = pre_Item.config_delayOn;
        aft_Item.config_gain = pre_Item.config_gain;
        aft_Item.config_delay = pre_Item.config_delay;

        aft_Item.effectItem = pre_Item.effectItem;

        aft_Item.effect_hpf = pre_Item.effect_hpf;
        aft_Item.effect_lpf = pre_Item.effect_lpf;

        aft_Item.chorus_freq = pre_Item.chorus_freq;
        aft_Item.chorus_depth = pre_Item.chorus_depth;
        aft_Item.chorus_feedback = pre_Item.chorus_feedback;
        aft_Item.chorus_delay = pre_Item.chorus_delay;

        aft_Item.flanger_freq = pre_Item.flanger_freq;
        aft_Item.flanger_depth = pre_Item.flanger_depth;
        aft_Item.flanger_feedback = pre_Item.flanger_feedback;
        aft_Item.flanger_delay = pre_Item.flanger_delay;

        aft_Item.pitchShift_wetDryMix = pre_Item.pitchShift_wetDryMix;
        aft_Item.pitchShift_shift = pre_Item.pitchShift_shift;
        aft_Item.pitchShift_feedback = pre_Item.pitchShift_feedback;
        aft_Item.pitchShift_delay = pre_Item.pitchShift_delay;
        aft_Item.pitchShift_randDelay = pre_Item.pitchShift_randDelay;
        aft_Item.pitchShift_modFreq = pre_Item.pitchShift_modFreq;

        aft_Item.echo_delayTime = pre_Item.echo_delayTime;
        aft_Item.echo_feedbackScaler = pre_Item.echo_feedbackScaler;
        aft_Item.echo_volumeScaler = pre_Item.echo_volumeScaler;

        aft_Item.stereoDelay_delayTime = pre_Item.stereoDelay_delayTime;
        aft_Item.stereoDelay_feedbackScaler = pre_Item.stereoDelay_feedbackScaler;

        aft_Item.reverb_predelay = pre_Item.reverb_predelay;
        aft_Item.reverb_feedbackScaler = pre_Item.reverb_feedbackScaler;
        aft_Item.reverb_frontbackMixer = pre_Item.reverb_frontbackMixer;
        aft_Item.reverb_directSoundScaler = pre_Item.reverb_directSoundScaler;
        aft_Item.reverb_reverbSoundScaler = pre_Item.reverb_reverbSoundScaler;

        aft_Item.geqByPass = pre_Item.geqByPass;
        ProHandle.copyArrayPara(aft_Item.geqBarValueArray,pre_Item.geqBarValueArray);

        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            {
                //omit为false则复制名称 FX通道不复制
                if (!pre_Item.copy_Omit_Name && pre_Item.channelType != KSEnum.ChannelType.ChannelType_FX)
                {
                    aft_Item.cn_channelName = pre_Item.cn_channelName;
                }
            }break;
            default:
            {
                // On the other devices phantom power follows unless the source omits 48V; names
                // are not copied there.
                if(!pre_Item.copy_Omit_48v)
                {
                    aft_Item.config_phantomOn = pre_Item.config_phantomOn;
                }
            }break;
        }

       // Send levels for Off, AUX, FX and MTRX are copied unless the source has copy_OmitLevels
       // set.
       if(!pre_Item.copy_OmitLevels)
       {
           ProHandle.copyArrayPara(aft_Item.routType_Off_Seek_Array,pre_Item.routType_Off_Seek_Array);
           ProHandle.copyArrayPara(aft_Item.routType_Aux_Seek_Array,pre_Item.routType_Aux_Seek_Array);
           ProHandle.copyArrayPara(aft_Item.routType_Fx_Seek_Array,pre_Item.routType_Fx_Seek_Array);
           ProHandle.copyArrayPara(aft_Item.routType_Mtrx_Seek_Array,pre_Item.routType_Mtrx_Seek_Array);
       }

        // DCA membership, the Off, AUX, FX and MTRX mutes and mute-group flags are copied whatever
        // the omit flags say.
        ProHandle.copyArrayPara(aft_Item.dca_checkAt_Array,pre_Item.dca_checkAt_Array);
        ProHandle.copyArrayPara(aft_Item.routType_Off_mute_Array,pre_Item.routType_Off_mute_Array);
        ProHandle.copyArrayPara(aft_Item.routType_Aux_mute_Array,pre_Item.routType_Aux_mute_Array);
        ProHandle.copyArrayPara(aft_Item.routType_Fx_muteArray,pre_Item.routType_Fx_muteArray);
        ProHandle.copyArrayPara(aft_Item.routType_Mtrx_mute_Array,pre_Item.routType_Mtrx_mute_Array);
        ProHandle.copyArrayPara(aft_Item.muteGroup_Array,pre_Item.muteGroup_Array);
        aft_Item.noiseAssign = pre_Item.noiseAssign;
    }

	
	
    
    /**
     * Argument order here is source first, target second, the reverse of copyArrayPara.
     */
    public static void copyHandlePara(PeqHandleItem fromItem,
                                      PeqHandleItem toItem) {
        toItem.freq = fromItem.freq;
        toItem.gain = fromItem.gain;
        toItem.currentQ = fromItem.currentQ;
        toItem.shelfByPass = fromItem.shelfByPass;
        toItem.waveFilterType = fromItem.waveFilterType;
    }

    /**
     * Copies element by element for the length of fromArray, so toArray must be at least that
     * long; any extra target elements are left alone.
     */
    public static void copyArrayPara(float[] toArray, float[] fromArray) {
        for (int i = 0; i < fromArray.length; i++) {
            toArray[i] = fromArray[i];

        }
    }

    public static void copyArrayPara(Boolean[] toArray,
                                     Boolean[] fromArray) {
        for (int i = 0; i < fromArray.length; i++) {
            toArray[i] = fromArray[i];

        }
    }

    /**
     * Builds ProParm.MuteGroupCount groups once, named from "Group 1" upward, all unmuted, with
     * only the first checked.
     */
    public static ArrayList<MuteGroupItem> getMuteGroupItemArray() {
        if (muteGroupItemArray.size() == 0) {
            for (int i = 0; i < ProParm.MuteGroupCount; i++) {
                MuteGroupItem item = new MuteGroupItem();
                item.groupNum = i;
                item.groupMuteOn = false;
                item.groupName = "Group " + (i + 1);
                muteGroupItemArray.add(item);
                if (i == 0) {
                    item.checkOnMe = true;
                }
            }
        }
        return muteGroupItemArray;
    }

    /**
     * Returns a path's file name up to its first dot: "/a/b/Live.v2.pst" gives "Live", a trailing
     * slash is ignored because split drops trailing empty strings, and a name starting with a dot
     * gives "". A path made only of slashes splits into an empty array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String shortPresetName(String filePath) {
        String newStr = "";
        String[] tempStringArray = filePath.split("/");
        String strIndex = tempStringArray[tempStringArray.length - 1];

        String[] tempStringArray1 = strIndex.split("\\.");
        newStr = tempStringArray1[0];

        return newStr;
    }

    /**
     * Empties the USB preset lists of nine channel types; BLE, DCA and Monitor keep theirs.
     * getPresetItem finds all nine types, so no null is dereferenced.
     */
    public static void clear_Usb_Preset() {
        getPresetItem(ChannelType_Mono).usb_ItemArray.clear();
        getPresetItem(ChannelType_AES).usb_ItemArray.clear();
        getPresetItem(ChannelType_USB).usb_ItemArray.clear();
        getPresetItem(ChannelType_FX).usb_ItemArray.clear();
        getPresetItem(ChannelType_AUX).usb_ItemArray.clear();
        getPresetItem(ChannelType_MTRX).usb_ItemArray.clear();
        getPresetItem(ChannelType_Main).usb_ItemArray.clear();
        getPresetItem(ChannelType_AESOUT).usb_ItemArray.clear();
        getPresetItem(ChannelType_GlobalPreset).usb_ItemArray.clear();
    }

    /**
     * Removes every ASCII and full-width punctuation mark in the class, and spaces, then trims.
     * "My Song!.wav" becomes "MySongwav", while '-' and '_' are not in the class, so "a-b_c" is
     * unchanged.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[` ~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Returns the last path segment with its extension, so "/music/a.mp3" gives "a.mp3";
     * shortDocName below does the same.
     */
    public static String shortMusicName(String filePath) {

        String[] tempStringArray = filePath.split("/");
        String strIndex = tempStringArray[tempStringArray.length - 1];

        return strIndex;
    }

    public static String shortDocName(String filePath) {

        String[] tempStringArray = filePath.split("/");
        String strIndex = tempStringArray[tempStringArray.length - 1];

        return strIndex;
    }

    /**
     * Returns the default fader value for a channel on a route: 0 on RS6015/RS6012 and the DCA
     * default for DCA channels. Otherwise, on AUX, FX and MTRX routes it returns a send default
     * when the channel type is listed for that route and the main default when it is not, and the
     * Off route returns the main default. Monitor, AesOut and other route kinds give 0.
     */
    public static float getFitDefault(RouterItem routItem, ChannelItem ch1) {
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                return 0.0f;
            default:
                break;
        }
        if (ch1.channelType == ChannelType_DCA) {
            return ch1.routType_Dca;

        }
        switch (routItem.routerType) {
            case RoutType_Off:
                return ch1.routType_Off;
            case RoutType_AUX:
                switch (ch1.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_USB:
                        return ch1.routType_Aux;
                    default:
                        return ch1.routType_Off;
                }
            case RoutType_FX:
                switch (ch1.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_USB:
                        return ch1.routType_Aux;
                    default:
                        return ch1.routType_Off;
                }
            case RoutType_MTRX:
                switch (ch1.channelType) {
                    case ChannelType_AUX:
                    case ChannelType_Main:
                        return ch1.routType_Mtrx;
                    default:
                        return ch1.routType_Off;
                }
            default:
                return 0.0f;
        }

    }

    /**
     * Maps a preset operation to an index, with one table for Mono and AES and another for all
     * other types. Example: recalling from USB gives 1 for Mono and 2 for FX; an operation without
     * a case gives 2 or 4.
     */
    public static int getFitIndex(PresetOperate_SubType subType,
                                  ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (subType) {
                    case PresetOperate_SubType_Recall_Fac:
                        return 0;
                    case PresetOperate_SubType_Recall_Int:
                        return 1;
                    case PresetOperate_SubType_Copy_To_Usb:
                        return 0;
                    case PresetOperate_SubType_Copy_To_Int:
                        return 1;
                    case PresetOperate_SubType_Receive_Int:
                        return 0;
                    case PresetOperate_SubType_Receive_Usb:
                        return 1;
                    case PresetOperate_SubType_Recall_Usb:
                        return 1;
                    case PresetChildType_SubType_Save:
                        return 3;
                    case PresetChildType_Omit_name:
                        return 1;
                    case PresetChildType_Omit_level:
                        return 0;
                    default:
                        return 2;
                }

            default:
                switch (subType) {
                    case PresetOperate_SubType_Recall_Fac:
                        return 0;
                    case PresetOperate_SubType_Recall_Int:
                        return 1;
                    case PresetOperate_SubType_Recall_Usb:
                        return 2;
                    case PresetOperate_SubType_Copy_To_Usb:
                        return 1;
                    case PresetOperate_SubType_Copy_To_Int:
                        return 2;
                    case PresetOperate_SubType_Receive_Int:
                        return 0;
                    case PresetOperate_SubType_Receive_Usb:
                        return 1;
                    case PresetOperate_SubType_Delete:
                        return 0;
                    case PresetChildType_SubType_Save:
                        return 3;
                    default:
                        return 4;
                }

        }
    }

    /**
     * Builds the argument list for a preset operation; its shape depends on the channel group and
     * the operation. Example: deleting a user preset "Live" on an FX channel gives [1, 0, "Live"],
     * and any other child type gives [2, 0, "Live"]. item must be non-null for recall, copy and
     * delete, while Save on Mono or AES uses btn_type and name.
     */
    @SuppressWarnings("rawtypes")
    public static ArrayList getFitData(PresetOperate_SubType state, String name,
                                       ChannelType channelType, Boolean btn_type, PresetChildItem item) {

        ArrayList array = new ArrayList();
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (state) {
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Delete:
                        array.add(item.childType == KSEnum.PresetChildType.PresetChildType_Int ? 0 : 1);
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetOperate_SubType_Recall_Fac:
                        array.add(0);
                        array.add(0);
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetChildType_SubType_Save:
                        array.add(btn_type);
                        array.add(name);
                        break;
                    case PresetOperate_SubType_Copy_To_Int:
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetOperate_SubType_Copy_To_Usb:
                        array.add(0);
                        array.add(item.name);
                        break;
                    default:
                        array.add(btn_type);
                        break;

                }

                break;
            default:
                switch (state) {
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Recall_Fac:
                    case PresetOperate_SubType_Copy_To_Usb:
                    case PresetOperate_SubType_Copy_To_Int:
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetOperate_SubType_Delete:
                        int tempIndex = 2;
                        if (item.childType == KSEnum.PresetChildType.PresetChildType_Int) {
                            tempIndex = 1;
                        }
                        array.add(tempIndex);
                        array.add(0);
                        array.add(item.name);
                        break;
                    default:
                        array.add(btn_type ? 2 : 1);
                        array.add(name);
                        break;
                }

                break;
        }

        return array;
    }

    /**
     * Chooses the packet type: Mono and AES use the Mono_St packets, every other type the Other
     * packets. Save, copy and delete share one packet; an operation without a case gives Omit for
     * Mono/AES and Recall for the rest.
     */
    public static PacketType getPacketType(KSEnum.PresetOperateType operate,
                                           ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (operate) {
                    case PresetOperateType_Recall:
                        return Packet_Preset_Recall_Mono_St;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                        return Packet_Preset_More_Mono_St;
                    case PresetOperateType_Receive:
                        return Packet_Preset_Receive_Mono_St;
                    default:
                        return Packet_Preset_Omit_Mono_St;
                }

            default:
                switch (operate) {
                    case PresetOperateType_Recall:
                    default:
                        return Packet_Preset_Recall_Other;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                    case PresetOperateType_Omit:
                        return Packet_Preset_More_Other;
                    case PresetOperateType_Receive:
                        return Packet_Preset_Receive_Other;
                }

        }
    }

    /**
     * Maps a channel type to a signal type; FX maps to Signal_FxEffect, and DCA, Monitor, BLE, CUE
     * and None all give Signal_DCA.
     */
    public static SignalType getFitSignalType(ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
                return SignalType.Signal_Mono;
            case ChannelType_AES:
                return SignalType.Signal_Stein;
            case ChannelType_AESOUT:
                return SignalType.Signal_AesOut;
            case ChannelType_USB:
                return SignalType.Signal_USB;
            case ChannelType_MTRX:
                return SignalType.Signal_MTRX;
            case ChannelType_Main:
                return SignalType.Signal_Main;
            case ChannelType_AUX:
                return SignalType.Signal_AUX;
            case ChannelType_FX:
                return SignalType.Signal_FxEffect;
            case ChannelType_GlobalPreset:
                return SignalType.Signal_GlobalPreset;
            case ChannelType_DCA:
            default:
                return SignalType.Signal_DCA;
        }

    }

    /**
     * Maps a PEQ button position to a band. Three-band channels (FX on TQ22, TQ18 and S1_1216, FX
     * and USB elsewhere) use 0 for HPF, 1 for LF and anything higher for HF; other channels use 0
     * to 4 for HPF, LF, LMF, HMF and HF and anything higher for LPF. Example: button 2 gives HF on
     * FX and LMF on Mono.
     */
    public static PeqHandleType getHandleType(ChannelItem chItem, int currentBtn) {

        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
                if (chItem.channelType == ChannelType_FX) {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else
                        return PeqHandleType_HF;
                } else {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else if (currentBtn == 2)
                        return PeqHandleType_LMF;
                    else if (currentBtn == 3)
                        return PeqHandleType_HMF;
                    else if (currentBtn == 4)
                        return PeqHandleType_HF;
                    else
                        return PeqHandleType_LPF;
                }
            default:
                if ((chItem.channelType == ChannelType_USB)
                        || (chItem.channelType == ChannelType_FX)) {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else
                        return PeqHandleType_HF;
                } else {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else if (currentBtn == 2)
                        return PeqHandleType_LMF;
                    else if (currentBtn == 3)
                        return PeqHandleType_HMF;
                    else if (currentBtn == 4)
                        return PeqHandleType_HF;
                    else
                        return PeqHandleType_LPF;
                }
        }

    }

    /**
     * Copies a channel's settings to every same-type channel whose bit is set in copySource, and
     * to that target's partner when the target is linked. Example: copySource 5 (binary 101)
     * copies to channels 0 and 2. Only the first chCount bits are tested, and the mask is stored
     * in copy_State first.
     */
    public static void dealCopy(ChannelItem chItem, int copySource) {
        chItem.copy_State = copySource;
        for (int i = 0; i < chItem.chCount; i++) {

            if (((1 << i) & copySource) != 0) {
                ChannelItem toItem = ProHandle.getChannelItem(chItem.channelType, i);

                doChannelCopy(chItem, toItem);

                if (toItem.config_link) {
                    doChannelCopy(chItem, ProHandle.getSide_ChannelItem(toItem));
                }
            }

        }
    }

    /**
     * Finds the channel whose routing number equals groupCheck, searching inputs and then outputs.
     * With no match it returns the last output item examined, or the last input item when there
     * are no outputs, and null only when both lists are empty.
     */
    public static ChannelItem find_Group_Check(int groupCheck) {
        ChannelItem item = null;
        for (int i = 0; i < getInputChannelItemArray().size(); i++) {
            item = getInputChannelItemArray().get(i);
            if (item.numForNorRouter == groupCheck) {
                return item;
            }
        }
        for (int i = 0; i < getOutputChannelItemArray().size(); i++) {
            item = getOutputChannelItemArray().get(i);
            if (item.numForNorRouter == groupCheck) {
                return item;
            }
        }
        return item;
    }
    /**
     * Builds the simple editor's top row once: LJYZY_20 takes the first Monitor, every FX and the
     * first DCA; RS6015/RS6012 take the first Monitor, every AESOUT and the first DCA. Other
     * devices get an empty list, which is rebuilt on each call.
     */
    public static ArrayList<ChannelItem> getTopItems_to_Simple() {
        if (topItems_to_Simple.size() == 0) {
			ArrayList<ChannelItem> tempArray=getChItemArray();
			ArrayList<ChannelItem> tempArray1=new ArrayList<>();
			for (int i = 0; i <tempArray.size(); i++) {
				ChannelItem item=tempArray.get(i);
				switch (DeviceItem.deviceType) {
				case DeviceType_LJYZY_20:
					switch (item.channelType) {
					case ChannelType_Monitor:
					case ChannelType_FX:
					case ChannelType_DCA:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				case DeviceType_RS6015:
				case DeviceType_RS6012:
					switch (item.channelType) {
					case ChannelType_AESOUT:
					case ChannelType_Monitor:
					case ChannelType_DCA:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
			switch (DeviceItem.deviceType) {
			case DeviceType_LJYZY_20:
				for (int j = 0; j < tempArray1.size(); j++) {
					ChannelItem ii=tempArray1.get(j);
					if( ii.channelType==ChannelType_Monitor)
					{
						topItems_to_Simple.add(ii);
						break;
					}
				}
				for (int j = 0; j < tempArray1.size(); j++) {
					ChannelItem ii=tempArray1.get(j);
					if( ii.channelType==ChannelType_FX)
					{
						topItems_to_Simple.add(ii);
					}
				}
				for (int i = 0; i < tempArray1.size(); i++) {
					ChannelItem ii=tempArray1.get(i);
					if( ii.channelType==ChannelType_DCA)
					{
						topItems_to_Simple.add(ii);
						break;
					}
				}
				break;
			case DeviceType_RS6015:
			case DeviceType_RS6012:				
				for (int j = 0; j < tempArray1.size(); j++) {
	    			ChannelItem ii=tempArray1.get(j);
	    			if( ii.channelType==ChannelType_Monitor)
	    			{
	    				topItems_to_Simple.add(ii);
	    				break;
	    			}    				
	    	    }
	    		for (int j = 0; j < tempArray1.size(); j++) {
	    			ChannelItem ii=tempArray1.get(j);
	    			if( ii.channelType==ChannelType_AESOUT)
	    			{
	    				topItems_to_Simple.add(ii);
	    			}    				
	    	    }
	    		for (int i = 0; i < tempArray1.size(); i++) {
	    			ChannelItem ii=tempArray1.get(i);
	    			if( ii.channelType==ChannelType_DCA)
	    			{
	    				topItems_to_Simple.add(ii);
	    				break;
	    			}
	    		}
				break;
			default:
				break;
			}
		}
		return topItems_to_Simple;
    }
    
    /**
     * Builds the center row once. LJYZY_20 adds Mono channels while their number is below 3,
     * stopping at the first that is not. RS6015/RS6012 put the first CUE, or a blank None item,
     * first, then the FX channels from last to first, then one more blank when the row has fewer
     * than three items. Example: no CUE and one FX gives blank, FX, blank.
     */
    public static ArrayList<ChannelItem> getCenterItems_to_Simple() {
    	if (centerItems_to_Simple.size() == 0) {
    		ArrayList<ChannelItem> tempArray=getChItemArray();
    		ArrayList<ChannelItem> tempArray1=new ArrayList<>();
			for (int i = 0; i <tempArray.size(); i++) {
				ChannelItem item=tempArray.get(i);
				switch (DeviceItem.deviceType) {
				case DeviceType_LJYZY_20:
					switch (item.channelType) {
					case ChannelType_Mono:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				case DeviceType_RS6015:
				case DeviceType_RS6012:		
					switch (item.channelType) {
					case ChannelType_FX:
					case ChannelType_CUE:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
			switch (DeviceItem.deviceType) {
			case DeviceType_LJYZY_20:				
				for (int i = 0; i < tempArray1.size(); i++) {
					ChannelItem ii=tempArray1.get(i);
					if( ii.channelType==ChannelType_Mono&&ii.channelNum<3)
					{
						centerItems_to_Simple.add(ii);
					}
					else {
						break;
					} 
				}
				break;
			case DeviceType_RS6015:
			case DeviceType_RS6012:
				for (int j = 0; j < tempArray1.size(); j++) {
	    			ChannelItem ii=tempArray1.get(j);
	    			if( ii.channelType==ChannelType_CUE)
	    			{
	    				centerItems_to_Simple.add(ii);
	    				break;
	    			}    				
	    	    }
	    		if (centerItems_to_Simple.size()<1) {
					ChannelItem item=new ChannelItem();
					item.setChannelType(ChannelType_None);
					centerItems_to_Simple.add(item);
				}
	    		for (int i = 0; i < tempArray1.size(); i++) {
	    			ChannelItem ii=tempArray1.get(tempArray1.size()-1-i);
	    			if( ii.channelType==ChannelType_FX)
	    			{
	    				centerItems_to_Simple.add(ii);
	    			} 
	    		}	    		
	    		if (centerItems_to_Simple.size()<3) {
					ChannelItem item=new ChannelItem();
					item.setChannelType(ChannelType_None);
					centerItems_to_Simple.add(item);
				}
				break;
			default:
				break;
			}
		}
		return centerItems_to_Simple;
    }





    /**
     * Builds the bottom row once. RS6012/RS6015 put the first BLE and the first AES, add one blank
     * None item when fewer than two are present, then the Mono channels from last to first.
     * LJYZY_20 lists Mono channels numbered 3 and up, then every AES and every USB channel. Other
     * devices get an empty list.
     */
    public static ArrayList<ChannelItem> getBottomItems_to_Simple(){
        if (bottomItems_to_Simple.size() == 0) {
            ArrayList<ChannelItem> chArray = getChItemArray();

            ArrayList<ChannelItem> tmpArray = new ArrayList<>();
            for (int i = 0; i < chArray.size(); i++) {
                ChannelItem item = chArray.get(i);
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:

                        switch (item.channelType) {
                            case ChannelType_BLE:
                            case ChannelType_AES:
                            case ChannelType_Mono:
                                tmpArray.add(item);
                                break;
                        }

                        break;


                    case DeviceType_LJYZY_20:
                        switch (item.channelType) {
                            case ChannelType_USB:
                            case ChannelType_AES:
                            case ChannelType_Mono:
                                tmpArray.add(item);
                                break;
                        }
                        break;
                }
            }

            switch (DeviceItem.deviceType) {
                default:
                    break;

                case DeviceType_RS6012:
                case DeviceType_RS6015: {

                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_BLE) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    // Pad with an empty item so the mono channels always start at the same slot
                    if (bottomItems_to_Simple.size() < 2) {
                        ChannelItem blankItem = new ChannelItem();
                        blankItem.setChannelType(ChannelType.ChannelType_None);
                        bottomItems_to_Simple.add(blankItem);
                    }
                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(tmpArray.size() - 1 - i);
                        if (item.channelType == ChannelType.ChannelType_Mono) {
                            bottomItems_to_Simple.add(item);
                        }
                    }

                    break;
                }

                case DeviceType_LJYZY_20: {
                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_Mono) {
                            if (item.channelNum >= 3) {
                                bottomItems_to_Simple.add(item);
                            }
                        }
                    }

                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                        }
                    }

                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_USB) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                    break;
                }
            }
        }
        return bottomItems_to_Simple;
    }

    /**
     * Returns the first router entry of the given route kind, or null; for the Off route this is
     * the single Off entry.
     */
    public static RouterItem getRouterItem(KSRoutType routerType){
        ArrayList<RouterItem> tmpArray = getRouterItemArray();
        for (int i = 0; i < tmpArray.size(); i++) {
            RouterItem item = tmpArray.get(i);
            if (item.routerType == routerType) {
                return item;
            }
        }
        return null;
    }

    /**
     * Input types are BLE, USB, Mono, FX and AES; output types are Monitor, MTRX, Main, AUX and
     * AESOUT; DCA, CUE, None and any other type count as Other_Channel.
     */
    public static Ch_IO_Type ch_IO_Type(KSEnum.ChannelType type) {
        switch (type) {
            default:
                return Ch_IO_Type.Other_Channel;

            case ChannelType_BLE:
            case ChannelType_USB:
            case ChannelType_Mono:
            case ChannelType_FX:
            case ChannelType_AES:
                return Ch_IO_Type.Input_Channel;

            case ChannelType_Monitor:
            case ChannelType_MTRX:
            case ChannelType_Main:
            case ChannelType_AUX:
            case ChannelType_AESOUT:
                return Ch_IO_Type.Output_Channel;
        }
    }

    /**
     * Converts an effect code to its type by comparing it with each type's enumToInt; Guitar is
     * recognised only on RS6012/RS6015, and every unknown code gives Effect_Type_Blank.
     */
    public static Effect_Type getEffect_Type(int intType){
        if (intType == Effect_Type.Effect_Type_Chorus.enumToInt()) {
            return Effect_Type.Effect_Type_Chorus;
        }

        if (intType == Effect_Type.Effect_Type_Flanger.enumToInt()) {
            return Effect_Type.Effect_Type_Flanger;
        }

        if (intType == Effect_Type.Effect_Type_PitchShift.enumToInt()) {
            return Effect_Type.Effect_Type_PitchShift;
        }

        if (intType == Effect_Type.Effect_Type_Echo.enumToInt()) {
            return Effect_Type.Effect_Type_Echo;
        }

        if (intType == Effect_Type.Effect_Type_StereoDelay.enumToInt()) {
            return Effect_Type.Effect_Type_StereoDelay;
        }

        if (intType == Effect_Type.Effect_Type_Reverb.enumToInt()) {
            return Effect_Type.Effect_Type_Reverb;
        }

        switch (DeviceItem.deviceType) {
            default:
                return Effect_Type.Effect_Type_Blank;

            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if (intType == Effect_Type.Effect_Type_Guitar.enumToInt()) {
                    return Effect_Type.Effect_Type_Guitar;
                }

                return Effect_Type.Effect_Type_Blank;

        }
    }

    /**
     * Returns the channel's effect of the given type; when none matches, the loop ends on the last
     * entry and that entry is returned. An empty effectArray makes the initial get(size() - 1)
     * throw.
     */
    public static EffectItem getEffectItem(ChannelItem chItem, Effect_Type effect_type){
        EffectItem returnItem = chItem.effectArray.get(chItem.effectArray.size() - 1);
        for (int i = 0; i < chItem.effectArray.size(); i++) {
            returnItem = chItem.effectArray.get(i);
            if (returnItem.effectType == effect_type) {
                break;
            }
        }
        return returnItem;
    }

    /**
     * Same search by effectIndex over ProParm.getEffectArray(), falling back to its last entry.
     */
    public static EffectItem getEffectItem(int effectIndex) {
        EffectItem returnItem = ProParm.getEffectArray().get(ProParm.getEffectArray().size() - 1);
        for (int i = 0; i < ProParm.getEffectArray().size(); i++) {
            returnItem = ProParm.getEffectArray().get(i);
            if (returnItem.effectIndex == effectIndex) {
                break;
            }
        }
        return returnItem;
    }

    /**
     * Stores a pan value. On most devices it sets the channel's pan and, when canSaveSide allows,
     * gives the partner the negated value, so 0.4 on one side puts -0.4 on the other. On
     * RS6012/RS6015 an AESOUT channel takes the value as its pan, and other types store it per
     * output only on an AesOut route; other routes change nothing.
     */
    public static void save_Pan(ChannelItem singleItem, RouterItem routerItem, float presetPan) {
        switch (DeviceItem.deviceType) {
            default:
                singleItem.config_currentPan = presetPan;

                if (canSaveSide(singleItem)) {
                    ChannelItem sideItem = getSide_ChannelItem(singleItem);
                    sideItem.config_currentPan = -singleItem.config_currentPan;
                }

                break;

            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                switch (singleItem.channelType) {
                    default:
                        switch (routerItem.routerType) {
                            default:
                                break;

                            case RoutType_AesOut:
                                singleItem.routType_AesOut_Pan_Array[routerItem.routerNum] = presetPan;

                                break;
                        }

                        break;

                    case ChannelType_AESOUT:
                        singleItem.config_currentPan = presetPan;

                        break;
                }

                break;
            }
        }
    }

    /**
     * Builds the scene list once: a "Current Scene" entry first, then the global factory and user
     * presets as the same objects. This class never empties the cache, so presets added to those
     * lists after the first call do not appear in it.
     */
    public static ArrayList<PresetChildItem> getScenePresetItems() {
        if (scenePresetItems.size() == 0) {

            PresetItem presetItem = getPresetItem(ChannelType.ChannelType_GlobalPreset);

            ArrayList<PresetChildItem> factoryArray = presetItem.fac_ItemArray;
            ArrayList<PresetChildItem> userArray = presetItem.int_ItemArray;

            {
                PresetChildItem childItem = new PresetChildItem();
                childItem.name = "Current Scene";
                scenePresetItems.add(childItem);
            }

            for (int i = 0; i < factoryArray.size(); i++) {
                PresetChildItem chItem = factoryArray.get(i);
                scenePresetItems.add(chItem);
            }

            for (int i = 0; i < userArray.size(); i++) {
                PresetChildItem chItem = userArray.get(i);
                scenePresetItems.add(chItem);
            }
        }

        return scenePresetItems;
    }

    /**
     * Fills preset lists for one channel type. For FX it first builds per-effect lists, then it
     * always fills the channel's own preset item. Factory lists are cleared before they are refilled
     * and user lists are filled only when empty, so a second call for the same type does not add
     * entries again.
     */
    public static void InitPreset(ChannelType channelType) {
        switch (channelType) {
            default:
                break;

            case ChannelType_FX: {
                ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
                for (int i = 0; i < effectArray.size(); i++) {
                    EffectItem effectItem = effectArray.get(i);

                    // Blank and Guitar effects get no user list; the other effects get User1 to
                    // User3 on RS devices when their user list is empty.
                    switch (effectItem.effectType) {
                        default:
                            InitPresetChildItemArray(effectItem.int_ItemArray, PresetChildType.PresetChildType_Int);
                            break;

                        case Effect_Type_Blank:
                        case Effect_Type_Guitar:
                            break;
                    }

                    ArrayList<PresetChildItem> factoryArray = effectItem.fac_ItemArray;
                    // The factory list is emptied on every call before it is refilled, so entries
                    // never pile up; Blank, Guitar and other types without a case end with an
                    // empty factory list.
                    factoryArray.clear();

                    switch (effectItem.effectType) {
                        default:
                            break;

                        case Effect_Type_Chorus: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "Chorus_slow";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Chorus_med";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Chorus_fast";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_PitchShift: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "PitchShift_Light_Detune";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "PitchShift_Medium_Detune";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_Flanger: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "Flanger_Flanger";

                            factoryArray.add(item);
                        }

                            break;

                        case Effect_Type_Echo: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "EchoDelay_50ms";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_95ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_140ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_185ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_230ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_280ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_325ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_370ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_420ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_465ms";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_StereoDelay: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "StereoDelay_50ms";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_95ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_140ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_185ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_230ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_280ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_325ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_370ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_420ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_465ms";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_Reverb: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "Reverb_Large_Room_1";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Room_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Hall_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Hall_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Hall_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Church_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Church_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Cathedral_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Cathedral_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Cathedral_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Short_Plate_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Short_Plate_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Short_Plate_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_MediumPlate_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_MediumPlate_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_MediumPlate_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_4";

                                factoryArray.add(item);
                            }

                            break;
                    }

                    // Renumbers the whole factory list so presetIndex matches list position,
                    // starting at 0. For example, three chorus presets get indexes 0, 1 and 2.
                    for (int j = 0; j < factoryArray.size(); j++) {
                        factoryArray.get(j).presetIndex = j;
                    }
                }

                break;
            }
        }

        {
            // Runs for every channel type, including FX after its per-effect work. The type must
            // have a preset item, because its arrays are used directly. On RS devices this fills in
            // "Factory1" to "Factory3" and "User1" to "User3".
            PresetItem presetItem = getPresetItem(channelType);

            // The channel type's PresetItem is used without a null check, so only types listed in
            // getPresetItemArray can be passed in.
            InitPresetChildItemArray(presetItem.fac_ItemArray, PresetChildType.PresetChildType_Fac);
            InitPresetChildItemArray(presetItem.int_ItemArray, PresetChildType.PresetChildType_Int);
        }
    }

    /**
     * Initialises presets for each channel type that has them, in this order. Calling this twice
     * leaves the same presets, without duplicates.
     */
    public static void InitPreset() {
        // All seven types here have a PresetItem in getPresetItemArray, as InitPreset(ChannelType)
        // requires.
        InitPreset(ChannelType.ChannelType_GlobalPreset);
        InitPreset(ChannelType.ChannelType_Mono);

        InitPreset(ChannelType.ChannelType_AES);
        InitPreset(ChannelType.ChannelType_BLE);
        InitPreset(ChannelType.ChannelType_FX);
        InitPreset(ChannelType.ChannelType_AESOUT);

        InitPreset(ChannelType.ChannelType_Monitor);
    }

    /**
     * Fills the list with three generic presets, named with the base name plus 1 to 3, with
     * presetIndex 0 to 2: a factory list is cleared first, a user list only when empty. On devices
     * other than RS6012/RS6015, the list is left unchanged.
     */
    public static void InitPresetChildItemArray(ArrayList<PresetChildItem> presetChildItemArray, PresetChildType childType) {
        switch (DeviceItem.deviceType) {
            default:
                break;

            case DeviceType_RS6015:
            case DeviceType_RS6012:
                String tmpBaseName;

                // Any child type other than Fac is named "User". A factory list is refilled; a user
                // list that already holds presets, received from the mixer or saved by the user, is
                // kept.
                if (childType == PresetChildType.PresetChildType_Fac) {
                    tmpBaseName = "Factory";
                    presetChildItemArray.clear();
                } else if (presetChildItemArray.isEmpty()) {
                    tmpBaseName = "User";
                } else {
                    break;
                }
                for (int i = 0; i < 3; i++) {
                    PresetChildItem item = new PresetChildItem();
                    item.childType = childType;
                    item.name = tmpBaseName + (1 + i);
                    item.presetIndex = i;

                    presetChildItemArray.add(item);
                }

                break;
        }
    }

    /**
     * Takes entry 0 of the scene list on first use, which is the "Current Scene" entry that
     * getScenePresetItems always puts first.
     */
    public static PresetChildItem powerOn_Scene() {
        if (powerOn_Scene == null) {
            powerOn_Scene = ProHandle.getScenePresetItems().get(0);
        }
        return powerOn_Scene;
    }


    public static ArrayList<EffectTypes_Item> fx_EffectTypes() {
        return fx_EffectTypes;
    }

    //遍历路由数组
    public static ArrayList<RouterItem> getRouterItemArray(ChannelType channelType) {
        // Lists the routes a channel of the given type can send to, in routerItemArray order.
        // Mono, AES and BLE, plus USB except on TF10/TF12, send to FX, Monitor, AUX and AESOUT
        // routes; FX sends to AUX, AESOUT and Monitor; Main and AUX send to MTRX; other types get
        // none.
        ArrayList<RouterItem> array = new ArrayList<>();
        ArrayList<RouterItem> RouterItemArray = getRouterItemArray();
        for (int i = 0; i < RouterItemArray.size(); i++) {
            RouterItem routeItem = RouterItemArray.get(i);
            ChannelType channelT = routeItem.channelType;

            switch (DeviceItem.deviceType) {

                case DeviceType_TF10:
                case DeviceType_TF12:{
                    switch (channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:{

                            switch (channelT) {
                                case ChannelType_FX:
                                case ChannelType_Monitor:
                                case ChannelType_AUX:
                                case ChannelType_AESOUT:{
                                    array.add(routeItem);
                                }break;
                            }
                        }break;
                        //FX
                        case ChannelType_FX:{
                            switch (channelT) {
                                case ChannelType_AUX:
                                case ChannelType_AESOUT:
                                case ChannelType_Monitor:
                                {
                                    array.add(routeItem);
                                }break;
                            }
                        }break;
                        //Main AUX
                        case ChannelType_Main:
                        case ChannelType_AUX:{

                            switch (channelT) {
                                case ChannelType_MTRX:
                                {
                                    array.add(routeItem);
                                }break;
                            }
                        }break;
                    }
                }break;

                default:{

                    switch (channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:{

                        switch (channelT) {
                            case ChannelType_FX:
                            case ChannelType_Monitor:
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:{
                                array.add(routeItem);
                            }break;
                        }
                    }break;

                    //FX
                    case ChannelType_FX:{
                        switch (channelT) {
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:
                            case ChannelType_Monitor:
                            {
                                array.add(routeItem);
                            }break;
                        }
                    }break;

                    //Main AUX
                    case ChannelType_Main:
                    case ChannelType_AUX:{
                        switch (channelT) {
                            case ChannelType_MTRX:
                            {
                                array.add(routeItem);
                            }break;
                        }
                    }break;
                }

                }break;
            }
        }

        switch (DeviceItem.deviceType) {

            case DeviceType_TQ22:{
                // On TQ22 a null entry is always appended, followed for Main by the MTRX routes a
                // second time, so Main gives [MTRX..., null, MTRX...]; callers must skip the null.
                array.add(null);
                for (int i = 0; i < RouterItemArray.size(); i++) {
                    RouterItem routeItem = RouterItemArray.get(i);
                    ChannelType channelT = routeItem.channelType;
                    switch (channelT) {
                        case ChannelType_MTRX:{
                            if (channelType == ChannelType.ChannelType_Main)  array.add(routeItem);
                        }break;
                    }
                }
            }break;
        }

        return array;
    }




    //根据索引+1  移动到有数据的单位
    public static ChannelItem getFit_ChannelItem(int atOntel,int max,Boolean culUp) {

        // Steps from a position to the nearest routing channel: forward from atOntel when culUp,
        // otherwise backward from max. Items with numForNorRouter -1 are skipped by recursion
        // until atOntel reaches max, at which point the current item is returned even if it is not
        // a routing channel. Example: going forward from 3 where items 3 and 4 are None, it
        // returns item 5 when that is a routing channel and 5 is at most max.
        ChannelItem channelItem = null;
        if (culUp) {
            channelItem = getChItemArray().get(atOntel);
        }else{  //反向
            channelItem = getChItemArray().get(max);
        }

        if (channelItem.numForNorRouter != -1)  return channelItem;
        else{
            //循环结束   (一共有多少数据)
            if (atOntel >= max) return channelItem;

            if (culUp) {
                atOntel++;
            }else{
                max--;
            }

            return getFit_ChannelItem(atOntel,max,culUp);  //继续查询
        }
    }


    //根据物理地址获得对应信号类型
    public static SignalType getFitSignalType_To_ElectLoc(KSRoutType routSrit) {
        // Maps a route kind to a signal type: Off to Main, FX to FX, MTRX to MTRX and AUX to AUX;
        // any other route kind, such as Monitor or AesOut, gives Main.
        SignalType signalType = SignalType.Signal_Main;
        switch (routSrit) {
            //正常输入分配   主输入
            case RoutType_Off:{
                signalType = SignalType.Signal_Main;
            }break;
            case RoutType_FX:{
                signalType = SignalType.Signal_FX;
            }break;
            //矩阵分配
            case RoutType_MTRX:{
                signalType = SignalType.Signal_MTRX;
            }break;
            case RoutType_AUX:{
                signalType = SignalType.Signal_AUX;
            }break;
        }
        return signalType;
    }




    //软件是否发布模式
    public static boolean isRelease(Context context) {
        // Reports release mode as the absence of FLAG_DEBUGGABLE; if reading the application info
        // throws, the build counts as debuggable and false is returned.
        boolean isApkInDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isApkInDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            isApkInDebug = true;
        }
        return !isApkInDebug;
    }


    //删除特殊字符
    public static String removeSpecialCharacter(String string) {
        //标记特殊字符
        return Pattern.compile( "[^a-zA-Z0-9\\u4e00-\\u9fa5]").matcher( string ).replaceAll( "" ).trim();
    }



    /**
     * Returns the string resource naming a filter type; ButterWorth_12 and any type without a case
     * use home_185.
     */
    public static int getFit_WaveFilterItem(KSEnum.Peq_WaveFilterType waveFilterType) {
        // 分频选项
        switch (waveFilterType) {
            //分频
            case ButterWorth_18:
                return  R.string.home_186; //186
            case ButterWorth_24:
                return R.string.home_187 ;//  187
            case Bessel_12:
                return R.string.home_188 ;//     188
            case Bessel_18:
                return R.string.home_189 ;//    189
            case Bessel_24:
                return R.string.home_190 ;//    190
            case Linkwitz_12:
                return R.string.home_191 ;//   191
            case Linkwitz_24:
                return R.string.home_192;
            default:{
                return R.string.home_185;
            }
        }
    }


    //复用图片
    public static Bitmap gc_bitmap(int resId) {
        // Decodes a drawable resource once and keeps it in reuse_dict; id 0 returns null without a
        // lookup. BitmapFactory returns null for a resource it cannot decode, and Hashtable
        // rejects null values, so such a resource makes put throw NullPointerException.
        if (resId == 0) return null;
        String key = resId + "";
        Bitmap bitmap = reuse_dict.get(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(main_view.getResources(),resId);
            reuse_dict.put(key,bitmap);
        }

        return bitmap;
    }


    //复用颜色
    public static int gc_color(int resId) {
        // Caches a color resource by id after the first lookup; main_view must be set.
        String key = resId + "";
        Integer reuseColor = reuse_color.get(key);

        if (reuseColor == null) {
            int iColor = main_view.getResources().getColor(resId);
            reuseColor = new Integer(iColor);
            reuse_color.put(key,reuseColor);
        }

        return reuseColor;
    }

    /**
     * Caches a string resource by id after the first lookup; check_com uses it for channel names.
     */
    public static String gc_string(int resId) {
        String key = resId + "";
        String reuseString = reuse_string.get(key);

        if (reuseString == null) {
            reuseString = main_view.getResources().getString(resId);
            reuse_string.put(key,reuseString);
        }

        return reuseString;
    }

    /**
     * In non-release builds, once SetupItem.send_ch_item is set, logs whether the given channel or
     * its partner is that channel, adding the channel name and number on a match. The line goes to
     * logInfo only while float_view exists.
     */
    public static void check_com(ChannelItem channelItem,RouterItem routeItem) {
        //非发布模式才打印
        if (!release) {
            String string = null;
            if (SetupItem.send_ch_item != null) {
             if (channelItem == SetupItem.send_ch_item ||
                 (channelItem.haveSide && getSide_ChannelItem(channelItem) == SetupItem.send_ch_item)) {
                 string =  "自解析【正确】 ==> " + gc_string(channelItem.fixName);
                 string += " 👉" + "通道号 => " +  channelItem.channelNum;
             }else {
                 string =   "自解析【错误】 ==> " + gc_string(channelItem.fixName);
             }
                if (float_view != null) logInfo.setLogInfo_d(string);
            }
        }
    }

    /**
     * Resets the setup page's own PEQ to fixed values: a 20 high-pass, bands at 126, 336, 1600 and
     * 8300 with gain 0 and Q 1, and a 20000 low-pass, with both pass filters ButterWorth_12 and
     * both shelf bypasses off.
     */
    public static void fs_Peq_Init() {
        SetupItem setupItem = getSetupItem();
        //低切高切
        setupItem.peqByPass = ProParm.peqByPass_reset;
        setupItem.peqHighPass = false;
        setupItem.peqLowPass = false;

        //低切
        setupItem.handleItem_hpf.freq = 20;
        setupItem.handleItem_hpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        //低高
        setupItem.handleItem_lf.freq = 126;
        setupItem.handleItem_lf.gain = 0;
        setupItem.handleItem_lf.currentQ = 1;
        setupItem.handleItem_lf.shelfByPass = false;
        //中低
        setupItem.handleItem_lmf.freq = 336;
        setupItem.handleItem_lmf.gain = 0;
        setupItem.handleItem_lmf.currentQ = 1;
        //中高
        setupItem.handleItem_hmf.freq = 1600;
        setupItem.handleItem_hmf.gain = 0;
        setupItem.handleItem_hmf.currentQ = 1;
        //高
        setupItem.handleItem_hf.freq = 8300;
        setupItem.handleItem_hf.gain = 0;
        setupItem.handleItem_hf.currentQ = 1;
        setupItem.handleItem_hf.shelfByPass = false;
        //高切
        setupItem.handleItem_lpf.freq = 20000;
        setupItem.handleItem_lpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }

    /**
     * Empty hooks called from the per-type init methods; they change nothing.
     */
    public static void preset_Init(ChannelItem channelItem) {
    }

    public static void copy_Init(ChannelItem channelItem) {

    }

    public static void player_Init(ChannelItem channelItem) {

    }

    public static void record_Init(ChannelItem channelItem) {

    }

    /**
     * Turns a meter string into a level from 0 to 60: other characters are dropped, a minus is
     * allowed only once and at the start, then 30 is added on TF10/TF12 and 60 elsewhere and the
     * result is clamped. Example: "-12.5dB" gives 47.5, or 17.5 on TF12; "-80" gives 0. null,
     * empty text or a misplaced minus give -1, while text with no digits, such as "dB", reaches
     * Float.valueOf("") and throws NumberFormatException.
     */
    public static float verif_homeElect(String elect) {
        if (elect == null || elect.length() < 1) return -1;

        elect += "";
        elect =  limit_num(elect);
        if (elect == null) return -1;
        float elect_F = Float.valueOf(elect);
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:{
                elect_F += 30;
            }break;
            default:{
                elect_F += 60;
            }break;
        }

        if (elect_F < 0) elect_F = 00;
        if (elect_F > 60) elect_F = 60;

        return elect_F;
    }

    /**
     * Updates the left meter level when it changes and reports whether the display needs a
     * refresh; the comparison is exact float equality. Repeated identical readings count up, and
     * once 20 have been counted the next identical reading sets the level to 0 and returns true.
     * Example: after a change to -10, readings 2 to 21 of -10 return false and reading 22 zeroes
     * the level.
     */
    public static Boolean deal_UpdateElectric_L(ChannelItem channelItem,float electric_Value ) {
        if (electric_Value != channelItem.pre_electric_l) {
            channelItem.electric_l = electric_Value;
            channelItem.update_l_electric = 0;
            channelItem.pre_electric_l = electric_Value;
            return true;
        }else {
            channelItem.pre_electric_l = electric_Value;
            //如果一次持续20次没数 就重置
            if(channelItem.update_l_electric == 20) {channelItem.update_l_electric = 0;channelItem.electric_l = 0;return  true;}
            channelItem.update_l_electric ++;
            return false;
        }
    }

    /**
     * Same rule for the right meter, with its own counter and last value.
     */
    public static Boolean deal_UpdateElectric_R(ChannelItem channelItem,float electric_Value ) {
        if (electric_Value != channelItem.pre_electric_r) {
            channelItem.electric_r = electric_Value;
            channelItem.update_r_electric = 0;
            channelItem.pre_electric_r = electric_Value;
            return true;
        }else {
            channelItem.pre_electric_r = electric_Value;
            //如果一次持续20次没数 就重置
            if(channelItem.update_r_electric == 20) {channelItem.update_r_electric = 0;channelItem.electric_r = 0;return  true;}
            channelItem.update_r_electric ++;
            return false;
        }
    }


    /**
     * Keeps digits, '-' and '.', and returns null when a minus appears anywhere but as a single
     * leading one: "-5" stays, "5-" and "--5" give null. Several dots are not checked here.
     */
    public static String limit_num(String toLimit) {
        toLimit = toLimit.replaceAll("[^0-9-.]","");
        if (toLimit.contains("-")) {
            if (toLimit.startsWith("-") && appearNumber(toLimit, "-") <2) {
            }else {
                return null;
            }
        }

        return toLimit;
    }

    /**
     * Counts non-overlapping matches of findText, which is compiled as a regular expression; "-"
     * matches itself, but characters such as "." or "+" would need escaping to be counted
     * literally.
     */
    public static int appearNumber(String srcText,String findText) {
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }
}
