package com.norvovel.android.tuba40.allActivity.mine;

/**
 * Live broadcasts (我的 › 直播, and 公众号).
 */
public class LiveBroadcastActivity extends TitledScreenActivity {

    public LiveBroadcastActivity() {
        super("直播");
    }
}
