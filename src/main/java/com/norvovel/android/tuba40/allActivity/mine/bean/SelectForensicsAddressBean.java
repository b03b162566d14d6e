package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One row of a single-choice list: its id, its text, a status shown after it, and whether it is picked.
 */
public class SelectForensicsAddressBean {
    private final String aid;
    private final String address;
    private final String status;
    private boolean select;

    public SelectForensicsAddressBean(String aid, String address, String status, boolean select) {
        this.aid = aid;
        this.address = address;
        this.status = status;
        this.select = select;
    }

    public String getAid() {
        return aid;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
