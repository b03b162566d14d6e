package com.norvovel.android.tuba40.allActivity.mine;

/**
 * The operation guide videos (我的 › 操作指南).
 */
public class OperationGuideVideoActivity extends TitledScreenActivity {

    public OperationGuideVideoActivity() {
        super("操作指南");
    }
}
