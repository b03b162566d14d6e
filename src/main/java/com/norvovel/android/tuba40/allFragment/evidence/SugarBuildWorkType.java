/*
 * Lists the five sugarcane field-building works, numbered 1 to 5 in declaration order; getValue
 * returns a work's number and getName its label.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

/**
 * The works of sugarcane field building (Plant.SUGARCANE_BUILD).
 */
public enum SugarBuildWorkType {
    PAOFEI(1, "抛肥"), JIANSHI(2, "捡石"), PINGDI(3, "平地"), POLONGSONGDOU(4, "破垄松兜"), SUGENPINGCHA(5, "宿根平茬");

    private final int value;
    private final String name;

    SugarBuildWorkType(int value, String name) {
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
