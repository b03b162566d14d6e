/*
 * Lists land and machinery supply-and-demand releases for the logged-in user, fetched through the
 * presenter with the user id and the stored global_lng/global_lat, and lets the user filter,
 * search, collect, call and open details. Each response goes to
 * requestSupplyAndDemandReleaseSuccess, which parses each entry's JSON detail and merges it by id
 * into resultList (every kept row) and supplyAndDemandReleaseBeanList (the rows the adapter
 * shows). The work-type tabs, the search box and the optional "type" intent extra each rebuild the
 * shown list from the kept rows. initMachineLv creates both lists and the adapter, so it must run
 * before the first response or filter event. After a collect change, a refresh or a resume, page 1
 * is reloaded with allResultSize's size as the page size.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.norvovel.android.tuba40.allActivity.EvaluateActivity;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FindAgriculturalWorkActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView{


    /**
     * Rows currently shown; the adapter holds this same list, so filters clear and refill it in
     * place and then call notifyDataSetChanged instead of replacing it.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList;
    /**
     * Every kept row from all responses so far, filtered or not; tab and search filters read from
     * here so that clearing a filter can restore the full set.
     */
    private List<SupplyAndDemandReleaseBean> resultList;
    private String checkedWorkType;//所选作业类型，null为全部
    /**
     * Adapter bound to supplyAndDemandReleaseBeanList, so changes to that list show only after a
     * notify call.
     */
    private BaseRecyclerAdapter<SupplyAndDemandReleaseBean> setAdapter;

    private LoginBean userBean;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Page requested by load-more; it only grows there and is lowered again in showErrorTip when a
     * load-more fails.
     */
    private int currentPage = 1;
    /**
     * Large page size, so one request usually returns the whole set and later reloads can ask for
     * page 1 only.
     */
    private final int pageSize = 500;
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.horizontal_sliding_menu_view)
    HorizontalSlidingMenuView horizontalSlidingMenuView;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Gathers every bean from every response, kept ones and skipped supply machinery alike; its
     * size is the page size for whole-list reloads after refresh and collect changes.
     */
    private Set<SupplyAndDemandReleaseBean> allResultSize = new HashSet<>();

    /**
     * Starts the first load of page 1 and the MACH_CATEGORY options when a user is logged in;
     * otherwise it opens the login screen and closes this one.
     */
    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String mid = userBean.getId();
            SPUtils instance = SPUtils.getInstance(getApplication());
            String lng = instance.getString("global_lng");
            String lat = instance.getString("global_lat");
            mPresenter.requestSupplyAndDemandRelease("", mid, currentPage, pageSize, lng, lat);
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    /**
     * Reads the login state through mUserLoginBiz, which initPresenter set up, and reloads so that
     * changes made on detail or evaluate screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String mid = userBean.getId();
            SPUtils instance = SPUtils.getInstance(getApplication());
            String lng = instance.getString("global_lng");
            String lat = instance.getString("global_lat");
            // On every return to the screen, page 1 is reloaded at the size of all entries seen so
            // far (at least a page). This brings collect and read state up to date across every loaded row.
            mPresenter.requestSupplyAndDemandRelease("", mid, 1,Math.max(pageSize, allResultSize.size()), lng, lat);
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    /**
     * Wires the list, the back button, the work-type tabs, the search box and the pull-to-refresh
     * and load-more handlers; the lists must exist before any of these listeners fire.
     */
    @Override
    public void initView() {
        initMachineLv();
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tab labels; onChange matches them exactly against each detail's agricultural work type.
        ArrayList<String> items = new ArrayList<>();
        items.add("整地");
        items.add("播种");
        items.add("打药");
        items.add("去雄");
        items.add("收获");
        items.add("扒皮");
        horizontalSlidingMenuView.setItems(items);
        // A 全部 selection clears checkedWorkType and restores every kept row; any other label keeps
        // only rows whose work type equals it exactly, so rows with no parsed details drop out.
        // checkedWorkType is also used by later responses to decide which new rows appear.
        horizontalSlidingMenuView.setOnCheckedChange(new HorizontalSlidingMenuView.OnCheckedChange() {
            @Override
            public void onChange(int pos, String itemName) {
                Log.d("MYTAG", "onChange: "+itemName);
                // 整地、播种、打药 、去雄、收获、扒皮
                if ("全部".equals(itemName)) {
                    checkedWorkType = null;
                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(resultList);
                    setAdapter.notifyDataSetChanged();
                } else {
                    List<SupplyAndDemandReleaseBean> temp = new ArrayList<>();
                    checkedWorkType = itemName;
                    // Filters always start from resultList, so switching from one tab to another
                    // does not narrow an already narrowed list.
                    for (SupplyAndDemandReleaseBean releaseBean : resultList) {
                            if (releaseBean.getSupplyAndDemandReleaseDetailsBean() != null && itemName.equals(releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType())) {
                                temp.add(releaseBean);
                            }
                    }
                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(temp);
                    setAdapter.notifyDataSetChanged();
                }
            }
        });
        // 输入搜索框
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Runs a substring search over the kept rows when the user submits the text; it
            // ignores the selected tab and starts again from resultList.
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String key = textView.getText().toString();
                // IME_NULL is reported for a hardware or soft Enter key and IME_ACTION_DONE for
                // the Done action; other editor actions leave the list unchanged.
                if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_DONE) {
                    List<SupplyAndDemandReleaseBean> temp = new ArrayList<>();
                    // Rows without parsed details are skipped. For each other row the fields are
                    // checked in a fixed order, and the first one containing the key adds the row
                    // once and moves to the next row. For example, key 玉米 matches a row whose
                    // crops field is 玉米, and its notes are then never checked.
                    for (SupplyAndDemandReleaseBean releaseBean : resultList) {
                        if (releaseBean.getSupplyAndDemandReleaseDetailsBean() == null) {
                            continue;
                        }
                        String crops = releaseBean.getSupplyAndDemandReleaseDetailsBean().getCrops();
                        if(crops != null){
                            if (crops.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String ageRange = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgeRange();
                        if(ageRange != null){
                            if (ageRange.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String agriculturalMachineryBrand = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryBrand();
                        if(agriculturalMachineryBrand != null){
                            if (agriculturalMachineryBrand.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String agriculturalMachineryType = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();
                        if(agriculturalMachineryType != null){
                            if (agriculturalMachineryType.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String agriculturalWorkType = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType();
                        if(agriculturalWorkType != null){
                            if (agriculturalWorkType.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String model = releaseBean.getSupplyAndDemandReleaseDetailsBean().getModel();
                        if(model != null){
                            if (model.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String number = releaseBean.getSupplyAndDemandReleaseDetailsBean().getNumber();
                        if(number != null){
                            if (number.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String workingHours = releaseBean.getSupplyAndDemandReleaseDetailsBean().getWorkingHours();
                        if(workingHours != null){
                            if (workingHours.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String timeOn = releaseBean.getSupplyAndDemandReleaseDetailsBean().getTimeOn();
                        if(timeOn != null){
                            if (timeOn.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String notes = releaseBean.getSupplyAndDemandReleaseDetailsBean().getNotes();
                        if(notes != null){
                            if (notes.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        String baseArea = releaseBean.getSupplyAndDemandReleaseDetailsBean().getBaseArea();
                        if(baseArea != null){
                            if (baseArea.contains(key)) {
                                temp.add(releaseBean);
                                continue;
                            }
                        }
                        // Gender is the last field, so no continue is needed after a match.
                        String gender = releaseBean.getSupplyAndDemandReleaseDetailsBean().getGender();
                        if(gender != null){
                            if (gender.contains(key)) {
                                temp.add(releaseBean);
                            }
                        }
                    }
                    // 判断搜索内容
                    if (!TextUtils.isEmpty(key)) {
                        supplyAndDemandReleaseBeanList.clear();
                        supplyAndDemandReleaseBeanList.addAll(temp);
                        setAdapter.notifyDataSetChanged();
                    } else {
                        supplyAndDemandReleaseBeanList.clear();
                        supplyAndDemandReleaseBeanList.addAll(resultList);
                        setAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false lets the IME's default action still run, such as closing the
                // keyboard on Done.
                return false;
            }
        });
        //        获取数据
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Re-reads the login state on each pull, because the user may have logged in or out
            // since the screen opened.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String mid = userBean.getId();
                    // With no kept rows, the first page is loaded at pageSize. Otherwise page 1 is
                    // reloaded with as many rows as have been seen, so every loaded row is
                    // refreshed in one call; currentPage is not reset here.
                    if (resultList.size() <= 0) {
                        SPUtils instance = SPUtils.getInstance(getApplication());
                        String lng = instance.getString("global_lng");
                        String lat = instance.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease("", mid, 1, pageSize, lng, lat);
                    } else {
                        SPUtils instance = SPUtils.getInstance(getApplication());
                        String lng = instance.getString("global_lng");
                        String lat = instance.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease("", mid, 1, allResultSize.size(), lng, lat);
                    }
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
        // Requests the next page at pageSize; the response is merged by id into the existing
        // lists, not appended blindly.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String mid = userBean.getId();
                    // Advanced before the request; showErrorTip lowers it again if the request
                    // fails while loading, so the next attempt asks for the same page.
                    currentPage++;
                    SPUtils instance = SPUtils.getInstance(getApplication());
                    String lng = instance.getString("global_lng");
                    String lat = instance.getString("global_lat");
                    mPresenter.requestSupplyAndDemandRelease("", mid, currentPage, pageSize, lng, lat);
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
    }
    /**
     * Creates both row lists and the adapter, then sets up the RecyclerView with a vertical
     * layout, a 0.5dp grey divider and no change animation.
     */
    private void initMachineLv() {
        supplyAndDemandReleaseBeanList = new ArrayList<>();
        resultList = new ArrayList<>();
        // bindData runs for each visible row and sets every listener again, since a recycled
        // holder keeps the views of the row it showed before.
        setAdapter = new BaseRecyclerAdapter<SupplyAndDemandReleaseBean>(this, supplyAndDemandReleaseBeanList, R.layout.supply_and_demand_agricultural_work_release_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SupplyAndDemandReleaseBean datas) {
                TextView beizhuTv = holder.getView(R.id.tv_notes);

                TextView cjTimeTv = holder.getView(R.id.supply_and_demand_release_time);
                ImageView tag_iv = holder.getView(R.id.item_machine_directory_self_icon);
                TextView machNameTv = holder.getView(R.id.item_machine_directory_name_tv);

                // The self tag icon is always hidden here, yet it still takes its layout space
                // because it is INVISIBLE, not GONE.
                tag_iv.setVisibility(View.INVISIBLE);
                LinearLayout ll_all = holder.getView(R.id.ll_all);
                TextView tv_base_area = holder.getView(R.id.tv_base_area);
                TextView tv_crops = holder.getView(R.id.tv_crops);
                TextView tv_working_hours = holder.getView(R.id.tv_working_hours);
                TextView tv_time_on = holder.getView(R.id.tv_time_on);
                // 未读消息
                ImageView iv_unread = holder.getView(R.id.iv_unread);
                // Raises the unread dot above its siblings so overlapping views do not cover it.
                iv_unread.bringToFront();
                // These field texts are set only when details were parsed; the notes text is then
                // replaced by the summary built below.
                if(datas.getSupplyAndDemandReleaseDetailsBean() != null){
                    beizhuTv.setText("备注：" + datas.getSupplyAndDemandReleaseDetailsBean().getNotes());
                    tv_base_area.setText("基地面积：" + datas.getSupplyAndDemandReleaseDetailsBean().getBaseArea());
                    tv_crops.setText("种植作物：" + datas.getSupplyAndDemandReleaseDetailsBean().getCrops());
                    tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours());
                    tv_time_on.setText("可以开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());
                }
                // A read value of 0 marks the row as unread and shows the dot; any other value
                // hides it.
                int read = datas.getRead();
                if(read == 0){
                    iv_unread.setVisibility(View.VISIBLE);
                } else {
                    iv_unread.setVisibility(View.GONE);
                }
                cjTimeTv.setText(datas.getUpdateTime());
                machNameTv.setText(datas.getMachName());

                // Builds the one-line summary shown in the notes view. Land rows and other rows
                // use different templates, each with a supply and a demand form.
                SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = datas.getSupplyAndDemandReleaseDetailsBean();
                if (supplyAndDemandReleaseDetailsBean == null) {
                    // Nothing to summarise without details.
                } else if ("土地".equals(datas.getCategory())) {
                    // Land supply example: baseArea 50, crops 玉米, workingHours 3 give
                    // 供应50亩地，可种植玉米，3天. The demand form also includes the work type.
                    if(datas.getSupplyAndDemandReleaseDetailsBean().isSupply()){
                        beizhuTv.setText("供应"+supplyAndDemandReleaseDetailsBean.getBaseArea()+"亩地，可种植"+supplyAndDemandReleaseDetailsBean.getCrops()+"，"+supplyAndDemandReleaseDetailsBean.getWorkingHours()+"天");
                    } else{
                        beizhuTv.setText("有"+supplyAndDemandReleaseDetailsBean.getBaseArea()+"亩"+supplyAndDemandReleaseDetailsBean.getCrops()+"地,需要"+supplyAndDemandReleaseDetailsBean.getAgriculturalWorkType()
                                +"，工作时长"+supplyAndDemandReleaseDetailsBean.getWorkingHours()+"天");
                    }
                } else{
                    if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                        // A missing farm tool adds nothing; a present one is prefixed with 带. For
                        // example, number 2, type 拖拉机, tools 旋耕机, hours 5 give 有2台拖拉机带旋耕机供应，可工作5天.
                        String farmTools = supplyAndDemandReleaseDetailsBean.getFarmTools();
                        if(farmTools == null){
                            farmTools = "";
                        } else {
                            farmTools = "带"+farmTools;
                        }
                        beizhuTv.setText("有"+supplyAndDemandReleaseDetailsBean.getNumber()+"台"+supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType()+
                                      farmTools + "供应，可工作"+ supplyAndDemandReleaseDetailsBean.getWorkingHours()+ "天");
                    } else {
                        // A missing work type becomes an empty string, so the demand text reads
                        // straight from the machinery type to the hours.
                        String agriculturalWorkType = supplyAndDemandReleaseDetailsBean.getAgriculturalWorkType();
                        if(agriculturalWorkType == null){
                            agriculturalWorkType = "";
                        }
                        beizhuTv.setText("需要"+supplyAndDemandReleaseDetailsBean.getNumber()+"台"+supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType()+
                                agriculturalWorkType + "，需工作"+ supplyAndDemandReleaseDetailsBean.getWorkingHours()+ "天");
                    }
                }
                // 添加评论
                CheckBox evaluateCb = holder.getView(R.id.frg_evaluate);
                // Passes the whole bean to EvaluateActivity under "data", which needs the bean to
                // be an Intent-serializable type.
                evaluateCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(FindAgriculturalWorkActivity.this, EvaluateActivity.class);
                        intent.putExtra("data",datas);
                        startActivity(intent);
                    }
                });
                // pics is a comma-separated list; only the first entry is loaded. When pics is
                // empty the URL stays empty, and Glide then shows the error drawable chosen below.
                String pics = datas.getPics();
                String picsUrl = "";
                if(!TextUtils.isEmpty(pics)){
                    String[] split = pics.split(",");
                    picsUrl = split[0];
                }

                CheckBox mCollectionCbx = holder.getView(R.id.frg_machine_directory_collection_cbx);
                // The checkbox state, its text and its left icon all follow isCollect from the
                // last server response, not local clicks.
                mCollectionCbx.setChecked(datas.isCollect());
                if (datas.isCollect()) {
                    mCollectionCbx.setText("已收藏");
                    Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll01);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
                } else {
                    mCollectionCbx.setText("收藏");
                    Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll02);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
                }
                // A CheckBox toggles its checked state before its click listener runs, so
                // isChecked here is the state the user asked for. Unchecked sends cancelCollect
                // and checked sends addCollect, with bizType CUT_SERVICER and the entry's sid as
                // bizId.
                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserLoginBiz userLoginBiz = UserLoginBiz.getInstance(FindAgriculturalWorkActivity.this);
                        LoginBean loginBean = userLoginBiz.readUserInfo();
                        String mid = loginBean.getId();
                        // Collecting one's own entry is refused when the poster's mid equals the
                        // logged-in user's id; the box has already toggled and keeps that state
                        // until the next rebind.
                        if (mid.equals(datas.getMid())) {
                            showShortToast("不能收藏自己");
                            return;
                        }
                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            Map<String, String> params = new HashMap<>();
                            params.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            params.put("bizId", datas.getSid() + "");
                            params.put("bizType", "CUT_SERVICER");
                            if (!mCollectionCbx.isChecked()) {
                                mPresenter.cancelCollect(params);
                            } else {
                                mPresenter.addCollect(params);
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });

                // Every branch applies the same rounded-corner transform of 30 and differs only in
                // the error drawable used when the image fails or is empty.
                RequestOptions options;
                if ("农机".equals(datas.getCategory())) {
                    // Machinery rows pick the placeholder by machinery type; null details or a
                    // null type map to the empty string and so to the default njs_mr.
                    switch (supplyAndDemandReleaseDetailsBean == null || supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType() == null ? "" : supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType()){
                        case "拖拉机":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_zd_default);
                            break;
                        case "植保机":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_dy_default);
                            break;
                        case "去雄机":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_qx_default);
                            break;
                        case "收割机":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_sh_default);
                            break;
                        case "扒皮机":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_bp_default);
                            break;
                        default:
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.njs_mr);
                            break;
                    }

                } else {
                    // Rows of any other category pick the placeholder by work type, using the same
                    // tab labels; unlisted types fall to the default.
                    switch (supplyAndDemandReleaseDetailsBean == null || supplyAndDemandReleaseDetailsBean.getAgriculturalWorkType() == null ? "" : supplyAndDemandReleaseDetailsBean.getAgriculturalWorkType()){
                        case "整地":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_zd_default);
                            break;
                        case "播种":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_bz_default);
                            break;
                        case "打药":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_dy_default);
                            break;
                        case "去雄":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_qx_default);
                            break;
                        case "收获":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_sh_default);
                            break;
                        case "扒皮":
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nh_bp_default);
                            break;
                        default:
                            options = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.njs_mr);
                            break;
                    }
                }
                // Loads the cover image into the row's background view with the placeholder
                // options chosen above.
                Glide.with(FindAgriculturalWorkActivity.this).load(picsUrl)
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.item_machine_directory_machine_bg));
                Log.d("MYTAG", "机手图片" + datas.getMachPic());
                // The avatar comes from getMachPic with my_header as its fallback image.
                GlideUtil.loadImg(FindAgriculturalWorkActivity.this, datas.getMachPic(), (ImageView) holder.getView(R.id.item_machine_directory_avatar_iv), R.mipmap.my_header);
                // Dials the number stored as global_phone in SPUtils, not a number from the row,
                // and only for a logged-in user.
                holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mUserLoginBiz.detectUserLoginStatus()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        SPUtils spUtils = SPUtils.getInstance(getApplication());
                        String globalPhone = spUtils.getString("global_phone");
                        CallPhoneUtil.call(mContext, globalPhone);
                    }
                });
                // For a logged-in user, posts a MainEventBean with code 2 on the default EventBus;
                // whoever subscribes decides what that code does.
                holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, v -> {
                    if (!mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    EventBus.getDefault().post(new MainEventBean(2, "",""));
                });
                // Land rows open the work detail screen and all other rows open the machinery
                // detail screen, each with the bean under "data".
                ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("土地".equals(datas.getCategory())) {
                            Intent intent = new Intent(FindAgriculturalWorkActivity.this, FindAgriculturalWorkDetailActivity.class);
                            intent.putExtra("data", datas);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(FindAgriculturalWorkActivity.this, FindAgriculturalMachineryDetailActivity.class);
                            intent.putExtra("data", datas);
                            startActivity(intent);
                        }
                    }
                });
            }


        };
        //        去掉刷新动画
        view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
        // A vertical LinearLayoutManager shows one row per line.
        view_pulltorefreshlayout.setLayoutManager(new LinearLayoutManager(this));
        //        设置分割线
        view_pulltorefreshlayout.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 0.5f), Color.parseColor("#dcdcdc")));
        // Attached last, after the layout manager and the divider are in place.
        view_pulltorefreshlayout.setAdapter(setAdapter);
    }

    /**
     * Layout that holds the bound views: the refresh layout, the list, the tab menu and the search
     * box.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_agricultural_work;
    }


    /**
     * After a successful collect, reloads page 1 at the size of allResultSize so the row's
     * isCollect comes back from the server and the checkbox rebinds to it.
     */
    @Override
    public void addCollectSuc(String data) {
        SupplyAndDemandReleaseView.super.addCollectSuc(data);
        Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
        //        刷新
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        SPUtils instance = SPUtils.getInstance(getApplication());
        String lng = instance.getString("global_lng");
        String lat = instance.getString("global_lat");
        // Unlike onResume, this size has no pageSize minimum.
        mPresenter.requestSupplyAndDemandRelease("", mid, 1,allResultSize.size(), lng, lat);
    }

    /**
     * Mirrors addCollectSuc for a cancelled collect, with the same whole-list reload.
     */
    @Override
    public void cancelCollectSuc(String data) {
        SupplyAndDemandReleaseView.super.cancelCollectSuc(data);
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
        //        刷新
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        SPUtils instance = SPUtils.getInstance(getApplication());
        String lng = instance.getString("global_lng");
        String lat = instance.getString("global_lat");
        mPresenter.requestSupplyAndDemandRelease("", mid, 1, allResultSize.size(), lng, lat);

    }

    /**
     * Merges one response into the lists, applies the intent's type filter, sorts and redraws.
     * Only 土地 and 农机 entries are kept, and 农机 entries marked as supply are skipped.
     */
    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> list) {
        Log.d("MYTAG", "查询供需发布成功" + list.size());
        // Skipped and other-category entries are counted too, so reload sizes can be larger than
        // the number of kept rows.
        allResultSize.addAll(list);
        // A non-empty response closes both the load-more and the refresh indicators. An empty one
        // ends the refresh and marks that no more data remains.
        if (list.size() > 0) {
            // A non-empty response closes both the load-more and the refresh indicators.
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            // An empty response ends the refresh and marks that no more data remains.
            mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
            mSmartRefreshLayout.finishRefresh();
        }
        for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : list) {
                // Entries of any other category never reach either list.
                if (("土地".equals(supplyAndDemandReleaseBean.getCategory()) || "农机".equals(supplyAndDemandReleaseBean.getCategory()))) {
                    if (!TextUtils.isEmpty(supplyAndDemandReleaseBean.getDetail())) {
                        try {
                            String detail = supplyAndDemandReleaseBean.getDetail();
                            Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: " + detail);
                            // The detail string is JSON parsed by Gson into the details bean. If
                            // parsing throws, the stack trace is printed and the entry is still
                            // kept, without details, so it fails every tab and search match.
                            SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = new Gson().fromJson(detail, SupplyAndDemandReleaseDetailsBean.class);
                            supplyAndDemandReleaseBean.setSupplyAndDemandReleaseDetailsBean(supplyAndDemandReleaseDetailsBean);
                            // 判断是否为供应
                            if("农机".equals(supplyAndDemandReleaseBean.getCategory())){
                                if (supplyAndDemandReleaseDetailsBean.isSupply()) {
                                    continue;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Any row already held with the same id is removed from both lists before the
                    // new copy is added, so a reload of page 1 replaces rows and does not
                    // duplicate them.
                    Iterator<SupplyAndDemandReleaseBean> iterator0 = supplyAndDemandReleaseBeanList.iterator();
                    while (iterator0.hasNext()) {
                        SupplyAndDemandReleaseBean machine = iterator0.next();
                        if (machine.getId().equals(supplyAndDemandReleaseBean.getId())) {
                            iterator0.remove();
                        }
                    }
                    Iterator<SupplyAndDemandReleaseBean> iterator1 = resultList.iterator();
                    while (iterator1.hasNext()) {
                        SupplyAndDemandReleaseBean machine = iterator1.next();
                        if (machine.getId().equals(supplyAndDemandReleaseBean.getId())) {
                            iterator1.remove();
                        }
                    }
                    // A new row is shown only when no tab is selected or its work type equals the
                    // selected tab; it always goes into resultList.
                    if (checkedWorkType == null || (supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() != null
                            && checkedWorkType.equals(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType()))) {
                        supplyAndDemandReleaseBeanList.add(supplyAndDemandReleaseBean);
                    }
                    resultList.add(supplyAndDemandReleaseBean);
                }
        }
        // 接收跳转数据,整地、播种、打药 、去雄、收获、扒皮
        String type = getIntent().getStringExtra("type");
        // An optional "type" extra, such as 整地/播种, narrows the shown list again after every
        // response. Each slash-separated part is matched against each shown row that has details.
        if (!TextUtils.isEmpty(type)){
            String[] split = type.split("/");
            List<SupplyAndDemandReleaseBean> temp = new ArrayList<>();
            for (String s : split) {
                for (SupplyAndDemandReleaseBean releaseBean : supplyAndDemandReleaseBeanList) {
                    if (releaseBean.getSupplyAndDemandReleaseDetailsBean() == null) {
                        continue;
                    }
                    String agriculturalWorkType = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType();
                    // A row matches a part when its work type contains the part, or for any part
                    // equal to "all" when the work type is not null. A row is added by this rule
                    // only if it is not already in temp.
                    if(agriculturalWorkType != null && (agriculturalWorkType.contains(s) || "all".equals(s)) && !temp.contains(releaseBean)){
                        temp.add(releaseBean);
                        continue;
                    }
                    // Part 整地 also takes rows whose work type is exactly one of the listed tillage
                    // types, even if it does not contain 整地.
                    if("整地".equals(s) && ("\u6402\u819c\u6402\u8349".equals(agriculturalWorkType) || "犁地".equals(agriculturalWorkType) || "\u9a71\u52a8\u8019\u8019\u5730".equals(agriculturalWorkType)
                            || "深松".equals(agriculturalWorkType) || "旋耕".equals(agriculturalWorkType)|| "深松+旋耕".equals(agriculturalWorkType)|| "压地".equals(agriculturalWorkType))){
                        temp.add(releaseBean);
                        continue;
                    }
                    // Part 播种 also takes the exact types 铺膜 and 铺膜播种.
                    if("播种".equals(s) && ("播种".equals(agriculturalWorkType) || "铺膜".equals(agriculturalWorkType) || "铺膜播种".equals(agriculturalWorkType))){
                        temp.add(releaseBean);
                        continue;
                    }
                    // Machinery rows are also matched by machinery type against its part: 拖拉机 with
                    // 整地, 植保机 with 打药, 去雄机 with 去雄, 收割机 with 收获 and 扒皮机 with 扒皮.
                    if("农机".equals(releaseBean.getCategory())){
                        String agriculturalMachineryType = releaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();
                        if("拖拉机".equals(agriculturalMachineryType) && "整地".equals(s)){
                            temp.add(releaseBean);
                        } else if("植保机".equals(agriculturalMachineryType) && "打药".equals(s)){
                            temp.add(releaseBean);
                        } else if("去雄机".equals(agriculturalMachineryType) && "去雄".equals(s)){
                            temp.add(releaseBean);
                        } else if("收割机".equals(agriculturalMachineryType) && "收获".equals(s)){
                            temp.add(releaseBean);
                        } else if("扒皮机".equals(agriculturalMachineryType) && "扒皮".equals(s)){
                            temp.add(releaseBean);
                        }
                    }
                }
            }
            // The shown list is replaced with the matches, but resultList keeps every row, so
            // choosing 全部 later brings back the rows filtered out here.
            supplyAndDemandReleaseBeanList.clear();
            supplyAndDemandReleaseBeanList.addAll(temp);
        }
        // Sorts in the bean's natural order, which the language requires
        // SupplyAndDemandReleaseBean to define by implementing Comparable.
        Collections.sort(supplyAndDemandReleaseBeanList);
        setAdapter.notifyDataSetChanged();
    }

    /**
     * Upload tokens are not used on this screen, so the callback does nothing.
     */
    @Override
    public void getUploadTokenSuc(String result) {

    }

    /**
     * Shows the base activity's progress dialog with the presenter's message.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    /**
     * Closes the progress dialog that showLoading opened.
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Closes both indicators and shows the message, so a failed request does not leave the list
     * spinning.
     */
    @Override
    public void showErrorTip(String msg) {
        if (mSmartRefreshLayout.isLoading()) {
            // Undoes the increment from onLoadmore only when the failure happened during a
            // load-more, so the next attempt asks for the same page.
            currentPage--;
        }
        // Both finish calls are made whichever indicator was active.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        showShortToast(msg);
    }

    /**
     * Land trusteeship results are not handled on this screen.
     */
    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean result) {
    }

}
