/*
 * Shows the signed-in member's agricultural technology guidance applications in a list and lets
 * the user open one or start a new application. initPresenter creates the presenter and asks it
 * for the member's records, and onResume asks again, so the list is reloaded each time the screen
 * returns to the front. Results come back through requestAgriculturalTechnologyGuidanceSuccess,
 * which hands a copy to the nested adapter and redraws the list. The nested view holder caches
 * each row's views, and a row tap or the apply button each start another activity through an
 * Intent.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

public class OwnAgriculturalTechnologyGuidanceActivity extends BaseActivity<AgriculturalTechnologyGuidancePresenter> implements AgriculturalTechnologyGuidanceView {


    /**
     * Assigned by the companion _ViewBinding class from this layout id; it stays null until
     * binding has run and is null again after unbind.
     */
    @BindView(R.id.rv_agricultural_technology_guidance)
    RecyclerView rvAgriculturalTechnology_guidance;

    /**
     * Created once in initView with an empty list and kept for the activity's life, so later
     * results only replace its data.
     */
    private AgriculturalTechnologyGuidanceAdapter agriculturalTechnologyGuidanceAdapter;

    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    /**
     * Project name taken from the launching Intent; it is passed on to the application screen and,
     * when not empty, shown as the title.
     */
    private String project;
    @BindView(R.id.bt_application_instructions)
    Button btApplicationInstructions;

    @Override
    public void initPresenter() {
        mPresenter = new AgriculturalTechnologyGuidancePresenter(this);

        // The member id comes from the stored login info, and the presenter answers through the
        // AgriculturalTechnologyGuidanceView callbacks that this activity implements.
        String member_id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestAgriculturalTechnologyGuidanceModel(member_id);
    }



    @Override
    public void initView() {

        // Starting with an empty list lets getItemCount return 0 before the first result arrives,
        // rather than failing on a null list.
        ArrayList<AgriculturalTechnologyGuidanceBean> agriculturalTechnologyGuidanceBeans = new ArrayList<>();

        agriculturalTechnologyGuidanceAdapter = new AgriculturalTechnologyGuidanceAdapter(agriculturalTechnologyGuidanceBeans);
        rvAgriculturalTechnology_guidance.setAdapter(agriculturalTechnologyGuidanceAdapter);

        // The RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAgriculturalTechnology_guidance.setLayoutManager(layoutManager);


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener reads project when it is clicked, so it sees the value assigned further
        // down even though it is registered first.
        btApplicationInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OwnAgriculturalTechnologyGuidanceActivity.this, ApplicationAgriculturalTechnologyGuidanceActivity.class);
                intent.putExtra("project", project);
                startActivity(intent);
            }
        });

        project = getIntent().getStringExtra("project");
        if(!TextUtils.isEmpty(project)) {
            setTitle(project);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting again here refreshes the list on return, for example after the application
        // screen finishes.
        String member_id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestAgriculturalTechnologyGuidanceModel(member_id);

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_agricultural_technology_guidance;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void requestAgriculturalTechnologyGuidanceSuccess(List<AgriculturalTechnologyGuidanceBean> agriculturalTechnologyGuidanceBeans) {
        Log.d("MYTAG", "获取到结果" + agriculturalTechnologyGuidanceBeans.size());
        // The adapter gets its own ArrayList copy, separate from the list the presenter passed in,
        // and notifyDataSetChanged then redraws every row because no per-item change is tracked.
        ArrayList<AgriculturalTechnologyGuidanceBean> newAgriculturalTechnologyGuidanceBeans  = new ArrayList<>(agriculturalTechnologyGuidanceBeans);
        agriculturalTechnologyGuidanceAdapter.setAgriculturalTechnologyGuidanceBeans(newAgriculturalTechnologyGuidanceBeans);
        agriculturalTechnologyGuidanceAdapter.notifyDataSetChanged();

    }

    @Override
    public void applicationAgriculturalTechnologyGuidanceSuccess(AgriculturalTechnologyGuidanceBean agriculturalTechnologyGuidanceBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }








    /**
     * Binds each guidance record to one row; its list is replaced wholesale through
     * setAgriculturalTechnologyGuidanceBeans, and the caller must call notifyDataSetChanged
     * afterwards.
     */
    static class AgriculturalTechnologyGuidanceAdapter extends RecyclerView.Adapter<AgriculturalTechnologyGuidanceViewHolder>{

        ArrayList<AgriculturalTechnologyGuidanceBean> agriculturalTechnologyGuidanceBeans;

        public ArrayList<AgriculturalTechnologyGuidanceBean> getAgriculturalTechnologyGuidanceBeans() {
            return agriculturalTechnologyGuidanceBeans;
        }

        public void setAgriculturalTechnologyGuidanceBeans(ArrayList<AgriculturalTechnologyGuidanceBean> agriculturalTechnologyGuidanceBeans) {
            this.agriculturalTechnologyGuidanceBeans = agriculturalTechnologyGuidanceBeans;
        }

        public AgriculturalTechnologyGuidanceAdapter(ArrayList<AgriculturalTechnologyGuidanceBean> agriculturalTechnologyGuidanceBeans) {
            this.agriculturalTechnologyGuidanceBeans = agriculturalTechnologyGuidanceBeans;
        }

        @NonNull
        @Override
        public AgriculturalTechnologyGuidanceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agricultural_technology_guidance_item, viewGroup, false);
            AgriculturalTechnologyGuidanceViewHolder holder = new AgriculturalTechnologyGuidanceViewHolder(mView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull AgriculturalTechnologyGuidanceViewHolder holder, int i) {
            // Position i indexes the current list directly, so the list must not change without a
            // following notify call.
            AgriculturalTechnologyGuidanceBean agriculturalTechnologyGuidanceBean = agriculturalTechnologyGuidanceBeans.get(i);

            holder.serviceType.setText("服务项目：" + agriculturalTechnologyGuidanceBean.getProject());
            holder.name.setText("申请人：" + agriculturalTechnologyGuidanceBean.getUsername());
            holder.phone.setText("联系电话：" + agriculturalTechnologyGuidanceBean.getPhone());

            // Status codes are compared as strings: 0 shows applying, 1 not passed, 2 approved.
            // Because the literal is the receiver, a null status matches no branch instead of
            // throwing.
            if("0".equals(agriculturalTechnologyGuidanceBean.getStatus())) {
                holder.status.setText("申请中");
            } else if("1".equals(agriculturalTechnologyGuidanceBean.getStatus())) {
                holder.status.setText("未通过");
            } else if("2".equals(agriculturalTechnologyGuidanceBean.getStatus())) {
                holder.status.setText("审核通过");
            }

            // A new listener is set on every bind so a tap carries the record now shown in this
            // row; the whole record goes to the detail screen as an Intent extra.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), AgriculturalTechnologyGuidanceDetailActivity.class);
                    intent.putExtra("agriculturalTechnologyGuidanceBean", agriculturalTechnologyGuidanceBean);
                    v.getContext().startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            Log.d("MYTAG", "数据大小" + agriculturalTechnologyGuidanceBeans.size());
            return agriculturalTechnologyGuidanceBeans.size();
        }
    }

    /**
     * Finds the row's views once per inflated row, so onBindViewHolder can set text without
     * searching the view tree again.
     */
    static class  AgriculturalTechnologyGuidanceViewHolder extends RecyclerView.ViewHolder {
        TextView serviceType;
        TextView name;
        TextView phone;
        TextView status;
        LinearLayout ll_all;

        public AgriculturalTechnologyGuidanceViewHolder(@NonNull View view) {
            super(view);
            this.serviceType = view.findViewById(R.id.tv_service_type);
            this.name = view.findViewById(R.id.tv_name);
            this.phone = view.findViewById(R.id.tv_phone);
            this.status = view.findViewById(R.id.tv_status);
            this.ll_all = view.findViewById(R.id.ll_all);
        }
    }



}
