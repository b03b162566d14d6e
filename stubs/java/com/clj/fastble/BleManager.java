/*
 * Stand-in for FastBle's BleManager (com.clj.fastble 2.x). A Bluetooth device is hardware and is
 * not rebuilt: this plain stand-in simulates one camera terminal. A scan finds it (after a short
 * while, on the main thread); it connects and disconnects; once notifications are on, any command
 * written to it is answered by a notification holding a plain JPEG picture.
 */
package com.clj.fastble;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    private static final long SCAN_TIME = 1000;
    private static final BleDevice CAMERA = new BleDevice("BT-2210-31", "A4:C1:38:22:10:31", -58);

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> mConnected = new ArrayList<>();
    private BleGattCallback mGattCallback;
    private BleNotifyCallback mNotifyCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike FastBle, which scans the air until its scan timeout and reports what it finds, this
     * stub always reports the same one device one second after the call, whether or not Bluetooth
     * is on.
     */
    public void scan(BleScanCallback callback) {
        callback.onScanStarted(true);
        mHandler.postDelayed(() -> {
            callback.onScanning(CAMERA);
            callback.onScanFinished(Collections.singletonList(CAMERA));
        }, SCAN_TIME);
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        mHandler.post(() -> {
            if (!CAMERA.getMac().equals(device.getMac())) {
                callback.onConnectFail(device, new BleException("设备不在范围内"));
                return;
            }
            mGattCallback = callback;
            if (!isConnected(device)) {
                mConnected.add(device);
            }
            // The GATT handed on is null and the status 0 in this stub, where FastBle passes the
            // live BluetoothGatt of the connection.
            callback.onConnectSuccess(device, null, 0);
        });
    }

    /**
     * The service and notify UUIDs are ignored here; FastBle uses them to find the characteristic
     * and reports a failure when it is missing.
     */
    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (isConnected(device)) {
            mNotifyCallback = callback;
            callback.onNotifySuccess();
        } else {
            callback.onNotifyFailure(new BleException("设备未连接"));
        }
    }

    /** Any command to the connected camera takes a picture and notifies it. */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data) {
        if (!isConnected(device) || mNotifyCallback == null) {
            return;
        }
        BleNotifyCallback callback = mNotifyCallback;
        mHandler.postDelayed(() -> callback.onCharacteristicChanged(picture()), 300);
    }

    public void disconnect(BleDevice device) {
        if (mConnected.remove(device) && mGattCallback != null) {
            BleGattCallback callback = mGattCallback;
            mGattCallback = null;
            mNotifyCallback = null;
            mHandler.post(() -> callback.onDisConnected(true, device, null, 0));
        }
    }

    public boolean isConnected(BleDevice device) {
        for (BleDevice d : mConnected) {
            if (d.getMac().equals(device.getMac())) {
                return true;
            }
        }
        return false;
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(mConnected);
    }

    private static byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
