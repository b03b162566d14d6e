package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * One option of an enumeration the server lists (getEnumOptions), such as a machine category:
 * its code (value) and the name shown (label).
 */
public class MachineTypeBean {

    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
