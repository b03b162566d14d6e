/*
 * Shows the favourites screen under the title 我的收藏, with the title bar and extras coming from
 * TitledScreenActivity.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import com.norvovel.android.tuba40.allActivity.mine.TitledScreenActivity;

/**
 * The member's favourites (我的 › 我的收藏).
 */
public class MyCollectionActivity extends TitledScreenActivity {

    public MyCollectionActivity() {
        super("我的收藏");
    }
}
