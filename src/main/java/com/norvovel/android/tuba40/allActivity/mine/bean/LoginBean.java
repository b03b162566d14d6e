package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * The logged-in member as the server gives it; the role flags read "YES" or "NO".
 */
public class LoginBean {
    private String id;
    private String sid;
    private String mobile;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }
}
