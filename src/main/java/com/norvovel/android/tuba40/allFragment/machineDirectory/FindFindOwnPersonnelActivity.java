/*
 * Shows the logged-in user's own releases in the 人员 (personnel) category as a pull-to-refresh
 * list. It loads them through SupplyAndDemandReleasePresenter, which reports back through the
 * SupplyAndDemandReleaseView callbacks. initPresenter sends the first request, and the refresh and
 * load-more listeners send later ones; each sends the user's id and coordinates stored in SPUtils,
 * or opens login and finishes when nobody is logged in. requestSupplyAndDemandReleaseSuccess
 * parses each personnel item's detail JSON and replaces any entry with the same id in two shared
 * lists. It then sorts the displayed list and redraws. currentPage is shared by load-more and
 * showErrorTip, which moves it back when a load-more fails.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.DisplayUtil;
import com.jiarui.base.utils.RecyclerViewDivider;
import com.jiarui.base.widgets.BaseRecyclerAdapter;
import com.jiarui.base.widgets.RecyclerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查找自己发布的人员
 */

public class FindFindOwnPersonnelActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {
    /**
     * Filled by FindFindOwnPersonnelActivity_ViewBinding, whose unbind sets all three bound fields
     * back to null.
     */
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number for load-more, starting at 1. Load-more increments it before each request and
     * showErrorTip decrements it after a failed load-more; refresh always asks for page 1 but
     * leaves this value unchanged.
     */
    private int currentPage = 1;
    /**
     * Page size for load-more, and for a refresh when no rows are held yet.
     */
    private final int pageSize = 50;
    private LoginBean userBean;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Backing list handed to the adapter; the success callback edits it in place, sorts it and
     * then calls notifyDataSetChanged.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList;
    /**
     * Holds the same beans in arrival order, unsorted; its size decides how many rows a refresh
     * asks for.
     */
    private List<SupplyAndDemandReleaseBean> resultList;
    private BaseRecyclerAdapter<SupplyAndDemandReleaseBean> setAdapter;


    /**
     * No-op; required by SupplyAndDemandReleaseView but unused by this screen.
     */
    @Override
    public void getUploadTokenSuc(String token) {

    }

    /**
     * Creates the presenter and, when logged in, sends the first request: page currentPage (1)
     * with size 500. The user's id goes in both of the first two arguments, followed by the
     * longitude and latitude stored under "global_lng" and "global_lat". If nobody is logged in,
     * it starts LoginActivity and finishes this screen.
     */
    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        // Read before the login check, but getId is only called inside the logged-in branch.
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();

        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String phone = userBean.getId();
            SPUtils sp = SPUtils.getInstance(getApplication());
            String lng = sp.getString("global_lng");
            String lat = sp.getString("global_lat");
            mPresenter.requestSupplyAndDemandRelease(phone, phone, currentPage, 500, lng, lat);
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }


    /**
     * initMachineLv runs first because it creates resultList, which the refresh listener reads.
     */
    @Override
    public void initView() {
        initMachineLv();
        //返回
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh re-requests page 1 sized to cover every row already held, so no reloaded row is
        // lost. For example, with 120 rows in resultList it asks for page 1 of size 120; with none
        // it asks for page 1 of size 50. It also asks for the "MACH_CATEGORY" enum options.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Login state and user info are read again on each refresh rather than reusing
                // what initPresenter read.
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String phone = userBean.getId();
                    if (resultList.size() <= 0) {
                        SPUtils sp = SPUtils.getInstance(getApplication());
                        String lng = sp.getString("global_lng");
                        String lat = sp.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease(phone, phone, 1, pageSize, lng, lat);
                    } else {
                        SPUtils sp = SPUtils.getInstance(getApplication());
                        String lng = sp.getString("global_lng");
                        String lat = sp.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease(phone, phone, 1, resultList.size(), lng, lat);
                    }
                    //获取类型
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
        // Load-more pre-increments currentPage, so from page 1 it asks for page 2 with size 50;
        // showErrorTip undoes the increment if that request fails.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String phone = userBean.getId();
                    SPUtils sp = SPUtils.getInstance(getApplication());
                    String lng = sp.getString("global_lng");
                    String lat = sp.getString("global_lat");
                    mPresenter.requestSupplyAndDemandRelease(phone, phone, ++currentPage, pageSize, lng, lat);
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
    }

    /**
     * 初始化机械列表
     */
    private void initMachineLv() {
        // Both lists start empty and are never replaced, so the listeners and the success callback
        // can use them without null checks.
        supplyAndDemandReleaseBeanList = new ArrayList<>();
        resultList = new ArrayList<>();
        // Binds one release row; every view is reset on each bind because recycled holders keep
        // the state of earlier rows.
        setAdapter = new BaseRecyclerAdapter<SupplyAndDemandReleaseBean>(this, supplyAndDemandReleaseBeanList, R.layout.supply_and_demand_person_release_item) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final SupplyAndDemandReleaseBean itemDataInfo) {

                TextView tv_notes = holder.getView(R.id.tv_notes);
                TextView tv_statue = holder.getView(R.id.tv_statue);
                LinearLayout ll_status = holder.getView(R.id.ll_status);
                TextView supply_and_demand_release_time = holder.getView(R.id.supply_and_demand_release_time);
                ImageView iv_header = holder.getView(R.id.item_machine_directory_self_icon);
                TextView tv_username = holder.getView(R.id.item_machine_directory_name_tv);
                // The header icon and evaluation view stay in the layout but are invisible, while
                // the collection checkbox and user-info block are removed (GONE) and the status
                // row is shown.
                iv_header.setVisibility(View.INVISIBLE);
                holder.getView(R.id.frg_evaluate).setVisibility(View.INVISIBLE);

                TextView tv_number_of_people = holder.getView(R.id.tv_number_of_people);
                TextView tv_gender = holder.getView(R.id.tv_gender);
                TextView tv_age_range = holder.getView(R.id.tv_age_range);
                TextView tv_working_hours = holder.getView(R.id.tv_working_hours);
                TextView tv_time_on = holder.getView(R.id.tv_time_on);

                holder.getView(R.id.frg_machine_directory_collection_cbx).setVisibility(View.GONE);
                holder.getView(R.id.item_machine_directory_userinfo_layout).setVisibility(View.GONE);
                ll_status.setVisibility(View.VISIBLE);
                //0申请中，1未通过，2已发布，3下架，4待签约，5已签约，6完成并评价。
                String status = itemDataInfo.getStatus();
                // Codes outside "0" to "6" clear the status text.
                switch (status) {
                    case "0":
                        tv_statue.setText("申请中");
                        break;
                    case "1":
                        tv_statue.setText("未通过");
                        break;
                    case "2":
                        tv_statue.setText("已发布");
                        break;
                    case "3":
                        tv_statue.setText("下架");
                        break;
                    case "4":
                        tv_statue.setText("待签约");
                        break;
                    case "5":
                        tv_statue.setText("已签约");
                        break;
                    case "6":
                        tv_statue.setText("完成并评价");
                        break;
                    default:
                        tv_statue.setText("");
                        break;
                }
                // Details exist only for 人员 items whose detail JSON parsed. Otherwise tv_notes is
                // cleared.
                if (itemDataInfo.getSupplyAndDemandReleaseDetailsBean() != null) {
                    // Supply and demand items use different sentences. For example, a supply item
                    // with timeOn "T", numberOfPeople 3.4 and work type "W" shows "T有3人，可以W"; the
                    // demand form is "T需要3人W". Math.round rounds to the nearest whole number, so
                    // 2.5 becomes 3.
                    if (itemDataInfo.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                        //供应
                        tv_notes.setText(itemDataInfo.getSupplyAndDemandReleaseDetailsBean().getTimeOn() + "有" + Math.round(itemDataInfo.getSupplyAndDemandReleaseDetailsBean().getNumberOfPeople()) + "人，可以" + itemDataInfo.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
                    } else {
                        tv_notes.setText(itemDataInfo.getSupplyAndDemandReleaseDetailsBean().getTimeOn() + "需要" + Math.round(itemDataInfo.getSupplyAndDemandReleaseDetailsBean().getNumberOfPeople()) + "人" + itemDataInfo.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
                    }
                } else {
                    tv_notes.setText("");
                }
                supply_and_demand_release_time.setText(itemDataInfo.getUpdateTime());
                tv_username.setText(itemDataInfo.getMachName());
                // The first comma-separated entry of pics is the cover image: "a.jpg,b.jpg" gives
                // "a.jpg"; a null or empty pics gives "".
                String pics = itemDataInfo.getPics();
                String show_picture;
                if (!TextUtils.isEmpty(pics)) {
                    String[] imgs = pics.split(",");
                    show_picture = imgs[0];
                } else show_picture = "";
                // Cover is drawn with rounded corners of radius 30 and falls back to
                // R.drawable.zry_rg when loading fails.
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(30)).error(R.drawable.zry_rg);
                Glide.with(FindFindOwnPersonnelActivity.this).load(show_picture).apply(options).into((ImageView) holder.getView(R.id.item_machine_directory_machine_bg));
                // The avatar comes from getMachPic, with R.mipmap.my_header as its fallback.
                GlideUtil.loadImg(FindFindOwnPersonnelActivity.this, itemDataInfo.getMachPic(), (ImageView) holder.getView(R.id.item_machine_directory_avatar_iv), R.mipmap.my_header);
                // The call button dials the number stored under "global_phone", not one taken from
                // the item. Without a login it only starts LoginActivity and does not finish this
                // screen.
                holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //拨打电话
                        if (!mUserLoginBiz.detectUserLoginStatus()) {
                            startActivity(LoginActivity.class);
                        } else {
                            SPUtils sp = SPUtils.getInstance(getApplication());
                            String phone = sp.getString("global_phone");
                            CallPhoneUtil.call(mContext, phone);

                        }
                    }
                });
                // Posts MainEventBean with code 2, the stored phone and the item's machName on the
                // default EventBus for whatever subscribers are registered.
                holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, view -> {//我有工作签约
                    if (!mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(LoginActivity.class);
                    } else {
                        SPUtils sp = SPUtils.getInstance(getApplication());
                        String phone = sp.getString("global_phone");
                        EventBus.getDefault().post(new MainEventBean(2, phone, itemDataInfo.getMachName()));
                    }
                });
            }
        };
        //解决notify数据闪烁问题
        view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
        //设置RecyclerView布局管理器为线性布局
        view_pulltorefreshlayout.setLayoutManager(new LinearLayoutManager(this));
        // Horizontal divider 0.5 dp thick, converted to pixels for this screen's density, in light
        // grey.
        view_pulltorefreshlayout.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 0.5f), Color.parseColor("#dcdcdc")));
        view_pulltorefreshlayout.setAdapter(setAdapter);
    }

    /**
     * Layout inflated by BaseActivity; it must contain the three ids bound by the ViewBinding
     * class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_own_personnel;
    }


    /**
     * Merges a batch into both lists. Items whose category is not "人员" are skipped. A personnel
     * item whose detail JSON fails to parse is still added, but with null details, so its note
     * text is cleared. Only the backing list is sorted, using the natural order of
     * SupplyAndDemandReleaseBean; resultList keeps arrival order.
     */
    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> dataBeans) {
        Log.d("MYTAG", "查询供需发布成功" + dataBeans.size());
        // A non-empty batch ends both refresh and load-more. An empty batch ends refresh and marks
        // that there is no more data.
        if (dataBeans.size() > 0) {
            // Only reached when the batch is non-empty, so get(0) is in range.
            Log.d("MYTAG", "查询供需发布成功" + dataBeans.get(0).toString());
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        for (SupplyAndDemandReleaseBean demandReleaseBean : dataBeans) {
            if ("人员".equals(demandReleaseBean.getCategory())) {
                if (!TextUtils.isEmpty(demandReleaseBean.getDetail())) {
                    try {
                        String json = demandReleaseBean.getDetail();
                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: " + json);
                        // A new Gson is built for each item; parse errors are caught below and
                        // only printed.
                        demandReleaseBean.setSupplyAndDemandReleaseDetailsBean(new Gson().fromJson(json, SupplyAndDemandReleaseDetailsBean.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //为去重
                for (Iterator<SupplyAndDemandReleaseBean> iterator = supplyAndDemandReleaseBeanList.iterator(); iterator.hasNext(); ) {
                    // Removes every held entry with this id before re-adding it, so a reloaded row
                    // replaces its old copy instead of appearing twice. Each held entry's getId
                    // must be non-null here.
                    if (iterator.next().getId().equals(demandReleaseBean.getId())) {  //如果要删除当前值
                        iterator.remove();  //调用指针删除方法
                    }
                }
                for (Iterator<SupplyAndDemandReleaseBean> iterator = resultList.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getId().equals(demandReleaseBean.getId())) {  //如果要删除当前值
                        iterator.remove();  //调用指针删除方法
                    }
                }
                // Appending to both lists after the removals keeps their sizes equal, so
                // resultList.size() matches the number of displayed rows.
                supplyAndDemandReleaseBeanList.add(demandReleaseBean);
                resultList.add(demandReleaseBean);
            }
        }
        // Sorted after the whole batch is merged, so new rows appear in order rather than at the
        // end.
        Collections.sort(supplyAndDemandReleaseBeanList);
        setAdapter.notifyDataSetChanged();
    }

    /**
     * No-op; required by the view interface.
     */
    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean statu) {

    }


    /**
     * Presenter-driven progress dialog, shown through BaseActivity.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * isLoading is checked before finishLoadmore, which ends the loading state. After a failed
     * load-more of page 2, currentPage goes back to 1, so the next load-more asks for page 2
     * again. A failed refresh leaves currentPage unchanged; both indicators are then stopped and
     * the message is shown as a toast.
     */
    @Override
    public void showErrorTip(String msg) {
        if (mSmartRefreshLayout.isLoading()) {
            currentPage--;
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        showShortToast(msg);
    }
}
