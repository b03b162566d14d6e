package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;

/**
 * A member's home page: its id, avatar, nickname and whether it is a station (我的 › 主页).
 */
public class HomepageActivity extends TitledScreenActivity {

    public HomepageActivity() {
        super("主页");
    }

    public static Bundle getBundle(String id, String headUrl, String nickname, String isStation) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("headUrl", headUrl);
        bundle.putString("nickname", nickname);
        bundle.putString("isStation", isStation);
        return bundle;
    }
}
