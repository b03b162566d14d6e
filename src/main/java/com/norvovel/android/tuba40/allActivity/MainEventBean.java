package com.norvovel.android.tuba40.allActivity;

/**
 * Asks the main screen for a tab: 0 and 1 show that tab; 2 opens the signing page for the given
 * phone and name.
 */
public class MainEventBean {

    private final int index;
    private final String phone;
    private final String name;

    public MainEventBean(int index, String phone, String name) {
        this.index = index;
        this.phone = phone;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }
}
