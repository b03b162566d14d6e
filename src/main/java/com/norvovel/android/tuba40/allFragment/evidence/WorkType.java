/*
 * Lists the four sugarcane works, numbered 1 to 4 in declaration order; getValue returns a work's
 * number, getName its label, and getType repeats getValue.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

/**
 * The works of sugarcane (Plant.SUGARCANE).
 */
public enum WorkType {
    CULTIVATION_BANKING(1, "中耕培土"), ZZ_ZHIBAO(2, "自走式植保"), WRJ_ZHIBAO(3, "无人机植保"), ZYSHOUJIDAKUN(4, "蔗叶收集打捆");

    private final int value;
    private final String name;

    WorkType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** The same number as getValue(). */
    public int getType() {
        return value;
    }
}
