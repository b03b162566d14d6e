package com.norvovel.android.tuba40.allActivity.signing.bean;

/**
 * A new agreement as the server answers its creation: its id and its code (the order of its fee).
 */
public class ApplyFastBean {
    private int id;
    private String code;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
