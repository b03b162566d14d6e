/*
 * The screen only supplies its layout to BaseActivity. The view and presenter hooks are empty, so
 * it does no setup beyond inflating that layout.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

public class FindAgriculturalMachinery extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_agricultural_machinery;
    }

}
