package com.norvovel.android.tuba40.allActivity.mine;

/**
 * Choosing the member's base (我的 › 选择基地).
 */
public class VillageMassifMapActivity extends TitledScreenActivity {

    public VillageMassifMapActivity() {
        super("选择基地");
    }
}
