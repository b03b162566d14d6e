package com.norvovel.android.tuba40.allActivity.mine;

/**
 * The member's profile (我的 › the header).
 */
public class MyselfMeansActivity extends TitledScreenActivity {

    public MyselfMeansActivity() {
        super("个人资料");
    }
}
