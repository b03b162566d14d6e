package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * An account manager a new member may choose when registering.
 */
public class ManagerBean {
    public String id;
    public String name;
}
