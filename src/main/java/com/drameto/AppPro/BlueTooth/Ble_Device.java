package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the BLE scan, with its distance estimated from the signal strength.
 */
public class Ble_Device {

    /**
     * The scanned device, reported once per scan by address.
     */
    public BluetoothDevice device;

    /**
     * 估算距离 (m)
     */
    public double distance = 0;

}
