/*
 * Drives a channel's copy panel: a paste, or a toggle of the omit-levels, omit-48V or omit-name
 * options, updates the flags on channelItem and, when ProHandle.canSaveSide allows, on its side
 * channel, then sends a Packet_Btn_Copy command. The sub-index sent is 0 for the copy state, 1 for
 * omit levels and 2 for the third option. The static save_Copy applies received values with the
 * same sub-index codes, and update_Copy_Display refreshes the panel from them. On the TQ22, TQ18,
 * S1_1216, TF10, TF12 and MG12 devices, the omit_48v widget shows and stores copy_Omit_Name
 * instead of copy_Omit_48v.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Copy;

public class Center_Sub_Comm_Copy extends Center_Sub_Basic_Copy implements
        Center_Sub_Basic_Copy.Center_Sub_Copy_Listener {
    public Center_Sub_Comm_Copy(Context context) {
        super(context);
        // Registers this panel as its own copy listener, so the base class's touch callbacks
        // (paste, omit toggles) arrive in the overrides below.
        setSub_Copy_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        // Builds the channel target buttons for this panel's channelType before any reload reads
        // them.
        addSubByChannelType(channelType);

        switch (ch_io_type) {
            case Input_Channel:
            case Output_Channel:
                break;
        }
    }

    @Override
    public void reloadDisplay() {
        super.reloadDisplay();

        // Lays out the subviews first, so the omit states and hidden flags below apply to buttons
        // that are already positioned.
        layoutSubviews();

        omitLevels(channelItem.copy_OmitLevels);

        // This device list must match the lists in save_Copy and update_Copy_Display. Otherwise
        // the same widget would show one flag while received data writes the other.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                omit_48v(channelItem.copy_Omit_Name);
                break;

            default:
                omit_48v(channelItem.copy_Omit_48v);
                break;
        }

        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20: {
                switch (channelType) {
                    case ChannelType_Mono: {
                        // On LJYZY_20 mono channels, the button with view id i is paired with mono
                        // item i, and targets on the other side of channel 2 are hidden. For
                        // example, with channelItem.channelNum 1, only mono items numbered 0 and 1
                        // stay visible.
                        for (int i = 0; i < channelArray.size(); i++) {
                            Basic_Button button = (Basic_Button) findViewById(i);
                            ChannelItem mono_item = ProParm.mono_Items.get(i);
                            if (channelItem.channelNum < 2 && mono_item.channelNum >= 2) {
                                button.hidden(true);
                            }
                            else if (channelItem.channelNum >= 2 && mono_item.channelNum < 2) {
                                button.hidden(true);
                            }
                            else {
                                button.hidden(false);
                            }
                        }
                    }
                    break;

                    default:
                        break;
                }
            } break;

            default:
                break;
        }
    }

    @Override
    public void pasteTouch() {
        // Reads the copy bitmask from the base class's button state. It then applies the copy,
        // notifies the delegate of each target through update_Copy, and sends the mask with
        // sub-index 0.
        int copyState = copyButtonStateCommand();
        ProHandle.dealCopy(channelItem, copyState);
        update_Copy(channelItem);
        KSSendData.postCom(channelItem,
                PacketType.Packet_Btn_Copy,
                channelItem.signalType, channelItem.channelNum, 0, DataType.DataType_Int, copyState);
    }

    @Override
    public void omitLevelsTouch(Boolean omit) {
        channelItem.copy_OmitLevels = omit;

        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.copy_OmitLevels = omit;
        }
        // The Boolean is sent as 1 for omit and 0 otherwise, which is the same encoding save_Copy
        // decodes.
        int state = 0;
        if (omit) {
            state = 1;
        }
        KSSendData.postCom(channelItem,
                PacketType.Packet_Btn_Copy,
                channelItem.signalType, channelItem.channelNum, 1, DataType.DataType_Int, state);
    }

    @Override
    public void omit48vTouch(Boolean omit) {
        channelItem.copy_Omit_48v = omit;

        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.copy_Omit_48v = omit;
        }

        int state = 0;
        if (omit) {
            state = 1;
        }

        // Unlike the other toggles, this sends Signal_Mono as the signal type; the sub-index is 2,
        // the same as omitNameTouch.
        KSSendData.postCom(channelItem,
                PacketType.Packet_Btn_Copy,
                SignalType.Signal_Mono, channelItem.channelNum, 2, DataType.DataType_Int, state);
    }

    @Override
    public void omitNameTouch(Boolean omit) {
        channelItem.copy_Omit_Name = omit;

        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.copy_Omit_Name = omit;
        }

        int state = 0;
        if (omit) {
            state = 1;
        }

        KSSendData.postCom(channelItem,
                PacketType.Packet_Btn_Copy,
                channelItem.signalType, channelItem.channelNum, 2, DataType.DataType_Int, state);
    }


    /**
     * Applies a received copy command. The data string is parsed as an int, so non-numeric text
     * throws NumberFormatException. Type 0 performs the copy with that mask, type 1 sets omit
     * levels, and type 2 sets omit name or omit 48V by device. A state of 1 means true and any
     * other value false; other type values change nothing.
     */
    public static void save_Copy(ChannelItem channelItem, int type, String data) {
        int state = Integer.valueOf(data);
        if (type == 0) {
            dealCopy(channelItem, state);
        }
        else  if (type == 1) {
            Boolean omit = false;
            if (state == 1) {
                omit = true;
            }

           channelItem.copy_OmitLevels = omit;

            if (ProHandle.canSaveSide(channelItem)) {
                ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                side_channelItem.copy_OmitLevels = omit;
            }
        }
        else  if (type == 2) {
            Boolean omit = false;
            if (state == 1) {
                omit = true;
            }

            switch (DeviceItem.deviceType) {
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                case DeviceType_TF10:
                case DeviceType_TF12:
                case  DeviceType_MG12:
                    channelItem.copy_Omit_Name = omit;

                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                        side_channelItem.copy_Omit_Name = omit;
                    }
                    break;

                default: {
                    channelItem.copy_Omit_48v = omit;

                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                        side_channelItem.copy_Omit_48v = omit;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void update_Copy_Display(ChannelItem item, int junior) {
        if (junior == 0) {
            update_Copy(item);
        }
        else if (junior == 1) {
            if (canUpdate(item)) {
                omitLevels(item.copy_OmitLevels);
            }
        }
        else if (junior == 2) {
            if (canUpdate(item)) {
                switch (DeviceItem.deviceType){
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case  DeviceType_MG12:
                        omit_48v(item.copy_Omit_Name);
                        break;

                    default:
                        omit_48v(item.copy_Omit_48v);
                        break;
                }
            }
        }
    }

    public static void dealCopy(ChannelItem channelItem, int state) {
        ProHandle.dealCopy(channelItem, state);
    }

    public void update_Copy(ChannelItem item) {
        // copy_State is a bitmask in which bit i marks channel i of this panel's channelType as a
        // target. For example, 5 (binary 101) with chCount 4 notifies channels 0 and 2, and also
        // each linked target's side channel.
        for (int i = 0; i < item.chCount; i++) {
            if ((item.copy_State & (1 << i)) != 0) {
                ChannelItem copy_channelItem = ProHandle.getChannelItem(channelType, i);
                if  (sub_Delegate != null) {
                    sub_Delegate.sub_Copy_Change(copy_channelItem);
                }

                if (copy_channelItem.config_link) {
                    ChannelItem side_copy_channelItem = ProHandle.getSide_ChannelItem(copy_channelItem);
                    if  (sub_Delegate != null) {
                        sub_Delegate.sub_Copy_Change(side_copy_channelItem);
                    }
                }
            }
        }
    }



}
