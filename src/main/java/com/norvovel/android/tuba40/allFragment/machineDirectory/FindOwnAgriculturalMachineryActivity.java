/*
 * Shows the logged-in user's own machinery supply posts as a paged list, with a horizontal
 * category menu and an optional category filter taken from the launching intent. initPresenter
 * checks the login, then asks the presenter for the first page and for the machinery category
 * options. Pull-to-refresh and load-more repeat the page request, and
 * requestSupplyAndDemandReleaseSuccess merges each returned page into two lists. resultList keeps
 * every supply entry received so far, while supplyAndDemandReleaseBeanList backs the adapter and
 * holds only the entries that match the checked category. When no user is logged in at a request
 * point, the screen opens the login screen and finishes itself.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Intent;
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
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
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
 * 文件描述:寻找自己的农机
 */
public class FindOwnAgriculturalMachineryActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {



    /**
     * Built over supplyAndDemandReleaseBeanList itself, so clearing or refilling that list and
     * then calling notifyDataSetChanged is how the rows get updated.
     */
    private BaseRecyclerAdapter<SupplyAndDemandReleaseBean> setAdapter;
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList;
    /**
     * 1-based page number. Load-more increments it before it sends the request, and showErrorTip
     * decrements it when that load-more fails, so it stays on the last page that loaded.
     */
    private int currentPage = 1;
    private final int pageSize = 50;
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;
    /**
     * Re-read from UserLoginBiz on every refresh and load-more, so a login made after this screen
     * opened is picked up.
     */
    private LoginBean userBean;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Every supply entry merged from all pages, with no menu filter applied; the category menu
     * rebuilds the adapter list from this list.
     */
    private List<SupplyAndDemandReleaseBean> resultList;
    /**
     * Also checked when later pages are merged, so new entries obey the category the user has
     * already picked.
     */
    private String checkedMachineryType;//所选农机类型，null为全部
    @BindView(R.id.horizontal_sliding_menu_view)
    HorizontalSlidingMenuView horizontalSlidingMenuView;


    /**
     * Runs before initView in this class's flow; the coordinates passed along are the strings
     * stored under global_lng and global_lat in SPUtils.
     */
    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        //判断是否有登录，有登录就请求数据，没有登录跳到登录
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String userId = userBean.getId();
            SPUtils getInstance = SPUtils.getInstance(getApplication());
            String global_lng = getInstance.getString("global_lng");
            String global_lat = getInstance.getString("global_lat");
            // The user id is passed as both of the first two arguments, and currentPage is still 1
            // at this point.
            mPresenter.requestSupplyAndDemandRelease(userId, userId, currentPage, pageSize, global_lng, global_lat);
            // The answer arrives in getEnumOptionsSuc, which fills the category menu.
            mPresenter.getEnumOptions("MACH_CATEGORY");

        } else {
            // With no login, the login screen opens with request code 0 and this screen closes, so
            // nothing is requested.
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public void initView() {
        // Must run first, because the refresh and menu callbacks use the lists and the adapter it
        // creates.
        initMachineLv();
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //判断是否有登录，有登录就请求数据，没有登录跳到登录
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String userId = userBean.getId();
                    // A refresh always asks for page 1. When entries are already held, it uses
                    // their count as the page size so that one request covers all of them; for
                    // example, 73 held entries give page 1 with size 73.
                    if (resultList.size() <= 0) {
                        SPUtils getInstance = SPUtils.getInstance(getApplication());
                        String global_lng = getInstance.getString("global_lng");
                        String global_lat = getInstance.getString("global_lat");
                        // Nothing is held yet, so the normal page size of 50 is used.
                        mPresenter.requestSupplyAndDemandRelease(userId, userId, 1, pageSize, global_lng, global_lat);

                    } else {
                        SPUtils getInstance = SPUtils.getInstance(getApplication());
                        String global_lng = getInstance.getString("global_lng");
                        String global_lat = getInstance.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease(userId, userId, 1, resultList.size(), global_lng, global_lat);
                    }
                    // The categories are fetched again, so getEnumOptionsSuc resets the menu items
                    // and installs a new listener.
                    mPresenter.getEnumOptions("MACH_CATEGORY");

                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }

            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String userId = userBean.getId();
                    SPUtils getInstance = SPUtils.getInstance(getApplication());
                    String global_lng = getInstance.getString("global_lng");
                    String global_lat = getInstance.getString("global_lat");
                    // The pre-increment moves to the next page before the call; for example, after
                    // page 1 this asks for page 2, and a failure rolls it back to 1 in
                    // showErrorTip.
                    mPresenter.requestSupplyAndDemandRelease(userId, userId, ++currentPage, pageSize, global_lng, global_lat);
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }

            }
        });
    }

    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> data) {
        // The interface's default handling runs first. After that, the menu gets one item per
        // option label, in the order the server returned them.
        SupplyAndDemandReleaseView.super.getEnumOptionsSuc(data);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MachineTypeBean machineTypeBean = data.get(i);
            list.add(machineTypeBean.getLabel());
        }
        horizontalSlidingMenuView.setItems(list);
        horizontalSlidingMenuView.setOnCheckedChange(new HorizontalSlidingMenuView.OnCheckedChange() {
            @Override
            public void onChange(int i, String type) {
                Log.d("MYTAG", "onChange: " + type);
                // The "全部" item clears the filter and shows every held entry again.
                if ("全部".equals(type)) {
                    checkedMachineryType = null;
                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(resultList);
                    setAdapter.notifyDataSetChanged();
                } else {
                    // Any other label keeps only the entries whose detail type equals the label
                    // exactly. The label is stored so that pages merged later are filtered the
                    // same way.
                    List<SupplyAndDemandReleaseBean> fileterList = new ArrayList<>();
                    checkedMachineryType = type;
                    for (SupplyAndDemandReleaseBean releaseBean : resultList) {
                        if (type.equals(releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType())) {
                            fileterList.add(releaseBean);
                        }
                    }
                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(fileterList);
                    setAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initMachineLv() {
        // Both lists are created here once and only cleared or refilled afterwards, because the
        // adapter keeps the reference to supplyAndDemandReleaseBeanList.
        supplyAndDemandReleaseBeanList = new ArrayList<>();
        resultList = new ArrayList<>();
        setAdapter = new BaseRecyclerAdapter<SupplyAndDemandReleaseBean>(FindOwnAgriculturalMachineryActivity.this, supplyAndDemandReleaseBeanList, R.layout.supply_and_demand_agricultural_release_item) {
            @Override
            public void bindData(RecyclerViewHolder viewHolder, final int position, SupplyAndDemandReleaseBean datas) {
                TextView tvNotes = viewHolder.getView(R.id.tv_notes);
                TextView tv_statue = viewHolder.getView(R.id.tv_statue);
                LinearLayout ll_status = viewHolder.getView(R.id.ll_status);
                TextView tvTime = viewHolder.getView(R.id.supply_and_demand_release_time);
                ImageView item_machine_directory_self_icon = viewHolder.getView(R.id.item_machine_directory_self_icon);
                TextView item_machine_directory_name_tv = viewHolder.getView(R.id.item_machine_directory_name_tv);//名称

                LinearLayout ll_all = viewHolder.getView(R.id.ll_all);
                // The self icon keeps its space because it is INVISIBLE, while the publisher block
                // is removed from the layout because it is GONE.
                item_machine_directory_self_icon.setVisibility(View.INVISIBLE);
                viewHolder.getView(R.id.item_machine_directory_userinfo_layout).setVisibility(View.GONE);//去掉发布人信息的布局

                ll_status.setVisibility(View.VISIBLE);

                // Status codes "0" to "6" map to fixed labels, and any other value leaves the
                // status text empty.
                switch (datas.getStatus()) {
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


                TextView tv_brand = viewHolder.getView(R.id.tv_brand);
                TextView tv_model = viewHolder.getView(R.id.tv_model);
                TextView tv_number = viewHolder.getView(R.id.tv_number);
                TextView tv_working_hours = viewHolder.getView(R.id.tv_working_hours);
                TextView tv_working_hours_prize = viewHolder.getView(R.id.tv_working_hours_prize);
                TextView tv_time_on = viewHolder.getView(R.id.tv_time_on);
                viewHolder.getView(R.id.frg_machine_directory_collection_cbx).setVisibility(View.GONE);
                viewHolder.getView(R.id.frg_evaluate).setVisibility(View.GONE);
                // 隐藏农机报价
                tv_working_hours_prize.setVisibility(View.GONE);
                // The detail bean exists only when the entry's detail JSON parsed, so these fields
                // are filled only in that case.
                if (datas.getSupplyAndDemandReleaseDetailsBean() != null) {
                    tvNotes.setText("备注：" + datas.getSupplyAndDemandReleaseDetailsBean().getNotes());
                    tv_brand.setText("品牌：" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryBrand());
                    tv_model.setText("型号：" + datas.getSupplyAndDemandReleaseDetailsBean().getModel());
                    tv_number.setText("数量：" + datas.getSupplyAndDemandReleaseDetailsBean().getNumber());
                    tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours());
                    tv_time_on.setText("可以开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());

                    SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = datas.getSupplyAndDemandReleaseDetailsBean();
                    // The note text set just above is replaced by a summary built from the number,
                    // type and working hours; the wording differs for supply and for demand.
                    if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                        tvNotes.setText("有" + supplyAndDemandReleaseDetailsBean.getNumber() + "台" + supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType() + "供应，可工作" + supplyAndDemandReleaseDetailsBean.getWorkingHours() + "天");
                    } else {
                        tvNotes.setText("需要" + supplyAndDemandReleaseDetailsBean.getNumber() + "台" + supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType() + "，需工作" + supplyAndDemandReleaseDetailsBean.getWorkingHours() + "天");
                    }

                }
                tvTime.setText(datas.getUpdateTime());
                item_machine_directory_name_tv.setText(datas.getMachName());
                // Only the first comma-separated picture is used, so "a.jpg,b.jpg" gives "a.jpg";
                // picBg stays empty when pics is null or empty.
                String picBg = "";
                String pics = datas.getPics();
                if (!TextUtils.isEmpty(pics)) {
                    picBg = pics.split(",")[0];
                }
                RequestOptions requestOptions;
                // A null type is switched on as "", so it falls to the default image. Every case
                // uses 30 px rounded corners and differs only in its error image.
                String agriculturalMachineryType = datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();
                // 按农机种类选择加载失败时的默认图
                switch (agriculturalMachineryType == null ? "" : agriculturalMachineryType) {
                    case "拖拉机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_tlj_default);
                        break;
                    case "耕整机械":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_gz_default);
                        break;
                    case "播种机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_bz_default);
                        break;
                    case "铺膜机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_bz_default);
                        break;
                    case "植保机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_zb_default);
                        break;
                    case "去雄机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_qx_default);
                        break;
                    case "收割机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_sg_default);
                        break;
                    case "扒皮机":
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_bp_default);
                        break;
                    default:
                        requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.njs_mr);
                        break;
                }


                // The error image chosen above is applied to the background picture. The avatar is
                // loaded through GlideUtil with R.mipmap.my_header passed in as well.
                Glide.with(FindOwnAgriculturalMachineryActivity.this).load(picBg).apply(requestOptions).into((ImageView) viewHolder.getView(R.id.item_machine_directory_machine_bg));
                GlideUtil.loadImg(
                        FindOwnAgriculturalMachineryActivity.this,
                        datas.getMachPic(),
                        (ImageView) viewHolder.getView(R.id.item_machine_directory_avatar_iv),
                        R.mipmap.my_header
                );
                // The login is checked when the button is tapped, not when the row is bound. The
                // dialled number is read from global_phone in SPUtils, so every row calls the same
                // number.
                viewHolder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mUserLoginBiz.detectUserLoginStatus()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        SPUtils getInstance = SPUtils.getInstance(getApplication());
                        String global_phone = getInstance.getString("global_phone");
                        CallPhoneUtil.call(mContext, global_phone);
                    }
                });
                // After the login check, this posts MainEventBean(2, "", "") on the default
                // EventBus; nothing in this class handles that event.
                viewHolder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, (v -> {
                    if (!mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    EventBus.getDefault().post(new MainEventBean(2, "", ""));
                }));


                // Tapping anywhere on the row opens the detail screen and passes the row's bean as
                // the "data" extra.
                ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindOwnAgriculturalMachineryActivity.this, FindAgriculturalMachineryDetailActivity.class);
                        intent.putExtra("data", datas);
                        startActivity(intent);

                    }
                });


            }
        };
        // A zero change duration makes rebuilt rows redraw without the change animation.
        view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
        //设置布局管理器
        LinearLayoutManager ms = new LinearLayoutManager(FindOwnAgriculturalMachineryActivity.this);
        view_pulltorefreshlayout.setLayoutManager(ms);
        //设置分割线
        view_pulltorefreshlayout.addItemDecoration(new RecyclerViewDivider(FindOwnAgriculturalMachineryActivity.this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(FindOwnAgriculturalMachineryActivity.this, .5f), Color.parseColor("#dcdcdc")));
        //设置Adapter
        view_pulltorefreshlayout.setAdapter(setAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_own_agricultural_machinery;
    }

    //查询农机，供需发布成功
    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> data) {
        // Merges one page into both lists, applies the intent filter and the sort, and then
        // refreshes the adapter.
        Log.d("MYTAG", "查询供需发布成功" + data.size());
        // An empty page ends the refresh and load-more with no more data. A non-empty page only
        // closes the current refresh or load-more.
        if (data.size() > 0) {
            Log.d("MYTAG", "查询供需发布成功" + data.get(0).toString());
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        // Only entries whose category is "农机" are merged. Each one's detail JSON is parsed with
        // Gson into a detail bean. If parsing fails, the stack trace is printed and the entry has
        // no detail bean, so the supply check below drops it.
        for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : data) {
            String category = supplyAndDemandReleaseBean.getCategory();
            if ("农机".equals(category)) {
                if (!TextUtils.isEmpty(supplyAndDemandReleaseBean.getDetail())) {
                    try {
                        String waitToTansformString = supplyAndDemandReleaseBean.getDetail();
                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: " + waitToTansformString);
                        SupplyAndDemandReleaseDetailsBean agriculturalMachineryInformationBean = new Gson().fromJson(waitToTansformString, SupplyAndDemandReleaseDetailsBean.class);
                        supplyAndDemandReleaseBean.setSupplyAndDemandReleaseDetailsBean(agriculturalMachineryInformationBean);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                // Any held copy with the same id is removed from both lists first. A refresh
                // therefore replaces entries instead of duplicating them; for example, a refreshed
                // id 7 removes the old 7 before the new one is appended.
                Iterator<SupplyAndDemandReleaseBean> iterator = supplyAndDemandReleaseBeanList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getId().equals(supplyAndDemandReleaseBean.getId())) {
                        iterator.remove();
                    }
                }
                Iterator<SupplyAndDemandReleaseBean> iterator1 = resultList.iterator();
                while (iterator1.hasNext()) {
                    if (iterator1.next().getId().equals(supplyAndDemandReleaseBean.getId())) {
                        iterator1.remove();
                    }
                }

                // Only supply entries are kept. Each one always goes into resultList, but it goes
                // into the adapter list only when no category is checked or its type equals the
                // checked one.
                if (supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() != null
                        && supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                    if (checkedMachineryType == null || checkedMachineryType.equals(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType())) {
                        supplyAndDemandReleaseBeanList.add(supplyAndDemandReleaseBean);
                    }
                    resultList.add(supplyAndDemandReleaseBean);
                }
            }
        }
        /** * 过滤逻辑 **/
        String agriculturalMachineryTypeS = getIntent().getStringExtra("type");
        // The intent's "type" extra is split on "/", and each piece is matched as a substring of
        // the detail type; for example, "A/B" keeps the entries containing A and then appends
        // those containing B. Only the adapter list is narrowed here, while resultList keeps
        // everything.
        if (!TextUtils.isEmpty(agriculturalMachineryTypeS)) {
            String[] arryType = agriculturalMachineryTypeS.split("/");
            List<SupplyAndDemandReleaseBean> fileterList = new ArrayList<>();
            for (String type : arryType) {
                for (SupplyAndDemandReleaseBean releaseBean : supplyAndDemandReleaseBeanList) {
                    String agriculturalMachineryType = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();
                    if (agriculturalMachineryType != null && agriculturalMachineryType.contains(type)) {
                        fileterList.add(releaseBean);
                    }
                }
            }
            supplyAndDemandReleaseBeanList.clear();
            supplyAndDemandReleaseBeanList.addAll(fileterList);
        }


        // Sorting uses the bean's natural ordering, so SupplyAndDemandReleaseBean must implement
        // Comparable.
        Collections.sort(supplyAndDemandReleaseBeanList);

        setAdapter.notifyDataSetChanged();
    }

    /**
     * This screen makes no trusteeship or upload requests, so these view callbacks do nothing.
     */
    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean data) {

    }

    @Override
    public void getUploadTokenSuc(String data) {

    }

    @Override
    public void showLoading(String msg) {
        // The progress dialog comes from BaseActivity.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed load-more undoes the page increment, so the next load-more asks for the same
        // page again.
        if (mSmartRefreshLayout.isLoading()) {
            currentPage--;
        }
        // Both indicators are closed, because the failure may belong to either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        showShortToast(msg);
    }
}
