package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.io.Serializable;

/**
 * A member's service station (the Mine tab's detailByMid, the machine directory's detailByNumber);
 * status is AUDITING, UNPASS or VALID (empty: no application yet).
 */
public class ServiceSiteBean implements Serializable {
    private String id;
    private String number;
    private String status;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }
}
