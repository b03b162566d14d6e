package com.norvovel.android.tuba40.allActivity.mine;

/**
 * The member's service station once approved: its siteId and number (我的 › 我的服务站).
 */
public class MyServiceStationActivity extends TitledScreenActivity {

    public MyServiceStationActivity() {
        super("我的服务站");
    }
}
