package com.drameto.App_Home;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.AppTheme.AppBasicWidget.Mini_Show_State;
import com.drameto.AppTheme.Home_Dial_Board.Simple_Dial_Board;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * 简易模式: the main screen of the RS6015/RS6012. A left column holds the connection tile, the
 * scene and menu buttons and the switch to the professional screen; the rest shows one dial per
 * channel in three rows, from ProHandle.getTopItems_to_Simple (monitor, AES outs, DCA),
 * getCenterItems_to_Simple (CUE, FX) and getBottomItems_to_Simple (BLE, AES in, mono). Placeholder
 * items (ChannelType_None) keep their slot empty.
 */
public class App_Simple_Mode extends App_Update_Center implements Basic_Button.ButtonTap_Listener {

    public interface Home_Simple_Mode_Listener {
        void jumpTo_Comm();
        void jumpTo_Setup();
        void jumpTo_Scene();
        void mode_professinal();
    }

    private Home_Simple_Mode_Listener delegate;

    public void setDelegate(Home_Simple_Mode_Listener delegate) {
        this.delegate = delegate;
    }

    Mini_Show_State comm_state;
    Scene_Setup_Btn scene_btn;
    Basic_Button menu_btn;
    Home_Mode_Btn pro_btn;

    /**
     * One list of boards per row; a null entry is an empty slot.
     */
    ArrayList<ArrayList<Simple_Dial_Board>> rows = new ArrayList<>();
    /**
     * Real boards only, never null, so the update loops need no null check.
     */
    ArrayList<Simple_Dial_Board> boards = new ArrayList<>();

    public App_Simple_Mode(Context context) {
        super(context);
        // The dials work on the current route, which the professional screen otherwise sets
        // first; the first route (Main) until then.
        if (ProHandle.curRouterItem == null) {
            ProHandle.curRouterItem = ProParm.InitRouterItem();
        }

        addView(comm_state = new Mini_Show_State(context));
        comm_state.setDelegate(this);

        addView(scene_btn = new Scene_Setup_Btn(context));
        scene_btn.setInSimple(true);
        scene_btn.setDelegate(this);

        addView(menu_btn = new Basic_Button(context));
        menu_btn.setBgImage(R.mipmap.app_menu_off, Basic_Button.ButtonState.ButtonState_Normal);
        menu_btn.setBgImage(R.mipmap.app_menu_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        menu_btn.setDelegate(this);

        // The professional-mode artwork carries its own label.
        addView(pro_btn = new Home_Mode_Btn(context));
        pro_btn.setDelegate(this);

        addRow(ProHandle.getTopItems_to_Simple());
        addRow(ProHandle.getCenterItems_to_Simple());
        addRow(ProHandle.getBottomItems_to_Simple());
    }

    void addRow(ArrayList<ChannelItem> items) {
        ArrayList<Simple_Dial_Board> row = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ChannelItem channelItem = items.get(i);
            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_None) {
                // A null keeps the slot. Later boards keep their columns, and the step stays
                // empty.
                row.add(null);
                continue;
            }
            Simple_Dial_Board board = new Simple_Dial_Board(context);
            addView(board);
            board.setChannelItem(channelItem);
            row.add(board);
            boards.add(board);
        }
        rows.add(row);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Left column: a sixth of the width, four equal cells from top to bottom.
        space = height / 40;
        // At 1920x1080: space 27, and the column cells are 266 wide and (1080-135)/4 = 236 high.
        size_w = width / 6 - space * 2;
        size_h = (height - space * 5) / 4;
        org_x = space;
        org_y = space;
        comm_state.setFrame_2(org_x, org_y, size_w, size_h);
        org_y = comm_state.max_y + space;
        scene_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_y = scene_btn.max_y + space;
        menu_btn.setFrame_2(org_x, org_y, size_w, size_h * 2 / 3);
        // Moves down one full cell, not from the menu's shorter frame, so the professional button
        // sits on the four-cell grid.
        org_y = org_y + size_h + space;
        pro_btn.setFrame_2(org_x, org_y, size_w, size_h * 2 / 3);

        // Dial rows share the rest; all boards have one size, fitted to the longest row, and
        // each row is centred.
        int area_x = width / 6;
        int area_w = width - area_x - space;
        // At 1080 high with three rows: (1080-108)/3 = 324. Math.max guards against an empty row
        // list.
        int row_h = (height - space * (rows.size() + 1)) / Math.max(rows.size(), 1);
        int maxCount = 1;
        for (int r = 0; r < rows.size(); r++) {
            maxCount = Math.max(maxCount, rows.get(r).size());
        }
        // A board is taller than wide, so the dial square leaves room for the labels.
        size_w = Math.min(area_w / maxCount, row_h * 5 / 7);
        size_h = row_h;
        for (int r = 0; r < rows.size(); r++) {
            ArrayList<Simple_Dial_Board> row = rows.get(r);
            // Null slots count in the step, so a placeholder still takes its width.
            int step = area_w / Math.max(row.size(), 1);
            org_y = space + (row_h + space) * r;
            for (int i = 0; i < row.size(); i++) {
                Simple_Dial_Board board = row.get(i);
                if (board == null) {
                    continue;
                }
                org_x = area_x + step * i + (step - size_w) / 2;
                board.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        if (delegate == null) {
            return;
        }
        // The connection tile is tapped to open the communication screen.
        if (button == comm_state) {
            delegate.jumpTo_Comm();
        } else if (button == scene_btn) {
            delegate.jumpTo_Scene();
        } else if (button == menu_btn) {
            delegate.jumpTo_Setup();
        } else if (button == pro_btn) {
            delegate.mode_professinal();
        }
    }

    @Override
    public void reloadDisplay() {
        for (int i = 0; i < boards.size(); i++) {
            boards.get(i).reloadDisplay();
        }
    }

    @Override
    public void reload_All_Show() {
        reloadDisplay();
    }

    @Override
    public void update_all_Info() {
        update_commSigns();
        reloadDisplay();
    }

    @Override
    public void update_commSigns() {
        comm_state.mini_show_state(ProHandle.getSetupItem().netConnected);
    }

    @Override
    public void update_homeSeek(ChannelItem channelItem, RouterItem updateItem) {
        for (int i = 0; i < boards.size(); i++) {
            if (boards.get(i).channelItem == channelItem) {
                boards.get(i).update_Seek();
            }
        }
    }

    @Override
    public void update_Setup(ChannelItem channelItem, int signId) {
        for (int i = 0; i < boards.size(); i++) {
            if (boards.get(i).channelItem == channelItem) {
                boards.get(i).reloadDisplay();
            }
        }
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        for (int i = 0; i < boards.size(); i++) {
            if (boards.get(i).channelItem == channelItem) {
                boards.get(i).update_Electric();
            }
        }
    }

    @Override
    public void update_resetClear() {
        reloadDisplay();
    }
}
