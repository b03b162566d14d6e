package com.norvovel.android.tuba40.allFragment.evidence;

/**
 * The works of corn, soybean and oilseed rape (Plant.isOtherPlant).
 */
public enum OtherPlantWorkType {
    JIGENG(1, "机耕"), SNPK_TURN(2, "深翻"), JIZHONG(3, "机种"), JIFANG(4, "机防"), JISHOU(5, "机收"), WRJZHIBO(6, "无人机直播");

    private final int value;
    private final String name;

    OtherPlantWorkType(int value, String name) {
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
