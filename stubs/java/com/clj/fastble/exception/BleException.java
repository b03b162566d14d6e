/*
 * Stand-in for FastBle's BleException (com.clj.fastble 2.x): why a Bluetooth step failed.
 */
package com.clj.fastble.exception;

public class BleException {

    private final String mDescription;

    public BleException(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }
}
