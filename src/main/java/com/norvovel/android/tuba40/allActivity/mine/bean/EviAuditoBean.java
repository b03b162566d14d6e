package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * A member's application to approve work subsidies; status is AUDITING, UNPASS or VALID.
 */
public class EviAuditoBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
