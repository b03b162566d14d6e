package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * EventBus news that a plot's evidence changed; type 1: a plot was created (with its id), type 2:
 * a work monitor record was finished.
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

    public int getType() {
        return type;
    }
}
