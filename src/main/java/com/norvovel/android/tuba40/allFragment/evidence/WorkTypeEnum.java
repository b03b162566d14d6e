/*
 * Numbers eight works 1 to 8 in declaration order: the first seven are rice works and
 * MEASURE_AREA, numbered 8, is the area measuring work; getValue returns a work's number and
 * getName its label.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

/**
 * The works of rice (Plant.NORMAL), and the area measuring work.
 */
public enum WorkTypeEnum {
    RICE_TRANSPLANTING(1, "插秧"), SHOUGE(2, "收割"), JIXIEPAOYANG(3, "机械抛秧"), BEIFUSHIPAOYANG(4, "背负式抛秧"),
    SELF_PROPELLED(5, "自走式植保"), UAV_PLANT_PROTECTION(6, "无人机植保"), WRJ_ZHIBO(7, "无人机直播"), MEASURE_AREA(8, "测亩");

    private final int value;
    private final String name;

    WorkTypeEnum(int value, String name) {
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
