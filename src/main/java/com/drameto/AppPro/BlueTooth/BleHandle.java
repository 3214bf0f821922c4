/*
 * Scans for Bluetooth LE devices, connects to one by MAC address, and carries text in both
 * directions over the connection. A connection becomes usable in stages: connectGatt, an MTU
 * request, service discovery, picking the characteristics, turning on notifications, and then
 * ready(). Only ready() sets connected, so send_Data drops text until every stage has run. The
 * scanning, connecting and connected flags are shared with BLE_Send through isBusy(), which holds
 * back the background reconnect. Delegate calls are posted to the main thread, and each posted
 * call checks the delegate for null again because unRegisterReceiver may clear it in between.
 */
package com.drameto.AppPro.BlueTooth;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drameto.AppPro.KSReceiveData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Bluetooth LE scan, connection by MAC address, sending and receiving. The mixer's module is used
 * as a serial link: commands are written to its first writable characteristic and replies come
 * as notifications; received text goes to KSReceiveData like UDP replies.
 */
public class BleHandle {

    static final String TAG = "BleHandle";
    /** 扫描时长 */
    static final long SCAN_PERIOD = 10000;
    /**
     * MTU asked for after connecting; when the device accepts it, chunkSize becomes mtu - 3, so
     * 247 gives 244 bytes per write.
     */
    static final int MTU = 247;
    /**
     * Standard Client Characteristic Configuration descriptor; writing to it switches
     * notifications or indications on.
     */
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Device to connect to when an automatic search finds it.
     */
    public String auto_connecte_mac = "";

    /**
     * Shown while connecting from the device list; the list screen dismisses it when it closes.
     */
    public ProgressDialog progressDialog;

    /**
     * List-screen listener; null while no screen is registered, which is the case during
     * background reconnects.
     */
    private BleHandle_Listener delegate;
    /**
     * Application context; until setContext gives one, adapter() returns null and search_Device
     * returns at once.
     */
    private Context appContext;
    /**
     * Only set by a search from a screen; needed for permission requests, the Bluetooth-enable
     * request and the progress dialog.
     */
    private Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BluetoothLeScanner scanner;
    /**
     * True from startScan until stopScan or onScanFailed; part of isBusy().
     */
    private boolean scanning = false;
    /**
     * Whether the running scan connects as soon as it finds auto_connecte_mac.
     */
    private boolean auto_search = false;
    /**
     * Addresses already reported in the current scan; cleared when each search starts.
     */
    private final Set<String> foundAddrs = Collections.synchronizedSet(new HashSet<String>());

    /**
     * The current connection; GATT callbacks for any other object are ignored.
     */
    private BluetoothGatt gatt;
    /**
     * Set by connect_Device and cleared by ready() or closeGatt().
     */
    private boolean connecting = false;
    private boolean connected = false;
    private BluetoothGattCharacteristic writeChar;
    /**
     * Bytes per GATT write: 20 until an MTU is negotiated, which matches the default ATT MTU of 23
     * minus 3.
     */
    private int chunkSize = 20;
    /**
     * Pieces waiting to be written; also the lock that guards writing.
     */
    private final LinkedList<byte[]> sendQueue = new LinkedList<>();
    /**
     * True while one write is in flight; cleared by onCharacteristicWrite, a failed write or
     * closeGatt.
     */
    private boolean writing = false;
    /**
     * Notification text collected until a whole packet has arrived; also its own lock.
     */
    private final StringBuilder receiveBuffer = new StringBuilder();

    public interface BleHandle_Listener {
        void receive_data(String data);

        void send_data(String data);

        void state_change(Boolean connect);

        void find_device(Ble_Device new_d);

        void connecte_device(BluetoothDevice device, Boolean connected);
    }

    public void setDelegate(BleHandle_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * A null context is ignored, so the earlier context stays.
     */
    void setContext(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    /**
     * Scanning, connecting or connected: no background reconnect needed.
     */
    boolean isBusy() {
        return scanning || connecting || connected;
    }

    private BluetoothAdapter adapter() {
        if (appContext == null) return null;
        BluetoothManager manager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private String[] needPermissions() {
        // Android 12 and later need the scan and connect runtime permissions; older versions need
        // fine location to get scan results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Permissions granted; asks for them when an activity is given (search again afterwards).
     */
    private boolean checkPermissions() {
        List<String> missing = new ArrayList<>();
        for (String p : needPermissions()) {
            // The result of the request (code 1) is not handled here, so the caller has to search
            // again once permission is granted.
            if (ContextCompat.checkSelfPermission(appContext, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) return true;
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
        return false;
    }

    /**
     * Scans for SCAN_PERIOD. Each device is reported once through find_device. With auto_connect,
     * finding auto_connecte_mac connects to it. A given activity is used for permission requests,
     * switching Bluetooth on and the progress dialog.
     */
    public void search_Device(boolean auto_connect, Activity activity) {
        // A search started from a screen updates the stored activity and context; background
        // searches pass null and keep them.
        if (activity != null) {
            this.activity = activity;
            setContext(activity);
        }
        // Without permissions or a context the search quietly does nothing.
        if (appContext == null || !checkPermissions()) return;
        BluetoothAdapter adapter = adapter();
        if (adapter == null) return;
        try {
            // When Bluetooth is off, a screen asks the user to switch it on; a background search
            // just returns, and the timer tries again later.
            if (!adapter.isEnabled()) {
                if (activity != null) {
                    activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                }
                return;
            }
            // Stopping first also removes the pending stop task, so the new scan runs its full
            // SCAN_PERIOD of 10000 ms.
            stopScan();
            auto_search = auto_connect;
            foundAddrs.clear();
            scanner = adapter.getBluetoothLeScanner();
            // getBluetoothLeScanner can return null, for example when the adapter was switched off
            // in between.
            if (scanner == null) return;
            scanning = true;
            scanner.startScan(scanCallback);
            // Removed again by stopScan, so a stop task from an earlier scan cannot end this one.
            mainHandler.postDelayed(stopScanTask, SCAN_PERIOD);
        } catch (SecurityException e) {
            scanning = false;
            Log.e(TAG, "scan: " + e);
        }
    }

    private final Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    private void stopScan() {
        // Clears the timed stop whether the scan ends early or on time.
        mainHandler.removeCallbacks(stopScanTask);
        if (scanning && scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (RuntimeException e) {
                Log.e(TAG, "stopScan: " + e);
            }
        }
        // Cleared even when no scan was running, so isBusy() stays accurate.
        scanning = false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String addr = device.getAddress();
            // add returns false for an address already seen, so each device is reported once per
            // scan.
            if (!foundAddrs.add(addr)) return;

            Ble_Device new_d = new Ble_Device();
            new_d.device = device;
            // 1 m 处约 -59 dBm, 路径损耗指数 2
            new_d.distance = Math.pow(10, (-59 - result.getRssi()) / 20.0);
            if (delegate != null) delegate.find_device(new_d);

            // The address is compared ignoring case; connect_Device stops the scan, so only the
            // first match connects.
            if (auto_search && addr.equalsIgnoreCase(auto_connecte_mac)) {
                connect_Device(addr);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "scan failed " + errorCode);
            // Clearing the flag lets isBusy() return false, so the background timer can try again.
            scanning = false;
        }
    };

    /**
     * Stops the scan and forgets the list screen; background reconnect resumes.
     */
    public void unRegisterReceiver() {
        // Called when the list screen closes; from then on no screen gets callbacks and the timer
        // may reconnect.
        stopScan();
        activity = null;
        delegate = null;
        BLE_Send.auto_connecte = true;
    }

    /**
     * Connects to the device with this MAC address, replacing any current connection.
     */
    public void connect_Device(String mac) {
        BluetoothAdapter adapter = adapter();
        // The MAC must be a valid address string; an empty or malformed MAC is ignored.
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return;
        stopScan();
        // The old connection is closed first, so its late callbacks fail the g != gatt check and
        // its queued pieces are dropped.
        closeGatt();
        try {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            // Set before connectGatt, so isBusy() is already true while the link comes up.
            connecting = true;
            showProgress(mac);
            // From Android 6, TRANSPORT_LE makes a dual-mode device connect over LE rather than
            // classic Bluetooth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(appContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(appContext, false, gattCallback);
            }
        } catch (SecurityException e) {
            // If connectGatt throws, the flags and the dialog are reset so a later reconnect is
            // not blocked.
            connecting = false;
            dismissProgress();
            Log.e(TAG, "connect: " + e);
        }
    }

    /**
     * Ends any connection and resets every connection field. The queue is cleared under its lock
     * so writeNext sees a consistent state.
     */
    private void closeGatt() {
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException e) {
                Log.e(TAG, "close: " + e);
            }
        }
        gatt = null;
        writeChar = null;
        connecting = false;
        connected = false;
        synchronized (sendQueue) {
            sendQueue.clear();
            writing = false;
        }
    }

    /**
     * Posted to the main thread because dialogs need the UI thread; without an activity, as in
     * background reconnects, no dialog is shown.
     */
    private void showProgress(final String mac) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;
                if (progressDialog != null) progressDialog.dismiss();
                progressDialog = ProgressDialog.show(activity, null, mac, true, true);
            }
        });
    }

    private void dismissProgress() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Queues the text in pieces that fit one write; dropped when not connected.
     */
    public void send_Data(String data) {
        // Text is silently dropped until ready() has run.
        if (!connected || data == null) return;
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        synchronized (sendQueue) {
            // Splits the bytes into chunkSize pieces; for example, 45 bytes with chunkSize 20
            // become pieces of 20, 20 and 5.
            for (int i = 0; i < bytes.length; i += chunkSize) {
                int len = Math.min(chunkSize, bytes.length - i);
                byte[] piece = new byte[len];
                System.arraycopy(bytes, i, piece, 0, len);
                sendQueue.add(piece);
            }
        }
        // Starts writing only when no write is already in flight; otherwise onCharacteristicWrite
        // picks the pieces up.
        writeNext();
        // Reports the text once it is queued, not once it has been written.
        if (delegate != null) {
            final String sent = data;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) delegate.send_data(sent);
                }
            });
        }
    }

    /**
     * One GATT write at a time; the next one starts in onCharacteristicWrite.
     */
    @SuppressWarnings("deprecation")
    private void writeNext() {
        byte[] piece;
        synchronized (sendQueue) {
            // Returns without a write when one is in flight, the queue is empty or no usable
            // connection exists.
            if (writing || sendQueue.isEmpty() || gatt == null || writeChar == null) return;
            // The piece is taken under the lock, but the write itself happens outside it.
            piece = sendQueue.poll();
            writing = true;
        }
        boolean ok;
        try {
            // Android 13 and later pass the bytes in the call and return a status code; older
            // versions set the value on the characteristic and return a boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ok = gatt.writeCharacteristic(writeChar, piece, writeChar.getWriteType()) == BluetoothGatt.GATT_SUCCESS;
            } else {
                writeChar.setValue(piece);
                ok = gatt.writeCharacteristic(writeChar);
            }
        } catch (SecurityException e) {
            ok = false;
        }
        // A rejected write clears the in-flight flag and drops the remaining pieces, so no later
        // piece goes out after a missing one.
        if (!ok) {
            synchronized (sendQueue) {
                writing = false;
                sendQueue.clear();
            }
        }
    }

    /**
     * Chunks are joined until the text ends a packet (…:189), then handed over whole.
     */
    private void received(byte[] value) {
        if (value == null || value.length == 0) return;
        String text;
        synchronized (receiveBuffer) {
            receiveBuffer.append(new String(value, StandardCharsets.UTF_8));
            // More than 8192 characters without a packet end throws the buffer away.
            if (receiveBuffer.length() > 8192) receiveBuffer.setLength(0);
            // Chunks are joined until the end marker; for example "AB" then "C:189" are delivered
            // as "ABC:189".
            if (!receiveBuffer.toString().endsWith(":189")) return;
            text = receiveBuffer.toString();
            receiveBuffer.setLength(0);
        }
        // Runs directly on the thread that delivered the last chunk; only the delegate call is
        // posted to the main thread.
        KSReceiveData.handleReceive(text, false);
        if (delegate != null) {
            final String data = text;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) delegate.receive_data(data);
                }
            });
        }
    }

    /**
     * ok means the connection is ready; lost means a ready connection dropped. A success saves the
     * MAC for the background reconnect and switches that reconnect back on.
     */
    private void connectResult(final BluetoothDevice device, final boolean ok, final boolean lost) {
        dismissProgress();
        if (ok) {
            BLE_Send.auto_connecte_mac = device.getAddress();
            auto_connecte_mac = device.getAddress();
            BLE_Send.auto_connecte = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate == null) return;
                if (lost) {
                    delegate.state_change(false);
                } else {
                    delegate.connecte_device(device, ok);
                    if (ok) delegate.state_change(true);
                }
            }
        });
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Callbacks from a closed or replaced connection are ignored.
            if (g != gatt) return;
            try {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    // If the MTU request cannot start, discovery starts at once; otherwise
                    // onMtuChanged starts it.
                    if (!g.requestMtu(MTU)) g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    // Read before closeGatt clears it: a drop of a ready link is reported as lost,
                    // and a failed attempt as a failed connection.
                    boolean wasConnected = connected;
                    closeGatt();
                    connectResult(g.getDevice(), false, wasConnected);
                }
            } catch (SecurityException e) {
                Log.e(TAG, "state: " + e);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // A failed MTU exchange keeps the current chunk size; discovery goes on either way.
            if (status == BluetoothGatt.GATT_SUCCESS) chunkSize = mtu - 3;
            try {
                g.discoverServices();
            } catch (SecurityException e) {
                Log.e(TAG, "discover: " + e);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Takes the first writable and the first notifying or indicating characteristic over
            // all services, in order; both can be the same characteristic.
            BluetoothGattCharacteristic notifyChar = null;
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if (writeChar == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writeChar = c;
                    }
                    if (notifyChar == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        notifyChar = c;
                    }
                }
            }
            try {
                // Without a writable characteristic the device cannot be used, so the attempt is
                // reported as failed.
                if (writeChar == null) {
                    closeGatt();
                    connectResult(g.getDevice(), false, false);
                    return;
                }
                BluetoothGattDescriptor cccd = notifyChar == null ? null : notifyChar.getDescriptor(CCCD);
                if (cccd != null) {
                    g.setCharacteristicNotification(notifyChar, true);
                    // Notification is chosen when the characteristic offers both notification and
                    // indication.
                    byte[] on = (notifyChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                    boolean ok;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ok = g.writeDescriptor(cccd, on) == BluetoothGatt.GATT_SUCCESS;
                    } else {
                        cccd.setValue(on);
                        ok = g.writeDescriptor(cccd);
                    }
                    // 通知开启后 (onDescriptorWrite) 才算连接完成
                    if (ok) return;
                }
                // Reached when there is no CCCD to write or the descriptor write could not start.
                ready(g);
            } catch (SecurityException e) {
                Log.e(TAG, "services: " + e);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Whatever the status, the first completed descriptor write finishes the connection.
            ready(g);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            synchronized (sendQueue) {
                // Any completed write, successful or not, frees the link for the next piece.
                writing = false;
            }
            writeNext();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            received(value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Android 13+ calls the three-argument version instead
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) received(c.getValue());
        }
    };

    private void ready(BluetoothGatt g) {
        // The connected check makes a second call do nothing, and the gatt check ignores a
        // replaced connection.
        if (connected || g != gatt) return;
        connecting = false;
        connected = true;
        connectResult(g.getDevice(), true, false);
    }
}
