package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Tells the plot screens what happened to a plot: 1 created (with its id), 2 its work finished.
 */
public class PlotResultBean {
    private final String id;
    private final int type;

    public PlotResultBean(int type) {
        this(null, type);
    }

    public PlotResultBean(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
