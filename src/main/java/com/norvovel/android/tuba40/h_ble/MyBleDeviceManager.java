/*
 * Static holder for the one Bluetooth device the app works with and a camera type number, shared
 * by the scan flow and BleDeviceService. A device counts as usable only when one is stored and
 * FastBle still reports it connected, so a stored device whose link has dropped reads as not
 * enabled. disConnectDevice asks FastBle to disconnect and then forgets the device; it does
 * nothing when none is stored.
 */
package com.norvovel.android.tuba40.h_ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

/**
 * The Bluetooth camera terminal in use: the connected device and its type (1 camera).
 */
public class MyBleDeviceManager {

    private static BleDevice sDevice;
    private static int sBleCameraType;

    public static boolean isBleCameraEnable() {
        return sDevice != null && BleManager.getInstance().isConnected(sDevice);
    }

    public static int getMBleCameraType() {
        return sBleCameraType;
    }

    public static void setMBleCameraType(int type) {
        sBleCameraType = type;
    }

    public static BleDevice getDevice() {
        return sDevice;
    }

    public static void setDevice(BleDevice device) {
        sDevice = device;
    }

    public static void disConnectDevice() {
        if (sDevice != null) {
            BleManager.getInstance().disconnect(sDevice);
            sDevice = null;
        }
    }

    public static void scanDevice(BleScanCallback callback) {
        BleManager.getInstance().scan(callback);
    }
}
