package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;

/**
 * Taking evidence on the spot to defend a right, of the type given (我的 › 去维权 gives "28").
 */
public class SceneForensicsNewActivity extends TitledScreenActivity {

    public SceneForensicsNewActivity() {
        super("去维权");
    }

    public static Bundle getBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return bundle;
    }
}
