package com.norvovel.android.tuba40.eventbean;

/**
 * Tells the screens that the login changed: 1 logged in, 2 the member's data changed, 0 logged out.
 */
public class LoginEventBean {
    private final byte loginStatus;

    public LoginEventBean(byte loginStatus) {
        this.loginStatus = loginStatus;
    }

    public byte getLoginStatus() {
        return loginStatus;
    }
}
