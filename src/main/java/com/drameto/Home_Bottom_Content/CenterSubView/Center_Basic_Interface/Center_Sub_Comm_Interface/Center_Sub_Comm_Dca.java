/*
 * Drives a DCA group panel: it shows the group's name and mute state, and which input and output
 * channels are assigned to it. showSubView finishes setup later on the UI thread, so the load_ok
 * and need_update flags let a reloadDisplay made before then be replayed once setup completes.
 * User actions (assignment check, mute, rename) update the ChannelItem model and send a packet.
 * The static save_ methods apply received values, and the update_ overrides refresh the views from
 * them. Assignment is sent as 0 for assigned on most devices, while RS6015 and RS6012 use 1.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.Ch_IO_Type;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Dca;

public class Center_Sub_Comm_Dca extends Center_Sub_Basic_Dca implements
        Center_Sub_Basic_Dca.Center_Sub_Basic_Dca_Listener {
    public Center_Sub_Comm_Dca(Context context) {
        super(context);
        setCenter_sub_basic_dca_listener(this);
    }

    @Override
    protected void showSubView() {
            // The context must be an Activity, or this cast throws ClassCastException.
            final Activity activity = (Activity) getContext();

            // The background thread only posts to the UI thread, so setup runs after the current
            // UI message has been handled, not during this call.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Center_Sub_Comm_Dca.super.showSubView();

                            switch (ch_io_type) {
                                case Input_Channel:
                                case Output_Channel:
                                    break;
                            }

                            // The rename button stays visible only on TQ22, TQ18 and MD18.
                            switch (DeviceItem.deviceType) {
                                case DeviceType_TQ22:
                                case DeviceType_TQ18:
                                case DeviceType_MD18:
                                    break;

                                default: {
                                    rename_btn.hidden(true);
                                }
                                break;
                            }

                            switch (DeviceItem.deviceType) {
                                case DeviceType_LJYZY_20: {
                                    outputCheck.hidden(true);
                                }
                                break;

                                default:
                                    break;
                            }

                            // load_ok is set before layout and reload, so the reloadDisplay
                            // replayed here passes its own guard.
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
        super.reloadDisplay();

        // need_update is recorded on every call, so an early call is remembered and replayed by
        // showSubView once views exist.
        need_update = true;
        if (!load_ok) {
            return;
        }

        // A user-set name is preferred, and the default name for the current language is used when
        // it is empty.
        if (ProHandle.inChinese) {
            if (!channelItem.cn_channelName_str.equals("")) {
                setChannelName(channelItem.cn_channelName_str);
            }
            else {
                setChannelName(channelItem.cn_channelName);
            }
        }
        else {
            if (!channelItem.en_channelName_str.equals("")) {
                setChannelName(channelItem.en_channelName_str);
            }
            else {
                setChannelName(channelItem.en_channelName);
            }
        }

        setMuteState(channelItem.dca_muteOn);

        for (int i = 0; i < inputChItemArray.size(); i++) {
            ChannelItem item = inputChItemArray.get(i);
            // Each channel's dca_checkAt_Array is indexed by this DCA's channelNum.
            inputCheck.update_checkAt(item, item.dca_checkAt_Array[channelItem.channelNum]);
        }

        for (int i = 0; i < outputChItemArray.size(); i++) {
            ChannelItem item = outputChItemArray.get(i);
            outputCheck.update_checkAt(item, item.dca_checkAt_Array[channelItem.channelNum]);

            // Output refresh stops after the first Main channel, including it, so output items
            // listed after it are not refreshed here.
            if (item.channelType == ChannelType.ChannelType_Main) {
                break;
            }
        }
    }

    @Override
    public void update_Mute(ChannelItem channel) {
        // Reference comparison, so only the channel object shown by this panel updates the mute
        // button.
        if (channelItem == channel) {
            muteBtn.setSelecteMe(channel.dca_muteOn);
        }
    }

    @Override
    public void dcaEvent_CheckAt(Btn_Check_ScrollView btn_check_scrollView, ChannelItem chItem, Boolean at) {
        dca_CheckAt(btn_check_scrollView, chItem, at);
    }

    @Override
    public void dcaEvent_Mute(Boolean mute) {
        KSShareSend.mute_Change(channelItem, mute);
        
        if (sub_Delegate != null) {
            sub_Delegate.sub_DcaMute_Change(channelItem);
        }
    }

    /**
     * Opens a rename dialog prefilled with the current name. For height 400 the integer arithmetic
     * gives 200*3/2 = 300 and 200 as the two size arguments.
     */
    @Override
    public void reName() {
        Rename_Channel_Pop pop = new Rename_Channel_Pop(context);
        if (ProHandle.inChinese) {

            if (channelItem.cn_channelName_str.length()>0) {
                pop.setPre_name(channelItem.cn_channelName_str);
            }
            else {
                pop.setPre_name(channelItem.cn_channelName);
            }
        }
        else {
            if (channelItem.en_channelName_str.length()>0) {
                pop.setPre_name(channelItem.en_channelName_str);
            }
            else {
                pop.setPre_name(channelItem.en_channelName);
            }
        }
        show_TF_CusDialog(pop, height/2 *3/2,  height/2);

        pop.setDelegate(new Rename_Channel_Pop.Rename_Channel_Pop_Listener() {
            @Override
            public void rename_Channel(String str) {
                String newStr;
                // Names are cut to 8 characters; "Drums Group" becomes "Drums Gr". An empty result
                // only closes the dialog.
                if (str.length() > 8) {
                    newStr = str.substring(0, 8);
                }
                else {
                    newStr = str;
                }
                dismiss_CusDialog();

                if (newStr.equals("")) {
                    return;
                }

                // The DataType sent depends on the language: DataType_Float with a Chinese name
                // and DataType_Int with an English one, each stored in its own field.
                DataType dataType = DataType.DataType_Float;
                if (ProHandle.inChinese) {
                    channelItem.cn_channelName_str = newStr;
                    dataType = DataType.DataType_Float;
                }
                else {
                    channelItem.en_channelName_str = newStr;
                    dataType = DataType.DataType_Int;
                }

                setChannelName(newStr);

                if (sub_Delegate != null) {
                    sub_Delegate.sub_ChannelName_Change(channelItem);
                }
                KSSendData.postCom(channelItem,
                        PacketType.Packet_Setup,
                        channelItem.signalType, channelItem.channelNum, 0, dataType, newStr);
            }
        });
    }

    /**
     * Applies a received assignment. data is parsed as an int, and num selects the assigned
     * channel through ProHandle.find_Group_Check; nothing happens if no channel is found.
     * source_ch's channelNum picks the slot, and check_com runs after the channel itself is
     * updated, before the side copy.
     */
    public static void save_dcaCheck(ChannelItem source_ch, int num, String data) {
        int idx = Integer.valueOf(data);

        Boolean at = false;
        if (idx == 0) {
            at = true;
        }
        // RS6015 / RS6012 report the assignment with the opposite value
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                at = false;
                if (idx == 1) {
                    at = true;
                }
                break;

            default:
                break;
        }

        ChannelItem channelItem = ProHandle.find_Group_Check(num);
        if (channelItem != null) {

           channelItem.dca_checkAt_Array[source_ch.channelNum] = at;

            ProHandle.check_com(channelItem, null);

            if (ProHandle.canSaveSide(channelItem)) {
                ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                side_channelItem.dca_checkAt_Array[source_ch.channelNum] = at;
            }
        }
    }

    public static void save_dcaMute(ChannelItem source_ch, int num, String data) {
        // A parsed 0.0 means mute on for most devices, and 1.0 on RS6015 and RS6012; any other
        // value means off.
        float la = Float.valueOf(data);
        Boolean on = false;
        if (la == 0.0f) {
            on = true;
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                on = false;
                if (la == 1.0f) {
                    on = true;
                }
                break;

            default:
                break;
        }
       source_ch.dca_muteOn = on;
    }

    @Override
    public void update_dcaCheck(ChannelItem source_ch, int num) {
        // Before setup has finished, the check views have not been built, so this update is
        // skipped.
        if (!load_ok) {
            return;
        }
        if (!canUpdate(source_ch)) {
            return;
        }
        ChannelItem channelItem = ProHandle.find_Group_Check(num);
        if (channelItem != null) {

            Boolean at =channelItem.dca_checkAt_Array[source_ch.channelNum];
            if (channelItem.ch_io_type == Ch_IO_Type.Input_Channel) {
                inputCheck.update_checkAt(channelItem, at);
            }
            else if (channelItem.ch_io_type == Ch_IO_Type.Output_Channel) {
                outputCheck.update_checkAt(channelItem, at);
            }

            // The side channel of a linked pair gets the same value in the same list.
            if (channelItem.haveSide && channelItem.config_link) {
                ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);

                if (channelItem.ch_io_type == Ch_IO_Type.Input_Channel) {
                    inputCheck.update_checkAt(side_channelItem, at);
                } else if (channelItem.ch_io_type == Ch_IO_Type.Output_Channel) {
                    outputCheck.update_checkAt(side_channelItem, at);
                }


            }
        }
    }

    @Override
    public void update_dcaMute(ChannelItem source_ch) {
        if (canUpdate(source_ch)) {
            setMuteState(source_ch.dca_muteOn);
        }
    }

    @Override
    public void update_Setup(ChannelItem source_ch, int junior) {
        if (canUpdate(source_ch)) {
            // Only a non-empty user-set name is applied; an empty one leaves the label as it is.
            if (junior == 0) {
                if (ProHandle.inChinese) {
                    if (!source_ch.cn_channelName_str.equals("")) {
                        setChannelName(source_ch.cn_channelName_str);
                    }
                } else {
                    if (!source_ch.en_channelName_str.equals("")) {
                        setChannelName(source_ch.en_channelName_str);
                    }
                }
            }
        }
    }

    /**
     * Records whether _item is assigned to this DCA, mirrors the value to its side channel when
     * allowed, and sends it. The packet's sub-index is _item.numForNorRouter.
     */
    protected void dca_CheckAt(Btn_Check_ScrollView btn_check_scrollView, final ChannelItem _item, Boolean at) {

       _item.dca_checkAt_Array[channelItem.channelNum] = at;

        if (ProHandle.canSaveSide(_item)) {
            ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(_item);
            side_channelItem.dca_checkAt_Array[channelItem.channelNum] = at;

            // The side channel's check is redrawn only when it is not a Main channel.
            if (side_channelItem.channelType != ChannelType.ChannelType_Main) {
                btn_check_scrollView.update_checkAt(side_channelItem, side_channelItem.dca_checkAt_Array[channelItem.channelNum]);
            }
        }

        // Assigned is sent as 0 and unassigned as 1 by default; the switch flips this for RS6015
        // and RS6012, matching save_dcaCheck's decoding.
        int idx = 1;
        if (at) {
            idx = 0;
        }

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                idx = 0;
                if (at) {
                    idx = 1;
                }
                break;

            default:
                break;
        }

        KSSendData.postCom(_item,
                PacketType.Packet_Btn_Dca_Group,
                channelItem.signalType, channelItem.channelNum, _item.numForNorRouter, DataType.DataType_Int, idx);
    }

}
