/*
 * Shows a fixed set of four land-trusteeship options as icon-and-title cells in a two-column grid.
 * Tapping a cell opens ApplicationLandTrusteeshipActivity with that option's title as the
 * "project" extra. initView builds the list, wires the adapter and sets up the back control.
 * Presenter setup and the error and loading callbacks are empty, so this screen never shows server
 * errors or loading state.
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
import com.norvovel.android.tuba40.allActivity.ApplicationLandTrusteeshipActivity;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AllType;

import java.util.ArrayList;

public class LandTrusteeshipAllTypeActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {

    /**
     * Filled in initView; the adapter reads it by position for both display and click handling.
     */
    ArrayList<AllType> allTypes = new ArrayList<>();

    RecyclerView rv_all_type;

    /**
     * Left empty, so this activity sets up no presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_trusteeship_all_type;
    }

    @Override
    public void initView() {
        rv_all_type  = findViewById(R.id.rv_all_type);
        // Each entry pairs a mipmap icon with a title, and the title text is also what is sent to
        // the next screen.
        allTypes.add(new AllType(R.mipmap.tdtg_dx,"单项托管"));
        allTypes.add(new AllType(R.mipmap.tdtg_tj,"推荐套餐"));
        allTypes.add(new AllType(R.mipmap.tdtg_qc,"全程托管"));
        allTypes.add(new AllType(R.mipmap.tdtg_dz,"定制"));
        // Two spans put the four entries into two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        rv_all_type.setLayoutManager(gridLayoutManager);
        AllTypeAdapter allTypeAdapter = new AllTypeAdapter();
        rv_all_type.setAdapter(allTypeAdapter);
        // The back control is found by id iv_left and cast to LinearLayout; tapping it finishes
        // this screen and returns to the previous one.
        LinearLayout ll_toolbar_back = findViewById(R.id.iv_left);
        ll_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandTrusteeshipAllTypeActivity.this.finish();
            }
        });
    }

    /**
     * These callbacks do nothing, so errors and loading states have no visible effect on this
     * screen.
     */
    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    class AllTypeAdapter extends RecyclerView.Adapter<ViewHolder>{
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_type, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int tempPos) {
            holder.textView.setText(allTypes.get(tempPos).title);
            holder.imageView.setImageResource(allTypes.get(tempPos).iconId);
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LandTrusteeshipAllTypeActivity.this, ApplicationLandTrusteeshipActivity.class);
                    // The receiving screen gets only the title string under "project", not the
                    // icon.
                    intent.putExtra("project",allTypes.get(tempPos).title);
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
     * Caches the icon, title and clickable container, each looked up once when the item layout is
     * inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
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
