/*
 * Builds the mixer's main control screen and keeps it in step with channel data. The constructor
 * lays down the top band widgets and one Simple_Dial_Board per usable channel item, grouped into
 * three rows in the order top, centre, bottom. layoutSubviews places everything from the current
 * width and height. Taps on the scene, menu and professional buttons, and the connect tile's own
 * request, are passed to the listener. The update callbacks find boards by the identity of their
 * ChannelItem and refresh only those, while level updates also drive the three band meters.
 */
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
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Connect;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Electric_Content;
import com.drameto.AppTheme.Home_Dial_Board.Simple_Dial_Board;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * Main screen of the LJYZY_20. The top band holds the Bluetooth/power tiles (LJYZY_Connect), the
 * monitor/FX/master meters (LJYZY_Electric_Content), and the scene, menu and professional-mode
 * buttons; below it one dial per channel in three rows, from ProHandle.getTopItems_to_Simple
 * (monitor, FX, DCA), getCenterItems_to_Simple (mono 1-3) and getBottomItems_to_Simple (the other
 * mono channels, AES and USB). The meters follow the monitor, the first FX and the main channel.
 */
public class App_LJYZY_Mode extends App_Update_Center implements Basic_Button.ButtonTap_Listener {

    /**
     * Receives navigation requests; this view never switches screens itself.
     */
    public interface App_LJYZY_Mode_Listener {
        void jumpTo_Comm();
        void jumpTo_Setup();
        void jumpTo_Scene();
        void mode_professinal();
    }

    /**
     * May stay null; every forward checks it first, so taps before setDelegate are dropped.
     */
    private App_LJYZY_Mode_Listener delegate;

    public void setDelegate(App_LJYZY_Mode_Listener delegate) {
        this.delegate = delegate;
    }

    LJYZY_Connect connect;
    LJYZY_Electric_Content electric_content;
    Scene_Setup_Btn scene_btn;
    Basic_Button menu_btn;
    Home_Mode_Btn pro_btn;

    /**
     * The same boards live in both lists: rows keeps the grouping for layout, boards is the flat
     * list walked by every update.
     */
    ArrayList<ArrayList<Simple_Dial_Board>> rows = new ArrayList<>();
    ArrayList<Simple_Dial_Board> boards = new ArrayList<>();

    public App_LJYZY_Mode(Context context) {
        super(context);
        // The dials work on the current route, which the professional screen otherwise sets
        // first; the first route (Main) until then.
        if (ProHandle.curRouterItem == null) {
            ProHandle.curRouterItem = ProParm.InitRouterItem();
        }

        addView(connect = new LJYZY_Connect(context));
        // The connect tile reports through its own listener rather than btn_Touch, so its request
        // is relayed here.
        connect.setDelegate(new LJYZY_Connect.LJYZY_Connect_Listener() {
            @Override
            public void jumpTo_Comm() {
                if (delegate != null) {
                    delegate.jumpTo_Comm();
                }
            }
        });

        addView(electric_content = new LJYZY_Electric_Content(context));

        addView(scene_btn = new Scene_Setup_Btn(context));
        scene_btn.setInSimple(true);
        scene_btn.setDelegate(this);

        addView(menu_btn = new Basic_Button(context));
        menu_btn.setBgImage(R.mipmap.app_menu_off, Basic_Button.ButtonState.ButtonState_Normal);
        menu_btn.setBgImage(R.mipmap.app_menu_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        menu_btn.setDelegate(this);

        addView(pro_btn = new Home_Mode_Btn(context));
        pro_btn.setDelegate(this);

        // Row order sets vertical order: the row at index r is drawn r rows below the band.
        addRow(ProHandle.getTopItems_to_Simple());
        addRow(ProHandle.getCenterItems_to_Simple());
        addRow(ProHandle.getBottomItems_to_Simple());
    }

    void addRow(ArrayList<ChannelItem> items) {
        ArrayList<Simple_Dial_Board> row = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ChannelItem channelItem = items.get(i);
            // No slot is kept for a ChannelType_None item, so the other boards of that row spread
            // over the whole width.
            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_None) {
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

        // Top band, a fifth of the height: tiles on the left, meters in the middle, buttons on
        // the right.
        space = height / 40;
        // At 1920x1080: space 27, band_h 216, so the band widgets are 189 high starting at y 27.
        int band_h = height / 5;
        org_x = space;
        org_y = space;
        size_w = width / 5;
        size_h = band_h - space;
        connect.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = connect.max_x + space * 2;
        size_w = width * 2 / 5;
        electric_content.setFrame_2(org_x, org_y, size_w, size_h);

        // The three buttons split the width left after the meters. At 1920 wide: connect ends at
        // 411, meters run from 465 to 1233, so each button is (1920-1233-135)/3 = 184 wide.
        size_w = (width - electric_content.max_x - space * 5) / 3;
        org_x = electric_content.max_x + space * 2;
        scene_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = scene_btn.max_x + space;
        // Menu and professional buttons are two thirds of the band height and stay top aligned.
        menu_btn.setFrame_2(org_x, org_y, size_w, size_h * 2 / 3);
        org_x = menu_btn.max_x + space;
        pro_btn.setFrame_2(org_x, org_y, size_w, size_h * 2 / 3);

        // Dial rows below the band; all boards share one size fitted to the longest row, and each
        // row is centred.
        int area_y = band_h + space;
        int area_w = width - space * 2;
        // Math.max keeps the division safe when no rows exist. At 1080 high: area_y 243, row_h
        // (1080-243-81)/3 = 252.
        int row_h = (height - area_y - space * rows.size()) / Math.max(rows.size(), 1);
        int maxCount = 1;
        for (int r = 0; r < rows.size(); r++) {
            maxCount = Math.max(maxCount, rows.get(r).size());
        }
        // With row_h 252 the height cap is 180; area_w 1866 over a ten-board row gives 186, so
        // boards are 180 wide.
        size_w = Math.min(area_w / maxCount, row_h * 5 / 7);
        size_h = row_h;
        for (int r = 0; r < rows.size(); r++) {
            ArrayList<Simple_Dial_Board> row = rows.get(r);
            // Each row uses its own column step, so shorter rows are spaced wider; a row of 3 gets
            // step 622 and offset (622-180)/2 = 221 inside each column.
            int step = area_w / Math.max(row.size(), 1);
            org_y = area_y + (row_h + space) * r;
            for (int i = 0; i < row.size(); i++) {
                org_x = space + step * i + (step - size_w) / 2;
                row.get(i).setFrame_2(org_x, org_y, size_w, size_h);
            }
        }
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        if (delegate == null) {
            return;
        }
        if (button == scene_btn) {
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
        // Shows the stored netConnected flag on the connect tile's Bluetooth indicator.
        connect.mini_ble.mini_show_state(ProHandle.getSetupItem().netConnected);
    }

    @Override
    public void update_homeSeek(ChannelItem channelItem, RouterItem updateItem) {
        for (int i = 0; i < boards.size(); i++) {
            // Matching is by reference, so a channel item without a board, such as a skipped
            // ChannelType_None entry, changes nothing.
            if (boards.get(i).channelItem == channelItem) {
                boards.get(i).update_Seek();
            }
        }
    }

    @Override
    public void update_Setup(ChannelItem channelItem, int signId) {
        // signId is not used; the matching board is fully reloaded.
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
        // The three meters follow the monitor, the first FX and the main (left) channel.
        switch (channelItem.channelType) {
            case ChannelType_Monitor:
                // Only the left level, electric_l, feeds each meter.
                electric_content.monitor_Electric.setElectric_Value(channelItem.electric_l);
                break;
            case ChannelType_FX:
                // FX and Main items with a channelNum other than 0 update their boards but no
                // meter.
                if (channelItem.channelNum == 0) {
                    electric_content.fx_Electric.setElectric_Value(channelItem.electric_l);
                }
                break;
            case ChannelType_Main:
                if (channelItem.channelNum == 0) {
                    electric_content.master_Electric.setElectric_Value(channelItem.electric_l);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void update_resetClear() {
        reloadDisplay();
    }
}
