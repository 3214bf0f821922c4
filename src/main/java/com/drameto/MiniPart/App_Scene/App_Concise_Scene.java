/*
 * Shows a six-slot quick-scene panel and turns taps on its operation buttons into preset commands
 * for the device. The panel shows the scene names kept in the shared preset data for the current
 * language. Each operation works on the selected slot, whose view id is its index from 0 to 5.
 * Most operations ask for confirmation first, then build a payload list and post it through
 * KSSendData.postCom. Renaming also updates the local name cache and the button title straight
 * away, and update_QuickScene_Setup re-reads the cache into the six buttons.
 */
package com.drameto.MiniPart.App_Scene;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.AppBasicWidget.Import_Scene_Board;
import com.drameto.AppTheme.AppBasicWidget.Rename_Item_Pop;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class App_Concise_Scene extends App_Concise_Scene_UI {

    /**
     * Set by the constructor. It picks the PresetItem and signal type used by every operation and
     * by update_QuickScene_Setup.
     */
    KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_GlobalPreset;
    /**
     * Only reloadDisplay assigns this. For any channel type other than the global preset, it must
     * be set before a menu tap, because menu_Tap reads its channelNum. It is also passed to
     * postCom as it is.
     */
    ChannelItem channelItem;
    /**
     * The base constructor builds every button and the load board first, so they can be set up
     * here. Only the global preset keeps the load board: it gets the channel type, and any other
     * type hides it.
     */
    public App_Concise_Scene(Context context,KSEnum.ChannelType _channelType) {
        super(context);
        channelType = _channelType;
        if(channelType == KSEnum.ChannelType.ChannelType_GlobalPreset){
            load_board.channelType = channelType;
        }else {
            load_board.hidden(true);
        }

        // Replaces the placeholder titles from the base class with the stored scene names.
        update_QuickScene_Setup();
    }



    @Override
    public void menu_Tap(Basic_Button sender) {
        /*recall_it_btn,save_it_btn,rename_it_btn,import_it_btn,export_it_btn,delete_it_btn*/
        KSEnum.SignalType signalType;
        // Defaults shared by all six operations. Only recall passes fill_value; the others pass
        // their own fixed fifth argument to postCom.
        int channelNum = 0;
        KSEnum.DataType subType = KSEnum.DataType.DataType_Int;
        ArrayList<Object> data_Array = new ArrayList<>();
        KSEnum.PacketType full_action = KSEnum.PacketType.Packet_NoThing;
        int fill_value = 0;
        signalType = App_Comm_Preset.getFitSignalType(channelType);
        // The global preset always posts on channel 0. Any other type uses the channel of the
        // bound channelItem.
        switch (channelType) {
            case ChannelType_GlobalPreset:
                channelNum = 0;
                break;
            default:
                channelNum = channelItem.channelNum;
                break;
        }

        // Copied into finals so the anonymous confirm listeners can capture them.
        final int channel_num = channelNum;
        // The scene buttons get ids 0 to 5 when they are created, so selecting the third scene
        // gives index 2.
        final int index = selete_btn.getId();
        // Recall asks for confirmation and then posts the payload [index, current title]. For the
        // first slot named "Live", that is [0, "Live"].
        if (sender == recall_it_btn) {
            Confirm_Operation confirmDialog = ProHandle.confirm();
            confirmDialog.setDetail(R.string.home_388);
            show_Dialog(confirmDialog, UILogic.tip_popW, UILogic.tip_popH);
            confirmDialog.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    KSEnum.PacketType action = KSEnum.PacketType.Packet_Preset_Recall_Other;
                    data_Array.add(index);
                    String name = selete_btn.title;
                    data_Array.add(name);
                    KSSendData.postCom(channelItem,action,signalType, channel_num, fill_value,
                            subType, data_Array);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (sender == save_it_btn) {
            // Save posts [0, 0, index] with 3 as the fifth postCom argument.
            Confirm_Operation confirmDialog = ProHandle.confirm();
            confirmDialog.setDetail(R.string.home_387);
            show_Dialog(confirmDialog, UILogic.tip_popW, UILogic.tip_popH);
            confirmDialog.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    KSEnum.PacketType action = KSEnum.PacketType.Packet_Preset_More_Other;
                    data_Array.add(0);
                    data_Array.add(0);
                    data_Array.add(index);
                    KSSendData.postCom(channelItem,action,signalType, channel_num, 3,
                            subType, data_Array);

                }

                @Override
                public void cancel() {

                }
            });
        } else if (sender == rename_it_btn) {
            // Renaming opens a text field pre-filled with the current title. The dialog is one and
            // a half times as wide as half the view's height, and half the view's height tall.
            Rename_Item_Pop myDialog = new Rename_Item_Pop(context);
            myDialog.setPre_name(selete_btn.title);
            show_TF_CusDialog(myDialog, height / 2 * 3 / 2, height / 2);
            myDialog.setDelegate(new Rename_Item_Pop.Rename_Item_Pop_Listener() {
                @Override
                public void rename_Channel(String inputText) {
                    // An empty name closes the dialog and shows a warning toast instead. Nothing
                    // is sent and the cache is left unchanged.
                    if(inputText.length() == 0){
                        dismiss_CusDialog();
                        GC_Toast toast = ProHandle.toast();
                        toast.setDetail("⚠️ 输入数据为空");
                        toast.touch_out_side = true;
                        ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW,UILogic.tip_popH/2,2);
                        return;
                    }
                    dismiss_CusDialog();
                    KSEnum.PacketType action = KSEnum.PacketType.Packet_Preset_More_Other;
                    // The rename payload is [index, language flag, new text]. The flag is 1 when
                    // the interface is in Chinese and 0 otherwise, so only the name list for that
                    // language changes.
                    data_Array.add(index);
                    if (ProHandle.inChinese) {
                        data_Array.add(1);
                    } else {
                        data_Array.add(0);
                    }
                    data_Array.add(inputText);
                    // Writes the new name into the cached list for the active language before the
                    // device replies, so the button and any later update_QuickScene_Setup call
                    // show it at once.
                    PresetItem presetItem = ProHandle.getPresetItem(channelType);

                    if(ProHandle.inChinese){
                        presetItem.cn_scene_Setup_DataArray.set(index,inputText);
                    }else {
                        presetItem.en_scene_Setup_DataArray.set(index,inputText);
                    }

                    selete_btn.setTitle(inputText, Basic_Button.ButtonState.ButtonState_Normal);

                    // Rename posts with channel 0 and 5 as the fifth argument, whatever the
                    // channel type.
                    KSSendData.postCom(channelItem,action,signalType, 0, 5,
                            subType, data_Array);
                }

                @Override
                public void input_Change(String inputText) {

                }

                @Override
                public void cancel() {
                    dismiss_CusDialog();
                }
            });
        } else if (sender == import_it_btn) {
            // The import board lists the scene names stored on USB in the interface language.
            Import_Scene_Board importboard = new Import_Scene_Board(context);
            PresetItem presetItem = ProHandle.getPresetItem(channelType);
            importboard.setShow_data(ProHandle.inChinese ?
                    presetItem.usb_strings_cn : presetItem.usb_strings_en);
            importboard.setDelegate(new Import_Scene_Board.Import_Scene_Board_Delegate() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm(String itemName,int selected_index) {
                    dismiss_Dialog();
                    // The payload [slot index, chosen name] is sent only when a name was picked.
                    // Otherwise a toast asks the user to select a scene from the list first.
                    if (itemName.length() > 0) {
                        KSEnum.PacketType action = KSEnum.PacketType.Packet_Preset_More_Other;
                        data_Array.add(index);
                        data_Array.add(itemName);
                        KSSendData.postCom(channelItem,action,signalType, channel_num, 2,
                                subType, data_Array);

                    } else {
                        GC_Toast toast = ProHandle.toast();
                        toast.setDetail("请先在列表中选中一个场景！");
                        ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW,UILogic.tip_popH/3,2);
                    }
                }
            });
            show_Dialog(importboard,ProHandle.main_view.height/2*3/2,ProHandle.main_view.height*7/13);

        } else if (sender == export_it_btn) {

            // Export posts [index, current title] with 1 as the fifth argument.
            Confirm_Operation confirmDialog = ProHandle.confirm();
            confirmDialog.setDetail("是否要导出这个场景？");
            show_Dialog(confirmDialog, UILogic.tip_popW, UILogic.tip_popH);
            confirmDialog.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    KSEnum.PacketType action = KSEnum.PacketType.Packet_Preset_More_Other;
                    data_Array.add(index);
                    data_Array.add(selete_btn.title);
                    KSSendData.postCom(channelItem,action,signalType, channel_num, 1,
                            subType, data_Array);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (sender == delete_it_btn) {

            // Delete posts [1, index, current title] with 0 as the fifth argument.
            Confirm_Operation confirmDialog = ProHandle.confirm();
            confirmDialog.setDetail(R.string.home_391);
            show_Dialog(confirmDialog, UILogic.tip_popW, UILogic.tip_popH);
            confirmDialog.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    KSEnum.PacketType action = KSEnum.PacketType.Packet_Preset_More_Other;
                    data_Array.add(1);
                    data_Array.add(index);
                    data_Array.add(selete_btn.title);
                    KSSendData.postCom(channelItem,action,signalType, channel_num, 0,
                            subType, data_Array);

                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    /**
     * Copies the first six names of the active language's list onto the six scene buttons in slot
     * order. The list must hold at least six entries, or get throws. Scene_Controller calls this
     * again after a preset reply so the titles follow the device.
     */
    public void update_QuickScene_Setup() {
        PresetItem presetItem = ProHandle.getPresetItem(channelType);
        ArrayList<String> scene_Setup_DataArray = ProHandle.inChinese ?
                presetItem.cn_scene_Setup_DataArray : presetItem.en_scene_Setup_DataArray;


        String title_01 = scene_Setup_DataArray.get(0);
        scene_01_btn.setTitle(title_01, Basic_Button.ButtonState.ButtonState_Normal);

        String title_02 = scene_Setup_DataArray.get(1);
        scene_02_btn.setTitle(title_02, Basic_Button.ButtonState.ButtonState_Normal);

        String title_03 = scene_Setup_DataArray.get(2);
        scene_03_btn.setTitle(title_03, Basic_Button.ButtonState.ButtonState_Normal);

        String title_04 = scene_Setup_DataArray.get(3);
        scene_04_btn.setTitle(title_04, Basic_Button.ButtonState.ButtonState_Normal);

        String title_05 = scene_Setup_DataArray.get(4);
        scene_05_btn.setTitle(title_05, Basic_Button.ButtonState.ButtonState_Normal);

        String title_06 = scene_Setup_DataArray.get(5);
        scene_06_btn.setTitle(title_06, Basic_Button.ButtonState.ButtonState_Normal);

        Log.e("9999","234567890- ==== ");

        // Only the global preset shows the load board, so it is the only case that reloads it.
        if(channelType == KSEnum.ChannelType.ChannelType_GlobalPreset){
            load_board.reload_Data();
        }



    }



    /**
     * Binds the channel that non-global operations post to. It must run before menu_Tap for those
     * types.
     */
    public void reloadDisplay(ChannelItem _channelItem){
        channelItem = _channelItem;
    }
}
