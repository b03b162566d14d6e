/*
 * Holds oil tea's only recorded work, numbered 1; getValue gives that number and getName gives the
 * label shown for it.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

/**
 * The works of oil tea (Plant.OILTEA).
 */
public enum OilTeaWorkType {
    WRJZB(1, "无人机植保");

    private final int value;
    private final String name;

    OilTeaWorkType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
