package com.drameto.AppPro.BlueTooth;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The Bluetooth LE transport (LJYZY_20): owns the single BleHandle, sends the command strings and
 * reconnects in the background to the saved device.
 */
public class BLE_Send {

    /**
     * MAC of the device to reconnect to (saved after a connection, BleAutoConnectMac).
     */
    public static String auto_connecte_mac = "";

    /**
     * Background reconnect on; the device list screen turns it off while the user picks a device.
     */
    public static boolean auto_connecte = true;

    /**
     * Seconds since the last reconnect attempt.
     */
    public static int timeCount = 0;

    /**
     * A reconnect attempt every this many seconds while not connected.
     */
    static final int RECONNECT_SECONDS = 5;

    private static BleHandle bleHandle;
    private static Timer bgTimer;

    /**
     * Created on first use; synchronized so the reconnect timer thread and callers always get the
     * same single instance.
     */
    public static synchronized BleHandle getBleHandle() {
        if (bleHandle == null) {
            bleHandle = new BleHandle();
        }
        return bleHandle;
    }

    /**
     * Starts the background reconnect (once).
     */
    public static synchronized void bgOperation(Context context) {
        // The context is refreshed on every call, even when the timer is already running.
        getBleHandle().setContext(context);
        if (bgTimer != null) return;
        bgTimer = new Timer();
        bgTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BleHandle handle = getBleHandle();
                // While reconnect is off, no MAC is saved, or the handle is scanning or connected,
                // the count restarts. The first attempt after that waits the full
                // RECONNECT_SECONDS.
                if (!auto_connecte || auto_connecte_mac == null || auto_connecte_mac.length() == 0 || handle.isBusy()) {
                    timeCount = 0;
                    return;
                }
                timeCount++;
                // Ticks are one second apart (see schedule below), so with 5 an attempt starts on
                // the fifth idle tick.
                if (timeCount >= RECONNECT_SECONDS) {
                    timeCount = 0;
                    // Copied into the handle because its scan callback compares against the
                    // handle's own field.
                    handle.auto_connecte_mac = auto_connecte_mac;
                    // No activity: no permission prompt, no request to switch Bluetooth on, no
                    // progress dialog.
                    handle.search_Device(true, null);
                }
            }
        }, 1000, 1000);
    }

    public static void sendPacket(String send_com) {
        getBleHandle().send_Data(send_com);
    }
}
