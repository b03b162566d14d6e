/*
 * Shows the signed-in user's land trusteeship records in a list, lets four radio buttons narrow it
 * by record type, and opens the application screen. initPresenter checks the login state and asks
 * the presenter for records, and onResume asks again. Each response arrives in
 * requestLandTrusteeshipSuccess, which keeps the full list in result, refreshes the adapter and
 * reapplies whichever filter is checked. onCheckedChanged builds the filtered list and gives the
 * adapter its own copy. The "project" intent extra becomes the title and is passed on to the
 * application screen.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * 土地托管
 */
public class LandTrusteeshipActivity extends BaseActivity<LandTrusteeshipPresenter> implements LandTrusteeshipView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rv_land_trusteeship)
    RecyclerView rvLandTrusteeship;
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_single)
    RadioButton rb_single;
    @BindView(R.id.rb_package)
    RadioButton rb_package;
    @BindView(R.id.rb_whole_course)
    RadioButton rb_whole_course;
    @BindView(R.id.bt_application_land_trusteeship)
    Button btApplicationLandTrusteeship;

    private UserLoginBiz mUserLoginBiz;


    private LoginBean userBean;
    private LandTrusteeshipAdapter agriculturalTechnologyGuidanceAdapter;
    private String project;
    /**
     * Full list from the latest successful response; it stays null until the first one arrives,
     * and onCheckedChanged checks for that before filtering.
     */
    List<LandTrusteeshipBean> result;
    /**
     * Starts as the very list object handed to the adapter in initView, so the clear and addAll in
     * requestLandTrusteeshipSuccess change what the adapter shows until a filter gives the adapter
     * a list of its own.
     */
    ArrayList<LandTrusteeshipBean> current = new ArrayList<>();


    /**
     * User info is read before the login check. A logged-out user is sent to LoginActivity through
     * the base class's helper, and this screen is finished.
     */
    @Override
    public void initPresenter() {
        mPresenter = new LandTrusteeshipPresenter(this);
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String id = userBean.getId();
            mPresenter.requestLandTrusteeship(id);
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }


    }


    /**
     * The adapter starts on the empty current list, so the list shows no rows until the first
     * response comes in.
     */
    @Override
    public void initView() {
        agriculturalTechnologyGuidanceAdapter = new LandTrusteeshipAdapter(current);
        rvLandTrusteeship.setAdapter(agriculturalTechnologyGuidanceAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLandTrusteeship.setLayoutManager(manager);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click reads project when it happens, so reading the extra further down in this
        // method still reaches the application screen.
        btApplicationLandTrusteeship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LandTrusteeshipActivity.this, ApplicationLandTrusteeshipActivity.class);
                intent.putExtra("project", project);
                startActivity(intent);
            }
        });
        rb_all.setOnCheckedChangeListener(this);
        rb_single.setOnCheckedChangeListener(this);
        rb_package.setOnCheckedChangeListener(this);
        rb_whole_course.setOnCheckedChangeListener(this);
        // Read from the launching intent and may be null. The title is set only when the extra is
        // non-empty.
        project = getIntent().getStringExtra("project");
        if (!TextUtils.isEmpty(project)) {
            setTitle(project);
        }
    }

    /**
     * Reloads the records each time the screen returns to the foreground, including when coming
     * back from the application screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.requestLandTrusteeship(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_trusteeship;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void requestLandTrusteeshipSuccess(List<LandTrusteeshipBean> result) {
        Log.d("MYTAG", "获取到结果" + result.size());
        LandTrusteeshipActivity.this.result = result;
        current.clear();
        current.addAll(LandTrusteeshipActivity.this.result);
        agriculturalTechnologyGuidanceAdapter.notifyDataSetChanged();
        // the filter that is on applies to the reloaded list too
        for (RadioButton filter : new RadioButton[]{rb_all, rb_single, rb_package, rb_whole_course}) {
            // If no filter button is checked, the unfiltered list set above stays on screen.
            if (filter.isChecked()) {
                onCheckedChanged(filter, true);
            }
        }
    }

    @Override
    public void applicationLandTrusteeshipSuccess(LandTrusteeshipBean result) {

    }

    /**
     * Runs when any of the four radio buttons changes, and also from requestLandTrusteeshipSuccess
     * after a reload. It matches the button's label to a record type. For example, the "单项" label
     * keeps only records whose getType() equals "单项托管": from types [单项托管, 全程托管, 单项托管] it keeps
     * two. A label matching none of the four only changes the text color.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(getResources().getColor(R.color.theme_color));
            // nothing to filter until the list has been loaded
            if (result == null) {
                return;
            }
            if ("全部".equals(buttonView.getText().toString())) {
                // current is replaced rather than mutated, and the adapter gets a separate copy,
                // so later changes to current do not reach the rows on screen.
                current = new ArrayList<>(result);
                agriculturalTechnologyGuidanceAdapter.setLandTrusteeshipBeans(new ArrayList<>(result));
                agriculturalTechnologyGuidanceAdapter.notifyDataSetChanged();
            } else if ("单项".equals(buttonView.getText().toString())) {
                current = new ArrayList<>();
                for (LandTrusteeshipBean bean : result) {
                    if ("单项托管".equals(bean.getType())) {
                        current.add(bean);
                    }
                }
                agriculturalTechnologyGuidanceAdapter.setLandTrusteeshipBeans(new ArrayList<>(current));
                agriculturalTechnologyGuidanceAdapter.notifyDataSetChanged();
            } else if ("套餐".equals(buttonView.getText().toString())) {
                current = new ArrayList<>();
                for (LandTrusteeshipBean bean : result) {
                    if ("推荐套餐".equals(bean.getType())) {
                        current.add(bean);
                    }
                }
                agriculturalTechnologyGuidanceAdapter.setLandTrusteeshipBeans(new ArrayList<>(current));
                agriculturalTechnologyGuidanceAdapter.notifyDataSetChanged();
            } else if ("全程".equals(buttonView.getText().toString())) {
                current = new ArrayList<>();
                for (LandTrusteeshipBean bean : result) {
                    if ("全程托管".equals(bean.getType())) {
                        current.add(bean);
                    }
                }
                agriculturalTechnologyGuidanceAdapter.setLandTrusteeshipBeans(new ArrayList<>(current));
                agriculturalTechnologyGuidanceAdapter.notifyDataSetChanged();
            }
        } else {
            buttonView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Holds a reference to the list it renders. The setter swaps that reference without notifying,
     * so callers must call notifyDataSetChanged afterwards, as onCheckedChanged does.
     */
    static class LandTrusteeshipAdapter extends RecyclerView.Adapter<LandTrusteeshipViewHolder> {
        ArrayList<LandTrusteeshipBean> landTrusteeshipBeans;

        public ArrayList<LandTrusteeshipBean> getLandTrusteeshipBeans() {
            return landTrusteeshipBeans;
        }

        public void setLandTrusteeshipBeans(ArrayList<LandTrusteeshipBean> landTrusteeshipBeans) {
            this.landTrusteeshipBeans = landTrusteeshipBeans;
        }

        public LandTrusteeshipAdapter(ArrayList<LandTrusteeshipBean> landTrusteeshipBeans) {
            this.landTrusteeshipBeans = landTrusteeshipBeans;
        }

        @NonNull
        @Override
        public LandTrusteeshipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.land_trusteeship_item, parent, false);
            return new LandTrusteeshipViewHolder(viewHolder);
        }

        @Override
        public void onBindViewHolder(@NonNull LandTrusteeshipViewHolder holder, int position) {
            LandTrusteeshipBean bean = landTrusteeshipBeans.get(position);
            holder.serviceType.setText("托管方式：" + bean.getType());
            holder.serviceProject.setText("托管项目：" + bean.getProject());
            holder.name.setText("托管人：" + bean.getUsername());
            holder.phone.setText("联系电话：" + bean.getPhone());
            // Status codes map to labels: "0" becomes 申请中, "1" becomes 未通过 and "2" becomes 审核通过.
            // Any other value sets no status text in this method.
            if ("0".equals(bean.getStatus())) {
                holder.status.setText("申请中");
            } else if ("1".equals(bean.getStatus())) {
                holder.status.setText("未通过");
            } else if ("2".equals(bean.getStatus())) {
                holder.status.setText("审核通过");
            }
        }

        @Override
        public int getItemCount() {
            Log.d("MYTAG", "数据大小" + landTrusteeshipBeans.size());
            return landTrusteeshipBeans.size();
        }
    }

    /**
     * Looks up the five row text views once, when the row is inflated, so binding a row only sets
     * their text.
     */
    static class LandTrusteeshipViewHolder extends RecyclerView.ViewHolder {
        TextView serviceType;
        TextView serviceProject;
        TextView name;
        TextView phone;
        TextView status;

        public LandTrusteeshipViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceType = itemView.findViewById(R.id.tv_service_type);
            serviceProject = itemView.findViewById(R.id.tv_service_project);
            name = itemView.findViewById(R.id.tv_name);
            phone = itemView.findViewById(R.id.tv_phone);
            status = itemView.findViewById(R.id.tv_status);

        }
    }
}
