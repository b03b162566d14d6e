/*
 * Shows a scrolling list of agricultural machinery entries. When logged in, the user's own entry
 * sits at index 0 and is marked self, with paged rows from the presenter after it. requestData
 * drives each load: on a refresh it asks for the own entry when logged in, then either starts
 * location or requests the list at once. The location callback fills the coordinates and requests
 * the list, banner and announcements. Presenter callbacks fill the shared mMachineList and notify
 * mMachineAdapter, collect replies update the row kept in coll_bean, and EventBus login and flag
 * events trigger refreshes or re-fetch the own entry.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.bases.OnRequestDataListener;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.ACache;
import com.jiarui.base.utils.DisplayUtil;
import com.jiarui.base.utils.RecyclerViewDivider;
import com.jiarui.base.utils.SpUtil2;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;
import com.jiarui.base.widgets.BaseRecyclerAdapter;
import com.jiarui.base.widgets.CommonAdapter;
import com.jiarui.base.widgets.RecyclerViewHolder;
import com.jiarui.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.MachineForecastOrderNewActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineDirectoryMachineChildBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.HomePageLocSucEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil2;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, whose callbacks write into the list. It is also the request
 * listener handed to initRefresh(this), so pull-to-refresh and paging end up in requestData.
 */
public class FindAgriculturalMachineryFragment extends BaseFragment<MachineDirectoryPresenter> implements MachineDirectoryView, OnRequestDataListener {

    /**
     * ButterKnife binds this RecyclerView from the layout that getLayoutResource returns.
     */
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView mMachineLv;
    /**
     * The adapter reads the same list object that the presenter callbacks mutate, so each change
     * to mMachineList must be followed by a notify call on this adapter.
     */
    private BaseRecyclerAdapter<MachineDirectoryBean> mMachineAdapter;
    /**
     * Holds the own entry (isSelf true) at index 0 once getMachineDirectorySuc has run while
     * logged in; every other row is built from list rows with self set to false.
     */
    private List<MachineDirectoryBean> mMachineList;

    /**
     * Coordinates as text; while either is empty or null, requestData starts location instead of
     * requesting the list directly, and getMachineDirectoryListGate omits the missing key.
     */
    private String lat, lng;

    /**
     * Filled from the location fix, with null parts stored as empty strings, and sent with the
     * banner and announcement requests.
     */
    private String locition_province, locition_city, locition_area;

    /**
     * Request code compared in onActivityResult; only a RESULT_OK reply with this code reads the
     * saved reserve address names.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;

    /**
     * Created on the first non-empty banner reply and cleared and refilled on later non-empty
     * replies.
     */
    private List<MachineBannerBean> mBannerBeanList;

    /**
     * Set in the constructor, so it points at the most recently constructed instance of this
     * fragment.
     */
    public static FindAgriculturalMachineryFragment fragment;
    boolean isstartFlipping = false;

    /**
     * imgList and mBannerTitleList are filled in step from the banner reply, so the same index
     * gives the image and brand title of one banner.
     */
    List<String> imgList = new ArrayList<>();
    List<String> mBannerTitleList = new ArrayList<>();
    String siteId = "";


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_agricultural_machinery;
    }

    /**
     * Records this instance in the static field as soon as it is constructed.
     */
    public FindAgriculturalMachineryFragment() {
        fragment = this;
    }

    /**
     * Registers with the default bus once per fragment instance; onDestroyView unregisters, which
     * is why initView registers again when the view is rebuilt without a new onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from the bus so events stop reaching a fragment without views, and releases the
     * location client that initPresenter built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mLocationUtil2 != null) {
            mLocationUtil2.destroy();
        }

    }

    /**
     * Must run before requestData, which returns early while mPresenter is null; it also builds
     * the location client that requestData starts.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryPresenter(this);
        // Location is stopped on the first fix so locationSucAfter and the list request it
        // triggers run once per startLocation call. On an error location is stopped and the list
        // is requested without a position.
        mLocationUtil2 = new LocationUtil2(getContext(), new LocationUtil2.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                if (mLocationUtil2 != null) {
                    mLocationUtil2.stopLocation();
                    locationSucAfter(location);
                }

            }

            @Override
            public void onError() {
                if (mLocationUtil2 != null) {
                    mLocationUtil2.stopLocation();
                    getMachineDirectoryListGate();
                }
            }
        });
    }

    /**
     * mUserLoginBiz is assigned first because vJoin_Upadata and the item click handlers read it.
     * initMachineLv runs before requestData because the presenter callbacks write into
     * mMachineList and the adapter.
     */
    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        // Re-registers after onDestroyView has unregistered, since only the view and not the
        // fragment may have been recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {

            if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                String strAll = ACache.get(getActivity()).getAsString("info_websocket");
                Gson gson = new Gson();
            }
        }
        // Order matters here: the adapter must exist before requestData, and initRefresh connects
        // the refresh layout to requestData through this listener.
        vJoin_Upadata();
        initMachineLv();
        requestData();
        initRefresh(this);


    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The number dialog and its three views are built once in addNumberDialog and reused on later
     * calls.
     */
    private PublicDialog mNumberDialog;
    EditText input_number_ed;
    View dialog_prompt_cancel;
    View dialog_prompt_confirm;
    /**
     * Assigned in initView; the click handlers inside each row use it to check login before
     * acting.
     */
    private UserLoginBiz mUserLoginBiz;


    /**
     * Builds the main adapter over mMachineList and installs it with layout, divider and item
     * clicks. bindData chooses one of two layouts for a row. The own entry shows its login count
     * and expiry and hides the address, user info and collect box. Any other row shows member
     * info, free status, machines and the call, sign and send-order actions.
     */
    private void initMachineLv() {
        mMachineList = new ArrayList<>();
        mMachineAdapter = new BaseRecyclerAdapter<MachineDirectoryBean>(getActivity(), mMachineList, R.layout.fragment_machine_directory_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final MachineDirectoryBean datas) {
                ImageView mItemSelfIcon = (ImageView) holder.getView(R.id.item_machine_directory_self_icon);
                CheckBox mCollectionCbx = (CheckBox) holder.getView(R.id.frg_machine_directory_collection_cbx);
                CheckBox mJobCbx = (CheckBox) holder.getView(R.id.item_machine_directory_job_cbx);
                TextView tv_open_level = (TextView) holder.getView(R.id.tv_open_level);
                TextView tv_login_num = (TextView) holder.getView(R.id.tv_login_num);
                TextView tv_expire = (TextView) holder.getView(R.id.tv_expire);
                // On every bind of the own row, its id is written into the stored login info as
                // sid, so the saved user tracks the current own machinery id.
                if (datas.isSelf()) {
                    LoginBean mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                    mLoginBean.setSid(datas.getId());
                    UserLoginBiz.getInstance(mContext).updatadataSuccess(mLoginBean);

                    mItemSelfIcon.setVisibility(View.VISIBLE);
                    tv_open_level.setVisibility(View.GONE);
                    holder.setVisible(R.id.itme_machine_address_tv, false);
                    holder.setVisible(R.id.item_machine_directory_userinfo_layout, false);
                    tv_login_num.setVisibility(View.VISIBLE);
                    tv_login_num.setText(String.format("已登录：%s个", datas.getLoginNum()));
                    tv_expire.setVisibility(View.VISIBLE);
                    tv_expire.setText(String.format("有效期：%s", datas.getExpire()));
                    mCollectionCbx.setVisibility(View.GONE);
                    holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                    holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_liner, true);
                } else {
                    mItemSelfIcon.setVisibility(View.GONE);
                    tv_open_level.setVisibility(View.GONE);
                    // The arrival text starts hidden and is shown only when autoRep is exactly
                    // "YES" and the location is non-empty, so a recycled holder never keeps an
                    // older address.
                    holder.setVisible(R.id.itme_machine_address_tv, false);

                    if ("YES".equals(datas.getAutoRep())) {
                        holder.setVisible(R.id.itme_machine_address_tv, !StringUtils.isEmpty(datas.getLocation()));
                        if (!StringUtils.isEmpty(datas.getLocation()))
                            holder.setText(R.id.itme_machine_address_tv, "当前到达：" + datas.getLocation());
                    }
                    holder.setVisible(R.id.item_machine_directory_call_tv, "YES".equals(datas.getShowPhone()));//是否显示立即拨打电话
                    holder.setVisible(R.id.item_machine_directory_userinfo_layout, true);
                    tv_login_num.setVisibility(View.GONE);
                    tv_expire.setVisibility(View.GONE);

                    // Only level "ORDINARY" hides the job checkbox; any other level, including
                    // null, shows it checked with the subsidy text.
                    if ("ORDINARY".equals(datas.getLevel())) {
                        mJobCbx.setChecked(false);
                        mJobCbx.setText("普通机手");
                        mJobCbx.setVisibility(View.GONE);
                        holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                        mCollectionCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    } else {
                        mJobCbx.setChecked(true);
                        mJobCbx.setText("可作业补贴取证");
                        mJobCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                        mCollectionCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    }

                    // The avatar, name, distance and the three action buttons are filled and wired
                    // only when the row has a member.
                    if (datas.getMember() != null) {
                        MachineDirectoryBean.MemberBean memberBean = datas.getMember();

                        String headUrl = memberBean.getHeadUrl();

                        GlideUtil.loadImg(getActivity(), headUrl, (ImageView) holder.getView(R.id.item_machine_directory_avatar_iv), R.mipmap.my_njs);
                        holder.setText(R.id.item_machine_directory_name_tv, memberBean.getName());
                        String s = "距离" + datas.getDistance();
                        holder.setText(R.id.item_machine_directory_distance_tv, s);
                        // Requires login and a non-empty member mobile; it then posts
                        // MainEventBean(2, mobile, name) on the default bus for its subscribers to
                        // handle.
                        holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, (view) -> {
                            if (!mUserLoginBiz.detectUserLoginStatus()) {
                                startActivity(LoginActivity.class);
                                return;
                            }

                            if (StringUtils.isEmpty(memberBean.getMobile())) {
                                showShortToast("获取对方手机号码失败~");
                                return;
                            }

                            EventBus.getDefault().post(new MainEventBean(2, memberBean.getMobile(), memberBean.getName()));

                        });
                        // Login is checked first; a logged-out tap opens LoginActivity instead of
                        // dialling.
                        holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mUserLoginBiz.detectUserLoginStatus()) {
                                    startActivity(LoginActivity.class);
                                    return;
                                }
                                CallPhoneUtil.call(mContext, memberBean.getMobile());

                            }
                        });
                        //立即发单
                        holder.setOnClickListener(R.id.item_machine_directory_send_orders_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mUserLoginBiz.detectUserLoginStatus()) {
                                    startActivity(LoginActivity.class);
                                    return;
                                }

                                // The order is refused only when all three free flags equal "NO".
                                // A null flag does not equal "NO", so the scheduling request still
                                // goes out; its reply lands in schedulingManageSuc.
                                if ("NO".equals(datas.getTomFree()) && "NO".equals(datas.getNowFree()) && "NO".equals(datas.getAftomFree())) {
                                    ToastUitl.showShort(getContext(), "该用户没有空");
                                    return;
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("mid", memberBean.getId() + "");
                                // The scheduling request asks for the first page, whose first row
                                // schedulingManageSuc reads, with the list's row count.
                                map.put("page", "1");
                                map.put("rows", getPagesize());
                                mPresenter.schedulingManage(map);
                            }
                        });
                    }
                }

                // Only nowFree equal to "NO" shows the busy label with the offline drawable; any
                // other value, null included, shows the free label with the online drawable.
                if ("NO".equals(datas.getNowFree())) {
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_tv, true);
                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, "在忙");
                    ((TextView) holder.getView(R.id.item_machine_directory_sbxz_status_tv)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_offline), null, null, null);

                } else {
                    if ("ORDINARY".equals(datas.getLevel())) {
                    } else {
                    }


                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, "空闲");
                    ((TextView) holder.getView(R.id.item_machine_directory_sbxz_status_tv)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_online), null, null, null);


                }

                // This box is hidden in every branch above, but a tap on it shows a toast saying
                // that ordinary drivers cannot be collected.
                holder.setOnClickListener(R.id.frg_machine_directory_collection_false_cbx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showShortToast("普通机手无法被收藏");

                    }
                });

                // Glide shows the default machine image when the url is empty, and the separate
                // item_machine_bg view is made visible only in that case.
                String thumbUrl = datas.getThumbUrl();

                Log.d("MYTAG", "农机图片" + thumbUrl);

                GlideUtil.loadImg(getActivity(), thumbUrl, (ImageView) holder.getView(R.id.item_machine_directory_machine_bg), R.mipmap.njs_mr);

                if (StringUtils.isEmpty(thumbUrl)) {
                    holder.setVisible(R.id.item_machine_bg, true);
                } else {
                    holder.setVisible(R.id.item_machine_bg, false);
                }

                // Each key of the machines map becomes one child row titled by
                // MachineCateUtil.getMachineTitle(key), in the map's key iteration order; a null
                // or empty map gives an empty child list.
                List<MachineDirectoryMachineChildBean> mDirectoryMachineChildList = new ArrayList<>();

                if (datas.getMachines() != null && datas.getMachines().size() > 0)
                    for (String key : datas.getMachines().keySet()) {
                        String machine_name = MachineCateUtil.getMachineTitle(key);
                        mDirectoryMachineChildList.add(new MachineDirectoryMachineChildBean(machine_name, datas.getMachines().get(key)));
                    }

                // holder.getPosition() is captured here as the parent index that child clicks use
                // to look up the row in mMachineList.
                initMachineAdapter(holder.getPosition(), (ListViewForScrollView) holder.getView(R.id.machine_directory_item_child_rv), mDirectoryMachineChildList);

                //收藏
                mCollectionCbx.setChecked(datas.isCollected());
                if (datas.isCollected())
                    mCollectionCbx.setText("已收藏");
                else
                    mCollectionCbx.setText("收藏");

                // A CheckBox toggles itself on tap, so the state is first reset to the bean's
                // value. The box only changes after the server reply, when addCollectSuc or
                // cancelCollectSuc flips the bean and rebinds.
                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.isCollected()) {
                            mCollectionCbx.setChecked(true);
                        } else {
                            mCollectionCbx.setChecked(false);
                        }

                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            // The tapped row's bean is kept, so the reply marks that machinery
                            // even when the list has changed meanwhile.
                            coll_bean = datas;
                            Map<String, String> map = new HashMap<>();
                            map.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            map.put("bizId", datas.getId() + "");
                            map.put("bizType", "CUT_SERVICER");
                            // An already collected row sends cancelCollect and any other row sends
                            // addCollect, both with bizType CUT_SERVICER and the current user as
                            // mid.
                            if (datas.isCollected()) {
                                mPresenter.cancelCollect(map);
                            } else {
                                mPresenter.addCollect(map);
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }


                    }
                });
            }
        };
        // A zero change duration lets rebinding a row, such as notifyItemChanged(0) for the own
        // entry, swap its content without the default change animation.
        RecyclerView.ItemAnimator animator = mMachineLv.getItemAnimator();
        animator.setChangeDuration(0);
        mMachineLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Horizontal divider of 0.5 dp, converted to pixels for the device density.
        mMachineLv.addItemDecoration(new RecyclerViewDivider(getActivity(), RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(getActivity(), 0.5F), Color.parseColor("#dcdcdc")));
        mMachineLv.setAdapter(mMachineAdapter);
        mMachineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The type depends on the position alone: the first row gets 1 and every other row
                // 2, even when the first row is not the user's own entry, for example while logged
                // out.
                bundle.putInt("details_in_type", position == 0 ? 1 : 2);
                bundle.putString("id", mMachineList.get(position).getId() + "");
                Log.e("tgg", mMachineList.get(position).getId() + "<--农机调度fragment item自己");
                bundle.putBoolean("isSelf", mMachineList.get(position).isSelf());
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * Gives the nested ListView an adapter over the machine children. Each child shows the machine
     * name and a comma-joined brand+model list that skips entries whose brand is "其他". Example:
     * (A, X1), (其他, Y), (B, Z2) gives "AX1,BZ2" after the trailing comma is cut. Does nothing when
     * either argument is null.
     */
    private void initMachineAdapter(final int parentPosition, ListViewForScrollView childLV, List<MachineDirectoryMachineChildBean> mChildDatas) {
        if (childLV != null && mChildDatas != null) {
            childLV.setAdapter(new CommonAdapter<MachineDirectoryMachineChildBean>(getActivity(), mChildDatas, R.layout.fragment_machine_directory_item_child_item) {
                @Override
                public void convert(ViewHolder holder, MachineDirectoryMachineChildBean item) {
                    holder.setText(R.id.item_machine_directory_harvester_tv, item.getMachine_name());

                    if (StringUtils.isListNotEmpty(item.getValueMachinesTypeBean())) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < item.getValueMachinesTypeBean().size(); i++) {
                            if (!"其他".equals(item.getValueMachinesTypeBean().get(i).getBrand())) {
                                // The ": " suffix is added only when the entry at index 0 has a
                                // brand other than "其他"; with (其他, Y), (A, X1) the label keeps the
                                // bare name while the value shows "AX1".
                                if (i == 0) {
                                    holder.setText(R.id.item_machine_directory_harvester_tv, item.getMachine_name() + ": ");
                                }
                                stringBuilder.append(item.getValueMachinesTypeBean().get(i).getBrand());
                                stringBuilder.append(item.getValueMachinesTypeBean().get(i).getModel());
                                stringBuilder.append(",");
                            }
                        }
                        // A non-empty builder always ends in a comma, so the last character is
                        // cut; the replace also strips "其他" from model text, e.g. "B其他M," becomes
                        // "BM".
                        if (stringBuilder.toString().length() >= 1) {
                            holder.setText(R.id.item_machine_directory_harvester_value_tv, stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1).replace("其他", ""));
                        } else {
                            holder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                        }
                    } else {
                        holder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                    }
                }
            });

            // A tap on any child opens the same details screen as the parent row, using the parent
            // index captured at bind time.
            childLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("details_in_type", parentPosition == 0 ? 1 : 2);
                    bundle.putString("id", mMachineList.get(parentPosition).getId() + "");
                    bundle.putBoolean("isSelf", mMachineList.get(parentPosition).isSelf());
                    bundle.putBoolean("isEdit", false);
                    startActivity(MachineDirectoryDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Read from storage on each refresh in requestData; its id becomes mid when the user is logged
     * in.
     */
    private LoginBean userBean;
    /**
     * Created in initPresenter, started in requestData, stopped on the first fix or error and
     * destroyed in onDestroyView.
     */
    private LocationUtil2 mLocationUtil2;

    /**
     * Builds the service station number dialog on first use and reuses it after that; the input is
     * cleared before every show. Cancel dismisses it and opens MachineDirectoryAddActivity with
     * in_type 2. Confirm sends the trimmed number to detailByNumber, whose reply arrives in
     * detailByNumberSuc or detailByNumberError.
     */
    private void addNumberDialog() {
        if (mNumberDialog == null) {
            mNumberDialog = new PublicDialog(getActivity(), R.layout.dialog_service_station_number, .8);
            mNumberDialog.findViewById(R.id.dialog_prompt_title);
            input_number_ed = (EditText) mNumberDialog.findViewById(R.id.dialog_input_number_ed);
            dialog_prompt_cancel = mNumberDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = mNumberDialog.findViewById(R.id.dialog_prompt_confirm);
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNumberDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("in_type", 2);
                    startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String snumber = input_number_ed.getText().toString().trim();
                    mPresenter.detailByNumber(snumber);

                }
            });
        }
        input_number_ed.setText("");
        mNumberDialog.show();

    }

    /**
     * Acts only on RESULT_OK. The address branch picks the most specific saved name: the district
     * when all three names are set, otherwise the city, otherwise the province, else "未知". A name
     * longer than 4 characters keeps its first 4 and gains "..", so a 6-character name shows as 4
     * characters plus "..".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_ADDRESS_REQUEST) {
                String tempProvence = SpUtil2.init(getActivity()).readString("home_reserve_province");
                String tempCity = SpUtil2.init(getActivity()).readString("home_reserve_city");
                String tempArea = SpUtil2.init(getActivity()).readString("home_reserve_district");

                // This local area hides the field of the same name, so the address branch only
                // logs and leaves the list filter unchanged.
                String area = tempProvence;
                if (!StringUtils.isEmpty(tempProvence) && !StringUtils.isEmpty(tempCity) && !StringUtils.isEmpty(tempArea)) {
                    area = tempArea;
                } else if (!StringUtils.isEmpty(tempProvence) && !StringUtils.isEmpty(tempCity)) {
                    area = tempCity;
                } else if (!StringUtils.isEmpty(tempProvence)) {
                    area = tempProvence;
                } else {
                    area = "未知";
                }
                if (area.length() > 4)
                    area = area.substring(0, 4) + "..";
                Log.e("Result+tempArea", " " + area);

            } else if (requestCode == 3) {
                if (data != null) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    Log.e("onActivityResult", "-province:" + province + "-city:" + city + "-area:" + area);
                    startRefresh();
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Forecast-onHidden", ": " + isHidden());

    }


    /**
     * The category, brand and model filters are always sent with the list request, as empty
     * strings when no filter is set.
     */
    private String category = "";
    private String brand_text = "";
    private String model = "";

    private String model_id = "";

    @Override
    public void onPause() {
        super.onPause();
    }

    private boolean isShowing = false;

    /**
     * Acts as a toggle: a call while showing calls hide and returns, otherwise the flag is set to
     * showing.
     */
    public void show() {
        if (isShowing()) {
            hide();
            return;
        }
        isShowing = true;


    }

    public void hide() {
        if (!isShowing()) {
            return;
        }

        isShowing = false;

    }

    public boolean isShowing() {
        return isShowing;
    }


    /**
     * mid stays empty while logged out and is still sent as the list's mid parameter.
     */
    private String mid = "";
    /**
     * province, city and area are filters set only by the request code 3 result; location fills
     * the separate locition_* fields.
     */
    private String province = "";
    private String city = "";
    private String area = "";


    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The toast is skipped for an empty message and for the not-found message. failureAfter still
     * gets the adapter's item count, so the refresh or paging state ends either way.
     */
    @Override
    public void showErrorTip(String msg) {
        if (StringUtils.isNotEmpty(msg) && !msg.equals("记录没有找到")) {
            showShortToast(msg);
        }
        failureAfter(mMachineAdapter.getItemCount());
    }

    @Override
    public void getWeatherSuc(String data) {

    }

    /**
     * The own entry's id as text, sent as sid to machinerForOwnerDetail.
     */
    private String sid;

    /**
     * Puts the own entry at index 0. An empty list gets it appended, a list whose first row is
     * already self has that row replaced, and any other list gets it inserted in front. It then
     * asks for the owner details with sid.
     */
    @Override
    public void getMachineDirectorySuc(final MachineDirectoryBean data) {
        if (data != null) {
            sid = data.getId() + "";
            data.setSelf(true);
            if (mMachineList.size() == 0) {
                mMachineList.add(data);
                mMachineAdapter.notifyDataSetChanged();
            } else {
                if (mMachineList.get(0).isSelf()) {
                    mMachineList.set(0, data);
                } else {
                    mMachineList.add(0, data);
                    mMachineAdapter.notifyDataSetChanged();
                }
            }
            Map<String, String> map = new HashMap<>();
            map.put("sid", sid);
            mPresenter.machinerForOwnerDetail(map);
        }
        // Rebinds index 0, where the own entry lives (an added own entry rebinds all rows); the
        // adapter is notified even when data is null.
        mMachineAdapter.notifyItemChanged(0);
    }

    @Override
    public void getMachineDirectoryFail(String msg) {
        showShortToast("" + msg);
        // Passes the list size so the refresh state can tell an empty list from a failed page of a
        // filled one.
        failureAfter(mMachineList.size());
    }

    @Override
    public void getMachineDirectoryListSuc(MachineDirectoryListBean data) {
        // On a refresh, a logged-in user keeps only self rows, which preserves the own entry at
        // index 0, while a logged-out user gets a cleared list. On later pages rows are appended.
        if (isRefresh()) {
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                for (int i = 0; i < mMachineList.size(); i++) {
                    if (!mMachineList.get(i).isSelf()) {
                        // remove shifts the next row into index i, so i is stepped back to check
                        // it. Example: [self, A, B] removes A at 1, leaving [self, B], and i
                        // returns to 1, where B is removed next.
                        mMachineList.remove(i);
                        i--;
                    }
                }
            } else
                mMachineList.clear();
        }


        if (data != null && StringUtils.isListNotEmpty(data.getRows())) {

            // Each row is copied field by field into a MachineDirectoryBean with self false, so
            // only getMachineDirectorySuc ever creates the self row.
            for (int i = 0; i < data.getRows().size(); i++) {
                MachineDirectoryListBean.RowsBean rowsBean = data.getRows().get(i);
                MachineDirectoryBean bean = new MachineDirectoryBean();
                bean.setSelf(false);
                bean.setCollected(rowsBean.isCollected());//收藏
                bean.setId(rowsBean.getId());
                bean.setLevel(rowsBean.getLevel());
                bean.setDistance(rowsBean.getDistance());
                bean.setThumbUrl(rowsBean.getThumbUrl());
                bean.setMachines(rowsBean.getMachines());
                bean.setMember(rowsBean.getMember());
                bean.setNowFree(rowsBean.getNowFree());
                bean.setTomFree(rowsBean.getTomFree());
                bean.setAftomFree(rowsBean.getAftomFree());
                bean.setLat(rowsBean.getLat());
                bean.setLng(rowsBean.getLng());
                bean.setStatus(rowsBean.getStatus());
                bean.setLocation(rowsBean.getLocation());
                bean.setAutoRep(rowsBean.getAutoRep());
                bean.setShowPhone(rowsBean.getShowPhone());
                mMachineList.add(bean);
            }


        }
        mMachineAdapter.notifyDataSetChanged();
        // The count includes the own entry, so a logged-in refresh with no list rows reports a
        // size of 1.
        successAfter(mMachineList.size());

    }

    @Override
    public void getMachineDirectoryListFail(String msg) {
        showShortToast("" + msg);
        failureAfter(mMachineList.size());

    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> data) {
        // An empty or null reply leaves the previous banner, image and title lists in place.
        if (StringUtils.isListNotEmpty(data)) {
            if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                mBannerBeanList.clear();
            } else {
                mBannerBeanList = new ArrayList<>();
            }

            mBannerBeanList.addAll(data);

            imgList.clear();
            mBannerTitleList.clear();
            for (MachineBannerBean bean : data) {
                mBannerTitleList.add(bean.getBrand());
                imgList.add(bean.getThumbUrl());
            }
        }

    }

    /**
     * The row of the most recently tapped collect box; a second tap before the first reply
     * replaces it, so both replies then update that second row.
     */
    private MachineDirectoryBean coll_bean;

    @Override
    public void addCollectSuc(String data) {
        // Uses the row stored when the collect box was tapped.
        coll_bean.setCollected(true);
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuc(String data) {
        // Marks the stored row as not collected and rebinds every row so the box and its label
        // follow.
        coll_bean.setCollected(false);
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean mRegisterData) {

    }


    @Override
    public void detailByNumberSuc(ServiceSiteBean data) {


    }

    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> data) {

    }

    @Override
    public void getBrandsByCategorySuc(List<MachBrandBean> data) {

    }

    @Override
    public void getModelsByBrandIdSuc(List<MachModelBean> data) {

    }

    @Override
    public void detailByNumberError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean listBean) {

    }

    @Override
    public void schedulingManageSuc(SchedulingManageBean schedulingManageBean) {

        if (schedulingManageBean != null) {
            try {
                // Only the first scheduling row is used. A null or empty rows list throws here and
                // is caught below, which shows the busy toast.
                SchedulingManageBean.RowsBean op = schedulingManageBean.getRows().get(0);
                String planDate = op.getPlanDate();
                if (StringUtils.isEmpty(planDate))
                    return;
                String[] strings = planDate.split(",");
                String dateString = strings[0];
                SimpleDateFormat mformat = new SimpleDateFormat("yyyy.MM.dd");
                Calendar calendar = Calendar.getInstance();
                String dateDtoday = mformat.format(calendar.getTime());//今天
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                String dateDtom = mformat.format(calendar.getTime());//明天

                //判断当前时间是下单还是明天下单
                Bundle bundle = new Bundle();
                if (dateDtoday.equals(dateString)) {
                    bundle.putString("oid", op.getId() + "");//当前单id
                    bundle.putString("dateType", "TODAY");
                    startActivity(MachineForecastOrderNewActivity.class, bundle);
                    return;
                } else if (dateDtom.equals(dateString)) {
                    bundle.putString("oid", op.getId() + "");//当前单id
                    bundle.putString("dateType", "TOM");
                    startActivity(MachineForecastOrderNewActivity.class, bundle);
                    return;
                } else {
                    ToastUitl.showShort(getContext(), "该用户没有空");
                    return;
                }
            } catch (Exception e) {
                ToastUitl.showShort(getContext(), "该用户没有空");
            }
        }
    }


    /**
     * Called from initView and by the refresh layout. On a refresh it reads the stored user and,
     * when logged in, requests the own entry. It then either starts location, whose callbacks
     * request the list, or requests the list and announcements at once.
     */
    @Override
    public void requestData() {
        if (null == mPresenter) return;
        if (isRefresh()) {
            userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                mid = userBean.getId();
                if (isRefresh())
                    mPresenter.requestMachineDirectoryMyGate(mid);
            }
        }

        // Locate first only when the position is unknown and location permission is granted
        if ((StringUtils.isEmpty(lng) || StringUtils.isEmpty(lat))
                && FcPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mLocationUtil2 != null)
                mLocationUtil2.startLocation();

        } else {
            // Once coordinates are known, later refreshes reuse them; this branch sends no banner
            // request, which only follows a location fix.
            getMachineDirectoryListGate();
            isstartFlipping = true;
            mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
        }

    }

    /**
     * Builds the list query. lng, lat, province, city and area are added only when non-empty.
     * category, brand, model and mid are always sent. page and rows come from the paging state of
     * BaseFragment.
     */
    private void getMachineDirectoryListGate() {
        Map<String, String> parmas = new HashMap<>();
        if (StringUtils.isNotEmpty(lng))
            parmas.put("lng", lng);
        if (StringUtils.isNotEmpty(lat))
            parmas.put("lat", lat);
        if (StringUtils.isNotEmpty(province))
            parmas.put("province", province);
        if (StringUtils.isNotEmpty(city))
            parmas.put("city", city);
        if (StringUtils.isNotEmpty(area))
            parmas.put("area", area);
        parmas.put("category", category);
        parmas.put("brand", brand_text);
        parmas.put("model", model);
        parmas.put("mid", mid);
        parmas.put("page", getPage());
        parmas.put("rows", getPagesize());
        mPresenter.requestMachineDirectoryListGate(parmas);
    }

    /**
     * Values are turned into text with + "", and a null province, city or district becomes an
     * empty string in the banner and announcement requests.
     */
    private void locationSucAfter(TBLocation location) {
        // Numbers become text by string concatenation, which also makes these fields non-empty, so
        // later refreshes skip location.
        this.lng = location.getLongitude() + "";
        this.lat = location.getLatitude() + "";
        this.locition_province = location.getProvince() == null ? "" : location.getProvince() + "";
        this.locition_city = location.getCity() == null ? "" : location.getCity() + "";
        this.locition_area = location.getDistrict() == null ? "" : location.getDistrict() + "";

        getMachineDirectoryListGate();
        // A sticky post keeps the latest fix on the bus, so subscribers that register later still
        // receive it.
        EventBus.getDefault().postSticky(new HomePageLocSucEvent(location.getLongitude(), location.getLatitude(), locition_province, locition_city, locition_area));

        Map<String, String> params = new HashMap<>();
        params.put("province", locition_province);
        params.put("city", locition_city);
        params.put("area", locition_area);
        mPresenter.getMachineDirectoryBanner(params);
        isstartFlipping = true;
        mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
    }


    /**
     * Statuses 1 and 2 set the flag that makes the next onHiddenChanged(false) skip vJoin_Upadata
     * once, then reload from the first page. Any other status is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginInfoEvent) {

        Log.e("onEvent==Machine", "-----" + loginInfoEvent.getLoginStatus());
        switch (loginInfoEvent.getLoginStatus()) {
            case 1:
            case 2:
                isVJionView = true;
                vJoin_Upadata();
                startRefresh();
                break;
        }

    }

    /**
     * Set by login and register events and cleared by the next onHiddenChanged(false), so one
     * becoming-visible call skips vJoin_Upadata.
     */
    boolean isVJionView = false;

    /**
     * Only logs the current login status; mUserLoginBiz must already be set by initView.
     */
    private void vJoin_Upadata() {
        Log.e("onEvent==vJoin_Upadata", "-----" + mUserLoginBiz.detectUserLoginStatus());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // After registration, the own entry is fetched again for the stored user without
        // refreshing the rest of the list.
        if ("MACHINE_REGISTER_SUC".equals(event.getFlag())) {
            isVJionView = true;
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        }


        // Publishing or updating a forecast reloads the whole list from the first page.
        if ("PUBLISH_FORECAST_SUC".equals(event.getFlag())
                || "UPDATE_FORECAST_SUC".equals(event.getFlag())
        ) {
            startRefresh();
        }

        // After an upgrade or renewal, only the own entry is fetched again, which replaces index 0
        // with the new login count and expiry.
        if ("UPGRADE_RENEWAL_SUC".equals(event.getFlag())) {
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        }
    }

    /**
     * Only logs the message total carried by the event; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent infoEvent) {
        if (infoEvent != null) {
            Log.e("WebSocket+sum",  infoEvent.getSum() + "");
        }
    }


    /**
     * When the fragment becomes visible, vJoin_Upadata runs unless an event has already run it
     * since the last check, in which case only the flag is cleared.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!isVJionView)
                vJoin_Upadata();
            else
                isVJionView = false;

        }

    }

}
