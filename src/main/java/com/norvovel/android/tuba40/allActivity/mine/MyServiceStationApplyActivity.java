package com.norvovel.android.tuba40.allActivity.mine;

/**
 * Applying for a service station; a pending or refused application comes as dataBean, a ServiceSiteBean (我的 › 我的服务站).
 */
public class MyServiceStationApplyActivity extends TitledScreenActivity {

    public MyServiceStationApplyActivity() {
        super("申请开通");
    }
}
