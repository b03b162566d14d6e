package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * EventBus news that a plot's evidence changed; type 2: a work monitor record was finished.
 */
public class PlotResultBean {

    private final int type;

    public PlotResultBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
