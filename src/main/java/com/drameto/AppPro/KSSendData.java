/*
 * Builds, throttles and sends control frames to the mixer over UDP, TCP or BLE, and runs periodic
 * link work on two timers. postCom formats a colon-separated frame with a checksum and passes it
 * to densitySend, which either sends it at once through sendPacket or parks it in a DensityItem so
 * that rapid slider or PEQ changes collapse into the newest value. A 1 s heartbeat counts
 * unanswered requests, clears the connection after too many, requests sync and reloads the screen.
 * A 20 ms task flushes parked frames and drains SetupItem.update_array. Init_SendRelate has to run
 * first because the constructor reads context_ct and starts the timers.
 */
package com.drameto.AppPro;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.BlueTooth.BLE_Send;
import com.drameto.AppPro.Tcp_Service.Tcp_Service;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class KSSendData {

    /**
     * Set by Init_SendRelate before the constructor runs. The BLE branch reads SharedPreferences
     * from it.
     */
    static Context context_ct;
    public static KSSendData ourInstance = null;
    static String SendDataTag = "SendDataTag";
    /**
     * Fetched once when the class initializes. The heartbeat and setOk_Net change its counters
     * from different callers.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();
    /**
     * densityItem_a throttles slider-style frames and densityItem_b throttles PEQ frames.
     * update_Item only paces how fast update_array is drained.
     */
    public static DensityItem densityItem_a = new DensityItem();
    public static DensityItem densityItem_b = new DensityItem();
    public static DensityItem update_Item = new DensityItem();
    /**
     * Milliseconds of the last reply seen by setOk_Net, or of the heartbeat's last 1 s rollover.
     * Both methods measure elapsed time against it.
     */
    public static long curTimeStamp = 0;
    public static Boolean ok_Net = false;
    public static String ks_cache = "ks_cache";

    private Timer heartTimer = new Timer();
    private TimerTask heartTask = new TimerTask() {
        @Override
        public void run() {
            // For S1_1216 while connected, the frame stays empty and sendPacket drops empty
            // strings, so that device gets no heartbeat frame once connected.
            String full_send_com = "";
            if(setupItem.netConnected) {
                // Grows by one each tick while connected. setOk_Net zeroes it when replies arrive
                // less than 800 ms apart.
                setupItem.reqTimes += 1;
                switch (DeviceItem.deviceType){
                    case DeviceType_S1_1216:
                        break;
                    default:
                        full_send_com = "219:173:0:0:0:0:1:0:0:189";
                        break;
                }
            }else{
                full_send_com = "219:171:0:0:0:0:1:0:0:189";
            }
            sendPacket(full_send_com);
            // Trips after four unanswered ticks: reqTimes 4 and acTimes 0 gives 4 - 0 > 3. The
            // counters reset, netConnected clears and sync returns to No, so the 171 frame is sent
            // again and a sync request follows once connected.
            if(setupItem.reqTimes - setupItem.acTimes > 3){
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                setupItem.netConnected = false;
                SetupItem.syn_state = KSEnum.Syn_State.Syn_State_No;
            }

            if(setupItem.netConnected){
                switch (DeviceItem.deviceType){
                    case DeviceType_S1_1216:
                        // S1_1216 counts only ticks where it is synced, touch is allowed and no
                        // seek is held. reload_count must exceed 5, so six such ticks (about 6 s)
                        // pass between reloads, and any other tick restarts the count.
                        if(SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok && ProHandle.can_touch && !ProHandle.seek_down){
                            ProHandle.reload_count++;
                            if(ProHandle.reload_count > 5){
                                ProHandle.reload_count = 0;
                                // update_bottom is false only while reload_All_Show runs, and the
                                // default branch does the same.
                                ProHandle.update_bottom = false;
                                App_Data_Center.reload_All_Show();
                                ProHandle.update_bottom = true;
                                Log.e("00", " ===> " + DeviceItem.deviceType);
                            }
                        }else{
                            ProHandle.reload_count = 0;
                        }
                        break;
                    default:
                        // Devices other than S1_1216 reload the whole display on every connected
                        // tick.
                        ProHandle.update_bottom = false;
                        App_Data_Center.reload_All_Show();
                        ProHandle.update_bottom = true;
                        break;
                }

                // Repeats the sync request every second until syn_state leaves No.
                if(SetupItem.syn_state == KSEnum.Syn_State.Syn_State_No){
                    sendPacket(ProHandle.syn_req_com);
                }
                long time_long = new Timestamp(System.currentTimeMillis()).getTime();
                // If more than 1000 ms have passed since curTimeStamp, the synchronizing and log
                // flags are cleared and the stamp moves forward. Otherwise log_flag is set once
                // while synchronizing.
                if(time_long - curTimeStamp > 1000){
                    SetupItem.on_synchronize = false;
                    SetupItem.log_flag = false;
                    curTimeStamp = time_long;
                }else {
                    if(SetupItem.on_synchronize && !SetupItem.log_flag){
                        SetupItem.log_flag = true;
                    }
                }
            }
            App_Data_Center.update_commSigns();

            if(!ProHandle.release){
                // Incrementing and then testing > 0 is always true, so this block runs on every
                // tick while release is false.
                SetupItem.com_time++;
                if(SetupItem.com_time > 0){
                    SetupItem.com_time = 0;
                    // A pending self_com is discarded during a PEQ touch so that it is not
                    // replayed.
                    if(ProHandle.peq_touch){
                        SetupItem.self_com = "";
                    }
                    if(SetupItem.self_com.length() > 0){
                        Update_Center_Controller cal = ProHandle.cur_Activity;
                        // The last sent frame is fed back through KSReceiveData.handleReceive and
                        // cleared only when the show_log_info preference exists and is true. A
                        // frame starting with 219:40 stays in self_com instead.
                        SharedPreferences defaultSharedPreferences = ProHandle.cur_Activity.getSharedPreferences(ProHandle.AppDefaultKey,Context.MODE_PRIVATE);
                        if(defaultSharedPreferences.contains(ProHandle.show_log_info)){
                            Boolean show_log = defaultSharedPreferences.getBoolean(ProHandle.show_log_info, false);
                            if(show_log && !SetupItem.self_com.startsWith("219:40")){
                                KSReceiveData.handleReceive(SetupItem.self_com, false, false);
                                SetupItem.self_com = "";
                            }
                        }
                    }
                }
            }

            // Whatever else changes can_touch, this sets it back to true on every second tick,
            // about every 2 s.
            ProHandle.limit_count++;
            if(ProHandle.limit_count == 2){
                ProHandle.limit_count = 0;
                ProHandle.can_touch = true;
            }
    }};

    /**
     * Stores the context before constructing the instance, because the constructor needs it. Each
     * call builds a new instance with its own timers.
     */
    public static void Init_SendRelate(Context context) {
        context_ct = context;
        ourInstance = new KSSendData();
    }

    private  KSSendData() {

        // 开启心跳
        switch (DeviceItem.transType){
            case TransType_Udp:
            case TransType_Tcp:
                // The first heartbeat runs immediately (delay 0), then once every 1000 ms.
                heartTimer.schedule(heartTask, 0, 1000);
                break;
            case TransType_Ble:
                // For BLE, a saved MAC is restored into BLE_Send.auto_connecte_mac if one exists,
                // and the BLE background operation starts. BLE gets no heartbeat timer.
                SharedPreferences defaultSharedPreferences = context_ct.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
                if(defaultSharedPreferences.contains(ProHandle.BleAutoConnectMac)){
                    BLE_Send.auto_connecte_mac = defaultSharedPreferences.getString(ProHandle.BleAutoConnectMac,"");
                }
                BLE_Send.bgOperation(context_ct);
                break;
        }


        // The 20 ms flush and drain task runs for every transport.
        densityTimer.schedule(densityTask, 0, 20);
    }

    /**
     * With true, a reply arriving within 800 ms of curTimeStamp zeroes both counters. For example,
     * a stamp of 9500 and a reply at 10000 gives 500 < 800. Then on_synchronize becomes false if
     * already synced, true if not, except on MG12, TF12 and TF10, where it stays false. The stamp
     * updates on every true. A false value only sets ok_Net.
     */
    public static void setOk_Net(Boolean ok_net) {
        ok_Net = ok_net;
        if(ok_net){
            long time_long = new Timestamp(System.currentTimeMillis()).getTime();
            if(time_long - curTimeStamp < 800){
                setupItem.acTimes = 0;
                setupItem.reqTimes = 0;
                if(SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok){
                    SetupItem.on_synchronize = false;
                }else {
                    switch (DeviceItem.deviceType){
                        case DeviceType_MG12:
                        case DeviceType_TF12:
                        case DeviceType_TF10:
                            SetupItem.on_synchronize = false;
                            break;
                        default:
                            SetupItem.on_synchronize = true;
                            break;
                    }
                }
            }
            curTimeStamp = time_long;
        }
    }

    private static void densitySend(KSEnum.PacketType  packetType, KSEnum.SignalType signalType, int data_ch, int data_index, String full_send_com){
        // && binds tighter than ||, so Packet_Setup is throttled only for index 5 or 3, while the
        // other listed slider types are always throttled. Any type not handled here is sent at
        // once.
        if( packetType == KSEnum.PacketType.Packet_Slider_Home ||
            packetType == KSEnum.PacketType.Packet_Slider_Gate ||
            packetType == KSEnum.PacketType.Packet_Slider_Comp ||
            packetType == KSEnum.PacketType.Packet_Slider_Geq ||
            packetType == KSEnum.PacketType.Packet_Slider_EffectHlpf ||
            packetType == KSEnum.PacketType.Packet_Slider_EffectType ||
            packetType == KSEnum.PacketType.Packet_Slider_Brightness ||
            packetType == KSEnum.PacketType.Packet_Slider_Automix_H ||
            packetType == KSEnum.PacketType.Packet_Slider_Automix_Weight ||
            packetType == KSEnum.PacketType.Packet_Setup && (data_index == 5 || data_index == 3)){
            densitySendMgr(densityItem_a, full_send_com);
            return ;
        }
        // PEQ frames use their own DensityItem with a longer window than sliders.
        if( packetType == KSEnum.PacketType.Packet_Peq || packetType == KSEnum.PacketType.Packet_Fs_Peq){
            densitySendMgr(densityItem_b, full_send_com);
            return ;
        }
        sendPacket(full_send_com);
    }

    public static void sendPacket(String send_com){
        // Null or empty frames are ignored, which is how the S1_1216 heartbeat ends up sending
        // nothing.
        if(send_com == null || send_com.length() == 0){
            return;
        }
        // When the floating view exists, non-heartbeat frames are logged and kept as self_com for
        // the heartbeat's replay step.
        if(ProHandle.float_view != null && !send_com.contains("219:171") && !send_com.contains("219:173")){
            ProHandle.logInfo.setLogInfo_a("  发送 -> " + send_com);
            ProHandle.logInfo.setLogInfo_b("  发送 -> " + fullStr);
            SetupItem.self_com = send_com;
        }
        if(!send_com.contains("219:171") && !send_com.contains("219:173")){
            Log.e(DeviceItem.transType + "","发送 0=> " + send_com);
        }

        Log.e(DeviceItem.transType + "","发送 0=> " + send_com);
        switch (DeviceItem.transType){
            case TransType_Udp:
                KSUdpNet.sendPacket(send_com);
                break;
            case TransType_Tcp:
                Tcp_Service.send_Message(send_com);
                break;
            case TransType_Ble:
                BLE_Send.sendPacket(send_com);
                break;
        }
    }

    /**
     * The first value after a pause arms the throttle. It and later values overwrite
     * lastSendFullCom, so only the newest one is sent when the throttle expires. A caller can set
     * mustSendChangeValue to send immediately.
     */
    private static synchronized void densitySendMgr(DensityItem densityItem, String full_send_com){
        if(densityItem.mustSendChangeValue){
            densityItem.mustSendChangeValue = false;
            sendPacket(full_send_com);
            densityItem.sendWaitOn = false;
            densityItem.lastSendFullCom = null;
        }else {
            if(densityItem.sendWaitOn){
                densityItem.lastSendFullCom = full_send_com;
            }else {
                densityItem.sendWaitOn = true;
                densityItem.repeatCount = 0;
                densityItem.lastSendFullCom = full_send_com;
            }
        }
    }

    /**
     * Runs every 20 ms and flushes once repeatCount exceeds max_repeat. With 10, the 11th tick
     * after arming sends (about 220 ms); with 5, about 120 ms; with 40, about 820 ms. When idle,
     * the count just cycles and nothing is sent.
     */
    private static synchronized void densityTask(DensityItem densityItem, int max_repeat){
        densityItem.repeatCount = densityItem.repeatCount + 1;
        if(densityItem.repeatCount > max_repeat){
            densityItem.repeatCount = 0;
            densityItem.sendWaitOn = false;
            if(densityItem.lastSendFullCom!= null){
                sendPacket(densityItem.lastSendFullCom);
            }
            densityItem.lastSendFullCom = null;
            densityItem.sendWaitOn = false;
        }
    }

    private static void update_Task(DensityItem densityItem){
        densityItem.repeatCount = densityItem.repeatCount + 1;
        // This is always true after the increment, so each 20 ms tick takes one entry (about 50
        // per second) unless a sync is in progress. remove(s) deletes the first equal string,
        // which is the head just read.
        if(densityItem.repeatCount > 0){
            densityItem.repeatCount = 0;
            if(!SetupItem.on_synchronize && SetupItem.update_array.size() > 0){
                String s = SetupItem.update_array.get(0);
                KSReceiveData.handleReceive(ks_cache + s, false, false);
                SetupItem.update_array.remove(s);
            }
        }
    }

    private Timer densityTimer = new Timer();
    private TimerTask densityTask = new TimerTask() {
        @Override
        public void run() {
            switch (DeviceItem.deviceType){
                // These three devices flush slider values after 5 ticks instead of 10.
                case DeviceType_MG12:
                case DeviceType_TF12:
                case DeviceType_TF10:
                    densityTask(densityItem_a, 5);
                    break;
                default:
                    densityTask(densityItem_a, 10);
                    break;
            }


            densityTask(densityItem_b, 40);
            update_Task(update_Item);

        }};

    public static String fullStr;
    /**
     * Frame layout is head:type:signal:channel:index:int:count:data...:sum:189. intData may be a
     * DataType (its code) or a Number (intValue); anything else counts as 0.
     */
    public static String postCom(ChannelItem send_ch_item,KSEnum.PacketType packetType, KSEnum.SignalType signalType, int data_ch, int data_index, Object intData, Object realData){
        String send_com;
        int data_int = 0;
        if(intData instanceof KSEnum.DataType){
            data_int = ((KSEnum.DataType) intData).enumToInt();
        }else if(intData instanceof Number){
            data_int = ((Number) intData).intValue() ;
        }

        // The sum covers every field before count, plus a constant 1 and 189, but not the data
        // values. For example, Packet_Btn_Mute (3), Signal_AUX (2), channel 4, index 0 and int 1
        // give a sum of packetHead + 200.
        int sum_data= ProParm.packetHead + packetType.enumToInt() + signalType.enumToInt() + data_ch + data_index +
                data_int + 1 + 189;

        Object real_data = 0;
        // A null realData becomes 0, so the frame still carries a count of 1 and one value.
        if(realData != null){
            real_data = realData;
        }

        send_com = ProParm.packetHead + ":";
        send_com += packetType.enumToInt() + ":";
        send_com += signalType.enumToInt() + ":";
        send_com += data_ch + ":";
        send_com += data_index + ":";
        send_com +=  data_int + ":";

        // Strings and Numbers write a count of 1. An ArrayList writes its size and then each
        // element, and the 2 and 3 element branches produce the same text as the loop. An empty
        // list writes 0:, and any other type writes neither count nor data.
        if(real_data instanceof String){
            send_com += "1" + ":";
            send_com += real_data + ":";
        }else if(real_data instanceof Number){
            send_com += "1" + ":";
            send_com += real_data + ":";
        }else if(real_data instanceof ArrayList){
            ArrayList arrayList = (ArrayList)real_data;
            int new_length = arrayList.size();
            if(new_length == 3){
                send_com += new_length + ":";
                send_com += arrayList.get(0) + ":";
                send_com += arrayList.get(1) + ":";
                send_com += arrayList.get(2) + ":";
            }else if(new_length == 2){
                send_com += new_length + ":";
                send_com += arrayList.get(0) + ":";
                send_com += arrayList.get(1) + ":";
            }else {
                send_com += new_length + ":";
                for (int i = 0; i < new_length; i++){
                    send_com += arrayList.get(i) + ":";
                }
            }
        }
        send_com += sum_data + ":";
        send_com += "189";

        // The frame is sent or parked before fullStr and send_ch_item are updated below.
        densitySend(packetType, signalType, data_ch, data_index, send_com);
        if(ProHandle.float_view != null){
            fullStr = "👉[包包] " + packetType.enumToInt() + " = " + packetType;
            fullStr += "  👉[信号] " + signalType.enumToInt() + " = " + signalType;
            fullStr += "  👉[通道] == " + data_ch;
            fullStr += "  👉[索引] == " + data_index;
            fullStr += "  👉[类型] == " + intData;
            fullStr += "  👉[数据] == " + real_data;
        }

        // SetupItem.send_ch_item is overwritten even with null. The returned string is this frame
        // even if throttling later replaces it with a newer one.
        SetupItem.send_ch_item = send_ch_item;

        if(send_ch_item != null){
            send_ch_item.send_com = send_com;
        }

        return send_com;
    }
}
