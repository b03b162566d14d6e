/*
 * Shows the current user's land and farm-machinery supply and demand releases in a pull-to-refresh
 * list that can be filtered by work type. The presenter is asked for pages of releases, and each
 * page comes back through requestSupplyAndDemandReleaseSuccess. That method parses each entry's
 * detail JSON, drops unwanted entries, replaces earlier copies with the same id, and adds the rest
 * to two shared lists: resultList holds everything kept so far, and supplyAndDemandReleaseBeanList
 * holds what the adapter shows. The horizontal menu and the optional "type" intent extra narrow
 * the shown list. Each request is made only after a login check; without a login the activity
 * opens the login screen and finishes.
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
 * Acts as the presenter's view: the success and error callbacks close the refresh layout's
 * spinners and update the lists that the listeners set up in initView read.
 */
public class FindOwnAgriculturalWorkActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.horizontal_sliding_menu_view)
    HorizontalSlidingMenuView horizontalSlidingMenuView;
    /**
     * Bound to supplyAndDemandReleaseBeanList by reference, so each in-place change to that list
     * is followed by notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<SupplyAndDemandReleaseBean> setAdapter;
    /**
     * Rows currently displayed: the part of resultList that passes the menu filter and the intent
     * type filter, in sorted order.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList;
    /**
     * Every kept entry loaded so far, unfiltered and unique by id; choosing a menu item rebuilds
     * the shown list from this list.
     */
    private List<SupplyAndDemandReleaseBean> resultList;
    private String checkedWorkType;//菜单所选作业类型，null为全部
    private LoginBean userBean;
    private UserLoginBiz mUserLoginBiz;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    /**
     * One-based page number of the last page requested; load-more increments it before asking, and
     * showErrorTip steps it back when that request fails.
     */
    private int currentPage = 1;//记录页码
    private final int pageSize = 50;//页码大小

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_own_agricultural_machinery;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);

        // The first page is requested only for a logged-in user; otherwise the login screen is
        // started and this screen closes, so no request is sent.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String uuid = userBean.getId();
            SPUtils mSPUtils = SPUtils.getInstance(getApplication());
            // Coordinates are read as stored strings under the global_lng and global_lat
            // preference keys and passed on unchanged.
            String longitude = mSPUtils.getString("global_lng");
            String latitude = mSPUtils.getString("global_lat");

            // The user id fills both of the first two arguments; the first request is page 1 with
            // 50 entries.
            mPresenter.requestSupplyAndDemandRelease(uuid, uuid, currentPage, pageSize, longitude, latitude);
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @Override
    public void initView() {
        // Creates both lists and the adapter before the listeners below, which read them, are
        // attached.
        initMachineLv();
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The menu texts are compared with each entry's agriculturalWorkType using equals, so they
        // must match the detail values exactly.
        ArrayList<String> listData = new ArrayList<>();
        listData.add("整地");
        listData.add("播种");
        listData.add("打药");
        listData.add("去雄");
        listData.add("收获");
        listData.add("扒皮");


        horizontalSlidingMenuView.setItems(listData);
        horizontalSlidingMenuView.setOnCheckedChange(new HorizontalSlidingMenuView.OnCheckedChange() {
            @Override
            public void onChange(int pos, String text) {
                Log.d("MYTAG", "onChange: " + text);

                // "全部" clears the filter: the shown list is refilled from resultList, and later
                // pages are shown unfiltered because checkedWorkType is null.
                if ("全部".equals(text)) {
                    checkedWorkType = null;
                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(resultList);
                    setAdapter.notifyDataSetChanged();
                } else {
                    // Only entries whose parsed details carry exactly this work type are copied;
                    // entries with no details never match. For example, choosing "播种" keeps an
                    // entry of type "播种" but not one of type "播种/整地".
                    ArrayList<SupplyAndDemandReleaseBean> tmp = new ArrayList<>();
                    // Stored so that requestSupplyAndDemandReleaseSuccess applies the same filter
                    // to pages that arrive later.
                    checkedWorkType = text;
                    for (SupplyAndDemandReleaseBean value : resultList) {
                        if (value.getSupplyAndDemandReleaseDetailsBean() != null
                                && text.equals(value.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType())) {
                            tmp.add(value);
                        }
                    }

                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(tmp);
                    setAdapter.notifyDataSetChanged();
                }

            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // User info is read again on each refresh, so a login made after the screen opened
                // is used.
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String uuid = userBean.getId();
                    // With nothing loaded yet, the refresh asks for an ordinary first page of
                    // pageSize entries.
                    if (resultList.size() <= 0) {
                        SPUtils mSPUtils = SPUtils.getInstance(getApplication());
                        String longitude = mSPUtils.getString("global_lng");
                        String latitude = mSPUtils.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease(uuid, uuid, 1, pageSize, longitude, latitude);
                    } else {//重新加载已加载的全部数据
                        SPUtils mSPUtils = SPUtils.getInstance(getApplication());
                        String longitude = mSPUtils.getString("global_lng");
                        String latitude = mSPUtils.getString("global_lat");
                        // Reloads everything already held in one request: page 1 with a size equal
                        // to resultList's count. For example, with 80 entries held it asks for
                        // page 1 of 80. The id check in the success callback then replaces each
                        // old copy instead of duplicating it.
                        mPresenter.requestSupplyAndDemandRelease(uuid, uuid, 1, resultList.size(), longitude, latitude);
                    }
                    // Every refresh also asks the presenter for the MACH_CATEGORY enum options.
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String uuid = userBean.getId();
                    SPUtils mSPUtils = SPUtils.getInstance(getApplication());
                    String longitude = mSPUtils.getString("global_lng");
                    String latitude = mSPUtils.getString("global_lat");
                    // The pre-increment means the first load-more after the initial page asks for
                    // page 2.
                    mPresenter.requestSupplyAndDemandRelease(uuid, uuid, ++currentPage, pageSize, longitude, latitude);

                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
    }

    private void initMachineLv() {
        // The adapter keeps a reference to this list, so code elsewhere changes it with clear and
        // addAll instead of assigning a new list.
        supplyAndDemandReleaseBeanList = new ArrayList<>();
        resultList = new ArrayList<>();

        setAdapter = new BaseRecyclerAdapter<SupplyAndDemandReleaseBean>(FindOwnAgriculturalWorkActivity.this, supplyAndDemandReleaseBeanList, R.layout.supply_and_demand_agricultural_work_release_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SupplyAndDemandReleaseBean datas) {
                TextView tv_notes = holder.getView(R.id.tv_notes);
                TextView tv_statue = holder.getView(R.id.tv_statue);
                LinearLayout ll_status = holder.getView(R.id.ll_status);
                TextView supply_and_demand_release_time = holder.getView(R.id.supply_and_demand_release_time);
                ImageView item_machine_directory_self_icon = holder.getView(R.id.item_machine_directory_self_icon);
                TextView item_machine_directory_name_tv = holder.getView(R.id.item_machine_directory_name_tv);
                item_machine_directory_self_icon.setVisibility(View.INVISIBLE);
                LinearLayout ll_all = holder.getView(R.id.ll_all);
                LinearLayout item_machine_directory_userinfo_layout = holder.getView(R.id.item_machine_directory_userinfo_layout);
                item_machine_directory_userinfo_layout.setVisibility(View.GONE);
                holder.getView(R.id.frg_machine_directory_collection_cbx).setVisibility(View.GONE);
                holder.getView(R.id.frg_evaluate).setVisibility(View.INVISIBLE);
                ll_status.setVisibility(View.VISIBLE);
                // Maps status codes 0 to 6 to labels. Any other code clears the label.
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
                TextView tv_base_area = holder.getView(R.id.tv_base_area);
                TextView tv_crops = holder.getView(R.id.tv_crops);
                TextView tv_working_hours = holder.getView(R.id.tv_working_hours);
                TextView tv_time_on = holder.getView(R.id.tv_time_on);


                // The five detail lines are filled only when the entry's detail JSON was parsed.
                if (datas.getSupplyAndDemandReleaseDetailsBean() != null) {
                    tv_notes.setText("备注：" + datas.getSupplyAndDemandReleaseDetailsBean().getNotes());
                    tv_base_area.setText("基地面积：" + datas.getSupplyAndDemandReleaseDetailsBean().getBaseArea());
                    tv_crops.setText("种植作物：" + datas.getSupplyAndDemandReleaseDetailsBean().getCrops());
                    tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours());
                    tv_time_on.setText("可以开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());
                }
                supply_and_demand_release_time.setText(datas.getUpdateTime());
                item_machine_directory_name_tv.setText(datas.getMachName());

                // When details exist, the notes line set above is overwritten with a summary
                // sentence. For example, a land supply with base area 20, crops 玉米 and 5 working
                // hours shows "供应20亩地，可种植玉米，5天".
                SupplyAndDemandReleaseDetailsBean bean = datas.getSupplyAndDemandReleaseDetailsBean();
                if (bean == null) {
                    // Without parsed details the notes line is left as it is.
                } else if ("土地".equals(datas.getCategory())) { //土地
                    // Any category other than "土地" takes the machinery wording; the success
                    // callback keeps only "土地" and "农机" entries.
                    if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {//供应
                        tv_notes.setText("供应" + bean.getBaseArea() + "亩地，" +
                                "可种植" + bean.getCrops() + "，" + bean.getWorkingHours() + "天");
                    } else {//需求
                        tv_notes.setText("有" + bean.getBaseArea() + "亩" + bean.getCrops() + "地,需要"
                                + bean.getAgriculturalWorkType() + "，工作时长" + bean.getWorkingHours()
                                + "天");
                    }
                } else {//农机
                    if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {//供应
                        String tool = bean.getFarmTools();
                        // A null farm-tools value adds no text; otherwise the value follows "带".
                        // For example, 2 units of 拖拉机 with no tools and 3 working hours gives
                        // "有2台拖拉机供应，可工作3天".
                        tool = (tool == null) ? "" : "带" + tool;
                        tv_notes.setText("有" + bean.getNumber() + "台" + bean.getAgriculturalMachineryType() +
                                tool + "供应，可工作" + bean.getWorkingHours() + "天");
                    } else {//需求
                        // In the demand sentence the work type follows the machine type directly,
                        // and a null work type adds nothing.
                        String tool = bean.getAgriculturalWorkType();
                        tool = (tool == null) ? "" : tool;
                        tv_notes.setText("需要" + bean.getNumber() + "台" + bean.getAgriculturalMachineryType() + tool +
                                "，需工作" + bean.getWorkingHours() + "天");
                    }
                }

                // pics is a comma-separated list and only its first item is loaded; a null or
                // empty value leaves imgUrl as the empty string.
                String url = datas.getPics();
                String imgUrl = "";
                if (!TextUtils.isEmpty(url)) {
                    imgUrl = url.split(",")[0];
                }

                RequestOptions myOptions = null;

                // Picks the drawable Glide shows when the image load fails. Machinery entries are
                // matched by machine type and other entries by work type. Each name is first
                // mapped to a code and the code is then mapped to a drawable; an unknown or
                // missing name becomes "-1" and uses njs_mr.
                if ("农机".equals(datas.getCategory())) {
                    //农机没有图片的情况下使用
                    String agriculturalMachineryType = bean == null ? null : bean.getAgriculturalMachineryType();
                    switch (agriculturalMachineryType == null ? "" : agriculturalMachineryType) {
                        case "植保机":
                            agriculturalMachineryType = "1";
                            break;
                        case "拖拉机":
                            agriculturalMachineryType = "0";
                            break;
                        case "去雄机":
                            agriculturalMachineryType = "2";
                            break;
                        case "收割机":
                            agriculturalMachineryType = "3";
                            break;
                        case "扒皮机":
                            agriculturalMachineryType = "4";
                            break;
                        default:
                            agriculturalMachineryType = "-1";
                            break;
                    }

                    // 拖拉机 shares nh_zd_default with the 整地 work type, and 植保机 shares nh_dy_default
                    // with 打药.
                    switch (agriculturalMachineryType) {
                        case "0":
                            //拖拉机
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_zd_default);
                            break;
                        case "1":
                            //植保机
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_dy_default);
                            break;
                        case "2":
                            //去雄机
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_qx_default);
                            break;
                        case "3":
                            //收割机
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_sh_default);
                            break;
                        case "4":
                            //扒皮机
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_bp_default);
                            break;
                        // default has no body and falls through into the "-1" case, so any
                        // unmatched code gets the generic drawable.
                        default:
                        case "-1":
                            //未知类型
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.njs_mr);
                            break;
                    }
                } else {
                    String agriculturalWorkType = bean == null ? null : bean.getAgriculturalWorkType();
                    switch (agriculturalWorkType == null ? "" : agriculturalWorkType) {
                        case "整地":
                            agriculturalWorkType = "0";
                            break;
                        case "播种":
                            agriculturalWorkType = "1";
                            break;
                        case "打药":
                            agriculturalWorkType = "2";
                            break;
                        case "去雄":
                            agriculturalWorkType = "3";
                            break;
                        case "收获":
                            agriculturalWorkType = "4";
                            break;
                        case "扒皮":
                            agriculturalWorkType = "5";
                            break;
                        default:
                            agriculturalWorkType = "-1";
                            break;
                    }

                    switch (agriculturalWorkType) {
                        case "0":
                            //整地
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_zd_default);
                            break;
                        case "1":
                            //播种
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_bz_default);
                            break;
                        case "2":
                            //打药
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_dy_default);
                            break;
                        case "3":
                            //去雄
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_qx_default);
                            break;
                        case "4":
                            //收获
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_sh_default);
                            break;
                        case "5":
                            //扒皮
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_bp_default);
                            break;
                        default:
                        case "-1":
                            //未知类型
                            myOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.njs_mr);
                            break;
                    }
                }
                // Loads the first picture with 30-pixel rounded corners; the error drawable chosen
                // above replaces it when loading fails.
                Glide.with(FindOwnAgriculturalWorkActivity.this).load(imgUrl)
                        .apply(myOptions).into((ImageView) holder.getView(R.id.item_machine_directory_machine_bg));
                Log.d("MYTAG", "机手图片" + datas.getMachPic());
                // The avatar comes from the entry's machPic, with my_header passed to GlideUtil as
                // the fallback image.
                GlideUtil.loadImg(FindOwnAgriculturalWorkActivity.this, datas.getMachPic(), (ImageView) holder.getView(R.id.item_machine_directory_avatar_iv), R.mipmap.my_header);
                holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked when the button is tapped. The number dialled is read
                        // from the global_phone preference, so it is the same for every row.
                        // Without a login the login screen opens and this screen stays open.
                        if (mUserLoginBiz.detectUserLoginStatus()) {
                            SPUtils mSPUtils = SPUtils.getInstance(getApplication());
                            String globalPhone = mSPUtils.getString("global_phone");
                            CallPhoneUtil.call(mContext, globalPhone);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
                holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, v -> {
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        // Posts a MainEventBean built from 2 and two empty strings to the default
                        // EventBus; any reaction happens in its subscribers.
                        EventBus.getDefault().post(new MainEventBean(2, "", ""));
                    } else {
                        startActivity(LoginActivity.class);
                    }
                });
                ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Category chooses the detail screen, and the row's bean travels as the
                        // "data" extra. putExtra accepts it only because the bean type is
                        // Serializable or Parcelable.
                        if ("土地".equals(datas.getCategory())) {
                            Intent intent1 = new Intent(FindOwnAgriculturalWorkActivity.this, FindAgriculturalWorkDetailActivity.class);
                            intent1.putExtra("data", datas);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(FindOwnAgriculturalWorkActivity.this, FindAgriculturalMachineryDetailActivity.class);
                            intent1.putExtra("data", datas);
                            startActivity(intent1);
                        }
                    }
                });
            }
        };
        // A zero change duration stops rows from cross-fading when notifyDataSetChanged rebinds
        // them.
        view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
        view_pulltorefreshlayout.setLayoutManager(new LinearLayoutManager(this));
        // Half a dip is converted to pixels for a thin light-grey divider between rows.
        view_pulltorefreshlayout.addItemDecoration(
                new RecyclerViewDivider(
                        this, RecyclerViewDivider.DIVIDER_HORIZONTAL,
                        DisplayUtil.dip2px(this, 0.5f),
                        Color.parseColor("#dcdcdc")));
        view_pulltorefreshlayout.setAdapter(setAdapter);
    }


    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeans) {
        Log.d("MYTAG", "查询供需发布成功" + supplyAndDemandReleaseBeans.size());
        // A non-empty page ends load-more normally. An empty page marks that there is no more
        // data, so load-more stops firing. Refresh is closed in both cases.
        if (supplyAndDemandReleaseBeans.size() > 0) {
            Log.d("MYTAG", "查询供需发布成功" + supplyAndDemandReleaseBeans.get(0).toString());
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            //无更多数据
            mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
            mSmartRefreshLayout.finishRefresh();
        }

        // Only land and machinery releases are kept. The detail JSON is parsed into a details
        // bean, and machinery supply entries and entries whose detail does not parse are dropped,
        // never reaching either list.
        for (SupplyAndDemandReleaseBean bean : supplyAndDemandReleaseBeans) {//转bean实体类

            if (("土地".equals(bean.getCategory()) ||
                    "农机".equals(bean.getCategory()))) {
                // Entries with an empty detail skip parsing and are kept with no details bean, so
                // they appear only under "全部" and get the generic placeholder.
                if (!TextUtils.isEmpty(bean.getDetail())) {
                    try {
                        String json = bean.getDetail();
                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: " + json);
                        // Malformed JSON makes Gson throw; the catch below logs it and skips the
                        // entry.
                        SupplyAndDemandReleaseDetailsBean detailsBean = new Gson().fromJson(json, SupplyAndDemandReleaseDetailsBean.class);
                        bean.setSupplyAndDemandReleaseDetailsBean(detailsBean);
                        if (("农机".equals(bean.getCategory()) &&
                                detailsBean.isSupply())) {//跳过农机供应
                            continue;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                }

                //去重
                for (Iterator<SupplyAndDemandReleaseBean> ite = supplyAndDemandReleaseBeanList.iterator(); ite.hasNext(); ) {
                    SupplyAndDemandReleaseBean s = ite.next();
                    if (s.getId().equals(bean.getId())) {
                        ite.remove();
                    }
                }

                for (Iterator<SupplyAndDemandReleaseBean> ite = resultList.iterator(); ite.hasNext(); ) {
                    SupplyAndDemandReleaseBean s = ite.next();
                    if (s.getId().equals(bean.getId())) {
                        ite.remove();
                    }
                }

                // Always added to resultList and to the shown list only when it matches the menu's
                // work type, which keeps resultList a superset of what is shown.
                if (checkedWorkType == null || (bean.getSupplyAndDemandReleaseDetailsBean() != null
                        && checkedWorkType.equals(bean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType()))) {
                    supplyAndDemandReleaseBeanList.add(bean);
                }
                resultList.add(bean);
            }
        }

        // The optional "type" extra holds slash-separated work types. The shown list is narrowed
        // to entries whose work type contains any of them, on every load and after the menu
        // filter, while resultList is left alone. For example, "整地/播种" with entries typed 整地, 播种
        // and 收获 keeps the first two.
        String infoType = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(infoType)) {
            String[] str = infoType.split("/");
            List<SupplyAndDemandReleaseBean> bean = new ArrayList<>();
            for (String s : str)
                for (SupplyAndDemandReleaseBean bean1 : supplyAndDemandReleaseBeanList) {
                    String agriculturalWorkType = bean1.getSupplyAndDemandReleaseDetailsBean() == null ? null : bean1.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType();

                    // The contains check keeps an entry that matches two tokens from being added
                    // twice.
                    if (null != agriculturalWorkType && agriculturalWorkType.contains(s) && !bean.contains(bean1)) {
                        bean.add(bean1);
                    }
                }

            supplyAndDemandReleaseBeanList.clear();
            supplyAndDemandReleaseBeanList.addAll(bean);
        }

        // Sorts by SupplyAndDemandReleaseBean's natural ordering, which must be Comparable for
        // this call to compile, so the display order does not depend on the order pages arrived.
        Collections.sort(supplyAndDemandReleaseBeanList);
        setAdapter.notifyDataSetChanged();


    }

    @Override
    public void showLoading(String tip) {
        startProgressDialog(tip);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // isLoading is true only while a load-more request is pending, so only a failed page
        // request steps currentPage back. For example, a failed page 3 sets it back to 2, and the
        // next load-more asks for page 3 again.
        if (mSmartRefreshLayout.isLoading()) {
            currentPage--;
        }
        // Both spinners are closed, so whichever gesture started the request stops spinning before
        // the message is shown.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        showShortToast(msg);
    }

    @Override
    public void getUploadTokenSuc(String token) {

    }

    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean spply) {

    }
}
