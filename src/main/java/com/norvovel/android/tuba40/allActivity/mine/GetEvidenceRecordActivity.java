package com.norvovel.android.tuba40.allActivity.mine;

/**
 * A farmer's evidence records (我的 › 作业补贴 › 我是农户).
 */
public class GetEvidenceRecordActivity extends TitledScreenActivity {

    public GetEvidenceRecordActivity() {
        super("取证记录");
    }
}
