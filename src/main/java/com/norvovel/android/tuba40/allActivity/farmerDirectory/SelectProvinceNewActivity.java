/*
 * Starts with the top-level areas, and each click adds the picked name to mPicked, records the
 * area id and loads that area's children into the same list. An empty child list ends the walk. Up
 * to four picked names fill province, city, area and town in order, with "" for missing levels,
 * and the activity returns RESULT_OK.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.CallActivity;
import com.norvovel.android.tuba40.api.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a region level by level (province, city, county, township) from the server's areas; at a
 * region with no smaller ones it answers selectedIds (the id picked last) and the names as
 * province, city, area and town.
 */
public class SelectProvinceNewActivity extends CallActivity {

    /**
     * Names picked so far, one per level, in the order picked.
     */
    private final List<String> mPicked = new ArrayList<>();
    /**
     * Returned as "0" if the very first load is empty and nothing was picked.
     */
    private String mPickedId = "0";
    private ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_item;
    }

    @Override
    public void initView() {
        setTitle("选择地区");
        mListView = findViewById(R.id.select_item_lv);
        // An empty id asks the service for the top level.
        load("");
    }

    private void load(String areaId) {
        mPresenter.call(Api.getInstance().service.childAreas(areaId).compose(RxHelper.handleResult()), areas -> {
            if (areas.isEmpty()) {
                Intent data = new Intent().putExtra("selectedIds", mPickedId);
                String[] keys = {"province", "city", "area", "town"};
                for (int i = 0; i < keys.length; i++) {
                    // For example, picks of a province, a city and a county with no townships
                    // below give town "". Picks beyond the fourth are not returned.
                    data.putExtra(keys[i], i < mPicked.size() ? mPicked.get(i) : "");
                }
                setResult(RESULT_OK, data);
                finish();
                return;
            }
            List<String> names = new ArrayList<>();
            for (JsonObject area : areas) {
                names.add(area.get("name").getAsString());
            }
            // A new adapter and listener replace the previous level's, so clicks read this level's
            // names and areas.
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                mPicked.add(names.get(position));
                // The clicked area's "id" field, read as a string, becomes both the next query and
                // the id returned when the walk ends.
                mPickedId = areas.get(position).get("id").getAsString();
                load(mPickedId);
            });
        });
    }
}
