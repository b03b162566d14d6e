/*
 * names and codes are parallel lists filled by show, one entry per option, and the ArrayAdapter
 * displays names. A click returns names[position] and, when codeKey is set, codes[position] under
 * that key. Brands and models come straight from the service. Categories come from the presenter's
 * getEnumOptions("MACH_CATEGORY") through getEnumOptionsSuc. The view overrides send loading to a
 * progress dialog and errors to a short toast.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.api.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a machine category (Bundle "type" machine_type), a brand of the category in
 * "result_item_mtype" (mach_brand) or a model of the brand in "result_item_mbrand_id" (mach_model).
 * The name chosen comes back as "result_item", with the category's code as "result_item_mtype" or
 * the brand's id as "result_item_mbrand_id".
 */
public class SelectItemActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {

    /**
     * Entries at the same index in names and codes belong to one option, and show keeps them
     * aligned.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Result key for the chosen code. It stays null for models, which return only the name.
     */
    private String codeKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_item;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
    }

    @Override
    public void initView() {
        ListView items = findViewById(R.id.lv_items);
        // The adapter wraps the names list itself, so adding to names and then notifying the
        // adapter shows new entries.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        items.setAdapter(adapter);
        items.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent().putExtra("result_item", names.get(position));
            if (codeKey != null) {
                // Models fill codes with nulls, but codeKey is null for them, so nothing extra is
                // sent.
                result.putExtra(codeKey, codes.get(position));
            }
            setResult(RESULT_OK, result);
            finish();
        });
        String type = getIntent().getStringExtra("type");
        if ("mach_brand".equals(type)) {
            setTitle("选择农机品牌");
            codeKey = "result_item_mbrand_id";
            // The brand and model requests skip the presenter's callbacks but are kept in its
            // mRxManage with its other requests. Their errors show as toasts, with no loading
            // dialog.
            mPresenter.mRxManage.add(Api.getInstance().service.getBrandsByCategory(getIntent().getStringExtra("result_item_mtype"))
                    .compose(RxHelper.<List<MachBrandBean>>handleResult())
                    .subscribe(brands -> {
                        // Brand ids become codes, so picking a brand returns its id as
                        // result_item_mbrand_id, which a later mach_model pick reads.
                        for (MachBrandBean brand : brands) show(brand.getName(), brand.getId());
                    }, e -> showErrorTip(e.getMessage())));
        } else if ("mach_model".equals(type)) {
            setTitle("选择农机型号");
            mPresenter.mRxManage.add(Api.getInstance().service.getModelsByBrandId(getIntent().getStringExtra("result_item_mbrand_id"))
                    .compose(RxHelper.<List<MachModelBean>>handleResult())
                    .subscribe(models -> {
                        // Models pass a null code, because nothing after a model needs one.
                        for (MachModelBean model : models) show(model.getName(), null);
                    }, e -> showErrorTip(e.getMessage())));
        } else {
            setTitle("选择农机类别");
            // Category codes return as result_item_mtype, the key a later mach_brand pick reads
            // its category from.
            codeKey = "result_item_mtype";
            mPresenter.getEnumOptions("MACH_CATEGORY");
        }
    }

    private void show(String name, String code) {
        names.add(name);
        codes.add(code);
        // Notifies after every add, so a list of n options refreshes n times.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> result) {
        // The label is shown and the value is returned as the category code.
        for (MachineTypeBean type : result) show(type.getLabel(), type.getValue());
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
