package com.norvovel.android.tuba40.eventbean;

/**
 * Tells the screens about a base (village) application; "APPLY_VILLAGE_SUC" when it was approved.
 */
public class ApplyVillageEvent {
    private final String flag;

    public ApplyVillageEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
