/*
 * Shows the signed-in user a pull-to-refresh list of supply-and-demand postings whose category is
 * "农机", fetched through SupplyAndDemandReleasePresenter with the longitude and latitude stored
 * under global_lng and global_lat. Each successful response is merged by id into resultList, which
 * holds every kept item, and into supplyAndDemandReleaseBeanList, which is the filtered and sorted
 * subset the adapter shows. The search box, the horizontal type menu and an optional "type" intent
 * extra each narrow the shown list. The menu's choice is remembered in checkedMachineryType so
 * that later responses respect it. Collect and cancel-collect successes re-request page 1 sized to
 * the count of items seen so far. Lifecycle, refresh and load-more requests first check login;
 * without it the screen opens LoginActivity and finishes.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.EvaluateActivity;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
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
 * Acts as the presenter's view: the presenter reports back through the Suc and Success methods and
 * showErrorTip, and these share the two lists, the page counter and the refresh layout's loading
 * state.
 */
public class FindAgriculturalMachineryActivity extends BaseActivity<SupplyAndDemandReleasePresenter> implements SupplyAndDemandReleaseView {


    /**
     * Hosts both pull-to-refresh and load-more; its isLoading state is read in the success and
     * error callbacks to tell a load-more response from any other.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Holds the machinery type labels filled in getEnumOptionsSuc; a tap on a label filters the
     * shown list through the listener registered there.
     */
    @BindView(R.id.horizontal_sliding_menu_view)
    HorizontalSlidingMenuView horizontalSlidingMenuView;

    private UserLoginBiz mUserLoginBiz;
    /**
     * Bound once to supplyAndDemandReleaseBeanList; every update in this class changes that list
     * in place with clear, addAll, remove or add and then calls notifyDataSetChanged, never
     * reassigning the field.
     */
    private BaseRecyclerAdapter<SupplyAndDemandReleaseBean> setAdapter;
    /**
     * The rows on screen: a subset of resultList narrowed by the type menu, the search text or the
     * "type" extra, and sorted after each response.
     */
    private List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeanList;
    /**
     * Every "农机" item received so far, with at most one entry per id; the search and the menu
     * always filter from this list, not from the shown one.
     */
    private List<SupplyAndDemandReleaseBean> resultList;
    /**
     * Set only by the menu listener; the search box leaves it unchanged, so a later response still
     * adds only items of this exact type to the shown list.
     */
    private String checkedMachineryType;//所选农机类型，null为全部
    private LoginBean userBean;
    /**
     * Page counter used only by initPresenter and load-more; onResume and refresh request page 1
     * without resetting it.
     */
    private int currentPage = 1;
    /**
     * Default request size; refresh swaps in resultList.size() once items exist, and collect
     * callbacks use allResultSize.size().
     */
    private final int pageSize = 500;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_agricultural_machinery;
    }

    /**
     * Creates the presenter and caches the user before any request is made, then loads page
     * currentPage and the MACH_CATEGORY options that feed the type menu.
     */
    @Override
    public void initPresenter() {
        mPresenter = new SupplyAndDemandReleasePresenter(this);
        // The cached user is reused by onResume; refresh and load-more read it again before they
        // request.
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);

        if (mUserLoginBiz.detectUserLoginStatus()) {
            String id = userBean.getId();
            SPUtils spUtils = SPUtils.getInstance(getApplication());
            // Coordinates come from shared preferences as strings and are passed on unchecked; the
            // same two keys are read in every request below.
            String lng = spUtils.getString("global_lng");
            String lat = spUtils.getString("global_lat");
            mPresenter.requestSupplyAndDemandRelease("", id, currentPage, pageSize, lng, lat);
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            // The screen closes right away, so the list is never shown to a user who is not logged
            // in.
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    /**
     * Runs on every resume, so the list and the type menu are reloaded when the user returns from
     * a details, evaluate or login screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Depends on initPresenter having set mUserLoginBiz and userBean first; the user is not
        // re-read here.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String id = userBean.getId();
            SPUtils spUtils = SPUtils.getInstance(getApplication());
            String lng = spUtils.getString("global_lng");
            String lat = spUtils.getString("global_lat");
            // Always page 1 with pageSize; the response is merged by id, so items already shown
            // are replaced rather than duplicated.
            mPresenter.requestSupplyAndDemandRelease("", id, 1, pageSize, lng, lat);
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else {
            startActivityForResult(LoginActivity.class, 0);
            finish();
        }
    }

    @Override
    public void initView() {
        // Runs first because the listeners below read setAdapter and both lists.
        initMachineLv();

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Filters resultList by the typed text. Each item is tested field by field in a fixed
        // order, and the first substring match adds it and skips the remaining fields, so an item
        // is added at most once. For example, the text "50" matches an item whose workingHours is
        // "150".
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {


                String text = textView.getText().toString();

                // IME_NULL covers an Enter key event and IME_ACTION_DONE the soft keyboard's done
                // action; any other action leaves the list unchanged.
                if((i == EditorInfo.IME_NULL) || (i == EditorInfo.IME_ACTION_DONE)){
                    ArrayList<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeans = new ArrayList<>();
                    for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : resultList) {
                        // Items whose detail JSON was never parsed have no details and can never
                        // match a search.
                        if(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() == null) continue;
                        String crops = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getCrops();
                        if(crops != null) {
                            // contains is a case-sensitive substring test on the raw field value.
                            if(crops.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }
                        String ageRange = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgeRange();
                        if(ageRange != null) {
                            if(ageRange.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }

                        String agriculturalMachineryBrand = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryBrand();
                        if(agriculturalMachineryBrand != null) {
                            if(agriculturalMachineryBrand.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }

                        String agriculturalMachineryType = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();
                        if(agriculturalMachineryType != null) {
                            if(agriculturalMachineryType.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String agriculturalWorkType = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType();
                        if(agriculturalWorkType != null) {
                            if(agriculturalWorkType.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String model = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getModel();
                        if(model != null) {
                            if(model.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String number = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getNumber();
                        if(number != null) {
                            if(number.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String workingHours = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getWorkingHours();
                        if(workingHours != null) {
                            if(workingHours.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String timeOn = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getTimeOn();
                        if(timeOn != null) {
                            if(timeOn.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String notes = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getNotes();
                        if(notes != null) {
                            if(notes.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }


                        String baseArea = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getBaseArea();
                        if(baseArea != null) {
                            if(baseArea.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }

                        String gender = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getGender();
                        if(gender != null) {
                            if(gender.contains(text)) {
                                supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                                continue;
                            }
                        }

                    }

                    // With empty text, the loop's matches are thrown away and all of resultList is
                    // restored, including items without details; checkedMachineryType is not
                    // reapplied in either branch.
                    if(!TextUtils.isEmpty(text)) {
                        supplyAndDemandReleaseBeanList.clear();
                        supplyAndDemandReleaseBeanList.addAll(supplyAndDemandReleaseBeans);
                        setAdapter.notifyDataSetChanged();
                    } else {
                        supplyAndDemandReleaseBeanList.clear();
                        supplyAndDemandReleaseBeanList.addAll(resultList);
                        setAdapter.notifyDataSetChanged();
                    }

                }


                // Returning false leaves the event unconsumed, so the system still runs its
                // default handling for the action.
                return false;
            }
        });


        // Re-reads the user, then reloads page 1 so that one request covers what is already
        // loaded.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mUserLoginBiz = UserLoginBiz.getInstance(mContext);

                if (mUserLoginBiz.detectUserLoginStatus()) {
                    String id = userBean.getId();

                    // With no items yet, page 1 uses pageSize; otherwise its size is
                    // resultList.size(), e.g. 620 kept items give a request for page 1 with size
                    // 620.
                    if(resultList.size() <= 0) {
                        SPUtils spUtils = SPUtils.getInstance(getApplication());
                        String lng = spUtils.getString("global_lng");
                        String lat = spUtils.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease("", id, 1, pageSize, lng, lat);
                    } else {
                        SPUtils spUtils = SPUtils.getInstance(getApplication());
                        String lng = spUtils.getString("global_lng");
                        String lat = spUtils.getString("global_lat");
                        mPresenter.requestSupplyAndDemandRelease("", id, 1, resultList.size(), lng, lat);
                    }

                    // The options are reloaded as well, which replaces the menu's items and
                    // listener in getEnumOptionsSuc.
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                }

            }
        });

        // Load-more re-reads the user like refresh does, but asks for the next page with the fixed
        // pageSize.
        mSmartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            mUserLoginBiz = UserLoginBiz.getInstance(mContext);
            if(mUserLoginBiz.detectUserLoginStatus()) {
                String id = userBean.getId();

                // The page number is advanced before the request and is rolled back in
                // showErrorTip if the load-more fails.
                currentPage += 1;
                SPUtils spUtils = SPUtils.getInstance(getApplication());
                String lng = spUtils.getString("global_lng");
                String lat = spUtils.getString("global_lat");
                mPresenter.requestSupplyAndDemandRelease("", id, currentPage, pageSize, lng, lat);
                // Each load-more also reloads the type options, so the menu is rebuilt on every
                // page.
                mPresenter.getEnumOptions("MACH_CATEGORY");
            } else {
                startActivityForResult(LoginActivity.class, 0);
                finish();
            }
        });
    }

    @Override
    public void getUploadTokenSuc(String token) {

    }

    /**
     * Copies each option's label into the menu in the order received, replacing earlier items, and
     * registers a listener that rebuilds the shown list from resultList.
     */
    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> machineTypeBeans) {
        SupplyAndDemandReleaseView.super.getEnumOptionsSuc(machineTypeBeans);
        ArrayList<String> strings = new ArrayList<>();
        for(int i = 0;i < machineTypeBeans.size(); i++) {
            strings.add(machineTypeBeans.get(i).getLabel());
        }


        horizontalSlidingMenuView.setItems(strings);
        horizontalSlidingMenuView.setOnCheckedChange(new HorizontalSlidingMenuView.OnCheckedChange() {
            @Override
            public void onChange(int position, String name) {
                Log.d("MYTAG", "onChange: " + name);

                // "全部" clears the remembered type and shows all of resultList, including items
                // that have no details.
                if("全部".equals(name)) {
                    checkedMachineryType = null;
                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(resultList);
                    setAdapter.notifyDataSetChanged();
                } else {

                    // Any other label keeps only items whose machinery type equals it exactly,
                    // unlike the substring match used by the search; items without details are
                    // skipped.
                    List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeans = new ArrayList<>();
                    checkedMachineryType = name;
                    for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : resultList) {
                        if(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() == null) continue;
                        String agriculturalMachineryType = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();

                        if(name.equals(agriculturalMachineryType)) {
                            supplyAndDemandReleaseBeans.add(supplyAndDemandReleaseBean);
                        }
                    }


                    supplyAndDemandReleaseBeanList.clear();
                    supplyAndDemandReleaseBeanList.addAll(supplyAndDemandReleaseBeans);
                    setAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 农机
     */
    private void initMachineLv() {
            // Both lists are created before the adapter, because the adapter receives the shown
            // list and the callbacks clear and fill both.
            this.supplyAndDemandReleaseBeanList = new ArrayList<>();
            this.resultList = new ArrayList<>();
            // Each row uses supply_and_demand_agricultural_release_item and shows one posting,
            // with collect, call, sign-in, evaluate and details actions.
            setAdapter = new BaseRecyclerAdapter<SupplyAndDemandReleaseBean>(this, supplyAndDemandReleaseBeanList, R.layout.supply_and_demand_agricultural_release_item) {
                @Override
                public void bindData(RecyclerViewHolder myViewHolder, int position, final SupplyAndDemandReleaseBean datas) {

                    TextView tv_notes = myViewHolder.getView(R.id.tv_notes);
                    TextView adviceTimeTypeTv = myViewHolder.getView(R.id.supply_and_demand_release_time);
                    ImageView item_avatarIv = myViewHolder.getView(R.id.item_machine_directory_self_icon);
                    TextView item_nameTv = myViewHolder.getView(R.id.item_machine_directory_name_tv);
                    LinearLayout ll_all = myViewHolder.getView(R.id.ll_all);
                    // The self icon stays hidden on every row of this list.
                    item_avatarIv.setVisibility(View.INVISIBLE);

                    TextView tv_brand = myViewHolder.getView(R.id.tv_brand);
                    ImageView iv_unread = myViewHolder.getView(R.id.iv_unread);
                    TextView tv_model = myViewHolder.getView(R.id.tv_model);
                    TextView tv_number = myViewHolder.getView(R.id.tv_number);
                    TextView tv_working_hours = myViewHolder.getView(R.id.tv_working_hours);
                    TextView tv_time_on = myViewHolder.getView(R.id.tv_time_on);

                    CheckBox cbx_tv = myViewHolder.getView(R.id.frg_evaluate);


                    TextView distance_tv = myViewHolder.getView(R.id.item_machine_directory_distance_tv);
                    TextView address_tv = myViewHolder.getView(R.id.itme_machine_address_tv);


                    // Raises the unread badge above its siblings so overlapping views cannot cover
                    // it.
                    iv_unread.bringToFront();




                    CheckBox mCollectionCbx = myViewHolder.getView(R.id.frg_machine_directory_collection_cbx);
                    // Check state, label and icon all follow isCollect, so a rebind after a reload
                    // undoes any local toggle.
                    mCollectionCbx.setChecked(datas.isCollect());

                    if (datas.isCollect()) {
                        mCollectionCbx.setText("已收藏");
                        // setCompoundDrawables draws with the drawable's bounds, so they are set
                        // to its minimum size first or the icon would not appear at a usable size.
                        Drawable collection_icon_checked = FindAgriculturalMachineryActivity.this.getResources().getDrawable(R.mipmap.njsml_coll01);
                        collection_icon_checked.setBounds(0, 0, collection_icon_checked.getMinimumWidth(), collection_icon_checked.getMinimumHeight());
                        mCollectionCbx.setCompoundDrawables(collection_icon_checked, null, null, null);
                    } else {
                        mCollectionCbx.setText("收藏");
                        Drawable collection_icon_checked = FindAgriculturalMachineryActivity.this.getResources().getDrawable(R.mipmap.njsml_coll02);
                        collection_icon_checked.setBounds(0, 0, collection_icon_checked.getMinimumWidth(), collection_icon_checked.getMinimumHeight());
                        mCollectionCbx.setCompoundDrawables(collection_icon_checked, null, null, null);
                    }

                    // The checkbox has already toggled when onClick runs, so isChecked gives the
                    // new state: unchecked sends cancelCollect and checked sends addCollect. The
                    // item is matched by its sid with bizType CUT_SERVICER. A posting whose mid
                    // equals the user's id cannot be collected.
                    mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                                if(UserLoginBiz.getInstance(FindAgriculturalMachineryActivity.this).readUserInfo().getId().equals(datas.getMid())) {
                                    showShortToast("不能收藏自己");
                                    return;
                                }
                                Map<String, String> mMap = new HashMap<>();
                                mMap.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                                mMap.put("bizId", "" + datas.getSid());
                                mMap.put("bizType", "CUT_SERVICER");
                                if (!mCollectionCbx.isChecked()) {
                                    mPresenter.cancelCollect(mMap);
                                } else {
                                    mPresenter.addCollect(mMap);
                                }
                            } else {
                                FindAgriculturalMachineryActivity.this.startActivity(LoginActivity.class);
                            }
                        }
                    });

                    // For the user's own posting, details open with the user's sid and isSelf and
                    // isEdit set to true; for anyone else's, they open with the item's sid and its
                    // mid as cmid, with both flags false. Both branches require login.
                    myViewHolder.getView(R.id.item_machine_directory_avatar_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(datas.getMid().equals(UserLoginBiz.getInstance(FindAgriculturalMachineryActivity.this).readUserInfo().getId())) {
                                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                                    int sid = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getSid();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("details_in_type", "3");
                                    bundle.putString("id", "" + sid);
                                    bundle.putBoolean("isSelf", true);
                                    bundle.putBoolean("isEdit", true);
                                    FindAgriculturalMachineryActivity.this.startActivity(MachineDirectoryDetailsActivity.class, bundle);
                                } else {
                                    FindAgriculturalMachineryActivity.this.startActivity(LoginActivity.class);
                                }
                            } else {
                                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                                    UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getSid();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("details_in_type", "3");
                                    bundle.putString("id", "" + datas.getSid());
                                    bundle.putString("cmid", "" + datas.getMid());
                                    bundle.putBoolean("isSelf", false);
                                    bundle.putBoolean("isEdit", false);
                                    FindAgriculturalMachineryActivity.this.startActivity(MachineDirectoryDetailsActivity.class, bundle);
                                } else {
                                    FindAgriculturalMachineryActivity.this.startActivity(LoginActivity.class);
                                }
                            }
                        }
                    });

                    // Tapping the name does something only on the user's own posting, where it
                    // opens the details screen with no extras.
                    myViewHolder.getView(R.id.item_machine_directory_name_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(datas.getMid().equals(UserLoginBiz.getInstance(FindAgriculturalMachineryActivity.this).readUserInfo().getId())) {
                                FindAgriculturalMachineryActivity.this.startActivity(MachineDirectoryDetailsActivity.class);
                            }
                        }
                    });

                    // Passes the whole bean as the "data" extra, so the bean type must be one that
                    // putExtra accepts.
                    cbx_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(FindAgriculturalMachineryActivity.this, EvaluateActivity.class);
                            intent.putExtra("data", datas);
                            FindAgriculturalMachineryActivity.this.startActivity(intent);

                        }
                    });

                    //供需详情
                    SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = datas.getSupplyAndDemandReleaseDetailsBean();

                    // Stays empty when there are no details, so the notes view is cleared for rows
                    // without parsed details.
                    String detail = "";
                    if(supplyAndDemandReleaseDetailsBean != null) {
                        // Each labelled field is written straight from the parsed details with its
                        // label prefix.
                        tv_brand.setText("品牌：" + datas.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryBrand());

                        tv_model.setText("型号：" + datas.getSupplyAndDemandReleaseDetailsBean().getModel());
                        tv_number.setText("数量：" + datas.getSupplyAndDemandReleaseDetailsBean().getNumber());
                        tv_working_hours.setText("工作时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getWorkingHours());
                        tv_time_on.setText("开始时间：" + datas.getSupplyAndDemandReleaseDetailsBean().getTimeOn());

                        SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean1 = datas.getSupplyAndDemandReleaseDetailsBean();

                        // Builds the notes sentence from the supply flag. A supply item with
                        // number "2", type "拖拉机", no farm tools and workingHours "5" gives
                        // "有2台拖拉机供应，可工作5天"; a demand item instead appends its work type and uses
                        // the "需要" and "需工作" wording.
                        if(datas.getSupplyAndDemandReleaseDetailsBean().isSupply()) {
                            String farmTools = supplyAndDemandReleaseDetailsBean1.getFarmTools();
                            // A null farmTools adds nothing; otherwise it is prefixed with "带" and
                            // appended right after the machinery type.
                            if(farmTools == null) {
                                farmTools = "";
                            } else {
                                farmTools = "带" + farmTools;
                            }

                            detail = "有"+supplyAndDemandReleaseDetailsBean1.getNumber()
                                    +"台"
                                    + (supplyAndDemandReleaseDetailsBean1.getAgriculturalMachineryType() + farmTools)
                                    + "供应"
                                    + "，可工作"+ supplyAndDemandReleaseDetailsBean1.getWorkingHours() + "天";
                        } else {
                            String agriculturalWorkType = supplyAndDemandReleaseDetailsBean1.getAgriculturalWorkType();
                            // A null work type is turned into an empty string so that it adds
                            // nothing to the demand sentence.
                            if (agriculturalWorkType == null) {
                                agriculturalWorkType = "";
                            }

                            detail = "需要"+supplyAndDemandReleaseDetailsBean1.getNumber()
                                    +"台"
                                    + supplyAndDemandReleaseDetailsBean1.getAgriculturalMachineryType() + agriculturalWorkType
                                    + "，需工作"+ supplyAndDemandReleaseDetailsBean1.getWorkingHours() + "天";
                        }

                        tv_notes.setText(detail);
                    } else {
                        // Clears every detail field so a recycled row keeps no text from an
                        // earlier item.
                        tv_notes.setText(detail);
                        tv_brand.setText("");
                        tv_model.setText("");
                        tv_number.setText("");
                        tv_working_hours.setText("");
                        tv_time_on.setText("");
                    }

                    // Distance and location lines are hidden when empty and shown with their
                    // prefix otherwise.
                    if(!TextUtils.isEmpty(datas.getDistance())) {
                        distance_tv.setText("距离" + datas.getDistance());
                        distance_tv.setVisibility(View.VISIBLE);
                    } else {
                        distance_tv.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(datas.getLocation())) {
                        address_tv.setText("当前地点:" + datas.getLocation());
                        address_tv.setVisibility(View.VISIBLE);
                    } else {
                        address_tv.setVisibility(View.GONE);
                    }
                    // Only a read value of 0 shows the unread badge; any other value hides it.
                    if(datas.getRead() == 0) {
                        iv_unread.setVisibility(View.VISIBLE);
                    } else {
                        iv_unread.setVisibility(View.GONE);
                    }
                    adviceTimeTypeTv.setText(datas.getUpdateTime());

                    item_nameTv.setText(datas.getMachName());
                    // pics is a comma-separated list of which only the first entry is shown, e.g.
                    // "a.jpg,b.jpg" loads "a.jpg"; with no pics, picUrl stays an empty string.
                    String pics = datas.getPics();
                    String picUrl = "";
                    if(!TextUtils.isEmpty(pics)) {
                        picUrl = pics.split(",")[0];
                    }
                    // Items without details or machinery type fall back to the default placeholder
                    String machineryType = supplyAndDemandReleaseDetailsBean == null ? null : supplyAndDemandReleaseDetailsBean.getAgriculturalMachineryType();
                    RequestOptions requestOptions;
                    // A switch on a null String throws NullPointerException, so a null type is
                    // mapped to "" and reaches the default case.
                    switch (machineryType == null ? "" : machineryType){
                        case "播种机":
                        case "铺膜机":
                            // Every branch rounds the corners by 30 pixels; the branches differ
                            // only in the error image, and "播种机" shares its image with "铺膜机".
                            requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_bz_default);
                            break;
                        case "植保机":
                            requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_zb_default);
                            break;
                        case "去雄机":
                            requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_qx_default);
                            break;
                        case "拖拉机":
                            requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_tlj_default);
                            break;
                        case "耕整机械":
                            requestOptions = new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.nj_gz_default);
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

                    // Loads the first picture into the row's machine background image with the
                    // options chosen above.
                    Glide.with(FindAgriculturalMachineryActivity.this)
                            .load(picUrl)
                            .apply(requestOptions)
                            .into(((ImageView) myViewHolder.getView(R.id.item_machine_directory_machine_bg)));
                    // The avatar image comes from getMachPic, with R.mipmap.my_header passed to
                    // GlideUtil as the default image.
                    GlideUtil.loadImg(FindAgriculturalMachineryActivity.this, datas.getMachPic(), ((ImageView) myViewHolder.getView(R.id.item_machine_directory_avatar_iv)),R.mipmap.my_header);

                    //拨打电话
                    myViewHolder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The number dialled is the one stored under global_phone, not one
                            // taken from the item.
                            if(!mUserLoginBiz.detectUserLoginStatus()) {
                                startActivity(LoginActivity.class);
                            } else {
                                SPUtils spUtils = SPUtils.getInstance(getApplication());
                                String phone = spUtils.getString("global_phone");
                                CallPhoneUtil.call(mContext, phone);
                            }
                        }
                    });
                    // Sign-in posts MainEventBean(2, "", "") on the default EventBus for whichever
                    // subscriber is registered; the item itself is not sent.
                    myViewHolder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, view -> {
                        if(!mUserLoginBiz.detectUserLoginStatus()) {
                            startActivity(LoginActivity.class);
                        } else {
                            EventBus.getDefault().post(new MainEventBean(2,"",""));
                        }
                    });

                    // Tapping the row opens FindAgriculturalMachineryDetailActivity with the bean
                    // as the "data" extra.
                    ll_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FindAgriculturalMachineryActivity.this, FindAgriculturalMachineryDetailActivity.class);
                            intent.putExtra("data", datas);
                            startActivity(intent);
                        }
                    });
                }
            };
            // Turns off the change animation so that rows rebound after notifyDataSetChanged do
            // not cross-fade.
            view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
            view_pulltorefreshlayout.setLayoutManager(new LinearLayoutManager(this));
            // Adds a horizontal divider 0.5dp thick in #dcdcdc between rows.
            view_pulltorefreshlayout.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 0.5f), Color.parseColor("#dcdcdc")));
            view_pulltorefreshlayout.setAdapter(setAdapter);
    }




    /**
     * After a collect succeeds, page 1 is requested with a size equal to the number of distinct
     * beans seen so far, so the collect flags of loaded rows are refreshed; e.g. 20 seen beans
     * give a request for page 1 with size 20.
     */
    @Override
    public void addCollectSuc(String sucBean) {
        SupplyAndDemandReleaseView.super.addCollectSuc(sucBean);
        Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        SPUtils spUtils = SPUtils.getInstance(getApplication());
        String lng = spUtils.getString("global_lng");
        String lat = spUtils.getString("global_lat");
        mPresenter.requestSupplyAndDemandRelease("", id, 1, allResultSize.size(), lng, lat);
    }

    /**
     * Mirrors addCollectSuc: it shows the cancel toast and reloads page 1 with the same size rule.
     */
    @Override
    public void cancelCollectSuc(String sucBean) {
        SupplyAndDemandReleaseView.super.cancelCollectSuc(sucBean);
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        SPUtils spUtils = SPUtils.getInstance(getApplication());
        String lng = spUtils.getString("global_lng");
        String lat = spUtils.getString("global_lat");
        mPresenter.requestSupplyAndDemandRelease("", id, 1, allResultSize.size(), lng, lat);
    }

    @Override
    public void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean supplyAndDemandReleaseBeans) {

    }

    /**
     * Collects every bean from every response, of any category, and is never cleared here; only
     * its size is read. Whether equal items collapse into one entry depends on the bean's equals
     * and hashCode.
     */
    private Set<SupplyAndDemandReleaseBean> allResultSize = new HashSet<>();

    /**
     * Merges one response into both lists, then reapplies the "type" extra and sorts the shown
     * list.
     */
    @Override
    public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeans) {
        allResultSize.addAll(supplyAndDemandReleaseBeans);
        Log.d("MYTAG", "查询供需发布成功" + supplyAndDemandReleaseBeans.size());
        // An empty load-more page marks load-more as finished with no more data. Any page stops
        // the refresh indicator, and a non-empty page also stops the load-more indicator.
        if(supplyAndDemandReleaseBeans.size() > 0) {
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishRefresh();
            if(mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }


        // Only items whose category is "农机" are kept; all others are dropped here, though they
        // still count in allResultSize.
        for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : supplyAndDemandReleaseBeans) {

            if("农机".equals(supplyAndDemandReleaseBean.getCategory())) {
                // The detail field holds JSON that Gson parses into the details bean. A parse
                // failure only prints the stack trace, leaving the item without parsed details,
                // and it is still added below.
                if (!TextUtils.isEmpty(supplyAndDemandReleaseBean.getDetail())) {
                    try{
                        String str = supplyAndDemandReleaseBean.getDetail();

                        Log.d("MYTAG", "待转字符串requestSupplyAndDemandReleaseSuccess: " + str);
                        SupplyAndDemandReleaseDetailsBean supplyAndDemandReleaseDetailsBean = new Gson().fromJson(str, SupplyAndDemandReleaseDetailsBean.class);
                        supplyAndDemandReleaseBean.setSupplyAndDemandReleaseDetailsBean(supplyAndDemandReleaseDetailsBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Any earlier copy with the same id is removed from both lists, so an item
                // returned again, for example after a collect change, replaces its old entry
                // instead of duplicating it.
                Iterator<SupplyAndDemandReleaseBean> iterator = supplyAndDemandReleaseBeanList.iterator();
                while(iterator.hasNext()) {
                    SupplyAndDemandReleaseBean next = iterator.next();
                    if(next.getId().equals(supplyAndDemandReleaseBean.getId())) {
                        iterator.remove();
                    }
                }

                Iterator<SupplyAndDemandReleaseBean> iterator1 = resultList.iterator();
                while(iterator1.hasNext()) {
                    SupplyAndDemandReleaseBean next = iterator1.next();
                    if(next.getId().equals(supplyAndDemandReleaseBean.getId())) {
                        iterator1.remove();
                    }
                }


                // With a type chosen in the menu, a new item joins the shown list only if its type
                // equals that choice exactly; resultList always takes it.
                if(checkedMachineryType == null || (supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() != null
                        && checkedMachineryType.equals(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType()))) {
                    supplyAndDemandReleaseBeanList.add(supplyAndDemandReleaseBean);
                }
                resultList.add(supplyAndDemandReleaseBean);

            }
        }


        // An optional "type" extra narrows the list to supply items. It is split on "/", and each
        // part is matched with contains against the machinery type, with "all" matching any
        // non-null type. An item that matches more than one part is added once.
        String type = getIntent().getStringExtra("type");

        // The filter runs over the whole shown list after every response, not just over the new
        // items. The search box and the menu rebuild from resultList and do not reapply it. E.g.
        // "收割/拖拉" keeps supply items whose type contains either part.
        if(!TextUtils.isEmpty(type)) {
            // The loop over parts is outermost, so the result is grouped by the order of the parts
            // until the sort below reorders it.
            String[] split = type.split("/");
            List<SupplyAndDemandReleaseBean> supplyAndDemandReleaseBeans1 = new ArrayList<>();
            for (String s : split) {
                for (SupplyAndDemandReleaseBean supplyAndDemandReleaseBean : supplyAndDemandReleaseBeanList) {

                    //只要供应
                    if(supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean() == null || !supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().isSupply()) continue;

                    String agriculturalMachineryType = supplyAndDemandReleaseBean.getSupplyAndDemandReleaseDetailsBean().getAgriculturalMachineryType();

                    if(agriculturalMachineryType != null) {
                        // The duplicate check uses List.contains, which compares with equals and
                        // scans the whole result list for each candidate.
                        if((agriculturalMachineryType.contains(s) || "all".equals(s)) && !supplyAndDemandReleaseBeans1.contains(supplyAndDemandReleaseBean)) {
                            supplyAndDemandReleaseBeans1.add(supplyAndDemandReleaseBean);
                        }
                    }
                }
            }

            supplyAndDemandReleaseBeanList.clear();
            supplyAndDemandReleaseBeanList.addAll(supplyAndDemandReleaseBeans1);
        }
        // Sorts by the bean's natural ordering; only the shown list is sorted, and resultList
        // keeps arrival order, so search and menu results appear in that order until the next
        // response.
        Collections.sort(supplyAndDemandReleaseBeanList);
        setAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        // Delegates to BaseActivity's progress dialog, shown with the presenter's message.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Shows the message and stops both indicators. The page is decremented whenever a load-more is
     * in progress, whichever request failed, including a collect or options request.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        if(mSmartRefreshLayout.isLoading()) {
            currentPage -= 1;
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }


}
