package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * A model of one machine brand.
 */
public class MachModelBean {

    private String name;

    public String getName() {
        return name;
    }
}
