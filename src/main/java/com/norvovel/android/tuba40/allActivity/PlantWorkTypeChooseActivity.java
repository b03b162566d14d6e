/*
 * A screen that only supplies its layout resource to BaseActivity; it creates no presenter and
 * sets up no views.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

public class PlantWorkTypeChooseActivity extends BaseActivity {


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_type_choose;
    }

}
