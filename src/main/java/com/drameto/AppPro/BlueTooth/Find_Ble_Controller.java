/*
 * Scans for BLE devices, lists them, and connects to the one the user taps. viewDidLoad builds a
 * refresh button and a table, gives the shared BleHandle the saved auto-connect MAC, turns off
 * BLE_Send's auto-connect, resets its counter, starts a scan and registers this screen as the
 * handle's listener. Each find_device callback appends to ble_Devices, which supplies both the
 * table's row count and each row's cell. The refresh button clears the list and scans again. When
 * a connection succeeds, the address is saved to preferences and the screen finishes two seconds
 * later. onDestroy dismisses the handle's progress dialog and unregisters its receiver.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Find_Ble_Controller
        extends Update_Center_Controller
        implements Basic_Button.ButtonTap_Listener, UITableView.UITableView_Listener, BleHandle.BleHandle_Listener {

    String Find_BleTag="Find_Ble";

    UITableView tableView;

    /**
     * This handle is obtained from BLE_Send, so the MAC and delegate set here change the handle
     * that BLE_Send returns.
     */
    BleHandle bleHandle=BLE_Send.getBleHandle();

    /**
     * Entries are appended in callback order; this class does no filtering. The list is the only
     * data source for the table.
     */
    List<Ble_Device> ble_Devices=new ArrayList<>();

    Basic_Button tap_Btn;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        hiddenNavBar(false);

        setTitle(R.string.home_223);

        addView(tap_Btn=new Basic_Button(context));

        tap_Btn.setBgImage(R.mipmap.ble_refresh_off, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        tap_Btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.ButtonState_Selected);

        tap_Btn.setDelegate(this);

        addView(tableView=new UITableView(context));
        tableView.setV_delegate(this);

        //自动链接
        bleHandle.auto_connecte_mac=BLE_Send.auto_connecte_mac;
        BLE_Send.auto_connecte = false;
        BLE_Send.timeCount=0;

        bleHandle.search_Device(false,Find_Ble_Controller.this);


        //实现蓝牙 接口
        bleHandle.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        size_w=80;size_h=size_w;
        // The button is an 80-unit square inset by half its size from the bottom-right corner. For
        // a 720×1280 view it sits at x 600, y 1160.
        org_x=width-size_w*3/2; org_y=height-size_h*3/2;
        tap_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=0; org_y=nav_bar.max_y;
        // The table spans from the bottom of the nav bar to the top of the button. It reads
        // tap_Btn.min_y, so the button must be placed first.
        size_w=width; size_h=tap_Btn.min_y-org_y;
        tableView.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is nulled after dismissal so that a later screen using the same handle does
        // not dismiss it again.
        if (bleHandle.progressDialog != null) {
            bleHandle.progressDialog.dismiss();
            bleHandle.progressDialog = null;
        }
        bleHandle.unRegisterReceiver();
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // The list is emptied and the table reloaded before rescanning, so rows from the last scan
        // disappear at once.
        ble_Devices.clear();
        tableView.reloadData();
        bleHandle.search_Device(false,Find_Ble_Controller.this);
    }

    @Override
    public int listSubCount(UITableView tableView) {
        return ble_Devices.size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView tableView, int row) {
        // The cast assumes that every reusable cell in this table is a Ble_Device_Cell. A new cell
        // is added to the table only when none is free to reuse.
        Ble_Device_Cell cell= (Ble_Device_Cell) tableView.find_Reuse_Cell();
        if (cell==null) {
            cell=new Ble_Device_Cell(context);
            tableView.addSubView(cell);
        }

        cell.setBle_device(ble_Devices.get(row));

        return cell;
    }

    @Override
    public int listCellH(UITableView tableView, int row) {
        // Every row is 1.5 times the standard bar height.
        return UILogic.longBarH*3/2;
    }

    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int row) {
        // The connection is requested by MAC address, and its result comes back through
        // connecte_device.
        BluetoothDevice device=ble_Devices.get(row).device;
        String addr=device.getAddress();
        bleHandle.connect_Device(addr);
    }

    /**
     * receive_data and send_data are required by BleHandle_Listener and do nothing on this screen.
     */
    @Override
    public void receive_data(String data) {
    }

    @Override
    public void send_data(String data) {
    }

    @Override
    public void state_change(Boolean connect) {
        Log.e(Find_BleTag,"蓝牙状态 === "+connect);
    }

    @Override
    public void find_device(Ble_Device new_d) {

        ble_Devices.add(new_d);
        tableView.reloadData();

    }

    @Override
    public void connecte_device(BluetoothDevice device, Boolean connected) {
        Log.e(Find_BleTag,"蓝牙连接 ==> "+(connected?"成功":"失败"));

        if (connected) {
            //这里已连接 通信链接
            SharedPreferences settings = getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(ProHandle.BleAutoConnectMac, device.getAddress());
            editor.apply();

            // java.util.Timer runs the task on its own background thread, so finish() is called
            // from that thread 2000 ms after the connection succeeds.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

}
