package com.norvovel.android.tuba40.ble;

import android.os.Environment;

/**
 * The Bluetooth camera's helpers: path is the folder its log files are written to.
 */
public class BleUtils {
    public static String path = Environment.getExternalStorageDirectory().getPath() + "/tuba40/";
}
