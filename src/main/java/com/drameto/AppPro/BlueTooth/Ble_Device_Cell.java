/*
 * Shows one scanned Bluetooth LE device as a table row: a fixed Bluetooth icon, the device name,
 * its MAC address, a distance label and a signal icon. The constructor creates and styles the
 * subviews once. setBle_device fills the text each time the cell is given a row. layoutSubviews
 * places the two square icons first, because the distance label is placed against the signal
 * icon's left edge and the name and address labels fill the space between the logo and the
 * distance label.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.mu_22_mid.R;

public class Ble_Device_Cell extends UI_Reuse_Cell {

    Basic_ImageView logo_Img;
    Basic_Label name_tv;
    Basic_Label mac_tv;
    Basic_Label distance_tv;
    Basic_ImageView rssi_Img;

    public Ble_Device_Cell(Context context) {
        super(context);

        addView(logo_Img= new Basic_ImageView(context));
        logo_Img.setImage(R.mipmap.ic_bluetooth);

        addView(name_tv = new Basic_Label(context));
        name_tv.setTextColor(R.color.AppThemeTextColor);
        name_tv.setFontBold(true);
        name_tv.setFontSize(20);

        addView(mac_tv = new Basic_Label(context));
        mac_tv.setTextColor(R.color.AppThemeTextColor);

        addView(distance_tv = new Basic_Label(context));
        distance_tv.setTextColor(R.color.AppThemeTextColor);
        distance_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);

        addView(rssi_Img = new Basic_ImageView(context));
        rssi_Img.setImage(R.mipmap.ic_rssi);
    }

    Ble_Device ble_device;
    /**
     * Needs a non-null Ble_Device with a device set. The distance is formatted to two decimals
     * plus a trailing space before the unit string, so 3.456 becomes "3.46 " followed by the
     * home_222 text.
     */
    public void setBle_device(Ble_Device ble_device) {
        this.ble_device = ble_device;

        BluetoothDevice device=ble_device.device;

        name_tv.setText(device.getName());
        mac_tv.setText(device.getAddress());

        String m_str= ProHandle.gc_string(R.string.home_222);
        String distance_num = String.format("%.2f ", ble_device.distance);
        distance_tv.setText(distance_num + m_str);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The icons are squares half the cell height, centred vertically. For a height of 100 they
        // are 50 square, inset 25 from the top and from their side edge.
        size_h=height/2;
        size_w=size_h;
        space=(height-size_h)/2;

        org_x=space; org_y=space;
        logo_Img.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width-space-size_w;
        rssi_Img.setFrame_2(org_x,org_y,size_w,size_h);

        // The distance label is a fifth of the width and the full height, and ends one inset left
        // of the signal icon. It reads rssi_Img.min_x, so it must be placed after that icon.
        size_w=width/5;
        org_y=0;
        size_h=height;
        org_x=rssi_Img.min_x-size_w-space;
        distance_tv.setFrame_2(org_x,org_y,size_w,size_h);

        // The inset is reset to a tenth of the height for the text. The name takes 3/5 of the
        // height that remains: for a height of 100 the name sits at y 10 with height 48, and the
        // address sits at y 58 with height 100-20-58 = 22.
        space=height/10;
        org_x=logo_Img.max_x+space;
        org_y=space;
        size_w=distance_tv.min_x-org_x;
        size_h=(height-space*2)*3/5;
        name_tv.setFrame_2(org_x,org_y,size_w,size_h);

        // The address label starts where the name ends and reuses the name's x position and width.
        org_y=name_tv.max_y;
        size_h=height-space*2-org_y;
        mac_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

}
