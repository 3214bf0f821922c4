/*
 * Drives a preset (scene) panel for one channel type. User actions in the panel become preset
 * commands sent through KSSendData.postCom, and device replies are folded into shared preset lists
 * and then redrawn. Each outgoing command is built from the same helpers: getPacketType,
 * getFitSignalType, getFitChannelNum, getFitIndex, getFitDataType and getFitData, which branch on
 * DeviceItem.deviceType and the panel's channelType. The static save_* methods write a reply's
 * data into the PresetItem or EffectItem lists held by ProHandle, and the matching update_*
 * instance methods then reload this panel's list views or current-preset display. reloadDisplay
 * must bind channelItem, and checkChildItem must set curChildItem, before the copy, delete, recall
 * or save commands run, because those read both.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * Keeps per-panel state: the bound channel, the selected list item, the USB-target flag and, for
 * FX panels on DeviceType_RS6012/RS6015, a packed channel number. Outer code that wants to hear
 * about item selection registers through setDelegate.
 */
public class App_Comm_Preset extends App_Common_Preset {
    /**
     * Optional outer listener; checkChildItem forwards each selection here only when it is
     * non-null.
     */
    private App_Comm_Preset_Listener delegate;

    public void setDelegate(App_Comm_Preset_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Kept here as well as passed to the superclass, because every command helper branches on it.
     */
    KSEnum.ChannelType channelType;
    public App_Comm_Preset(Context context, KSEnum.ChannelType channelType) {
        super(context, channelType);
        this.channelType = channelType;

        // Callbacks for the panel's save, auto-load, selection, copy, delete and recall actions.
        // Each one builds its command from the getFit* helpers, so all device- and
        // channel-specific encoding stays in those helpers.
        setDelegate(new App_Common_Preset_Listener() {
            @Override
            public void save() {
                // Only DeviceType_RS6012 and DeviceType_RS6015 take the direct path below; every
                // other device type falls to default, which asks for a name first. In a Java
                // switch, default matches only when no case does, wherever it is placed.
                switch (DeviceItem.deviceType) {
                    default: {
                        Save_One_Preset view = new Save_One_Preset(context);
                        // Seeds the dialog's USB toggle from the current 0/1 flag, converted to a
                        // Boolean by obj_To_Usb(int).
                        view.save_To_Usb(obj_To_Usb(obj_To_Usb));
                        view.setChannelType(channelType);
                        // Width is three quarters of the inherited height and is evaluated left to
                        // right in integer arithmetic: height 801 gives 400 * 3 = 1200, then 1200
                        // / 2 = 600 wide, and the dialog is 400 tall.
                        show_TF_CusDialog(view, height/2 * 3/2, height/2);
                        view.setDelegate(new Save_One_Preset.Save_One_Preset_Listener() {
                            @Override
                            public void save_To_Usb(Boolean aBoolean) {
                                // Stores the toggle as 0 or 1. getFitData later reads this field:
                                // as the first element for Mono/AES saves, and as 2 (USB) or 1
                                // (internal) for other channels.
                                obj_To_Usb = aBoolean ? 1 : 0;
                                hiddenKeyBoard();
                            }

                            @Override
                            public void cancel() {
                                dismiss_CusDialog();
                            }

                            @Override
                            public void save_preset(String preset_name) {
                                // Strips the characters ProHandle treats as special. If nothing is
                                // left, no command is sent, but the dialog still closes below.
                                String name = ProHandle.removeSpecialCharacter(preset_name);
                                if (name.length() > 0) {
                                    KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                                    KSEnum.SignalType signalType = getFitSignalType();
                                    int channelNum = getFitChannelNum();
                                    int operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetChildType_SubType_Save);
                                    int dataType = getFitDataType();
                                    // On non-RS devices, operate is 3 for every channel family. A
                                    // Mono/AES channel sends [obj_To_Usb, name] and other channels
                                    // send [2 or 1, name]. For example, with the USB toggle on and
                                    // the name "Live", a non-Mono channel sends [2, "Live"].
                                    ArrayList dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetChildType_SubType_Save, name);
                                    KSSendData.postCom(channelItem, packetType, signalType, channelNum, operate, dataType, dataArray);
                                }
                                dismiss_CusDialog();
                            }
                        });
                        break;
                    }
                    case DeviceType_RS6012:
                    case DeviceType_RS6015: {
                        // A direct save runs only when an item was tapped since the last
                        // reloadDisplay or recall and that item is internal. In any other state a
                        // notice is shown and nothing is sent.
                        if (tapItem && (curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int)) {
                            int channelNum = getFitChannelNum();
                            KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                            KSEnum.SignalType signalType = getFitSignalType();
                            // Global scenes use their own presetIndex. Channel presets are offset
                            // by ProHandle.numForPreset: with numForPreset 10 and presetIndex 3,
                            // the index is 13.
                            int index = (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) ? curChildItem.presetIndex : ProHandle.numForPreset + curChildItem.presetIndex;
                            // Unlike the other commands, the data here is a single int with
                            // operate 0, not a list from getFitData.
                            KSSendData.postCom(channelItem, packetType, signalType, channelNum, 0, KSEnum.DataType.DataType_Int, index);
                        } else {
                            // Notice dialog built from string resources, with no cancel option.
                            // Both of its callbacks are empty, so dismissing it changes no state.
                            Confirm_Operation operation = ProHandle.confirm();
                            operation.setNoCancel(R.string.home_163);
                            operation.setDetail(R.string.home_162);
                            show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                            operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                                @Override
                                public void confirm() {

                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                        break;
                    }
                }
            }

            @Override
            public void save_auto_load() {
                // Auto-load needs a selected scene because that item's name and list position are
                // what get sent. Without one, the user gets a short toast and the method returns.
                if (curChildItem == null) {
                    // tip
                    GC_Toast toast = ProHandle.toast();
                    toast.setDetail("请先在任意列表中选中一个场景！");
                    ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH/3, 2);
                    return ;
                }
                PresetChildItem childItem = new PresetChildItem();
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                Confirm_Operation operation = ProHandle.confirm();
                operation.confirmBtn.setTitle("确定", Basic_Button.ButtonState.ButtonState_Normal);
                operation.setDetail("把该场景的参数覆盖保存到自动加载场景文件中？选择【确定】下次机器启动时将自动调用。");
                // The command is sent only from confirm; cancel leaves everything unchanged.
                show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                        KSEnum.SignalType signalType = getFitSignalType();
                        int channelNum = getFitChannelNum();

                        // The channel number encodes the selected scene's storage: 0 for internal,
                        // 1 for USB. Any other child type keeps the value from getFitChannelNum.
                        if (curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int) {
                            channelNum = 0;
                        } else if (curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Usb) {
                            channelNum = 1;
                        }

                        // On non-Mono channels of non-RS devices this is operate 6, with data
                        // [cell_index, name]. save_Preset_More_Other handles operate-6 replies,
                        // splitting them by channel number.
                        int operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetChildType_Auto_Load);
                        int dataType = getFitDataType();
                        ArrayList dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetChildType_Auto_Load, curChildItem.name);
                        KSSendData.postCom(channelItem, packetType, signalType, channelNum, operate, dataType, dataArray);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void checkChildItem(PresetChildItem childItem) {
                // Records the selection that every other action reads. It also marks the selection
                // as tapped, which allows the RS direct-save path to act on it.
                curChildItem = childItem;
                tapItem = true;
                if (delegate != null) {
                    delegate.checkChildItem(childItem);
                }
            }

            @Override
            public void copy_to_internal() {
                // getFitData reads curChildItem here, so a selection must exist. For example,
                // copying the item at cell_index 4 named "A" sends operate 2 with [4, "A"] on a
                // non-Mono channel, and operate 1 with [0, "A"] on Mono/AES.
                KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Copy);
                KSEnum.SignalType signalType = getFitSignalType();
                int channelNum = getFitChannelNum();
                int operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Int);
                int dataType = getFitDataType();
                ArrayList dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Int, "");
                KSSendData.postCom(channelItem, packetType, signalType, channelNum, operate, dataType, dataArray);
            }

            @Override
            public void copy_to_usb() {
                // Same shape as copy_to_internal but with the USB sub-type: operate 1 and
                // [cell_index, name] on non-Mono channels, operate 0 and [0, name] on Mono/AES.
                // Replies carrying those operate codes add the name to the USB list.
                KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Copy);
                KSEnum.SignalType signalType = getFitSignalType();
                int channelNum = getFitChannelNum();
                int operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Usb);
                int dataType = getFitDataType();
                ArrayList dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Usb, "");
                KSSendData.postCom(channelItem, packetType, signalType, channelNum, operate, dataType, dataArray);
            }

            @Override
            public void delete() {
                // Deletion is confirmed first; the command goes out only from confirm.
                Confirm_Operation operation = ProHandle.confirm();
                operation.setDetail(R.string.home_103);
                show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Delete);
                        KSEnum.SignalType signalType = getFitSignalType();
                        int channelNum = getFitChannelNum();
                        int operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Delete);
                        int dataType = getFitDataType();
                        // The data names both the store and the item. Mono/AES send [0, 0, name]
                        // for an internal item and [1, 0, name] otherwise. Other channels send [1,
                        // 0, name] for internal and [2, 0, name] otherwise. These kind codes match
                        // what save_Preset_More_Mono_St (0/1) and save_Preset_More_Other (1/2)
                        // read from the first element.
                        ArrayList dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Delete, "");
                        KSSendData.postCom(channelItem, packetType, signalType, channelNum, operate, dataType, dataArray);
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }

            @Override
            public void recall() {
                Confirm_Operation operation = ProHandle.confirm();
                operation.setDetail(R.string.home_009);
                show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        int operate;
                        ArrayList dataArray;
                        // The sub-type follows where the selected item lives. A child type other
                        // than internal, USB or factory returns before anything is sent, which
                        // leaves the selection as it was.
                        switch (curChildItem.childType) {
                            case PresetChildType_Int: {
                                operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int);
                                dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int, "");
                            }
                                break;
                            case PresetChildType_Usb: {
                                operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Usb);
                                dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Usb, "");
                            }
                                break;
                            case PresetChildType_Fac: {
                                operate = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Fac);
                                dataArray = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Fac, "");
                            }
                                break;
                            default:
                                return;
                        }

                        KSEnum.PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Recall);
                        KSEnum.SignalType signalType = getFitSignalType();
                        int channelNum = getFitChannelNum();
                        int dataType = getFitDataType();
                        KSSendData.postCom(channelItem, packetType, signalType, channelNum, operate, dataType, dataArray);
                        // After sending, the list selection is cleared: the last checked cell is
                        // unchecked, tapItem is reset so the RS direct save needs a fresh tap, and
                        // the control bar shows no type. curChildItem itself is kept.
                        list_group.lastListCell.setCheck(false);
                        tapItem = false;
                        list_group.control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    /**
     * Converts the stored flag to the Boolean the save dialog expects. Any value other than 1
     * reads as false.
     */
    public Boolean obj_To_Usb(int value) { return value == 1; }
    /**
     * USB-target flag set by the save dialog: 1 targets USB, 0 targets internal.
     */
    int obj_To_Usb = 0;
    /**
     * Channel currently shown. reloadDisplay sets it, and getFitChannelNum, getFitDataType and
     * updateChannelNum read it, so it must be bound before those run.
     */
    public ChannelItem channelItem;
    /**
     * Last item reported by checkChildItem. It stays null until the first selection, and only
     * save_auto_load checks it for null.
     */
    PresetChildItem curChildItem;
    /**
     * True between a list tap and the next reloadDisplay or recall.
     */
    Boolean tapItem = false;
    /**
     * Every branch assigns a packet type, so the initial null is never returned. On
     * DeviceType_RS6012/RS6015 the operation type is ignored: only the channel type matters.
     */
    protected KSEnum.PacketType getPacketType(KSEnum.PresetOperateType type) {
        KSEnum.PacketType packetType = null;
        switch (DeviceItem.deviceType) {
            default: {
                switch (channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        // Mono/AES packets: Receive and Recall each have their own packet, while
                        // Save, Copy and Delete share More_Mono_St.
                        switch (type) {
                            case PresetOperateType_Receive:
                                packetType = KSEnum.PacketType.Packet_Preset_Receive_Mono_St;
                                break ;
                            case PresetOperateType_Recall:
                                packetType = KSEnum.PacketType.Packet_Preset_Recall_Mono_St;
                                break ;
                            // Omit shares its group with default, so any operation not named in
                            // this switch is sent as an Omit packet.
                            case PresetOperateType_Omit:
                            default:
                                packetType = KSEnum.PacketType.Packet_Preset_Omit_Mono_St;
                                break ;
                            case PresetOperateType_Save:
                            case PresetOperateType_Copy:
                            case PresetOperateType_Delete:
                                packetType = KSEnum.PacketType.Packet_Preset_More_Mono_St;
                                break ;
                        }
                        break ;
                    default:
                        // Other channels: Receive has its own packet, and Omit, Save, Copy and
                        // Delete share More_Other.
                        switch (type) {
                            case PresetOperateType_Receive:
                                packetType = KSEnum.PacketType.Packet_Preset_Receive_Other;
                                break ;
                            case PresetOperateType_Recall:
                            // Recall shares its group with default, so any unlisted operation is
                            // sent as a Recall packet on these channels.
                            default:
                                packetType = KSEnum.PacketType.Packet_Preset_Recall_Other;
                                break ;
                            case PresetOperateType_Omit:
                            case PresetOperateType_Save:
                            case PresetOperateType_Copy:
                            case PresetOperateType_Delete:
                                packetType = KSEnum.PacketType.Packet_Preset_More_Other;
                                break ;
                        }
                }
            }
            break ;
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                // RS global presets use the scene packet; every other channel type uses the plain
                // preset packet.
                switch (channelType) {
                    case ChannelType_GlobalPreset: {
                        packetType = KSEnum.PacketType.Packet_Preset_Scene;
                    }
                    break ;
                    default:
                        packetType = KSEnum.PacketType.Packet_Preset;
                        break ;
                }
            }
            break ;
        }
        return packetType;
    }

    /**
     * Returns the operate code placed in the command. Every path in the non-RS block returns, so
     * control never falls through into the RS case, which always returns 1. The same sub-type can
     * map to different codes per channel family; for example, Delete is 2 on Mono/AES and 0
     * elsewhere. The reply handlers switch on these same numbers.
     */
    protected int getFitIndex(KSEnum.PresetOperate_SubType type) {

        switch (DeviceItem.deviceType) {
            default:
                {
                    switch (channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                            // Sub-types not listed here fall to default together with Delete and
                            // return 2.
                            switch (type) {
                                // 接收
                                case PresetOperate_SubType_Receive_Int: return 0;
                                case PresetOperate_SubType_Receive_Usb: return 1;
                                // 调用
                                case PresetOperate_SubType_Recall_Int: return 1;
                                case PresetOperate_SubType_Recall_Usb: return 1;
                                case PresetOperate_SubType_Recall_Fac: return 0;
                                // 保存
                                case PresetChildType_SubType_Save: return 3;
                                // 复制
                                case PresetOperate_SubType_Copy_To_Usb: return 0;
                                case PresetOperate_SubType_Copy_To_Int: return 1;
                                // 移除
                                case PresetChildType_Omit_level: return 0;
                                case PresetChildType_Omit_name: return 1;
                                // 删除
                                case PresetOperate_SubType_Delete:
                                default: return 2;
                            }
                        default:
                            // The Omit sub-types and any unlisted sub-type return 4. Auto-load
                            // returns 6, the operate value that save_Preset_More_Other handles by
                            // channel number.
                            switch (type) {
                                // 接收
                                case PresetOperate_SubType_Receive_Int: return 0;
                                case PresetOperate_SubType_Receive_Usb: return 1;
                                // 调用
                                case PresetOperate_SubType_Recall_Int: return 1;
                                case PresetOperate_SubType_Recall_Usb: return 2;
                                case PresetOperate_SubType_Recall_Fac: return 0;
                                // 自动加载
                                case PresetChildType_Auto_Load: return 6;
                                // 保存
                                case PresetChildType_SubType_Save: return 3;
                                // 复制
                                case PresetOperate_SubType_Copy_To_Usb: return 1;
                                case PresetOperate_SubType_Copy_To_Int: return 2;
                                // 删除
                                case PresetOperate_SubType_Delete: return 0;
                                // 移除
                                case PresetChildType_Omit_level:
                                case PresetChildType_Omit_name:
                                default: return 4;
                            }
                    }
                }
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                return 1;
            }
        }
    }

    /*
         根据具体的用途传具体的数据
     */
    protected ArrayList getFitData(KSEnum.PresetOperate_SubType type, String str) {
        // Builds the argument list for postCom. The list is raw, so it holds a mix of Integer and
        // String elements. Apart from Save and the receive/default group, every non-RS case reads
        // curChildItem, and the RS branch always does.
        ArrayList result = new ArrayList();
        switch (DeviceItem.deviceType) {
            default: {
                switch (channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        switch (type) {
                            case PresetOperate_SubType_Receive_Int:
                            case PresetOperate_SubType_Receive_Usb:
                            default:
                                {
                                    // Receive sub-types and any unlisted sub-type send only the
                                    // USB flag, for example [1].
                                    result.add(obj_To_Usb);
                                }
                                break ;
                            case PresetOperate_SubType_Recall_Int:
                            case PresetOperate_SubType_Recall_Usb:
                            case PresetOperate_SubType_Delete:
                                {
                                    // The kind is 0 for an internal item and 1 for any other child
                                    // type, followed by a fixed 0 and the item name. Deleting
                                    // internal item "A" gives [0, 0, "A"].
                                    result.add((curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int) ? 0 : 1);
                                    result.add(0);
                                    result.add(curChildItem.name);
                                }
                                break ;
                            case PresetOperate_SubType_Recall_Fac:
                                {
                                    // Factory recall sends three zeros before the name, one more
                                    // element than the internal/USB form.
                                    result.add(0);
                                    result.add(0);
                                    result.add(0);
                                    result.add(curChildItem.name);
                                }
                                break ;
                            case PresetChildType_SubType_Save:
                                {
                                    result.add(obj_To_Usb);
                                    result.add(str);
                                }
                                break ;
                            case PresetOperate_SubType_Copy_To_Usb:
                            case PresetOperate_SubType_Copy_To_Int:
                                {
                                    // Copies in either direction send 0 and the item name; the
                                    // direction travels in the operate code (0 to USB, 1 to
                                    // internal).
                                    result.add(0);
                                    result.add(curChildItem.name);
                                }
                                break ;
                        }
                        break ;
                    default:
                        switch (type) {
                            case PresetOperate_SubType_Receive_Int:
                            case PresetOperate_SubType_Receive_Usb:
                            case PresetChildType_SubType_Save:
                            default:
                                {
                                    // The store code is 2 for USB and 1 for internal, so a save
                                    // with the USB toggle off and the name "A" gives [1, "A"].
                                    result.add(obj_To_Usb == 1 ? 2 : 1);
                                    result.add(str);
                                }
                                break ;
                            case PresetOperate_SubType_Copy_To_Int:
                                {
                                    // Copy, recall and auto-load all send the item's list position
                                    // followed by its name, for example [4, "A"].
                                    result.add(curChildItem.cell_index);
                                    result.add(curChildItem.name);
                                }
                                break ;
                            case PresetOperate_SubType_Recall_Int:
                            case PresetOperate_SubType_Recall_Usb:
                            case PresetOperate_SubType_Recall_Fac:
                            case PresetChildType_Auto_Load:
                                {
                                    result.add(curChildItem.cell_index);
                                    result.add(curChildItem.name);
                                }
                                break ;
                            case PresetOperate_SubType_Copy_To_Usb:
                                {
                                    result.add(curChildItem.cell_index);
                                    result.add(curChildItem.name);
                                }
                                break ;
                            case PresetOperate_SubType_Delete:
                                {
                                    // Same layout as the Mono/AES delete, but with the kinds
                                    // shifted up by one: internal is 1 and anything else is 2.
                                    result.add((curChildItem.childType != KSEnum.PresetChildType.PresetChildType_Int) ? 2 : 1);
                                    result.add(0);
                                    result.add(curChildItem.name);
                                }
                                break ;
                        }
                }
            }
            break ;
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                // RS devices send only a preset index. Global scenes use presetIndex as it is. FX
                // adds numForPreset once, plus once more for factory items. Other channels use
                // presetIndex for factory items and numForPreset + presetIndex otherwise. With
                // numForPreset 10 and presetIndex 3, the results are: FX factory 23, FX other 13,
                // channel factory 3, channel other 13.
                int presetIndex = 0;
                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    presetIndex = curChildItem.presetIndex;
                } else {
                    if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                        presetIndex = ProHandle.numForPreset + curChildItem.presetIndex + ((curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Fac) ? ProHandle.numForPreset : 0);
                    } else {
                        presetIndex = ((curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Fac) ? curChildItem.presetIndex : (ProHandle.numForPreset + curChildItem.presetIndex));
                    }
                }
                result.add(presetIndex);
            }
            break ;
        }
        return result;
    }

    /**
     * For FX channels the data-type field carries the bound effect's index instead of a data type,
     * so channelItem and its effectItem must be set. All other channels send the integer value of
     * DataType_CharPointer.
     */
    public int getFitDataType() {
        if (channelType == KSEnum.ChannelType.ChannelType_FX) {
            return channelItem.effectItem.effectIndex;
        }
        return KSEnum.DataType.DataType_CharPointer.enumToInt();
    }

    /**
     * Non-RS devices send 0 for global presets and the bound channel's number otherwise. RS global
     * presets send 0 for a factory scene and 1 for any other type, which reads curChildItem. RS FX
     * panels use the packed value from updateChannelNum, and other RS channels use the plain
     * channel number.
     */
    public int getFitChannelNum() {
        int channelNum = 0;
        switch (DeviceItem.deviceType) {
            default:
                {
                    if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset)
                    channelNum = 0;
                    else
                    channelNum = channelItem.channelNum;
                }
                break;
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    channelNum = (curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Fac) ? 0 : 1;
                } else {
                    channelNum = (channelType == KSEnum.ChannelType.ChannelType_FX) ? this.channelNum : channelItem.channelNum;
                }
            }
                break ;
        }
        return channelNum;
    }

    /**
     * Packed effect/channel number for RS FX panels. It stays 0 until reloadDisplay calls
     * updateChannelNum.
     */
    int channelNum = 0;
    /**
     * Instance shortcut that applies the static mapping to this panel's channel type.
     */
    protected KSEnum.SignalType getFitSignalType() {
        return getFitSignalType(channelType);
    }

    /**
     * Maps a channel type to a signal type. AES and BLE both map to Signal_Stein, and Monitor
     * shares Signal_AUX with AUX. Any type not listed gives Signal_DCA.
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.ChannelType channelType) {
        switch (channelType) {
            case ChannelType_GlobalPreset: return KSEnum.SignalType.Signal_GlobalPreset;
            case ChannelType_Mono: return KSEnum.SignalType.Signal_Mono;
            case ChannelType_AES: return KSEnum.SignalType.Signal_Stein;
            case ChannelType_USB: return KSEnum.SignalType.Signal_USB;
            case ChannelType_FX: return KSEnum.SignalType.Signal_FxEffect;
            case ChannelType_AUX: return KSEnum.SignalType.Signal_AUX;
            case ChannelType_MTRX: return KSEnum.SignalType.Signal_MTRX;
            case ChannelType_Main: return KSEnum.SignalType.Signal_Main;
            case ChannelType_AESOUT: return KSEnum.SignalType.Signal_AesOut;
            case ChannelType_BLE: return KSEnum.SignalType.Signal_Stein;
            case ChannelType_Monitor: return KSEnum.SignalType.Signal_AUX;
            default: return KSEnum.SignalType.Signal_DCA;
        }
    }

    /**
     * Packs the effect index and the channel number into one value by joining their hex strings
     * and parsing the result in base 16, so the effect index lands in the higher digits. If toHex
     * renders them as "02" and "05", the joined "0205" parses to 517.
     */
    private void updateChannelNum() {
        String preHexStr = KSTool.toHex(channelItem.effectItem.effectIndex, 1);
        String nextHexStr = KSTool.toHex(channelItem.channelNum, 1);
        String hexStr = preHexStr + nextHexStr;
        channelNum = Integer.parseInt(hexStr, 16);
    }

    /**
     * Omit replies for Mono/AES channels change no model state.
     */
    public static void save_Preset_Omit_Mono_St(KSEnum.ChannelType channelType,  int operate, ArrayList<String> dataArray) {
    }

    /**
     * Applies a receive reply for Mono/AES. Bar index 0 replaces the internal list with the given
     * names, bar index 1 replaces the USB list, and other indexes do nothing. Names are stored as
     * received, without shortPresetName.
     */
    public static void save_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int presetLoadBarIndex, int language, ArrayList<String> dataArray) {
        PresetItem presetItem = ProHandle.getPresetItem(channelType);
        ArrayList<PresetChildItem> itemArray = null;

        if (presetLoadBarIndex == 0) {
            itemArray = presetItem.int_ItemArray;
            itemArray.clear();

            for (int i=0;i<dataArray.size();i++) {
                String name = dataArray.get(i);
                PresetChildItem childItem = new PresetChildItem();
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Int;
                childItem.name = name;
                itemArray.add(childItem);
            }
        } else if (presetLoadBarIndex == 1) {
            itemArray = presetItem.usb_ItemArray;
            itemArray.clear();

            for (int i=0;i<dataArray.size();i++) {
                String name = dataArray.get(i);
                PresetChildItem childItem = new PresetChildItem();
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                childItem.name = name;
                itemArray.add(childItem);
            }
            // The USB names are also appended to the English string list when language is 0, and
            // to the Chinese list otherwise. That string list is not cleared here, so each reply
            // adds to it.
            ArrayList<String> usb_strings = language == 0 ? presetItem.usb_strings_en : presetItem.usb_strings_cn;
            for (int i=0;i<dataArray.size();i++) {
                String name = dataArray.get(i);
                usb_strings.add(name);
            }

        }
    }


    /**
     * Applies a recall reply for Mono/AES. Only bar index 1 is handled: dataArray[0] is the kind
     * (0 internal, 1 USB) and dataArray[2] is the name, shortened before matching. The first item
     * with an equal name becomes the channel's current preset; with no match, the previous preset
     * stays.
     */
    static public void save_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int channelNum, int presetLoadBarIndex, ArrayList<String> dataArray) {
        ChannelItem channelItem = ProHandle.getChannelItem(channelType, channelNum);
        ProHandle.check_com(channelItem, null);

        PresetItem presetItem = ProHandle.getPresetItem(channelType);
        switch (presetLoadBarIndex) {
            case 1: {
                int kind = Integer.valueOf(dataArray.get(0));
                String name = ProHandle.shortPresetName(dataArray.get(2));

                if (kind == 0) {
                    ArrayList<PresetChildItem> int_ItemArray = presetItem.int_ItemArray;
                    for (int i=0;i<int_ItemArray.size();i++) {
                        PresetChildItem childItem = int_ItemArray.get(i);
                        if (childItem.name.equals(name)) {
                            channelItem.presetChildItem = childItem;
                            break ;
                        }
                    }
                } else if (kind == 1) {
                    ArrayList<PresetChildItem> usb_ItemArray = presetItem.usb_ItemArray;
                    for (int i=0;i<usb_ItemArray.size();i++) {
                        PresetChildItem childItem = usb_ItemArray.get(i);
                        if (childItem.name.equals(name)) {
                            channelItem.presetChildItem = childItem;
                            break ;
                        }
                    }
                }
            }
            break ;
        }
    }

    /**
     * Applies a More reply for Mono/AES, keyed by the same operate codes getFitIndex sends there:
     * 0 copy to USB, 1 copy to internal, 2 delete, 3 save. Adds never create duplicates, because a
     * name is appended only if no item already has it.
     */
    public static void save_Preset_More_Mono_St(KSEnum.ChannelType channelType, int operate, ArrayList<String> dataArray) {
        PresetItem presetItem = ProHandle.getPresetItem(channelType);
        if (operate == 0) {
            // Copy replies carry the name at index 1. Entries are compared after shortPresetName,
            // so a name already present leaves the list unchanged.
            String name = ProHandle.shortPresetName(dataArray.get(1));
            ArrayList<PresetChildItem> itemArray = presetItem.usb_ItemArray;
            boolean haveSave = false;
            for (int i=0;i<itemArray.size();i++) {
                PresetChildItem child = itemArray.get(i);
                if (child.name.equals(name)) {
                    haveSave = true;
                    break ;
                }
            }
            if (!haveSave) {
                PresetChildItem childItem = new PresetChildItem();
                childItem.name = name;
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                itemArray.add(childItem);
            }
        }

        else if (operate == 1) {
            String name = ProHandle.shortPresetName(dataArray.get(1));
            ArrayList<PresetChildItem> itemArray = presetItem.int_ItemArray;
            boolean haveSave = false;
            for (int i=0;i<itemArray.size();i++) {
                PresetChildItem child = itemArray.get(i);
                if (child.name.equals(name)) {
                    haveSave = true;
                    break ;
                }
            }
            if (!haveSave) {
                PresetChildItem childItem = new PresetChildItem();
                childItem.name = name;
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Int;
                itemArray.add(childItem);
            }
        }

        else if (operate == 2) {
            // kind name

            int kind = Integer.valueOf(dataArray.get(0));

            // Delete replies carry the kind at index 0 and the name at index 2, matching the
            // [kind, 0, name] list that getFitData sends.
            String name = ProHandle.shortPresetName(dataArray.get(2));
            if (kind == 0) {
                ArrayList<PresetChildItem> itemArray = presetItem.int_ItemArray;
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        // The removed item's name is also blanked, so any other holder of the same
                        // object, such as a channel's current preset, shows an empty name. The
                        // loop breaks right after the removal, so the shift in indexes does not
                        // matter.
                        itemArray.remove(child);
                        child.name = "";
                        break ;
                    }
                }
            } else if (kind == 1) {
                ArrayList<PresetChildItem> itemArray = presetItem.usb_ItemArray;
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        itemArray.remove(child);
                        child.name = "";
                        break ;
                    }
                }
            }
        }

        else if (operate == 3) {
            // Save replies carry the kind at index 0 (0 internal, 1 USB) and the name at index 1.
            // An unknown kind changes nothing.
            int kind = Integer.valueOf(dataArray.get(0));
            String name = ProHandle.shortPresetName(dataArray.get(1));

            if (kind == 0) {
                ArrayList<PresetChildItem> itemArray = presetItem.int_ItemArray;
                boolean haveSave = false;
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        haveSave = true;
                        break ;
                    }
                }
                if (!haveSave) {
                    PresetChildItem childItem = new PresetChildItem();
                    childItem.name = name;
                    childItem.childType = KSEnum.PresetChildType.PresetChildType_Int;
                    itemArray.add(childItem);
                }
            } else if (kind == 1) {
                ArrayList<PresetChildItem> itemArray = presetItem.usb_ItemArray;
                boolean haveSave = false;
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        haveSave = true;
                        break ;
                    }
                }
                if (!haveSave) {
                    PresetChildItem childItem = new PresetChildItem();
                    childItem.name = name;
                    childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                    itemArray.add(childItem);
                }
            }
        }
    }

    /**
     * Applies a receive reply for non-Mono channels. FX lists come from the EffectItem that
     * ProHandle.getEffectItem returns for the language argument; other channels use the PresetItem
     * for their channel type. Bar 0 rebuilds the internal list and bar 1 the USB list, both with
     * shortened names; other values do nothing.
     */
    public static void save_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetLoadBarIndex, int language, ArrayList<String> dataArray) {

        if (presetLoadBarIndex == 0) {
            ArrayList<PresetChildItem> itemArray = null;
            boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
            if (isFX) {
                itemArray = ProHandle.getEffectItem(language).int_ItemArray;
            } else {
                itemArray = ProHandle.getPresetItem(channelType).int_ItemArray;
            }
            itemArray.clear();

            for (int i=0;i<dataArray.size();i++) {
                String name = ProHandle.shortPresetName(dataArray.get(i));
                PresetChildItem childItem = new PresetChildItem();
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Int;
                childItem.name = name;
                itemArray.add(childItem);
            }
        } else if (presetLoadBarIndex == 1) {
            ArrayList<PresetChildItem> itemArray = null;
            boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
            ArrayList<String> usb_strings = null;
            if (isFX) {
                EffectItem effectItem = ProHandle.getEffectItem(language);
                itemArray = effectItem.usb_ItemArray;
                usb_strings = language == 0 ? effectItem.usb_strings_en : effectItem.usb_strings_cn;
                // Raw, unshortened names are appended to the language-specific string list, which
                // is not cleared here. The item list below gets the shortened names.
                for (int i=0;i<dataArray.size();i++) {
                    String name = dataArray.get(i);
                    usb_strings.add(name);
                }
            } else {
                PresetItem presetItem = ProHandle.getPresetItem(channelType);
                itemArray = presetItem.usb_ItemArray;
                usb_strings = language == 0 ? presetItem.usb_strings_en : presetItem.usb_strings_cn;
                for (int i=0;i<dataArray.size();i++) {
                    String name = dataArray.get(i);
                    usb_strings.add(name);
                }
            }

            itemArray.clear();

            for (int i=0;i<dataArray.size();i++) {
                String name = ProHandle.shortPresetName(dataArray.get(i));
                PresetChildItem childItem = new PresetChildItem();
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                childItem.name = name;
                itemArray.add(childItem);
            }
        }

    }

    /**
     * Applies a recall reply for non-Mono channels; DeviceType_TF10, TF12 and MG12 ignore it. The
     * name at dataArray[1] is shortened and matched in the factory (bar 0), internal (bar 1) or
     * USB (bar 2) list, with FX lists taken from the effect at effectIndex. The first match
     * becomes the current preset of the global PresetItem or of the channel.
     */
    public static void save_Preset_Recall_Other(KSEnum.ChannelType channelType, int channelNum, int presetLoadBarIndex, int effectIndex, ArrayList<String> dataArray) {
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                break ;
            default:{
                String name = ProHandle.shortPresetName(dataArray.get(1));
                ChannelItem channelItem = ProHandle.getChannelItem(channelType, channelNum);
                ArrayList<PresetChildItem> itemArray = null;
                PresetItem presetItem = null;
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                switch (presetLoadBarIndex) {
                    case 0:
                    {
                        if (isFX) {
                            itemArray = ProHandle.getEffectItem(effectIndex).fac_ItemArray;
                        } else {
                            presetItem = ProHandle.getPresetItem(channelType);
                            itemArray = presetItem.fac_ItemArray;
                        }
                        for (int i=0;i<itemArray.size();i++) {
                            PresetChildItem childItem = itemArray.get(i);
                            if (childItem.name.equals(name)) {
                                // presetItem is assigned only in the non-FX branch, which global
                                // presets always take, so this branch always has a PresetItem to
                                // write to.
                                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                                    presetItem.presetChildItem = childItem;
                                } else {
                                    channelItem.presetChildItem = childItem;
                                }
                                break ;
                            }
                        }
                    }
                    break ;
                    case 1:
                    {
                        if (isFX) {
                            itemArray = ProHandle.getEffectItem(effectIndex).int_ItemArray;
                        } else {
                            presetItem = ProHandle.getPresetItem(channelType);
                            itemArray = presetItem.int_ItemArray;
                        }
                        for (int i=0;i<itemArray.size();i++) {
                            PresetChildItem childItem = itemArray.get(i);
                            if (childItem.name.equals(name)) {
                                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                                    presetItem.presetChildItem = childItem;
                                } else {
                                    channelItem.presetChildItem = childItem;
                                }
                                break ;
                            }
                        }
                    }
                    break ;
                    case 2:
                    {
                        if (isFX) {
                            itemArray =ProHandle.getEffectItem(effectIndex).usb_ItemArray;
                        } else {
                            presetItem = ProHandle.getPresetItem(channelType);
                            itemArray = presetItem.usb_ItemArray;
                        }
                        for (int i=0;i<itemArray.size();i++) {
                            PresetChildItem childItem = itemArray.get(i);
                            if (childItem.name.equals(name)) {
                                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                                    presetItem.presetChildItem = childItem;
                                } else {
                                    channelItem.presetChildItem = childItem;
                                }
                                break ;
                            }
                        }
                    }
                    break ;
                }
                // For global presets, the shortened name is recorded in ProHandle.preset_name even
                // when no list item matched. reload_All_Show and reloadDisplay show that name on
                // DeviceType_S1_1216 when no current item is set.
                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    ProHandle.preset_name = name;
                }
            }
            break ;
        }
    }

    /**
     * Applies a More reply for non-Mono channels, using the operate codes getFitIndex sends there:
     * 0 delete, 1 copy to USB, 2 copy to internal, 3 save. Operate 5 carries quick-scene names and
     * operate 6 auto-load settings. Kinds use 1 for internal and 2 for USB, and FX lists come from
     * the effect at effectIndex.
     */
    public static void save_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int operate, int effectIndex, ArrayList<String> dataArray) {

        if (operate == 0) {
            int kind = Integer.valueOf(dataArray.get(0));
            // Delete replies: the kind is at index 0 and the name at index 2. The matching item is
            // blanked and removed.
            String name = ProHandle.shortPresetName(dataArray.get(2));
            if (kind == 1) {
                ArrayList<PresetChildItem> itemArray = null;
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                if (isFX) {
                    itemArray =ProHandle.getEffectItem(effectIndex).int_ItemArray ;
                } else {
                    itemArray = ProHandle.getPresetItem(channelType).int_ItemArray;
                }
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        child.name = "";
                        itemArray.remove(child);
                        break ;
                    }
                }
            } else if (kind == 2) {
                ArrayList<PresetChildItem> itemArray = null;
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                if (isFX) {
                    itemArray =ProHandle.getEffectItem(effectIndex).usb_ItemArray;
                } else {
                    itemArray = ProHandle.getPresetItem(channelType).usb_ItemArray;
                }
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        child.name = "";
                        itemArray.remove(child);
                        break ;
                    }
                }
            }
        }

        else if (operate == 1) {
            // Copy-to-USB reply: the name is at index 1 and is appended to the USB list only if no
            // item already has that name.
            String name = ProHandle.shortPresetName(dataArray.get(1));
            ArrayList<PresetChildItem> itemArray = null;
            boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
            if (isFX) {
                itemArray =ProHandle.getEffectItem(effectIndex).usb_ItemArray;
            } else {
                itemArray = ProHandle.getPresetItem(channelType).usb_ItemArray;
            }
            boolean haveSave = false;
            for (int i=0;i<itemArray.size();i++) {
                PresetChildItem child = itemArray.get(i);
                if (child.name.equals(name)) {
                    haveSave = true;
                    break ;
                }
            }
            if (!haveSave) {
                PresetChildItem childItem = new PresetChildItem();
                childItem.name = name;
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                itemArray.add(childItem);
            }
        }

        else if (operate == 2) {
            // Copy-to-internal reply: the same rule, applied to the internal list.
            String name = ProHandle.shortPresetName(dataArray.get(1));
            ArrayList<PresetChildItem> itemArray = null;
            boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
            if (isFX) {
                itemArray =ProHandle.getEffectItem(effectIndex).int_ItemArray;
            } else {
                itemArray = ProHandle.getPresetItem(channelType).int_ItemArray;
            }
            boolean haveSave = false;
            for (int i=0;i<itemArray.size();i++) {
                PresetChildItem child = itemArray.get(i);
                if (child.name.equals(name)) {
                    haveSave = true;
                    break ;
                }
            }
            if (!haveSave) {
                PresetChildItem childItem = new PresetChildItem();
                childItem.name = name;
                childItem.childType = KSEnum.PresetChildType.PresetChildType_Int;
                itemArray.add(childItem);
            }
        }

        else if (operate == 3) {
            // Save reply: the kind is at index 0 (1 internal, 2 USB) and the name at index 1.
            // Unknown kinds change nothing.
            int kind = Integer.valueOf(dataArray.get(0));
            String name = ProHandle.shortPresetName(dataArray.get(1));
            if (kind == 1) {
                ArrayList<PresetChildItem> itemArray = null;
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                if (isFX) {
                    itemArray =ProHandle.getEffectItem(effectIndex).int_ItemArray;
                } else {
                    itemArray = ProHandle.getPresetItem(channelType).int_ItemArray;
                }
                boolean haveSave = false;
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        haveSave = true;
                        break ;
                    }
                }
                if (!haveSave) {
                    PresetChildItem childItem = new PresetChildItem();
                    childItem.name = name;
                    childItem.childType = KSEnum.PresetChildType.PresetChildType_Int;
                    itemArray.add(childItem);
                }
            } else if (kind == 2) {
                ArrayList<PresetChildItem> itemArray = null;
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                if (isFX) {
                    itemArray =ProHandle.getEffectItem(effectIndex).usb_ItemArray;
                } else {
                    itemArray = ProHandle.getPresetItem(channelType).usb_ItemArray;
                }
                boolean haveSave = false;
                for (int i=0;i<itemArray.size();i++) {
                    PresetChildItem child = itemArray.get(i);
                    if (child.name.equals(name)) {
                        haveSave = true;
                        break ;
                    }
                }
                if (!haveSave) {
                    PresetChildItem childItem = new PresetChildItem();
                    childItem.name = name;
                    childItem.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                    itemArray.add(childItem);
                }
            }
        }

        else if (operate == 5) {
            // Quick-scene name updates apply only to DeviceType_TF10, TF12 and MG12;
            // DeviceType_S1_1216 and other devices ignore them.
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                {
                    PresetItem presetItem = ProHandle.getPresetItem(channelType);
                    String count1 = dataArray.get(0);
                    String count2 = dataArray.get(1);
                    String name = dataArray.get(2);
                    // dataArray holds [slot, language flag, name]. A flag of 1 selects the Chinese
                    // list, and any other value the English one. set replaces the slot, so an
                    // index past the list's end throws IndexOutOfBoundsException, and a
                    // non-numeric field throws NumberFormatException.
                    int index = Integer.valueOf(count1);
                    int isCnInt = Integer.valueOf(count2);
                    Boolean isEn = !(isCnInt == 1);

                    ArrayList<String> nameArray = isEn ? presetItem.en_scene_Setup_DataArray : presetItem.cn_scene_Setup_DataArray;
                    nameArray.set(index, name);
                    // The activity redraws its quick-scene setup only after the name list has
                    // changed.
                    ProHandle.cur_Activity.update_QuickScene_Setup();
                }
                    break ;
                case DeviceType_S1_1216:
                    break ;
            }
        }

        else if (operate == 6) {
            // Auto-load replies are split by channel number. Channel 0 sets the on/off flag from
            // dataArray[0], where 1 means on. Channel 1 sets the scene number from dataArray[1].
            // Any other channel changes nothing.
            if (channelNum == 0) {
                int count1 = Integer.valueOf(dataArray.get(0));
                Log.e("000", "自动加载是否打开 == " + count1);
                SetupItem.auto_load_scene = (count1 == 1) ? true : false;

            } else if (channelNum == 1) {
                int count2 = Integer.valueOf(dataArray.get(1));
                SetupItem.auto_load_scene_name = count2;
            }
        }
    }

    public void update_Preset_Omit_Mono_St(int operate) {
    }

    /**
     * Operate 0 reloads the internal list and 1 reloads the USB list; other values do nothing.
     */
    public void update_Preset_Receive_Mono_St(int operate) {
        if (operate == 0) {
            list_group.int_reloadData();
        } else if (operate == 1) {
            list_group.usb_reloadData();
        }
    }
    public void update_usb_Connected() {
        list_group.usb_reloadData();
    }

    /**
     * The identity comparison means only the panel bound to the replying channel changes its
     * current-preset display.
     */
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int channelNum) {
        ChannelItem channelItem = ProHandle.getChannelItem(channelType, channelNum);
        if (channelItem == this.channelItem) {
            setCurPreset(channelItem.presetChildItem);
        }
    }

    /**
     * Reloads whatever save_Preset_More_Mono_St changed: 0 the USB list, 1 the internal list, 3
     * (save) both lists. Operate 2 (delete) reloads both lists and the channel's current preset,
     * whose name may now be blank.
     */
    public void update_Preset_More_Mono_St(int operate) {
        if (operate == 0) {
            list_group.usb_reloadData();
        } else if (operate == 1) {
            list_group.int_reloadData();
        } else if (operate == 2) {
            list_group.int_reloadData();
            list_group.usb_reloadData();
            setCurPreset(channelItem.presetChildItem);
        } else if (operate == 3) {
            list_group.int_reloadData();
            list_group.usb_reloadData();
        }
    }


    /**
     * FX panels redraw only when the reply's effect is the one bound to the channel at channelNum;
     * that comparison is by object identity.
     */
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int presetLoadBarIndex, int effectIndex) {
        if (channelType == KSEnum.ChannelType.ChannelType_FX) {
            ChannelItem channelItem = ProHandle.getChannelItem(channelType, channelNum);
            EffectItem effectItem = ProHandle.getEffectItem(effectIndex);
            if (channelItem.effectItem == effectItem) {
                if (presetLoadBarIndex == 0) {
                    list_group.int_reloadData();
                } else if (presetLoadBarIndex == 1) {
                    list_group.usb_reloadData();
                }
            }
        } else {
            if (presetLoadBarIndex == 0) {
                list_group.int_reloadData();
            } else if (presetLoadBarIndex == 1) {
                list_group.usb_reloadData();
            }
        }
    }

    /**
     * A global-preset reply updates only a global-preset panel. Any other reply updates a panel
     * only if its bound channel is the same object as the replying one.
     */
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int channelNum) {
        if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset && channelType == this.channelType) {
            PresetItem presetItem = ProHandle.getPresetItem(channelType);
            setCurPreset(presetItem.presetChildItem);
        } else {
            ChannelItem channelItem = ProHandle.getChannelItem(channelType, channelNum);
            if (channelItem == this.channelItem) {
                setCurPreset(channelItem.presetChildItem);
            }
        }
    }

    /**
     * Redraws after save_Preset_More_Other, but only on a panel of the same channel type.
     * channelItem is looked up for every type except global presets. FX branches compare the bound
     * effect with the one at effectIndex, so another effect's reply leaves this panel alone.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int operate, int effectIndex, ArrayList<String> dataArray) {
        if (channelType == this.channelType) {
            ChannelItem channelItem = null;
            if (channelType != KSEnum.ChannelType.ChannelType_GlobalPreset) {
                channelItem = ProHandle.getChannelItem(channelType, channelNum);
            }
            if (operate == 0) {
                int kind = Integer.valueOf(dataArray.get(0));
                if (kind == 1) {
                    if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                        PresetItem presetItem = ProHandle.getPresetItem(channelType);
                        list_group.setInt_ItemArray(presetItem.int_ItemArray);
                    } else {
                        PresetChildItem child = channelItem.presetChildItem;
                        boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                        if (isFX) {
                            EffectItem effectItem = channelItem.effectItem;
                            list_group.setInt_ItemArray(effectItem.int_ItemArray);
                        } else {
                            PresetItem presetItem = ProHandle.getPresetItem(channelType);
                            // Non-FX channel lists are rebound only while the PresetItem's
                            // canChange flag is set. The flag is cleared after binding, so the
                            // rebind happens once per time the flag is set.
                            if (presetItem.canChange) {
                                list_group.setInt_ItemArray(presetItem.int_ItemArray);
                                presetItem.canChange = false;
                            }
                        }
                    }
                } else if (kind == 2) {
                    boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                    if (isFX) {
                        EffectItem effectItem = ProHandle.getEffectItem(effectIndex);
                        if (channelItem.effectItem == effectItem) {
                            list_group.usb_reloadData();
                        }
                    } else {
                        list_group.usb_reloadData();
                    }
                }

                // After a delete, the current preset is redrawn. If it is the object that was
                // removed, its name has already been blanked by the static handler.
                PresetChildItem childItem = null;
                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    childItem = ProHandle.getPresetItem(channelType).presetChildItem;
                } else {
                    childItem = channelItem.presetChildItem;
                }

                setCurPreset(childItem);
            } else if (operate == 1) {
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                if (isFX) {
                    EffectItem effectItem = ProHandle.getEffectItem(effectIndex);
                    if (channelItem.effectItem == effectItem) {
                        list_group.usb_listView.reloadData();
                    }
                } else {
                    list_group.usb_listView.reloadData();
                }
            } else if (operate == 2) {
                boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                if (isFX) {
                    ArrayList<PresetChildItem> itemArray = ProHandle.getEffectItem(effectIndex).int_ItemArray;
                    if (channelItem.effectItem.int_ItemArray == itemArray) {
                        list_group.int_listView.reloadData();
                    }
                } else {
                    list_group.int_listView.reloadData();
                }
            } else if (operate == 3) {
                int kind = Integer.valueOf(dataArray.get(0));
                if (kind == 1) {
                    boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                    if (isFX) {
                        EffectItem effectItem = ProHandle.getEffectItem(effectIndex);
                        if (channelItem.effectItem == effectItem) {
                            list_group.int_listView.reloadData();
                        }
                    } else {
                        list_group.int_listView.reloadData();
                    }
                } else if (kind == 2) {
                    boolean isFX = channelType == KSEnum.ChannelType.ChannelType_FX;
                    if (isFX) {
                        EffectItem effectItem = ProHandle.getEffectItem(effectIndex);
                        if (channelItem.effectItem == effectItem) {
                            list_group.usb_listView.reloadData();
                        }
                    } else {
                        list_group.usb_listView.reloadData();
                    }
                }
            }
        }
    }

    /**
     * The quick-scene bar may be absent, hence the null check.
     */
    public void update_QuickScene_Setup() {
        if (list_group.scene_setup_bar != null)
        list_group.scene_setup_bar.update_QuickScene_Setup();
    }

    /**
     * Refreshes every list from its current data without rebinding arrays.
     */
    public void update_all_data() {
        Basic_Button cur = cur_effect_Btn;
        list_group.update_allList_data();

    }

    /**
     * Redraws the panel from the PresetItem for this channel type. On DeviceType_S1_1216, a
     * missing model or current item falls back to showing ProHandle.preset_name, and only the
     * internal and USB lists reload. Other devices set the current preset directly and refresh
     * every list.
     */
    public void reload_All_Show() {
        PresetItem presetItem = ProHandle.getPresetItem(channelType);
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
            {
                if (presetItem == null || presetItem.presetChildItem == null) {
                    input_bar.info_TV.setText(ProHandle.preset_name);
                } else {
                    setCurPreset(presetItem.presetChildItem);
                }
                list_group.int_reloadData();
                list_group.usb_reloadData();
            }
            break ;
            default: {
                setCurPreset(presetItem.presetChildItem);
                list_group.update_allList_data();
                break ;
            }
        }
    }

    /**
     * Binds the panel to channelItem and must run before any action, because the command helpers
     * read it. It clears the tapped selection and binds the list arrays for the channel type. On
     * DeviceType_RS6012/RS6015 it then computes the packed FX channel number and shows the
     * power-on scene on the global panel.
     */
    public void reloadDisplay(ChannelItem channelItem) {
        this.channelItem = channelItem;
        if (list_group.lastListCell != null) {
            list_group.lastListCell.setCheck(false);
        }
        // Resetting tapItem means the RS direct save needs a fresh tap on the newly shown lists.
        tapItem = false;
        if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
            PresetItem presetItem = ProHandle.getPresetItem(channelType);
            switch (DeviceItem.deviceType) {
                case DeviceType_S1_1216:
                {
                    if (presetItem == null || presetItem.presetChildItem == null) {
                        input_bar.info_TV.setText(ProHandle.preset_name);
                    } else {
                        setCurPreset(presetItem.presetChildItem);
                    }
                    list_group.setInt_ItemArray(presetItem.int_ItemArray);
                    list_group.setUsb_ItemArray(presetItem.usb_ItemArray);
                }
                break ;
                default: {
                    setCurPreset(presetItem.presetChildItem);
                    // Global panels on devices other than DeviceType_S1_1216 also bind the factory
                    // list.
                    list_group.setFac_ItemArray(presetItem.fac_ItemArray);
                    list_group.setInt_ItemArray(presetItem.int_ItemArray);
                    list_group.setUsb_ItemArray(presetItem.usb_ItemArray);
                    break ;
                }
            }
        } else {
            setCurPreset(channelItem.presetChildItem);
            if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                EffectItem effectItem = channelItem.effectItem;
                list_group.setFac_ItemArray(effectItem.fac_ItemArray);
                list_group.setInt_ItemArray(effectItem.int_ItemArray);
                list_group.setUsb_ItemArray(effectItem.usb_ItemArray);
                // Effect lists replace the preset lists, and the effect button's title follows the
                // bound effect.
                cur_effect_Btn.setTitle(effectItem.effectName(), Basic_Button.ButtonState.ButtonState_Normal);
            } else {
                PresetItem presetItem = ProHandle.getPresetItem(channelType);
                // Preset arrays are rebound only while canChange is set, and the flag is cleared
                // afterwards. The list data is refreshed either way.
                if (presetItem.canChange) {
                    list_group.setFac_ItemArray(presetItem.fac_ItemArray);
                    list_group.setInt_ItemArray(presetItem.int_ItemArray);
                    list_group.setUsb_ItemArray(presetItem.usb_ItemArray);
                    presetItem.canChange = false;
                }
                list_group.update_allList_data();
            }
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                    // Must run after channelItem is assigned above, because it reads the channel
                    // and its effect index. getFitChannelNum returns the packed value for RS FX
                    // panels.
                    updateChannelNum();
                }
                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    // Shows the name of the scene that ProHandle reports for power-on.
                    PresetChildItem presetChildItem = ProHandle.powerOn_Scene();
                    update_powerOn_Scene(presetChildItem.name);
                }
            }
                break ;
        }
    }



    /**
     * Implemented by outer code that needs to know which list item the user selected.
     */
    public interface App_Comm_Preset_Listener {
        void checkChildItem(PresetChildItem presetChildItem);
    }
}
