package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * A plot the server created for evidence work (such as measuring an area), with its order.
 */
public class PlotBean {
    private String id;
    private String oid;
    private int workType;

    public String getId() {
        return id;
    }

    public String getOid() {
        return oid;
    }

    public int getWorkType() {
        return workType;
    }
}
