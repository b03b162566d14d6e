/*
 * Shows a fixed two-column grid of five guidance topics, each an icon and a title, and opens the
 * guidance application screen for the tapped topic. initView fills allTypes once, AllTypeAdapter
 * reads that list for both its item count and its binding, and the nested ViewHolder caches the
 * three views each row needs. The back control finishes the activity. No presenter is created here
 * and the loading and error callbacks do nothing, so this screen makes no data requests.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ApplicationAgriculturalTechnologyGuidanceActivity;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AllType;

import java.util.ArrayList;

public class AgriculturalTechnologyGuidanceAllTypeActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {
    RecyclerView rv_all_type;
    ArrayList<AllType> allTypes = new ArrayList<>();

    @Override
    public void initView() {
        rv_all_type = findViewById(R.id.rv_all_type);
        allTypes.add(new AllType(R.mipmap.nj_scjs, "生产技术"));
        allTypes.add(new AllType(R.mipmap.nj_bchfz, "病虫害防治"));
        allTypes.add(new AllType(R.mipmap.nj_zwbj, "植物保健"));
        allTypes.add(new AllType(R.mipmap.nj_trby, "土壤培育"));
        allTypes.add(new AllType(R.mipmap.nj_tstq, "特殊天气应对"));
        // A span count of 2 lays the five entries out in rows of 2, 2 and 1, with the fifth entry
        // alone in the last row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_all_type.setLayoutManager(manager);
        AllTypeAdapter adapter = new AllTypeAdapter();
        rv_all_type.setAdapter(adapter);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_agricultural_technology_guidance_all_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The adapter reads the outer allTypes list directly, so any change to that list after
     * initView needs a notify call before the grid will match it.
     */
    class AllTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_all_type, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            // Position i is captured by the click listener below; allTypes is only filled in
            // initView, so the title read at click time is the one shown in this row.
            viewHolder.textView.setText(allTypes.get(i).title);
            viewHolder.imageView.setImageResource(allTypes.get(i).iconId);
            viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgriculturalTechnologyGuidanceAllTypeActivity.this, ApplicationAgriculturalTechnologyGuidanceActivity.class);
                    // The topic title is passed under the "project" extra, so the receiving screen
                    // gets the same text that the grid cell shows.
                    intent.putExtra("project",allTypes.get(i).title);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return allTypes.size();
        }
    }

    /**
     * The holder is static, so it keeps no reference to the activity; it looks up the image, the
     * title and the clickable row container once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout ll_all;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            textView = itemView.findViewById(R.id.tv_title);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
