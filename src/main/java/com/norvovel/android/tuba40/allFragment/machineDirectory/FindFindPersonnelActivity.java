/*
 * Shows a paged, filterable list of labour supply-and-demand posts for a logged-in user, fetched
 * through SupplyAndDemandReleasePresenter with the coordinates saved under global_lng and
 * global_lat. Responses arrive in requestSupplyAndDemandReleaseSuccess, which parses the JSON
 * detail of each post in the matching category and stores the post in resultList. It then copies
 * the posts that match the current supply/demand toggle into the list the adapter shows. The two
 * toggle buttons and the search box rebuild that shown list from resultList alone, with no
 * request. Refresh, load-more and collect/uncollect results all go back to the presenter, and
 * showErrorTip rolls back the page counter when a load-more fails.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

/**
 * Acts as the view side of the presenter pair: mPresenter is created in initPresenter, and the
 * presenter answers through the overridden view callbacks below.
 */
public class FindFindPersonnelActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_supply)
    TextView tv_supply;
    @BindView(R.id.tv_demand)
    TextView tv_demand;


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;
    /**
     * Rows currently shown. The list is handed to the adapter in initMachineLv and afterwards only
     * changed in place (clear, add, remove, sort), each time followed by notifyDataSetChanged.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList;

    /**
     * Every person-category post received so far, parsed or not and regardless of the toggle. The
     * toggle buttons and the search box filter from this list, and refresh checks its size to
     * choose the reload size.
     */
    private List<SupplyAndDemandReleaseBean> resultList;

    private BaseRecyclerAdapter<SupplyAndDemandReleaseBean> setAdapter;

    private LoginBean userBean;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Last page requested. Load-more raises it before sending and showErrorTip lowers it again if
     * that request fails. Refresh asks for page 1 directly and leaves it unchanged.
     */
    private int currentPage = 1;
    private final int pageSize = 50;
    boolean isSupply = true;//true 供   false 需

    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);

        // userBean is read before the login check, but its id is only used when
        // detectUserLoginStatus is true.
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String id = userBean.getId();
            String mylng = SPUtils.getInstance(this.getApplication()).getString("global_lng");
            String mylat = SPUtils.getInstance(this.getApplication()).getString("global_lat");
            // First request: page currentPage, still 1 at this point, with 50 rows.
            mPresenter.requestSupplyAndDemandRelease("", id, currentPage, 50, mylng, mylat);
        } else {
            // Without a login the screen opens LoginActivity and closes itself, so no list request
            // is made.
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_personnel;
    }

    @Override
    public void initView() {
        // The lists and adapter must exist before the listeners below run, since every one of them
        // reads resultList, supplyAndDemandReleaseBeanList or setAdapter.
        initMachineLv();
        // Back button; a click just finishes the activity.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_supply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSupply is set before the loop because the filter reads it. The condition keeps
                // posts whose parsed detail has isSupply() equal to this flag and drops posts with
                // no parsed detail.
                isSupply = true;
                tv_supply.setBackgroundResource(R.drawable.border_bg_theme_color_10dp);
                tv_supply.setTextColor(Color.WHITE);
                tv_demand.setBackgroundResource(R.color.white);
                tv_demand.setTextColor(getResources().getColor(R.color.theme_color));

                // The list is rebuilt from the full resultList, so any search filter applied
                // earlier is no longer reflected in the shown rows.
                supplyAndDemandReleaseBeanList.clear();
                for (SupplyAndDemandReleaseBean item : resultList) {
                    if (item.getSupplyAndDemandReleaseDetailsBean() != null && (isSupply && item.getSupplyAndDemandReleaseDetailsBean().isSupply() || !isSupply && !item.getSupplyAndDemandReleaseDetailsBean().isSupply())) {
                        supplyAndDemandReleaseBeanList.add(item);
                    }
                }
                setAdapter.notifyDataSetChanged();
            }
        });
        tv_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rebuild as the supply button with the flag false, so only posts whose
                // detail reports isSupply() false remain. For example, three parsed posts flagged
                // true, false, false give two rows.
                isSupply = false;
                tv_supply.setBackgroundResource(R.color.white);
                tv_supply.setTextColor(getResources().getColor(R.color.theme_color));
                tv_demand.setBackgroundResource(R.drawable.border_bg_theme_color_10dp);
                tv_demand.setTextColor(Color.WHITE);

                supplyAndDemandReleaseBeanList.clear();
                for (SupplyAndDemandReleaseBean item : resultList) {
                    if (item.getSupplyAndDemandReleaseDetailsBean() != null && (isSupply && item.getSupplyAndDemandReleaseDetailsBean().isSupply() || !isSupply && !item.getSupplyAndDemandReleaseDetailsBean().isSupply())) {
                        supplyAndDemandReleaseBeanList.add(item);
                    }
                }
                setAdapter.notifyDataSetChanged();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String id = userBean.getId();
                    // With nothing loaded yet, refresh fetches a normal page of 50. Otherwise it
                    // reloads page 1 sized to the count in allResultSize, so everything loaded so
                    // far returns in one response; after pages of 50 and 20 distinct posts, the
                    // request asks for 70.
                    if (resultList.size() <= 0) {
                        String mylng = SPUtils.getInstance(getApplication()).getString("global_lng");
                        String mylat = SPUtils.getInstance(getApplication()).getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease("", id, 1, 50, mylng, mylat);
                    } else {
                        String mylng = SPUtils.getInstance(getApplication()).getString("global_lng");
                        String mylat = SPUtils.getInstance(getApplication()).getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease("", id, 1, allResultSize.size(), mylng, mylat);
                    }
                    // Each logged-in refresh also asks the presenter for the MACH_CATEGORY
                    // options.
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
                    String id = userBean.getId();
                    String mylng = SPUtils.getInstance(getApplication()).getString("global_lng");
                    String mylat = SPUtils.getInstance(getApplication()).getString("global_lat");
                    // The pre-increment raises the counter before it is sent, so the first
                    // load-more asks for page 2. showErrorTip undoes the step if the request
                    // fails.
                    mPresenter.requestSupplyAndDemandRelease("", id, ++currentPage, 50, mylng, mylat);
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }
            }
        });
    }

    /// 初始化列表
    private void initMachineLv() {
        // Created here rather than at declaration, so initView has to run before any response
        // reaches requestSupplyAndDemandReleaseSuccess or any button is clicked.
        supplyAndDemandReleaseBeanList = new ArrayList<>();

        resultList = new ArrayList<>();

        setAdapter = new BaseRecyclerAdapter<SupplyAndDemandReleaseBean>(this, supplyAndDemandReleaseBeanList, R.layout.supply_and_demand_person_release_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SupplyAndDemandReleaseBean datas) {
                TextView tv_notes = holder.getView(R.id.tv_notes);
                TextView supply_and_demand_release_time = holder.getView(R.id.supply_and_demand_release_time);
                ImageView item_machine_directory_self_icon = holder.getView(R.id.item_machine_directory_self_icon);
                TextView item_machine_directory_name_tv = holder.getView(R.id.item_machine_directory_name_tv);
                // The self icon is hidden on every row, whatever the post holds.
                item_machine_directory_self_icon.setVisibility(View.INVISIBLE);

                TextView tv_number_of_people = holder.getView(R.id.tv_number_of_people);
                TextView tv_gender = holder.getView(R.id.tv_gender);
                TextView tv_age_range = holder.getView(R.id.tv_age_range);
                TextView tv_working_hours = holder.getView(R.id.tv_working_hours);
                TextView tv_time_on = holder.getView(R.id.tv_time_on);
                TextView item_machine_directory_distance_tv = holder.getView(R.id.item_machine_directory_distance_tv);
                TextView itme_machine_address_tv = holder.getView(R.id.itme_machine_address_tv);
                // The summary line needs parsed detail. Posts whose detail was missing or failed
                // to parse skip this block; they can still reach the list through an empty search,
                // which restores resultList in full.
                if (datas.getSupplyAndDemandReleaseDetailsBean() != null) {
                    if (datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                        // Math.round turns the head count into a whole number, e.g. 2.6 becomes 3
                        // and 2.4 becomes 2. The supply and demand sentences differ only in their
                        // fixed wording.
                        tv_notes.setText(datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn() + "有" + Math.round(datas.getSupplyAndDemandReleaseDetailsBean().getNumberOfPeople()) + "人，可以" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
                    } else {
                        tv_notes.setText(datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn() + "需要" + Math.round(datas.getSupplyAndDemandReleaseDetailsBean().getNumberOfPeople()) + "人" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
                    }
                }


                if (!TextUtils.isEmpty(datas.getDistance())) {
                    item_machine_directory_distance_tv.setVisibility(View.VISIBLE);
                    item_machine_directory_distance_tv.setText("距离" + datas.getDistance());
                } else {
                    item_machine_directory_distance_tv.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(datas.getLocation())) {
                    itme_machine_address_tv.setVisibility(View.VISIBLE);
                    itme_machine_address_tv.setText("当前地点:" + datas.getLocation());
                } else {
                    itme_machine_address_tv.setVisibility(View.GONE);
                }

                supply_and_demand_release_time.setText(datas.getUpdateTime());

                item_machine_directory_name_tv.setText(datas.getMachName());

                CheckBox evaluate = holder.getView(R.id.frg_evaluate);
                // Both this checkbox and the whole row open another screen with the bean under the
                // data extra. This compiles only because the bean's type fits one of Intent's
                // Serializable or Parcelable putExtra overloads.
                evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindFindPersonnelActivity.this, EvaluateActivity.class);
                        intent.putExtra("data", datas);
                        startActivity(intent);
                    }
                });

                LinearLayout ll_all = holder.getView(R.id.ll_all);
                ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindFindPersonnelActivity.this, FindPersonDetailActivity.class);
                        intent.putExtra("data", datas);
                        startActivity(intent);
                    }
                });

                CheckBox mCollectionCbx = holder.getView(R.id.frg_machine_directory_collection_cbx);
                // Checked state, label and icon all come from isCollect on every bind, so the
                // reload that follows a collect or uncollect resets whatever the user tapped.
                mCollectionCbx.setChecked(datas.isCollect());
                if (datas.isCollect()) {
                    mCollectionCbx.setText("已收藏");
                    Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll01);
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
                } else {
                    mCollectionCbx.setText("收藏");
                    Drawable drawable = getResources().getDrawable(R.mipmap.njsml_coll02);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCollectionCbx.setCompoundDrawables(drawable, null, null, null);
                }
                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Users cannot collect their own post: the logged-in id is compared with
                        // the post's mid before anything is sent.
                        if (UserLoginBiz.getInstance(FindFindPersonnelActivity.this).readUserInfo().getId().equals(datas.getMid())) {
                            showShortToast("不能收藏自己");
                        } else {
                            if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                                Map<String, String> map = new HashMap();
                                map.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                                // bizId is the post's sid, turned into a string by concatenation.
                                map.put("bizId", "" + datas.getSid());
                                map.put("bizType", "CUT_SERVICER");

                                // A CheckBox toggles itself before its click listener runs, so
                                // isChecked already holds the new state. Unchecked means the
                                // collect is being removed; checked means it is being added.
                                if (!mCollectionCbx.isChecked()) {
                                    mPresenter.cancelCollect(map);
                                } else {
                                    mPresenter.addCollect(map);
                                }
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        }
                    }
                });

                // first picture of the comma-separated list
                String urls = datas.getPics();

                // strs stays empty when pics is empty. Glide cannot load an empty string, so the
                // row then shows the zry_rg error drawable.
                String strs = "";
                if (!TextUtils.isEmpty(urls)) {
                    String[] imagesUrls = urls.split(",");
                    strs = imagesUrls[0];
                }
                // RoundedCorners takes its radius in pixels, so the 30 is not scaled for screen
                // density.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(30))
                        .error(R.drawable.zry_rg);

                Glide.with(FindFindPersonnelActivity.this)
                        .load(strs)
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.item_machine_directory_machine_bg));


                GlideUtil.loadImg(FindFindPersonnelActivity.this, datas.getMachPic(), holder.getView(R.id.item_machine_directory_avatar_iv), R.mipmap.my_header);

                holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mUserLoginBiz.detectUserLoginStatus()) {
                            startActivity(LoginActivity.class);
                        } else {
                            // The number dialled comes from the global_phone preference, not from
                            // the post being bound.
                            String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                            CallPhoneUtil.call(mContext, phone);
                        }
                    }
                });

                holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, view -> {
                    if (!mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(LoginActivity.class);
                    } else {
                        String phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                        // Posts a MainEventBean with code 2, that phone and the post's machName on
                        // the default EventBus. Nothing here waits for a reply.
                        EventBus.getDefault().post(new MainEventBean(2, phone, datas.getMachName()));
                    }
                });
            }
        };

        // Zero change duration stops the default cross-fade when a row is rebound after an update.
        view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
        view_pulltorefreshlayout.setLayoutManager(new LinearLayoutManager(this));

        // A 0.5dp divider, converted to pixels for the current screen, in light grey #dcdcdc.
        view_pulltorefreshlayout.addItemDecoration(new RecyclerViewDivider(
                this, RecyclerViewDivider.DIVIDER_HORIZONTAL,
                DisplayUtil.dip2px(this, 0.5f), Color.parseColor("#dcdcdc")));

        view_pulltorefreshlayout.setAdapter(setAdapter);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int i, KeyEvent keyEvent) {
                String str = textview.getText().toString();
                // Filtering runs only for editor action codes 0 and 6. The listener returns false
                // in every case, so it never consumes the action and the default handling still
                // runs.
                if ((i == 0) || (i == 6)) {
                    List<SupplyAndDemandReleaseBean> resubMechDirList = new ArrayList<>();
                    // A post matches if any of its detail text fields contains the typed text. The
                    // continue after each hit adds a post only once even when several fields
                    // match, and posts without parsed detail are skipped.
                    for (SupplyAndDemandReleaseBean item : resultList) {
                        if (item.getSupplyAndDemandReleaseDetailsBean() == null) continue;
                        String strCrops = item.getSupplyAndDemandReleaseDetailsBean().getCrops();
                        if (strCrops != null && strCrops.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strAgeRange = item.getSupplyAndDemandReleaseDetailsBean().getAgeRange();
                        if (strAgeRange != null && strAgeRange.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strAgriculturalMachineryBrand = item.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryBrand();
                        if (strAgriculturalMachineryBrand != null && strAgriculturalMachineryBrand.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strAgriculturalMachineryType = item.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();
                        if (strAgriculturalMachineryType != null && strAgriculturalMachineryType.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strAgriculturalWorkType = item.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType();
                        if (strAgriculturalWorkType != null && strAgriculturalWorkType.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strModel = item.getSupplyAndDemandReleaseDetailsBean().getModel();
                        if (strModel != null && strModel.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strNumber = item.getSupplyAndDemandReleaseDetailsBean().getNumber();
                        if (strNumber != null && strNumber.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strWorkingHours = item.getSupplyAndDemandReleaseDetailsBean().getWorkingHours();
                        if (strWorkingHours != null && strWorkingHours.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strTimeOn = item.getSupplyAndDemandReleaseDetailsBean().getTimeOn();
                        if (strTimeOn != null && strTimeOn.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strNotes = item.getSupplyAndDemandReleaseDetailsBean().getNotes();
                        if (strNotes != null && strNotes.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strBaseArea = item.getSupplyAndDemandReleaseDetailsBean().getBaseArea();
                        if (strBaseArea != null && strBaseArea.contains(str)) {
                            resubMechDirList.add(item);
                            continue;
                        }
                        String strGender = item.getSupplyAndDemandReleaseDetailsBean().getGender();
                        if (strGender != null && strGender.contains(str)) {
                            resubMechDirList.add(item);
                        }
                    }
                    // Search ignores the supply/demand toggle. An empty query restores all of
                    // resultList, including posts without parsed detail, instead of the toggled
                    // subset.
                    if (!TextUtils.isEmpty(str)) {
                        supplyAndDemandReleaseBeanList.clear();
                        supplyAndDemandReleaseBeanList.addAll(resubMechDirList);
                        setAdapter.notifyDataSetChanged();
                    } else {
                        supplyAndDemandReleaseBeanList.clear();
                        supplyAndDemandReleaseBeanList.addAll(resultList);
                        setAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void addCollectSuc(String str) {
        // After the interface's default handling and a toast, the list is reloaded from page 1
        // sized to allResultSize. The collected post then comes back with its new collect state
        // and replaces its old row in requestSupplyAndDemandReleaseSuccess.
        SupplyAndDemandReleaseView.super.addCollectSuc(str);
        Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();

        String id = UserLoginBiz.getInstance(FindFindPersonnelActivity.this).readUserInfo().getId();

        String mylng = SPUtils.getInstance(getApplication()).getString("global_lng");
        String mylat = SPUtils.getInstance(getApplication()).getString("global_lat");
        mPresenter.requestSupplyAndDemandRelease("", id, 1, allResultSize.size(), mylng, mylat);
    }

    @Override
    public void cancelCollectSuc(String str) {
        // Same reload as addCollectSuc, so the uncollected row is rebound from the fresh isCollect
        // value.
        SupplyAndDemandReleaseView.super.cancelCollectSuc(str);
        Toast.makeText(FindFindPersonnelActivity.this, "取消收藏成功", Toast.LENGTH_LONG).show();
        String id = UserLoginBiz.getInstance(FindFindPersonnelActivity.this).readUserInfo().getId();
        String mylng = SPUtils.getInstance(getApplication()).getString("global_lng");
        String mylat = SPUtils.getInstance(getApplication()).getString("global_lat");
        mPresenter.requestSupplyAndDemandRelease("", id, 1, allResultSize.size(), mylng, mylat);
    }

    /**
     * Holds every bean from every response, of any category, and is never cleared. Its size,
     * counted by the bean's equals and hashCode, sets the row count for full reloads.
     */
    private Set<SupplyAndDemandReleaseBean> allResultSize = new HashSet<SupplyAndDemandReleaseBean>();

    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> list) {
        // Added before the category check, so posts of other categories also count toward the
        // reload size.
        allResultSize.addAll(list);

        Log.d("MYTAG", "查询供需发布成功" + list.size());
        // A non-empty response ends both the load-more and refresh indicators. An empty one ends
        // the refresh and marks the list as having no more data.
        if (list.size() > 0) {
            Log.d("MYTAG", "查询供需发布成功" + list.get(0).toString());

            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        // Only posts whose category equals the literal 人员 are processed; other posts leave no
        // trace except their entry in allResultSize.
        for (SupplyAndDemandReleaseBean item : list
        ) {
            String str = item.getCategory();
            if ("人员".equals(str)) {
                if (!TextUtils.isEmpty(item.getDetail())){
                    try {
                        String str1 = item.getDetail();
                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: "+str1);
                        // Gson parses the detail JSON. On any exception the stack trace is printed
                        // and the detail setter is skipped, so the post still enters resultList
                        // but fails the toggle check below if it has no detail bean.
                        SupplyAndDemandReleaseDetailsBean currentSupply = new Gson().fromJson(str1, SupplyAndDemandReleaseDetailsBean.class);
                        item.setSupplyAndDemandReleaseDetailsBean(currentSupply);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                // Every accepted post is appended to resultList; a post that comes back in a later
                // reload replaces its earlier copy (the same id).
                resultList.remove(item);
                resultList.add(item);
                // Only posts that match the current toggle reach the shown list, using the same
                // condition as the toggle buttons.
                if (item.getSupplyAndDemandReleaseDetailsBean() != null && (isSupply && item.getSupplyAndDemandReleaseDetailsBean().isSupply() || !isSupply && !item.getSupplyAndDemandReleaseDetailsBean().isSupply())) {
                    // replace an entry already shown with the same id (its collect state may have changed)
                    Iterator<SupplyAndDemandReleaseBean> it = supplyAndDemandReleaseBeanList.iterator();
                    while (it.hasNext()) {
                        SupplyAndDemandReleaseBean task = it.next();
                        // Matching is by getId, so every shown row with this id is removed before
                        // the fresh copy is added, leaving one row per id.
                        if (task.getId().equals(item.getId())) {
                            it.remove();
                        }
                    }
                    supplyAndDemandReleaseBeanList.add(item);
                }
            }
        }
        // Sorting needs SupplyAndDemandReleaseBean to be Comparable. New posts are appended above
        // and then put into that natural order before the adapter is told.
        Collections.sort(supplyAndDemandReleaseBeanList);

        setAdapter.notifyDataSetChanged();
    }

    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean newlyAddedWorkSitesBeans) {

    }

    @Override
    public void showLoading(String msg) {
        // Loading start and stop map straight onto BaseActivity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // isLoading is true only during a load-more, whose page number was already raised.
        // Stepping back lets the next load-more ask for the same page again: a failed page 3
        // leaves currentPage at 2, so the next attempt sends 3.
        if (mSmartRefreshLayout.isLoading()) {
            currentPage--;
        }
        // Both indicators are finished because the error may belong to either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        showShortToast(msg);
    }

    @Override
    public void getUploadTokenSuc(String data) {

    }
}
