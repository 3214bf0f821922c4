/*
 * Decodes colon-separated text packets from a connected mixing device and routes each one to the
 * matching App_Data_Center update. handleReceive takes a raw message, removes an optional
 * KSSendData.ks_cache marker and records it in deal_cache, then splits a prefix/suffix-wrapped
 * bundle into single packets for pars_Com. pars_Com checks the head field, decodes the header
 * fields and the value list, and resolves a channel type and ChannelItem according to
 * DeviceItem.deviceType. It then updates connection and sync state in SetupItem and ProHandle and
 * dispatches on the packet type. deal_cache is a static field set per message, so pars_Com sees
 * whatever value the last handleReceive call left.
 */
package com.drameto.AppPro;

import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * All members are static; the only state kept between calls is in the static fields below and in
 * the shared ProHandle, SetupItem and DeviceItem objects.
 */
public class KSReceiveData {
    /**
     * Fetched once, when the class is first loaded; the connection counters reset further down are
     * written to this instance.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();
    /**
     * A message starting with this text is a bundle of several packets; handleReceive drops
     * exactly its 8 characters from the front.
     */
    static String prefix = "219:149:";
    /**
     * Trailer of a bundle; handleReceive drops exactly its 6 characters from the end without
     * checking that they match.
     */
    static String suffix = ":0:189";
    /**
     * True while the current message came with the KSSendData.ks_cache marker; pars_Com then skips
     * setting the network-OK flag and the receive log.
     */
    static boolean deal_cache = false;

    /**
     * message must not be null, because these first checks run outside any try. A message with no
     * ':' cannot hold header fields, and one containing U+FFFD, the replacement character left by
     * undecodable bytes, is dropped before any parsing.
     */
    public static void handleReceive(String message, Boolean must, Boolean needPrint) {
        String mess;
        if (!message.contains(":") || message.contains("\ufffd")) {
            return;
        }
        // The cache marker is removed before the prefix test, so a cached bundle is still
        // recognised as a bundle.
        if (message.startsWith(KSSendData.ks_cache)) {
            mess = message.substring(KSSendData.ks_cache.length());
            deal_cache = true;
        } else {
            mess = message;
            deal_cache = false;
        }
        if (mess.startsWith(prefix)) {
            // Bundled packets: strip prefix/suffix, then packets are separated by '='
            try {
                // Example: "219:149:A=B:0:189" has length 17, so substring(8, 11) yields "A=B" and
                // the split gives packets "A" and "B". A message shorter than prefix plus suffix
                // makes substring throw, which is caught below, and then nothing is parsed.
                int len = mess.length();
                int pre = prefix.length();
                int suf = suffix.length();
                String packsStr = mess.substring(pre, len - suf);
                // split drops trailing empty strings; any empty piece left in the middle has fewer
                // than 8 fields, so pars_Com returns without acting on it.
                String[] packs = packsStr.split("=");
                if (packs != null && packs.length > 0) {
                    for (int i = 0; i < packs.length; i++) {
                        // pars_Com catches its own exceptions, so a bad packet inside the bundle
                        // does not stop the remaining packets.
                        pars_Com(packs[i], needPrint);
                    }
                }
            } catch (Exception e) {
                Log.e("String", "会闪退 ==== ");
            }
        } else {
            try {
                pars_Com(mess, needPrint);
            } catch (Exception e2) {
                Log.e("String", "会闪退 ==== ");
            }
        }
    }

    /**
     * Forwards needPrint into the must position and passes true as needPrint.
     */
    public static void handleReceive(String message, Boolean needPrint) {
        handleReceive(message, needPrint, true);
    }

    /**
     * Expected field layout after splitting on ':': [0] head, [1] packet type, [2] signal number,
     * [3] channel number, [4] giNum, [5] data type, [6] data length, then the values, then two
     * trailing fields. Any parse or lookup failure is caught at the end and logged with the packet
     * text.
     */
    public static void pars_Com(String message, Boolean needPrint) {
        String mess = message;
        try {
            String[] mesarr = message.split(":");
            // Fewer than 8 fields cannot hold the full header plus the trailing fields, so such
            // packets are ignored without touching the network flag.
            if (mesarr.length < 8) {
                return;
            }
            int mesCount = mesarr.length;
            // Parsed before the head check, so a non-numeric field 6 aborts through the catch even
            // for a packet with a wrong head.
            int dataLen = Integer.parseInt(mesarr[6]);
            int pHead = Integer.parseInt(mesarr[0]);
            // A wrong head is the one parse result that clears the network-OK flag before
            // returning.
            if (pHead != ProParm.packetHead) {
                KSSendData.setOk_Net(false);
                return;
            }
            int pType = Integer.parseInt(mesarr[1]);
            int sigNum = Integer.parseInt(mesarr[2]);
            int chaNum = Integer.parseInt(mesarr[3]);
            int giNum = Integer.parseInt(mesarr[4]);
            int dType = Integer.parseInt(mesarr[5]);
            // An unknown data type code falls back to DataType_Int.
            KSEnum.DataType dataType = KSEnum.DataType.DataType_Int;
            if (dType == KSEnum.DataType.DataType_Int.enumToInt()) {
                dataType = KSEnum.DataType.DataType_Int;
            } else if (dType == KSEnum.DataType.DataType_Float.enumToInt()) {
                dataType = KSEnum.DataType.DataType_Float;
            } else if (dType == KSEnum.DataType.DataType_CharPointer.enumToInt()) {
                dataType = KSEnum.DataType.DataType_CharPointer;
            }
            KSTool.toHex(pType, 2);
            KSTool.toHex(sigNum, 2);
            KSTool.toHex(chaNum, 2);
            KSTool.toHex(giNum, 2);
            KSTool.toHex(dType, 2);
            KSTool.toHex(dataLen, 2);
            ArrayList<String> value0x = new ArrayList<>();
            // Values are fields 7 through mesCount-3, which leaves out the two trailing fields.
            // Example: 11 fields H:T:S:C:G:D:L:v1:v2:x:y give value0x = [v1, v2]; 8 or 9 fields
            // give an empty list, and 10 fields give one value.
            for (int i = 7; i < mesCount - 2; i++) {
                String sss = mesarr[i];
                value0x.add(sss);
            }
            String value = "";
            // Only HomePage packets may carry no values, and a single value must be non-empty.
            // With two or more values, value stays "", so handlers that take the string get "" for
            // multi-value packets.
            if (value0x.size() == 0) {
                if (pType != KSEnum.PacketType.Packet_HomePage.enumToInt()) {
                    return;
                }
            } else if (value0x.size() == 1) {
                value = value0x.get(0);
                if (value.length() == 0) {
                    return;
                }
            }
            KSEnum.SignalType signalType = ProHandle.getSignalType(sigNum);
            KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_None;
            switch (DeviceItem.deviceType) {
                // RS6015 and RS6012: Stein channel 1 becomes BLE and is renumbered to 0, other
                // Stein channels are AES, AUX is Monitor, and the rest use ProHandle's mapping.
                // Each break inside the if leaves the switch, so no case falls through into the
                // next device group.
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    if (signalType == KSEnum.SignalType.Signal_Stein) {
                        if (chaNum == 1) {
                            int chaNum2 = chaNum - 1;
                            channelType = KSEnum.ChannelType.ChannelType_BLE;
                            chaNum = chaNum2;
                            break;
                        } else {
                            channelType = KSEnum.ChannelType.ChannelType_AES;
                            break;
                        }
                    } else if (signalType == KSEnum.SignalType.Signal_AUX) {
                        channelType = KSEnum.ChannelType.ChannelType_Monitor;
                        break;
                    } else {
                        channelType = ProHandle.getChannelType(signalType);
                        break;
                    }
                // On these models Stein channel 1 maps to USB but, unlike the BLE case above,
                // chaNum keeps the value 1.
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    if (signalType == KSEnum.SignalType.Signal_Stein) {
                        if (chaNum == 1) {
                            channelType = KSEnum.ChannelType.ChannelType_USB;
                            break;
                        } else {
                            channelType = KSEnum.ChannelType.ChannelType_AES;
                            break;
                        }
                    } else {
                        channelType = ProHandle.getChannelType(signalType);
                        break;
                    }
                default:
                    channelType = ProHandle.getChannelType(signalType);
                    break;
            }
            // Mono channel 0 is the default ChannelItem. It stays in place for the three slider
            // packet types excluded below, for GlobalPreset and None channel types, and for Noise
            // packets.
            ChannelItem channelItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Mono, 0);
            if (pType != KSEnum.PacketType.Packet_Slider_HomeElect.enumToInt() && pType != KSEnum.PacketType.Packet_Slider_EffectType.enumToInt() && pType != KSEnum.PacketType.Packet_Slider_EffectHlpf.enumToInt()) {
                switch (channelType) {
                    case ChannelType_GlobalPreset:
                    case ChannelType_None:
                        break;
                    default:
                        if (pType == KSEnum.PacketType.Packet_Noise.enumToInt()) {
                            break;
                        } else if (chaNum > ProHandle.getNorChannelItemArray().size()) {
                            int i2 = ProHandle.numForPan;
                            int chaNum4 = chaNum - i2;
                            if (chaNum4 >= ProHandle.getNorChannelItemArray().size()) {
                                return;
                            }
                            channelItem = (ChannelItem) ProHandle.getNorChannelItemArray().get(chaNum4);
                            break;
                        } else {
                            channelItem = ProHandle.getChannelItem(channelType, chaNum);
                            break;
                        }
                }
            }
            // Packet types in this list and any cached message leave the network-OK flag and the
            // receive log untouched. Every other packet sets the flag, and the log is written only
            // while ProHandle.float_view exists.
            if (!(pType == KSEnum.PacketType.Packet_Slider_HomeElect.enumToInt() || pType == KSEnum.PacketType.Packet_Slider_CompElect.enumToInt() || pType == KSEnum.PacketType.Packet_HeartAcToClient.enumToInt() || pType == KSEnum.PacketType.Packet_HomeElect.enumToInt() || deal_cache || pType == KSEnum.PacketType.Packet_Btn_Dca_Group.enumToInt() || pType == KSEnum.PacketType.Packet_Automix_Voice_DB.enumToInt() || pType == KSEnum.PacketType.Packet_Btn_Dca_GroupMute.enumToInt() || pType == KSEnum.PacketType.Packet_Peq.enumToInt() || pType == KSEnum.PacketType.Packet_Btn_Peq.enumToInt())) {
                KSSendData.setOk_Net(true);
                if (ProHandle.float_view != null) {
                    ProHandle.logInfo.setLogInfo_c("  接收 -> " + mess);
                    Log.e("接收", "接收 == " + mess);
                }
            }
            if ((pType == KSEnum.PacketType.Packet_Btn_Dca_Group.enumToInt() || pType == KSEnum.PacketType.Packet_Btn_Dca_GroupMute.enumToInt() || pType == KSEnum.PacketType.Packet_Peq.enumToInt() || pType == KSEnum.PacketType.Packet_Btn_Peq.enumToInt()) && SetupItem.on_synchronize.booleanValue()) {
            }
            // RequestData starts a sync: state Doing, counter reset and a start time in
            // syn_time_a. EndSynchroData later subtracts this time to log the sync duration.
            // Timestamp(...).getTime() returns the same milliseconds it was given.
            if (pType == KSEnum.PacketType.Packet_RequestData.enumToInt()) {
                SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Doing;
                ProHandle.syn_count = 0;
                ProHandle.syn_time_a = new Timestamp(System.currentTimeMillis()).getTime();
                Log.e("000", "333 ===> 开始同步");
                GC_Toast toast = ProHandle.toast();
                toast.setDetail("开始同步数据 ☕️");
                ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 4);
            } else if (pType == KSEnum.PacketType.Packet_AcToClient.enumToInt()) {
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                setupItem.netConnected = true;
                App_Data_Center.update_commSigns();
                return;
            } else if (pType == KSEnum.PacketType.Packet_disConnected.enumToInt()) {
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                setupItem.netConnected = false;
                SetupItem.syn_state = KSEnum.Syn_State.Syn_State_No;
                App_Data_Center.update_commSigns();
                return;
            } else if (pType == KSEnum.PacketType.Packet_HeartAcToClient.enumToInt()) {
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                setupItem.acTimes++;
                return;
            } else if (pType == KSEnum.PacketType.Packet_EndSynchroData.enumToInt()) {
                // Sync completion is ignored for DeviceType_S1_1216. For other devices it sets Ok,
                // reloads every view and logs the duration. In both cases the else-if chain ends
                // here, so this packet reaches no other handler.
                switch (DeviceItem.deviceType) {
                    case DeviceType_S1_1216:
                        break;
                    default:
                        SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Ok;
                        App_Data_Center.reload_All_Show();
                        ProHandle.syn_time_b = new Timestamp(System.currentTimeMillis()).getTime();
                        Log.e("0", "同步完成, 时间 ==> " + (ProHandle.syn_time_b - ProHandle.syn_time_a));
                        Log.e("000", "333 ===> 同步完成");
                        break;
                }
            } else {
                if (pType != KSEnum.PacketType.Packet_Preset_Receive_Mono_St.enumToInt() && pType != KSEnum.PacketType.Packet_Preset_Recall_Mono_St.enumToInt() && pType != KSEnum.PacketType.Packet_Preset_More_Mono_St.enumToInt() && pType != KSEnum.PacketType.Packet_Preset_Omit_Mono_St.enumToInt() && pType != KSEnum.PacketType.Packet_Preset_Receive_Other.enumToInt() && pType != KSEnum.PacketType.Packet_Preset_Recall_Other.enumToInt() && pType != KSEnum.PacketType.Packet_Preset_Scene.enumToInt()) {
                    KSEnum.PacketType.Packet_Preset_More_Other.enumToInt();
                }
                if (pType != KSEnum.PacketType.Packet_Slider_HomeElect.enumToInt() && pType != KSEnum.PacketType.Packet_Slider_CompElect.enumToInt() && pType != KSEnum.PacketType.Packet_HomeElect.enumToInt()) {
                    KSEnum.PacketType.Packet_Slider_Home.enumToInt();
                } else if (pType == KSEnum.PacketType.Packet_Slider_HomeElect.enumToInt()) {
                    Log.e("12345", "主页 ==> 电频柱 " + mess);
                } else if (pType != KSEnum.PacketType.Packet_Slider_CompElect.enumToInt()) {
                    KSEnum.PacketType.Packet_HomeElect.enumToInt();
                }
                // Dispatch on packet type. Each handler gets the fields it needs: raw numbers, the
                // single value string, the value list, or the channelType/channelItem resolved
                // above.
                if (pType == KSEnum.PacketType.Packet_Slider_Home.enumToInt()) {
                    App_Data_Center.homeSlider(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Mute.enumToInt()) {
                    App_Data_Center.homeMute(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Solo.enumToInt()) {
                    App_Data_Center.homeSolo(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Gate.enumToInt()) {
                    App_Data_Center.update_Gate_Slider(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Gate.enumToInt()) {
                    App_Data_Center.update_Gate_Btn(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Comp.enumToInt()) {
                    App_Data_Center.update_Comp_Slider(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Comp.enumToInt()) {
                    App_Data_Center.update_Comp_Btn(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_CompElect.enumToInt()) {
                    App_Data_Center.update_Comp_CompElect(value0x);
                } else if (pType == KSEnum.PacketType.Packet_Setup.enumToInt()) {
                    App_Data_Center.update_Setup(channelItem, giNum, value, dataType);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Geq.enumToInt()) {
                    App_Data_Center.update_Geq_SeekBar(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Geq.enumToInt()) {
                    App_Data_Center.update_Geq_Btn(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_RecBus.enumToInt()) {
                    App_Data_Center.update_RecBus_Btn(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_RecStart.enumToInt()) {
                    // Start and stop share one handler, which is told which of the two arrived
                    // through the packet type.
                    App_Data_Center.update_RecState(KSEnum.PacketType.Packet_Btn_RecStart);
                } else if (pType == KSEnum.PacketType.Packet_Btn_RecStop.enumToInt()) {
                    App_Data_Center.update_RecState(KSEnum.PacketType.Packet_Btn_RecStop);
                } else if (pType == KSEnum.PacketType.Packet_Btn_RecTime.enumToInt()) {
                    App_Data_Center.update_RecTime(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_EffectType.enumToInt()) {
                    App_Data_Center.update_EffectType(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Effect.enumToInt()) {
                    App_Data_Center.update_Effect_Btn(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_EffectType.enumToInt()) {
                    App_Data_Center.update_Effect_Slider(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_EffectHlpf.enumToInt()) {
                    App_Data_Center.update_EffectHlpf_Slider(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Peq.enumToInt()) {
                    App_Data_Center.update_Peq_Curve(channelItem, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Peq.enumToInt()) {
                    App_Data_Center.update_Peq_Btn(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Copy.enumToInt()) {
                    App_Data_Center.update_Copy(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Dca_Group.enumToInt()) {
                    App_Data_Center.update_dcaCheck(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Dca_GroupMute.enumToInt()) {
                    App_Data_Center.update_dcaMute(channelItem, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_ResetClear.enumToInt()) {
                    App_Data_Center.update_resetClear(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_MuteGroup_Mute.enumToInt()) {
                    App_Data_Center.update_muteGroup_Mute(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_MuteGroup_SubBtn.enumToInt()) {
                    App_Data_Center.update_muteGroup_SubBtn(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Brightness.enumToInt()) {
                    App_Data_Center.update_ui_color_Brightness(sigNum, chaNum, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Btn_SideBar.enumToInt()) {
                    App_Data_Center.update_mac_sideBar(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Noise.enumToInt()) {
                    App_Data_Center.update_noise(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_HomeElect.enumToInt()) {
                    App_Data_Center.update_homeElect(value0x);
                } else if (pType == KSEnum.PacketType.Packet_HomeElect.enumToInt()) {
                    App_Data_Center.update_homeElect(channelItem, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_Receive_Mono_St.enumToInt()) {
                    App_Data_Center.update_Preset_Receive_Mono_St(sigNum, giNum, dType, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_Recall_Mono_St.enumToInt()) {
                    App_Data_Center.update_Preset_Recall_Mono_St(channelType, chaNum, giNum, dType, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_More_Mono_St.enumToInt()) {
                    App_Data_Center.update_Preset_More_Mono_St(sigNum, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_Omit_Mono_St.enumToInt()) {
                    App_Data_Center.update_Preset_Omit_Mono_St(sigNum, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_Receive_Other.enumToInt()) {
                    App_Data_Center.update_Preset_Receive_Other(channelType, chaNum, giNum, dType, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_Recall_Other.enumToInt()) {
                    App_Data_Center.update_Preset_Recall_Other(channelType, chaNum, giNum, dType, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset_More_Other.enumToInt()) {
                    App_Data_Center.update_Preset_More_Other(channelType, chaNum, giNum, dType, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Preset.enumToInt()) {
                    App_Data_Center.update_QuickScene_Setup(channelType, chaNum, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Btn_QuickScene.enumToInt()) {
                    App_Data_Center.update_QuickScene_Setup(channelType, chaNum, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Play_allTime.enumToInt()) {
                    App_Data_Center.update_Play_allTime(value);
                } else if (pType == KSEnum.PacketType.Packet_Play_CurrentTime.enumToInt()) {
                    App_Data_Center.update_Play_CurrentTime(value);
                } else if (pType == KSEnum.PacketType.Packet_Play_Exceptions.enumToInt()) {
                    App_Data_Center.update_Play_exceptions();
                } else if (pType == KSEnum.PacketType.Packet_Play_MusicList.enumToInt()) {
                    App_Data_Center.update_Play_musicList(value0x);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Usb_ControlBar.enumToInt()) {
                    App_Data_Center.update_Usb_ControlBar(signalType, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Usb_Play.enumToInt()) {
                    App_Data_Center.update_Usb_Play(signalType, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Usb_PlayMusic.enumToInt()) {
                    App_Data_Center.update_Usb_PlayName(signalType, chaNum, giNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Usb_Pause.enumToInt()) {
                    App_Data_Center.update_Usb_Pause(signalType, chaNum);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Doc_List.enumToInt()) {
                    App_Data_Center.update_doc_List(signalType, chaNum, value0x);
                } else if (pType == KSEnum.PacketType.Packet_Usb_Connected.enumToInt()) {
                    App_Data_Center.update_usb_Connected(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Automix_H.enumToInt()) {
                    // When ProParm.noAutomix is set, automix packets return here and are not
                    // applied.
                    if (ProParm.noAutomix) {
                        return;
                    }
                    App_Data_Center.update_automix_h(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Automix_Enable.enumToInt()) {
                    if (ProParm.noAutomix) {
                        return;
                    }
                    App_Data_Center.update_automix_enable(sigNum, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Slider_Automix_Weight.enumToInt()) {
                    // On RS6015 and RS6012 this packet type carries a scene-open value instead,
                    // and it is applied even when noAutomix is set.
                    switch (DeviceItem.deviceType) {
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            App_Data_Center.update_open_Scene(value);
                            break;
                        default:
                            if (ProParm.noAutomix) {
                                return;
                            }
                            App_Data_Center.update_automix_weight(signalType, chaNum, giNum, value);
                            break;
                    }
                } else if (pType == KSEnum.PacketType.Packet_Btn_Automix_Channel.enumToInt()) {
                    if (ProParm.noAutomix) {
                        return;
                    }
                    App_Data_Center.update_automix_channel(signalType, chaNum, giNum, value);
                } else if (pType == KSEnum.PacketType.Packet_Btn_Assign.enumToInt()) {
                    App_Data_Center.update_main_assign(channelItem, value0x);
                } else if (pType == KSEnum.PacketType.Packet_EffectTypes.enumToInt()) {
                    Log.e("999", "PacketType ==> " + value0x);
                    App_Data_Center.update_Comm_EffectTypes(value0x);
                } else if (pType != KSEnum.PacketType.Packet_HomePage.enumToInt()) {
                    if (pType == KSEnum.PacketType.Packet_Fader.enumToInt()) {
                        App_Data_Center.update_Fader(channelItem, value0x);
                    } else if (pType == KSEnum.PacketType.Packet_Fs_Button.enumToInt()) {
                        App_Data_Center.update_Fs_Button(giNum, value);
                    } else if (pType == KSEnum.PacketType.Packet_Fs_Peq.enumToInt()) {
                        App_Data_Center.update_Fs_Peq(giNum, value0x);
                    } else if (pType == KSEnum.PacketType.Packet_Fs_Type_Selete.enumToInt()) {
                        App_Data_Center.update_Fs_Type_Selete(value);
                    } else if (pType == KSEnum.PacketType.Packet_Json_Emit.enumToInt()) {
                        // JSON payload sits between the fixed header and the trailing fields
                        mess = message.substring(18, message.length() - 6 - 1);
                        // mess now holds the packet with its first 18 and last 7 characters cut
                        // off. Invalid JSON throws JSONException into the outer catch, which logs
                        // this cut text and not the full packet.
                        JSONObject jsonObj = new JSONObject(mess);
                        // getInt and getString throw when a key is missing, so Error, State,
                        // Information and UpgradeProgress must all be present. An Error other than
                        // 0 or -1 shows nothing.
                        int err = jsonObj.getInt("Error");
                        if (err == 0) {
                            String state = jsonObj.getString("State");
                            // The value is not kept, but the call still requires the key to exist.
                            jsonObj.getString("Information");
                            int prog = jsonObj.getInt("UpgradeProgress");
                            GC_Toast toast2 = ProHandle.toast();
                            // Each progress state replaces the dialog with a toast and passes 999
                            // as the last show_Dialog argument; only the failure toast below
                            // passes 2.
                            if (state.equals("UpgradeFileTransfer")) {
                                toast2.setDetail("升级文件传输 " + prog + "%");
                                ProHandle.main_view.show_Dialog(toast2, UILogic.tip_popW, UILogic.tip_popH / 2, 999);
                            } else if (state.equals("UpgradeFileDecompression")) {
                                if (prog == 100) {
                                    toast2.setDetail("升级文件解压完成 ✅");
                                } else {
                                    toast2.setDetail("升级文件解压中。。。" + prog + "%");
                                }
                                ProHandle.main_view.show_Dialog(toast2, UILogic.tip_popW, UILogic.tip_popH / 2, 999);
                            } else if (state.equals("Upgrading")) {
                                if (prog == 100) {
                                    // A one-element array lets the anonymous listener change the
                                    // flag, which Java's capture rule would not allow for a plain
                                    // local. The flag makes sure the success confirmation is built
                                    // only once, even if dismiss_Block runs again.
                                    Boolean[] has_remove = {false};
                                    // The listener has to be installed before dismiss_Dialog
                                    // below, because that dismissal is what triggers dismiss_Block
                                    // and opens the success dialog.
                                    ProHandle.main_view.setTap_delegate(new Basic_View.Basic_View_Listener() {
                                        @Override
                                        public void dismiss_Block(Basic_View view) {
                                            if (!has_remove[0].booleanValue()) {
                                                has_remove[0] = true;
                                                Confirm_Operation confirm_op = ProHandle.confirm();
                                                confirm_op.setNoCancel(R.string.home_163);
                                                confirm_op.setTitle("升级进度");
                                                confirm_op.setDetail("升级成功 🏅️");
                                                ProHandle.main_view.show_Dialog(confirm_op, UILogic.tip_popW, UILogic.tip_popH);
                                                // Both callbacks are empty, so closing the
                                                // confirmation only dismisses it.
                                                confirm_op.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                                                    @Override
                                                    public void confirm() {
                                                    }

                                                    @Override
                                                    public void cancel() {
                                                    }
                                                });
                                            }
                                        }
                                    });
                                    ProHandle.main_view.dismiss_Dialog();
                                } else {
                                    toast2.setDetail("升级中。。。" + prog + "%");
                                    ProHandle.main_view.show_Dialog(toast2, UILogic.tip_popW, UILogic.tip_popH / 2, 999);
                                }
                            }
                        } else if (err == -1) {
                            GC_Toast toast3 = ProHandle.toast();
                            toast3.setDetail("升级失败，请重试！");
                            ProHandle.main_view.show_Dialog(toast3, UILogic.tip_popW, UILogic.tip_popH / 2, 2);
                        }
                    } else if (pType == KSEnum.PacketType.Packet_Automix_Voice_DB.enumToInt()) {
                        App_Data_Center.update_Automix_Voice_DB(chaNum, giNum, value);
                    } else if (pType == KSEnum.PacketType.Packet_Soft_Version.enumToInt()) {
                        // At least three values are needed. All three get calls come before any
                        // assignment, so a shorter list throws into the catch and leaves all three
                        // version fields unchanged.
                        String x_ver = value0x.get(0);
                        String core = value0x.get(1);
                        String ldr = value0x.get(2);
                        SetupItem.host_version = x_ver;
                        SetupItem.core_version = core;
                        SetupItem.ldr_version = ldr;
                    }
                }
            }
        } catch (Exception e) {
            // The log tag is the transport type. mess is the original packet except after a JSON
            // packet, where it holds the cut JSON text.
            Log.e("" + DeviceItem.transType, "数据有误 -> " + mess);
        }
    }
}
