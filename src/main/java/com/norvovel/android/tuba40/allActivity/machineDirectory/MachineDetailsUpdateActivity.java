package com.norvovel.android.tuba40.allActivity.machineDirectory;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * Where a machine's service is opened (the work monitor's "去开通").
 */
public class MachineDetailsUpdateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("农机信息");
    }
}
