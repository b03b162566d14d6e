/*
 * Only passes the 我的农户 title to TitledScreenActivity's constructor.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.norvovel.android.tuba40.allActivity.mine.TitledScreenActivity;

/**
 * The member's farmers (我的 › 我的农户).
 */
public class FarmerDirectoryActivity extends TitledScreenActivity {

    public FarmerDirectoryActivity() {
        super("我的农户");
    }
}
