package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * A machine owner's details as the owner sees them, with whether others are shown the phone
 * ("YES" or "NO").
 */
public class MachinerDetailsForOwnerBean extends MachinerDetailsNewBean {
    private String showPhone;

    public String getShowPhone() {
        return showPhone;
    }
}
