package com.drameto.MiniPart.Home_Left_Content;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Top_Content.Comm_State_Button;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * Left column of the mini main screen: the connection button on top (the top panel has no room
 * for it in the mini layout) and the scene list below it. The list shows the global presets,
 * internal ones first, then those on USB; tapping one asks for confirmation and recalls it.
 */
public class Home_Left_Content extends Basic_View {

    /**
     * Called when the connection button is tapped.
     */
    public interface Home_Left_Content_Listener {
        void jumpTo_Wifi();
    }

    private Home_Left_Content_Listener delegate;

    public void setDelegate(Home_Left_Content_Listener delegate) {
        this.delegate = delegate;
    }

    Comm_State_Button commState;
    TitleListView scene_list;
    /**
     * The rows as shown: internal scenes, then USB scenes.
     */
    ArrayList<PresetChildItem> sceneArray = new ArrayList<>();

    public Home_Left_Content(Context context) {
        super(context);

        addView(commState = new Comm_State_Button(context));
        commState.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if (delegate != null) {
                    delegate.jumpTo_Wifi();
                }
            }
        });
        // Initial state; later changes come through update_commSigns.
        commState.commState(ProHandle.getSetupItem().netConnected);

        addView(scene_list = new TitleListView(context));
        scene_list.setTitle(R.string.home_024);
        loadScenes();
        scene_list.setDelegate(new TitleListView.TitleListView_Listener() {
            @Override
            public int listSubCount(TitleListView aTitleListView) {
                // The row count follows sceneArray, so loadScenes has to run before the list
                // reloads.
                return sceneArray.size();
            }

            @Override
            public KSListCell cusListCell(TitleListView aTitleListView, int index) {
                PresetChildItem childItem = sceneArray.get(index);
                // A fresh cell is built for each row asked for.
                KSListCell cell = new KSListCell(context);
                cell.setTitle(childItem.name);
                // The scene last recalled is marked.
                cell.setCheck(childItem == ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).presetChildItem);
                return cell;
            }

            @Override
            public int listCellH(TitleListView aTitleListView) {
                return UILogic.longBarH;
            }

            @Override
            public void cellTouch(KSListCell cell, int index) {
                // index is the row in sceneArray, which matches the shown order.
                recall(sceneArray.get(index));
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        space = width / 20;
        // The connection button keeps the square-ish shape it has in the top panel: two bar
        // heights high over the full width minus the margins.
        org_x = space;
        org_y = space;
        size_w = width - space * 2;
        // e.g. width 300 and longBarH 50 give space 15 and a button 270 wide and 100 high.
        size_h = UILogic.longBarH * 2;
        commState.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = commState.max_y + space;
        size_h = height - org_y - space;
        scene_list.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Rebuilds the rows from the global preset lists.
     */
    void loadScenes() {
        PresetItem presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        sceneArray.clear();
        // Internal first, then USB; e.g. 3 internal and 2 USB scenes fill rows 0..2 and 3..4.
        sceneArray.addAll(presetItem.int_ItemArray);
        sceneArray.addAll(presetItem.usb_ItemArray);
    }

    /**
     * Recalls the scene after confirmation, with the same packet the scene page sends: the
     * global preset recall, idx 1 for internal or 2 for USB, and [position in its list, name].
     */
    void recall(final PresetChildItem childItem) {
        Confirm_Operation operation = ProHandle.confirm();
        operation.setDetail(R.string.home_009);
        show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);
        operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // Read again at confirm time, as the lists may have been replaced while the dialog
                // was open.
                PresetItem presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
                int operate;
                int cell_index;
                if (childItem.childType == KSEnum.PresetChildType.PresetChildType_Usb) {
                    operate = 2;
                    // Position within its own list, not the row; e.g. row 4 above is USB index 1.
                    cell_index = presetItem.usb_ItemArray.indexOf(childItem);
                } else {
                    operate = 1;
                    cell_index = presetItem.int_ItemArray.indexOf(childItem);
                }
                // The list may have changed while the dialog was open.
                if (cell_index < 0) {
                    return;
                }
                // Untyped list holding an Integer and a String, in that order, for the
                // char-pointer packet.
                ArrayList dataArray = new ArrayList();
                dataArray.add(cell_index);
                dataArray.add(childItem.name);
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Preset_Recall_Other, KSEnum.SignalType.Signal_GlobalPreset, 0, operate, KSEnum.DataType.DataType_CharPointer, dataArray);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Replies arrive on the network threads, so the list is rebuilt on the UI thread.
     */
    void reloadScenes() {
        post(new Runnable() {
            @Override
            public void run() {
                // Rebuilding inside the posted runnable keeps sceneArray and the list's row count
                // changing together on the UI thread.
                loadScenes();
                scene_list.reloadData();
            }
        });
    }

    public void update_commSigns() {
        // Reads the connection flag again and redraws the button from it.
        commState.commState(ProHandle.getSetupItem().netConnected);
    }

    /**
     * A global preset list arrived (presetLoadBarIndex 0 internal, 1 USB); both lists are shown,
     * so the whole list is rebuilt.
     */
    public void update_Preset_Receive_Other(int presetLoadBarIndex) {
        reloadScenes();
    }

    /**
     * A save, copy or delete reply changed the global preset lists.
     */
    public void update_Preset_More_Other(int operate) {
        reloadScenes();
    }
}
