package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * One option of an enum list (getEnumOptions), such as a machinery category.
 */
public class MachineTypeBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
