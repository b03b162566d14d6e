package com.norvovel.android.tuba40.eventbean;

/**
 * Tells the screens that something changed, named by its flag (e.g. "PUBLISH_AGREEMENT_SUC").
 */
public class CommonEvent {
    private final String flag;

    public CommonEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
