/*
 * Stand-in for FastBle's BleDevice (com.clj.fastble 2.x). Bluetooth devices are hardware, so
 * FastBle gets a plain stand-in: a found device's name, mac and signal strength.
 */
package com.clj.fastble.data;

public class BleDevice {

    private final String mName;
    private final String mMac;
    private final int mRssi;

    public BleDevice(String name, String mac, int rssi) {
        mName = name;
        mMac = mac;
        mRssi = rssi;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    public int getRssi() {
        return mRssi;
    }
}
