package com.norvovel.android.tuba40.bean;

/**
 * Tells the screens that the member's data changed and should be shown again.
 */
public class UpdataUserEvent {
    private final boolean updata;

    public UpdataUserEvent(boolean updata) {
        this.updata = updata;
    }

    public boolean isUpdata() {
        return updata;
    }
}
