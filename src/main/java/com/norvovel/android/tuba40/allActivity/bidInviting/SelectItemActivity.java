package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.CallActivity;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.db.entity.MachineCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item of a list (extra type; "machine_type": the server's machine categories) and
 * answers it as result_item.
 */
public class SelectItemActivity extends CallActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_select_item;
    }

    @Override
    public void initView() {
        setTitle("选择农机类型");
        ListView listView = findViewById(R.id.select_item_lv);
        List<String> names = new ArrayList<>();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("result_item", names.get(position)));
            finish();
        });
        mPresenter.call(Api.getInstance().service.queryMachineCategoryList("machine_category").compose(RxHelper.handleResult()), categories -> {
            for (MachineCategory category : categories) {
                names.add(category.name);
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        });
    }
}
