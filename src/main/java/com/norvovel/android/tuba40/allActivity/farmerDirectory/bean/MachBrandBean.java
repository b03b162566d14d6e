package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * A machine brand of one machine category: its id (which its models are listed by) and name.
 */
public class MachBrandBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
