package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * 预设列表组: the factory, internal and USB preset lists side by side (TitleListView), with the
 * control bar below them (recall, copy to internal, copy to USB, delete). Tapping a row checks it,
 * sets the bar to what that kind of preset allows and reports the preset; the bar's buttons only
 * report the action, the owner sends it. On the global preset (scene) page the quick-scene bar
 * (Scene_Setup_Bar) stands to the right of the lists and takes the checked scene.
 * The lists show the arrays given with setFac/Int/Usb_ItemArray; those are the shared preset
 * arrays, so a reload shows what the device has sent since.
 */
public class Preset_List_Group extends Basic_View {

    public interface Preset_List_Group_Listener {
        void checkChildItem(PresetChildItem presetChildItem);
        void recall();
        void delete();
        void copy_to_usb();
        void copy_to_internal();
    }

    /**
     * May be null; checks and button taps then only change the display.
     */
    private Preset_List_Group_Listener delegate;

    public void setDelegate(Preset_List_Group_Listener delegate) {
        this.delegate = delegate;
    }

    KSEnum.ChannelType channelType;
    public TitleListView fac_listView;
    public TitleListView int_listView;
    public TitleListView usb_listView;
    public Preset_Control_Bar control_bar;
    public Scene_Setup_Bar scene_setup_bar;
    /**
     * The cell of the checked row; null until a row is first checked.
     */
    public KSListCell lastListCell;

    /**
     * These hold the given arrays themselves, so changes made to them later show on the next
     * reload.
     */
    private ArrayList<PresetChildItem> fac_ItemArray;
    private ArrayList<PresetChildItem> int_ItemArray;
    private ArrayList<PresetChildItem> usb_ItemArray;
    // 等待刷新的列表 / lists with a reload already queued
    private ArrayList<TitleListView> reloadPending = new ArrayList<>();

    public Preset_List_Group(Context context, KSEnum.ChannelType channelType) {
        super(context);
        this.channelType = channelType;
        // Only the global preset page gets the other list titles and the quick-scene bar.
        boolean global = channelType == KSEnum.ChannelType.ChannelType_GlobalPreset;

        addView(fac_listView = new TitleListView(context));
        fac_listView.setTitle(R.string.preset_fac_list);
        // Each list gets its own listener, bound to its preset kind, so it reads its own array
        // through itemArray.
        fac_listView.setDelegate(list_listener(KSEnum.PresetChildType.PresetChildType_Fac));

        addView(int_listView = new TitleListView(context));
        int_listView.setTitle(global ? R.string.home_249 : R.string.home_011);
        int_listView.setDelegate(list_listener(KSEnum.PresetChildType.PresetChildType_Int));

        addView(usb_listView = new TitleListView(context));
        usb_listView.setTitle(global ? R.string.home_250 : R.string.home_026);
        usb_listView.setDelegate(list_listener(KSEnum.PresetChildType.PresetChildType_Usb));

        addView(control_bar = new Preset_Control_Bar(context));

        // 快捷场景 only belongs to the global preset page
        if (global) {
            addView(scene_setup_bar = new Scene_Setup_Bar(context));
        }
    }

    private ArrayList<PresetChildItem> itemArray(KSEnum.PresetChildType type) {
        switch (type) {
            case PresetChildType_Fac: return fac_ItemArray;
            case PresetChildType_Int: return int_ItemArray;
            // Any kind other than factory or internal, None included, maps to the USB array.
            default: return usb_ItemArray;
        }
    }

    private TitleListView.TitleListView_Listener list_listener(final KSEnum.PresetChildType type) {
        return new TitleListView.TitleListView_Listener() {
            @Override
            public int listSubCount(TitleListView aTitleListView) {
                ArrayList<PresetChildItem> array = itemArray(type);
                // A list shows no rows until its array is given.
                return (array == null) ? 0 : array.size();
            }

            @Override
            public KSListCell cusListCell(TitleListView aTitleListView, int index) {
                PresetChildItem item = itemArray(type).get(index);
                // cell_index is the row the device is told when recalling or copying.
                item.cell_index = index;
                Preset_List_Cell cell = new Preset_List_Cell(context, item);
                cell.setTitle(item.name);
                cell.setCheck(item.check);
                // A rebuilt list replaces the checked row's cell, so the new one is kept.
                if (item.check) {
                    lastListCell = cell;
                }
                return cell;
            }

            @Override
            public int listCellH(TitleListView aTitleListView) {
                return UILogic.longBarH;
            }

            @Override
            public void cellTouch(KSListCell cell, int index) {
                // The cast holds because cusListCell only builds Preset_List_Cell.
                checkCell((Preset_List_Cell) cell);
            }
        };
    }

    // 单选: one row checked across all lists
    private void checkCell(Preset_List_Cell cell) {
        // The old cell's setCheck(false) also clears its preset's check flag. Tapping the checked
        // row again keeps it checked and reports it again.
        if (lastListCell != null && lastListCell != cell) {
            lastListCell.setCheck(false);
        }
        cell.setCheck(true);
        lastListCell = cell;

        PresetChildItem item = cell.childItem;
        // Both bars follow the new preset before the delegate hears of it.
        control_bar.setChildType(item.childType);
        if (scene_setup_bar != null) {
            scene_setup_bar.setPresetChildItemTo(item);
        }
        if (delegate != null) {
            delegate.checkChildItem(item);
        }
    }

    public void setFac_ItemArray(ArrayList<PresetChildItem> itemArray) {
        fac_ItemArray = itemArray;
        // Passing null empties the list, because listSubCount then gives 0.
        reloadList(fac_listView);
    }

    public void setInt_ItemArray(ArrayList<PresetChildItem> itemArray) {
        int_ItemArray = itemArray;
        reloadList(int_listView);
    }

    public void setUsb_ItemArray(ArrayList<PresetChildItem> itemArray) {
        usb_ItemArray = itemArray;
        reloadList(usb_listView);
    }

    public void int_reloadData() {
        reloadList(int_listView);
    }

    public void usb_reloadData() {
        reloadList(usb_listView);
    }

    public void update_allList_data() {
        reloadList(fac_listView);
        reloadList(int_listView);
        reloadList(usb_listView);
    }

    /**
     * Queues one reload per list for the next UI pass, so several calls in a row rebuild each
     * list once (KSListView would otherwise add its rows once per call). If the checked preset
     * is no longer in any list (deleted, or the lists were swapped), the bar goes back to none.
     */
    private void reloadList(final TitleListView listView) {
        // This runs on every call, before the queue check, so even a call that queues nothing
        // drops a checked preset that has gone.
        if (lastListCell != null) {
            PresetChildItem item = ((Preset_List_Cell) lastListCell).childItem;
            // Membership uses ArrayList.contains, which compares with PresetChildItem.equals.
            if (!contains(fac_ItemArray, item) && !contains(int_ItemArray, item) && !contains(usb_ItemArray, item)) {
                // This also clears the preset's check flag, so a rebuild does not check it again.
                lastListCell.setCheck(false);
                control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
            }
        }
        if (reloadPending.contains(listView)) {
            return;
        }
        reloadPending.add(listView);
        // The entry is removed before reloadData, so a reload asked for during it queues a new
        // one.
        post(new Runnable() {
            @Override
            public void run() {
                reloadPending.remove(listView);
                listView.reloadData();
            }
        });
    }

    private boolean contains(ArrayList<PresetChildItem> array, PresetChildItem item) {
        return array != null && array.contains(item);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The gaps scale with the view: a 1200 x 600 group gets spaceX 30 and spaceY 20.
        spaceX = width / 40;
        spaceY = height / 30;

        // control bar along the bottom
        org_x = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        org_y = height - size_h;
        control_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The lists end spaceY above the control bar.
        int list_h = control_bar.min_y - spaceY;
        int lists_w = width;
        if (scene_setup_bar != null) {
            // The quick-scene bar takes the right quarter, beside the lists.
            size_w = width / 4;
            org_x = width - size_w;
            scene_setup_bar.setFrame_2(org_x, 0, size_w, list_h);
            // The lists then share the width to the left of the quick-scene bar, less one gap.
            lists_w = org_x - spaceX;
        }

        // three equal lists with a spaceX gap between them
        size_w = (lists_w - spaceX * 2) / 3;
        size_h = list_h;
        org_y = 0;
        org_x = 0;
        fac_listView.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = fac_listView.max_x + spaceX;
        int_listView.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = int_listView.max_x + spaceX;
        usb_listView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * A list row that keeps its preset, and marks the preset checked or not with the row, so a
     * rebuilt list shows the same row checked.
     */
    static class Preset_List_Cell extends KSListCell {
        PresetChildItem childItem;

        Preset_List_Cell(Context context, PresetChildItem childItem) {
            super(context);
            this.childItem = childItem;
        }

        @Override
        public void setCheck(Boolean check) {
            super.setCheck(check);
            childItem.check = check;
        }
    }

    /**
     * 操作条: recall, copy to internal, copy to USB and delete. setChildType enables what the
     * checked preset allows: factory presets can only be recalled; internal ones can go to USB and
     * USB ones to internal; both can be deleted. None disables all. RS6015/RS6012 send every preset
     * action as a recall, so there only recall is offered.
     */
    public class Preset_Control_Bar extends Basic_View {
        Basic_Button recallBtn;
        Basic_Button copy_to_int_Btn;
        Basic_Button copy_to_usb_Btn;
        Basic_Button deleteBtn;
        public KSEnum.PresetChildType childType = KSEnum.PresetChildType.PresetChildType_None;

        public Preset_Control_Bar(Context context) {
            super(context);
            recallBtn = make_btn(R.string.home_041);
            copy_to_int_Btn = make_btn(R.string.preset_copy_to_int);
            copy_to_usb_Btn = make_btn(R.string.preset_copy_to_usb);
            deleteBtn = make_btn(R.string.home_390);

            recallBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (delegate != null) delegate.recall();
                }
            });
            copy_to_int_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (delegate != null) delegate.copy_to_internal();
                }
            });
            copy_to_usb_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (delegate != null) delegate.copy_to_usb();
                }
            });
            deleteBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (delegate != null) delegate.delete();
                }
            });

            // The device type is read once, when the bar is built; nothing here shows the hidden
            // buttons again.
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    copy_to_int_Btn.hidden(true);
                    copy_to_usb_Btn.hidden(true);
                    deleteBtn.hidden(true);
                    break;
                default:
                    break;
            }
            // Recall, copy and delete all start disabled until a row is checked.
            setChildType(KSEnum.PresetChildType.PresetChildType_None);
        }

        private Basic_Button make_btn(int title) {
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            btn.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
            btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            btn.setBgImage(R.mipmap.btn_round_rect_unen, Basic_Button.ButtonState.ButtonState_UnEnabled);
            return btn;
        }

        public void setChildType(KSEnum.PresetChildType childType) {
            this.childType = childType;
            boolean fac = childType == KSEnum.PresetChildType.PresetChildType_Fac;
            boolean in = childType == KSEnum.PresetChildType.PresetChildType_Int;
            boolean usb = childType == KSEnum.PresetChildType.PresetChildType_Usb;

            // None, or any kind not listed, disables recall.
            recallBtn.setUnEnabled(!(fac || in || usb));
            // Copy goes to the other store: a USB preset can go to internal, and an internal one
            // to USB.
            copy_to_int_Btn.setUnEnabled(!usb);
            copy_to_usb_Btn.setUnEnabled(!in);
            deleteBtn.setUnEnabled(!(in || usb));
        }

        @Override
        public void layoutSubviews() {
            super.layoutSubviews();
            // Four buttons keeping a 300:98 ratio, right-aligned with a gap of a fifth of a button.
            size_h = height;
            // At height 98: buttons 300 wide with a gap of 60, so the four need 1380.
            size_w = size_h * 300 / 98;
            spaceX = size_w / 5;
            // If they do not fit, the gaps shrink to width / 40 and the buttons share the rest; at
            // width 800: gap 20, buttons 185.
            if (size_w * 4 + spaceX * 3 > width) {
                spaceX = width / 40;
                size_w = (width - spaceX * 3) / 4;
            }
            org_y = 0;
            // Right-aligned, so any spare width stays on the left.
            org_x = width - size_w * 4 - spaceX * 3;
            recallBtn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = recallBtn.max_x + spaceX;
            copy_to_int_Btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = copy_to_int_Btn.max_x + spaceX;
            copy_to_usb_Btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = copy_to_usb_Btn.max_x + spaceX;
            deleteBtn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }
}
