package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;

import com.norvovel.android.tuba40.allActivity.mine.TitledScreenActivity;

/**
 * Taking evidence by hand on a plot the server created: its id, order (oid), work type, and the
 * int formula_mode the caller adds (我的 › 测亩).
 */
public class ManualModeEviActivity extends TitledScreenActivity {

    public ManualModeEviActivity() {
        super("测亩");
    }

    public static Bundle getBundle(String id, String oid, int workType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("oid", oid);
        bundle.putInt("workType", workType);
        return bundle;
    }
}
