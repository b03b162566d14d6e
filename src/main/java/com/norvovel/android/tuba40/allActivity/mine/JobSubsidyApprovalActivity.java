package com.norvovel.android.tuba40.allActivity.mine;

/**
 * Work-subsidy approval, for a certified approver (我的 › 作业补贴 › 我是审批者).
 */
public class JobSubsidyApprovalActivity extends TitledScreenActivity {

    public JobSubsidyApprovalActivity() {
        super("补贴审批");
    }
}
