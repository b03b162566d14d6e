package com.norvovel.android.tuba40.allFragment.evidence;

/**
 * The crops a work is recorded for; the value is the crop's code on the server.
 */
public enum Plant {
    NORMAL(1, "水稻"), SUGARCANE(2, "甘蔗"), SUGARCANE_BUILD(3, "甘蔗基建"), CORN(4, "玉米"),
    SOYBEAN(5, "大豆"), OILTEA(6, "油茶"), MANGO(7, "芒果"), OILSEED(8, "油菜");

    private final int value;
    private final String name;

    Plant(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** The crops whose works are the OtherPlantWorkType ones. */
    public static boolean isOtherPlant(int plant) {
        return plant == CORN.value || plant == SOYBEAN.value || plant == OILSEED.value;
    }
}
