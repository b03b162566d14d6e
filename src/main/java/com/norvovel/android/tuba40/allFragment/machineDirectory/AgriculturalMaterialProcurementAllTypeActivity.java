package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * 农资采购, opened from the home tab's tile with no extras: the titled screen.
 */
public class AgriculturalMaterialProcurementAllTypeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agricultural_material_procurement_all_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("农资采购");
    }
}
