/*
 * Saves and reads the last Bluetooth camera's name and mac as two string entries, through SpUtil2
 * on the application context.
 */
package com.norvovel.android.tuba40.ble;

import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.appContext.MyApp;

/**
 * The Bluetooth camera last connected (its name and mac), kept across launches.
 */
public class BleDeviceSettingUtil {

    private static final String KEY_NAME = "ble_device_name";
    private static final String KEY_MAC = "ble_device_mac";

    /**
     * Name and mac are separate entries, so a caller saving a new device must write both to keep
     * them matching.
     */
    public static void saveDeviceName(String name) {
        SpUtil2.init(MyApp.getAppContext()).commit(KEY_NAME, name);
    }

    public static void saveDeviceMac(String mac) {
        SpUtil2.init(MyApp.getAppContext()).commit(KEY_MAC, mac);
    }

    public static String getDeviceName() {
        return SpUtil2.init(MyApp.getAppContext()).readString(KEY_NAME);
    }

    public static String getDeviceMac() {
        return SpUtil2.init(MyApp.getAppContext()).readString(KEY_MAC);
    }
}
