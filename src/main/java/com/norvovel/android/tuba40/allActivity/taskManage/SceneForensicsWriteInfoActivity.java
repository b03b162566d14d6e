package com.norvovel.android.tuba40.allActivity.taskManage;

import com.norvovel.android.tuba40.allActivity.mine.TitledScreenActivity;

/**
 * The work's information before evidence is taken; the int extra workType is the work (我的 › 测亩).
 */
public class SceneForensicsWriteInfoActivity extends TitledScreenActivity {

    public SceneForensicsWriteInfoActivity() {
        super("测亩");
    }
}
