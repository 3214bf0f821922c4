/*
 * Drives a recording subview that acts as its own record listener. User actions (bus choice, WAV
 * format, record start or stop) write to channelItem and send a command through
 * KSSendData.postCom. Incoming values are written into a ChannelItem by the static save_ methods.
 * The update_ methods then refresh the widgets, but only once the view is loaded and canUpdate
 * accepts the item. Loading follows the same deferred pattern as the preset subview, with
 * need_update replayed after layout.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Record;

public class Center_Sub_Comm_Record extends Center_Sub_Basic_Record implements Center_Sub_Basic_Record.Center_Sub_Basic_Record_Listener
{

    public Center_Sub_Comm_Record(Context context) {
        super(context);
        // Registers this object as the record listener, so the listener methods overridden below
        // are the ones used.
        setRec_Listener(this);
    }

    @Override
    protected void showSubView() {
        final Activity activity = (Activity)getContext();

        new Thread(new Runnable() {
            @Override
            public void run() {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Record.super.showSubView();

                        switch (ch_io_type){
                            case Input_Channel:
                                break;
                            case Output_Channel:
                                break;
                        }

                        load_ok = true;
                        layoutSubviews();

                        if (need_update) {
                            reloadDisplay();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void reloadDisplay() {
        // The flag is set before the guard so an early reload is replayed when showSubView
        // finishes loading.
        need_update = true;
        if (!load_ok){ return;}

        super.reloadDisplay();


        // Pushes the three stored values from channelItem (bus index, WAV format, record state)
        // into their widgets.
        bus_SelecteAt(channelItem.usb_BusSelectIndex);


        usb_FormatWav(channelItem.usb_FormatWav);


        usb_recState(channelItem.usb_recState);

    }

    @Override
    public void bus_Selecte(int busIndex) {
        // The local item is updated before sending. Index 0 of Packet_Btn_RecBus carries the bus,
        // matching case 0 of save_Bus_Selecte.
        channelItem.usb_BusSelectIndex = busIndex;
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_RecBus, channelItem.signalType, channelItem.channelNum, 0, KSEnum.DataType.DataType_Int, busIndex);
    }

    @Override
    public void format_Selecte(Boolean formatWav) {
        // true maps to 1 and false to 0. A null Boolean would throw on unboxing. Index 1 of the
        // packet carries the format, matching case 1 of save_Bus_Selecte.
        int formatWavInt = formatWav ? 1 : 0;
        channelItem.usb_FormatWav = formatWav;
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_RecBus, channelItem.signalType, channelItem.channelNum, 1, KSEnum.DataType.DataType_Int, formatWavInt);
    }

    @Override
    public void rec_Touch(Boolean rec) {
        // Without a USB connection no packet is sent, and the record display is forced back to
        // off.
        if (SetupItem.usbConnected){
            if (rec){
                // Start and stop go out as separate packet types, carrying 1 and 0 respectively.
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_RecStart, channelItem.signalType, channelItem.channelNum, 0, KSEnum.DataType.DataType_Int, 1);
            }
            else {
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_RecStop, channelItem.signalType, channelItem.channelNum, 0, KSEnum.DataType.DataType_Int, 0);
            }
        }
        else {
            usb_recState(false);
        }
    }


    /**
     * Applies a received Packet_Btn_RecBus value. For uIndex 0 the float is truncated to the bus
     * index, so 2.0f becomes 2. For uIndex 1 the format is true only when the value equals 1. Any
     * other index is ignored.
     */
    public static void save_Bus_Selecte(ChannelItem sItem, int uIndex, float uFVar){

        switch (uIndex){
            case 0:
                sItem.usb_BusSelectIndex = (int) uFVar;
                break;
            case 1:{
                Boolean formatWav = uFVar == 1;
                sItem.usb_FormatWav = formatWav;

            }
            break;
        }
    }

    /**
     * Packet types other than start and stop leave usb_recState unchanged.
     */
    public static void save_RecState(ChannelItem sItem, KSEnum.PacketType blPacketType){
        if (blPacketType == KSEnum.PacketType.Packet_Btn_RecStart){
            sItem.usb_recState = true;
        }
        else if (blPacketType == KSEnum.PacketType.Packet_Btn_RecStop){
            sItem.usb_recState = false;
        }
    }

    public static void save_RecTime(ChannelItem sItem, float uFVar){
        // The cast truncates toward zero, so 12.9f is stored as 12.
        sItem.usb_recTime = (int)uFVar;
    }

    @Override
    public void update_RecBus_Btn(ChannelItem sItem, int uIndex) {
        // Only the widget matching uIndex is refreshed: 0 for the bus and 1 for the format, the
        // same indices used by save_Bus_Selecte.
        if (!load_ok){ return;}

        if (canUpdate(sItem)){
            switch (uIndex){
                case 0:
                    bus_SelecteAt(sItem.usb_BusSelectIndex);
                    break;
                case 1:
                    usb_FormatWav(sItem.usb_FormatWav);
                    break;
            }
        }
    }

    @Override
    public void update_RecState(ChannelItem sItem) {
        if (!load_ok){ return;}

        if (canUpdate(sItem)){
            usb_recState(sItem.usb_recState);
        }
    }

    @Override
    public void update_RecTime(ChannelItem sItem) {
        if (!load_ok){ return;}

        if (canUpdate(sItem)){
            usb_recTime(sItem.usb_recTime);
        }
    }

}
