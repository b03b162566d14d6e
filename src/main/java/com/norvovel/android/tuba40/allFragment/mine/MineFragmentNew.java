/*
 * Renders the logged-in user's header (name, avatar, formatted phone, agent row) and sends taps on
 * the menu rows to other screens, or to the login screen for logged-out users. Two status labels
 * are filled from presenter callbacks. detailByMid stores bundleData and sets apply_status_tv.
 * applyDetailByMid sets villAuditor, rebuilds addressListData and opens an identity-choice dialog.
 * EventBus events for login, user updates, station changes and village approval re-read the cached
 * login and re-query the presenter. The bus is registered in onCreate and unregistered in
 * onDestroyView, which also disposes the permission subscription.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.glide.CircleImageView;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.ACache;
import com.jiarui.base.utils.SpUtil3;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.TUtil;
import com.jiarui.base.widgets.CommonAdapter;
import com.jiarui.base.widgets.ViewHolder;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MyEvidenceActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MyCollectionActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageActivity;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.AgentMachineInfoActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.DisplayQRCodeActivity;
import com.norvovel.android.tuba40.allActivity.mine.GetEvidenceRecordActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAboutActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.OperationGuideVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.SceneForensicsNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.SettingActivity;
import com.norvovel.android.tuba40.allActivity.mine.VideoListActivity;
import com.norvovel.android.tuba40.allActivity.mine.VillageMassifMapActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SelectForensicsAddressBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.ManualModeEviActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MeasurePrecisionActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.allFragment.machineDirectory.ActivitySelectMyPosts;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UpdataUserEvent;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.activity.BleDeviceDetailActivity;
import com.norvovel.android.tuba40.ble.activity.BleManageActivity;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.ApplyVillageEvent;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.SpanUtils;
import com.norvovel.android.tuba40.wxapi.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MinePresenter is handed this fragment and reports results back through the MineView methods
 * below, such as detailByMidSuccess, applyDetailByMidSuc and createMeasureLand.
 */
public class MineFragmentNew extends BaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.myself_icon)
    CircleImageView myselfIcon;
    @BindView(R.id.myself_name)
    TextView myselfName;
    @BindView(R.id.myself_photo_num)
    TextView myselfPhotoNum;
    @BindView(R.id.apply_status_tv)
    TextView apply_status_tv;
    @BindView(R.id.ll_live_broadcast)
    LinearLayout llLiveBroadcast;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_wdfb)
    LinearLayout llWdfb;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_operation_guide)
    LinearLayout llOperationGuide;


    /**
     * Filled by create() from the cached login, and used only for the "mid" request parameter.
     */
    private LoginBean mLoginBean;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Shared by measureGps and createDialog: each call replaces it with a new PromptDialog, and
     * its listeners dismiss whichever instance is current.
     */
    private PromptDialog mTokenDialog;
    /**
     * Built once by initShareDialog and shown again on later share taps.
     */
    private Dialog mShareDialog;//分享
    /**
     * Holds the RxPermissions subscription from requirePermission so onDestroyView can dispose it
     * if it is still active.
     */
    private Disposable disposable;
    PromptDialog mShowJoinDialog;
    /**
     * shareUrl, shareTitle and shareDescription are set by getShareInfoSuccess before the share
     * dialog opens, and winxinShare reads them when a share button is pressed.
     */
    String shareUrl;
    String shareTitle;
    String shareDescription;
    //基地认证的状态
    String villAuditor = "(未认证)";
    String Tag = "MineFragment";
    /**
     * Bundle key passed with the value 0 to ManualModeEviActivity in createMeasureLand.
     */
    private static final String FORMULA_MODE = "formula_mode";

    //基地申请的数据
    ServiceSiteBean bundleData;
    EviAuditoBean bundeleBean;

    /**
     * -1 means no row is chosen. It is reset after a confirmed choice and when the dialog is
     * closed with "暂时不看".
     */
    int select_address_position = -1;
    /**
     * Always rebuilt as exactly two rows, farmer (aid "1") and approver (aid "2"), before the
     * identity dialog is shown.
     */
    List<SelectForensicsAddressBean> addressListData = new ArrayList<>();
    PublicDialog addressListDialog;
    ListView addressListLv;
    private CommonAdapter<SelectForensicsAddressBean> itmeListOrderAdapter;

    /**
     * Must run before any mPresenter call; every presenter request in this class goes through the
     * instance created here.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter(this);
    }

    /**
     * 当fragment显示/隐藏时会调用的函数
     *
     * @param hidden true 当前隐藏，false 当前显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible while logged in, member details are requested
        // again for the cached user id. Hiding it triggers nothing.
        super.onHiddenChanged(hidden);
        Log.e("onHiddenChanged-mine", ": " + hidden);
        if (!hidden) {
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                LoginBean loginBean = UserLoginBiz.getInstance(getActivity()).readUserInfo();
                mPresenter.memberDetails(loginBean.getId());
            }
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine_new2;
    }

    private DecimalFormat normalDf;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // mUserLoginBiz must be assigned before initData, because initData reads it at once.
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        initData();
        // Created only once. The "#.00" pattern with HALF_UP turns 3.456 into "3.46" and 0.5 into
        // ".50", with no leading zero.
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00");
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        if (mUserLoginBiz.detectUserLoginStatus()) {
            // "YES".equals tolerates a null flag. A joined user gets the "(已加入)" label straight
            // away; anyone else needs detailByMid, whose reply sets the label through
            // detailByMidSuccess or detailByMidErrorTip.
            if ("YES".equals(mUserLoginBiz.readUserInfo().getIsRelate())) {
                apply_status_tv.setVisibility(View.VISIBLE);
                apply_status_tv.setText("(已加入)");
            } else {
                String _id = mUserLoginBiz.readUserInfo().getId();
                mPresenter.detailByMid(_id);
            }

            //基地认证获取认证状态
            if (mUserLoginBiz.readUserInfo().getIsVillAuditor() != null) {
                if (mUserLoginBiz.readUserInfo().getIsVillAuditor().equals("YES")) {
                    villAuditor = "(已认证)";
                } else {
                    villAuditor = "(未认证)";
                }
            }
        }
    }

    /**
     * The logged-in branch fills the header and posts the unread total through MsgTotalEvent. The
     * logged-out branch shows the placeholder avatar and "未登录", and hides the phone and agent
     * rows.
     */
    private void initData() {
        if (mUserLoginBiz.detectUserLoginStatus()) {
            initFuZhi();
            myselfPhotoNum.setVisibility(View.VISIBLE);
            // The unread count comes from the JSON last cached in ACache under "info_websocket",
            // not from a network call.
            String string = ACache.get(getActivity()).getAsString("info_websocket");
            if (!StringUtils.isEmpty(string)) {
                Gson gson = new Gson();
                BaseMessageBean bean = gson.fromJson(string, BaseMessageBean.class);
                // The loop assigns bean.getTotal() on every pass, so the posted value is that
                // total whenever infos is non-empty, and 0 otherwise. For example, 3 infos with
                // total 7 posts 7; an empty infos list posts 0.
                int total = 0;
                if (bean.getInfos() != null && bean.getInfos().size() > 0) {
                    for (int i = 0, size = bean.getInfos().size(); i < size; i++) {
                        if (!StringUtils.isEmpty(bean.getTotal() + "")) {
                            total = bean.getTotal();
                        }
                    }
                    EventBus.getDefault().post(new MsgTotalEvent(total));
                } else {
                    EventBus.getDefault().post(new MsgTotalEvent(total));
                }
            } else {
                // With nothing cached, 0 is still posted so that subscribers reset their count.
                EventBus.getDefault().post(new MsgTotalEvent(0));
            }

        } else {
            myselfPhotoNum.setVisibility(View.GONE);
            myselfIcon.setImageResource(R.mipmap.mr_he);
            myselfName.setText("未登录");
            // INVISIBLE rather than GONE keeps the agent row's space in the layout.
            llAgent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A single handler serves every listed row. A logged-out user is sent to LoginActivity with
     * request code 0 before the switch is reached. A logged-in user must also pass the
     * all-files-access check, or the tap is dropped.
     */
    @OnClick({R.id.measure_liner, R.id.myself_gr_my_farmer, R.id.myself_gr_zy_liner, R.id.myself_gr_qb_liner, R.id.myself_gg_liner, R.id.mydevice_liner
            , R.id.myself_sz_sz_liner, R.id.myself_icon_layout, R.id.ll_live_broadcast, R.id.ll_agent, R.id.myself_nj, R.id.myself_wdsc, R.id.ll_gzh
            , R.id.myself_zyjl, R.id.myself_zybt_liner, R.id.myself_service_order, R.id.myself_sing, R.id.ll_operation_guide, R.id.myself_sz_fx_liner
            , R.id.myself_sz_lxwm_liner, R.id.go_to_address, R.id.go_to_video_play_before, R.id.ll_qr_code, R.id.go_to_video_play_after
            , R.id.ll_wdfb, R.id.myself_service_station, R.id.myself_sz_jdzc, R.id.go_to_quzheng})
    public void OnClick(View view) {
        if (!mUserLoginBiz.detectUserLoginStatus()) {
            startActivityForResult(getActivity(), LoginActivity.class, 0);
        } else {
            // The view's context is cast to Activity, so these rows must be inflated with an
            // Activity context.
            if (!FcPermissions.requestManageAppAllFilesAccessPermission((Activity) view
                    .getContext())) return;
            switch (view.getId()) {
                case R.id.myself_icon_layout:
                    startActivity(getActivity(), MyselfMeansActivity.class);
                    break;
                case R.id.ll_gzh:
                    startActivity(getActivity(), LiveBroadcastActivity.class);
                    break;
                case R.id.ll_live_broadcast:
                    startActivity(LiveBroadcastActivity.class);
                    break;
                case R.id.ll_operation_guide:
                    startActivity(OperationGuideVideoActivity.class);
                    break;
                case R.id.ll_qr_code:
                    startActivity(DisplayQRCodeActivity.class);
                    break;
                // The presenter's reply goes to applyDetailByMidSuc or applyDetailByMidError, and
                // both of them open the identity-choice dialog.
                case R.id.myself_zybt_liner: {
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        mPresenter.applyDetailByMid(mUserLoginBiz.readUserInfo().getId());
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                }
                // Sharing is a two-step flow: getShareInfo fetches the URL, title and description,
                // and getShareInfoSuccess stores them and then shows the dialog.
                case R.id.myself_sz_fx_liner://分享
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        mPresenter.getShareInfo();
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.ll_wdfb:
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), ActivitySelectMyPosts.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.myself_gr_qb_liner:
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), WalletActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.myself_gr_my_farmer://我的农户
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), FarmerDirectoryActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.go_to_quzheng://去维权
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(SceneForensicsNewActivity.class, SceneForensicsNewActivity.getBundle("28"));
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.myself_gr_zy_liner:
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        // The homepage receives the user's id, avatar URL, nickname and station
                        // flag, all read from the cached login.
                        Bundle oBundle = HomepageActivity.getBundle(
                                mUserLoginBiz.readUserInfo().getId(),
                                mUserLoginBiz.readUserInfo().getHeadUrl(),
                                mUserLoginBiz.readUserInfo().getNickname(),
                                mUserLoginBiz.readUserInfo().getIsStation()
                        );
                        startActivity(getActivity(), HomepageActivity.class, oBundle);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.myself_sing://签到
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), SigningActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.myself_gg_liner://公告
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), AnnouncementActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                // When Bluetooth is off, only an enable request is made and no screen opens, so
                // the user has to tap again. When it is on, a running BleDeviceService leads to
                // the device detail screen and otherwise to the device manager.
                case R.id.mydevice_liner: {//我的设备
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (!bluetoothAdapter.isEnabled()) {
                            //是否启用蓝牙
                            bluetoothAdapter.enable();
                        } else {
                            if (BleDeviceService.isRunning()) {
                                startActivity(getActivity(), BleDeviceDetailActivity.class);
                            } else {
                                startActivity(getActivity(), BleManageActivity.class);
                            }
                        }
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                }
                // The boolean "CANGOOK" in the "SHARE_APP_TAG" preferences picks the flow. True
                // asks for permissions and then creates a measurement plot; false runs the GPS
                // self-test flow in measureGps.
                case R.id.measure_liner: {//测亩
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        SharedPreferences sharedPre = getActivity().getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
                        boolean isXinghan = sharedPre.getBoolean("CANGOOK", false);
                        if (isXinghan) {
                            requirePermission();
                        } else {
                            measureGps();
                        }
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                }
                case R.id.myself_service_order://服务订单
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), SchedulingManageActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                // The machine detail screen gets the user's sid as a string id, with
                // details_in_type "3" and both isSelf and isEdit set to true. The logged-out
                // branch here uses a plain startActivity, not a request-code launch.
                case R.id.myself_nj:// 我的农机
                    if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                        int sid = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getSid();
                        Bundle bundle = new Bundle();
                        bundle.putString("details_in_type", "3");
                        bundle.putString("id", sid + "");
                        bundle.putBoolean("isSelf", true);
                        bundle.putBoolean("isEdit", true);
                        startActivity(MachineDirectoryDetailsActivity.class, bundle);
                    } else {
                        startActivity(getActivity(), LoginActivity.class);
                    }
                    break;
                case R.id.ll_agent:
                    startActivity(AgentMachineInfoActivity.class);
                    break;
                case R.id.myself_wdsc:// 我的收藏
                    startActivity(MyCollectionActivity.class);
                    break;
                // A joined user gets no action. Otherwise the outcome depends on bundleData. Null
                // (not loaded yet) shows a toast. An empty status opens the blank apply form.
                // AUDITING or UNPASS opens the form with the stored bean. VALID opens the station
                // screen with its id and number. Any other status does nothing.
                case R.id.myself_service_station:// 我的服务站
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        if (mUserLoginBiz.readUserInfo().getIsRelate().equals("YES")) {
                            // 已加入，无需处理
                        } else {
                            if (bundleData == null) {
                                showShortToast("获取开通结果失败,请重新进入");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            if (StringUtils.isEmpty(bundleData.getStatus())) {
                                startActivity(getActivity(), MyServiceStationApplyActivity.class);
                                return;
                            }
                            switch (bundleData.getStatus()) {
                                case "AUDITING":
                                case "UNPASS":
                                    bundle.putSerializable("dataBean", bundleData);
                                    startActivity(getActivity(), MyServiceStationApplyActivity.class, bundle);
                                    break;
                                case "VALID":
                                    bundle.putString("siteId", bundleData.getId() + "");
                                    bundle.putString("number", bundleData.getNumber());
                                    startActivity(getActivity(), MyServiceStationActivity.class, bundle);
                                    break;
                            }
                        }
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                // A stored "measure_gps_value" of 0 means no self-test has been run, so the test
                // starts directly. Any other value first shows the last best result with a retest
                // option.
                case R.id.myself_sz_jdzc:
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        int measureGpsStatus = SpUtil3.init(getContext()).readInt("measure_gps_value");
                        boolean b = measureGpsStatus == 0;
                        if (b) {
                            handleStartGpsMeasure();
                        } else {
                            confirmGpsReMeasure();
                        }
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.go_to_address://选择基地
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(VillageMassifMapActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                // Both video rows open the same list screen; only the "isDownload" flag differs,
                // false here and true below.
                case R.id.go_to_video_play_before:
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isDownload", false);
                    startActivity(VideoListActivity.class, bundle1);
                    break;
                case R.id.go_to_video_play_after:
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isDownload", true);
                    startActivity(VideoListActivity.class, bundle2);
                    break;
                case R.id.myself_sz_lxwm_liner://联系我们
                    startActivity(getActivity(), MyAboutActivity.class);
                    break;
                case R.id.myself_sz_sz_liner://设置
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        startActivity(getActivity(), SettingActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                case R.id.myself_zyjl:// 证据记录
                    if (mUserLoginBiz.detectUserLoginStatus()) {//登陆
                        startActivity(getActivity(), MyEvidenceActivity.class);
                    } else {
                        startActivityForResult(getActivity(), LoginActivity.class, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //使用RxPermissions申请系统权限
    private void requirePermission() {
        disposable = new RxPermissions(getActivity())
                .request(
                        Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//同意权限
                            showLoading("请稍等...");
                            create();
                        } else {//拒绝权限
                            showShortToast("请先许可权限");
                        }
                    }
                });
    }

    /**
     * Builds a JSON body with the user's id, "-" for name and mobile, a fixed areaId and address,
     * and the MEASURE_AREA work type as a string. The presenter then creates the plot and returns
     * it to createMeasureLand.
     */
    public void create() {
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("mid", mLoginBean.getId());
        params.put("name", "-");
        params.put("mobile", "-");
        params.put("areaId", "360402001000");
        params.put("address", "江西-九江市-庐山区-十里街道办事处");
        params.put("workType", WorkTypeEnum.MEASURE_AREA.getValue() + "");
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        mPresenter.createMeasureLand(RequestBody
                .create(MediaType.parse("application/json"), jsonString));
    }

    /**
     * 设备自测
     */
    private void measureGps() {
        int measureGpsStatus = SpUtil3.init(getContext().getApplicationContext()).readInt("measure_gps_value");
        String hint = null;
        if (measureGpsStatus == 0) {
            hint = getString(R.string.measure_gps_hint);

        } else if (measureGpsStatus == 1) {
            hint = "经测试，您的手机GPS精度不能满足作业监控取证，你可以到户外空旷区域进行重测看是否合格，如依然不合格，就只能安装终端或使用其他合格的手机！";
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("workType", WorkTypeEnum.RICE_TRANSPLANTING.getValue());
            startActivity(SceneForensicsWriteInfoActivity.class, bundle);
        }
        if (!TextUtils.isEmpty(hint)) {
            mTokenDialog = new PromptDialog(mContext, hint);
            mTokenDialog.setTitle("温馨提示");
            if (measureGpsStatus == 0) {
                mTokenDialog.setBtnText("暂不", "进行自测");
            } else if (measureGpsStatus == 1) {
                mTokenDialog.setBtnText("暂不", "再次自测");
            }
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mTokenDialog.dismiss();
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        // The status is read again at click time, not taken from the value
                        // captured above. 0 launches the precision test; otherwise the stored best
                        // max and mean are shown through createDialog.
                        if (SpUtil3.init(getContext()).readInt("measure_gps_value") == 0) {//测量
                            startActivity(MeasurePrecisionActivity.class);
                        } else {//展示结果
                            float max_value = SpUtil3.init(getContext()).readFloat("measure_gps_value_max");
                            float mean_value = SpUtil3.init(getContext()).readFloat("measure_gps_value_mean");
                            createDialog(max_value, mean_value);
                        }
                    } else {
                        startActivityForResult(LoginActivity.class, 0);
                    }
                }
            });
            mTokenDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    mTokenDialog.dismiss();
                }
            });
            mTokenDialog.show();
        }
    }

    @Override
    public void createMeasureLand(PlotBean result) {
        EventBus.getDefault().post(new PlotResultBean(result.getId(), 1));
        Bundle arguments = ManualModeEviActivity.getBundle(result.getId() + "", result.getOid(),
                result.getWorkType());
        arguments.putInt(FORMULA_MODE, 0);
        startActivity(ManualModeEviActivity.class, arguments);
    }

    /**
     * Location and storage permissions paired with request code 101; only the code, through
     * .second, is compared in onRequestPermissionsResult.
     */
    private Pair<String[], Integer> gpsMeasurePermissionPair = new Pair<>(new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, 101);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == gpsMeasurePermissionPair.second) {
            //测亩
        }
    }

    private void handleStartGpsMeasure() {
        startActivity(getActivity(), MeasurePrecisionActivity.class);
    }

    /**
     * Reads the best results stored by the precision test, with the keys "measure_gps_value_max"
     * and "measure_gps_value_mean", and offers a retest.
     */
    private void confirmGpsReMeasure() {
        float max_value = SpUtil3.init(getContext()).readFloat("measure_gps_value_max");
        float mean_value = SpUtil3.init(getContext()).readFloat("measure_gps_value_mean");
        createDialog(max_value, mean_value);
    }

    /**
     * The floats are joined into the text unformatted, so max 3.2 and mean 1.5 read
     * "最大距离平均值：3.2(米)" and "距离平均值：1.5(米)". A touch outside cannot close the dialog, and "重测" opens
     * the precision test before dismissing.
     */
    private void createDialog(float max_value, float mean_value) {
        mTokenDialog = new PromptDialog(mContext, "您的手机上次最佳的测试结果是：\n最大距离平均值：" + max_value + "(米)\n"
                + "距离平均值：" + mean_value + "(米)\n是否重测？");
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("否", "重测");
        mTokenDialog.setCanceledOnTouchOutside(false);
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                startActivity(getActivity(), MeasurePrecisionActivity.class);
                mTokenDialog.dismiss();
            }
        });
        mTokenDialog.show();
    }

    /**
     * These MineView callbacks let the presenter drive the base fragment's progress dialog and
     * toast.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * The fresh user is saved through loginSuccess first, so every readUserInfo call below sees
     * the new values. The join label and villAuditor are then recomputed from them.
     */
    @Override
    public void getUserInfoSuccess(LoginBean userBean) {
        UserLoginBiz.getInstance(mContext).loginSuccess(userBean);
        //判断是否加入中华农机,显示不同的布局
        if (mUserLoginBiz.readUserInfo().getIsRelate().equals("YES")) {
            apply_status_tv.setVisibility(View.VISIBLE);
            apply_status_tv.setText("(已加入)");
        } else {
            // bundleData is cleared before the new query so that a station tap made before the
            // reply shows the retry toast instead of acting on a stale status.
            bundleData = null;
            mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId());
        }
        //判断基地区域的认证状态并显示
        if ("YES".equals(mUserLoginBiz.readUserInfo().getIsVillAuditor())) {
            villAuditor = "(已认证)";
        } else {
            villAuditor = "(未认证)";
        }
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        shareUrl = bean.getUrl();
        shareTitle = bean.getTitle();
        shareDescription = bean.getDesc();
        initShareDialog();
    }

    @Override
    public void detailByMidSuccess(ServiceSiteBean bundleData) {
        this.bundleData = bundleData;
        if (StringUtils.isEmpty(bundleData.getStatus())) {
            apply_status_tv.setVisibility(View.VISIBLE);
            apply_status_tv.setText("(申请开通)");
            return;
        }
        switch (bundleData.getStatus()) {
            case "AUDITING":
                apply_status_tv.setVisibility(View.VISIBLE);
                apply_status_tv.setText("(审核中)");
                break;
            case "UNPASS":
                apply_status_tv.setVisibility(View.VISIBLE);
                apply_status_tv.setText("(未通过)");
                break;
            case "VALID":
                apply_status_tv.setVisibility(View.VISIBLE);
                apply_status_tv.setText("(编号：" + bundleData.getNumber() + ")");
                break;
        }
    }

    @Override
    public void detailByMidErrorTip(String msg) {
        if (msg.equals("记录没有找到")) {
            bundleData = new ServiceSiteBean();
            apply_status_tv.setVisibility(View.VISIBLE);
            apply_status_tv.setText("(申请开通)");
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void applyDetailByMidSuc(EviAuditoBean bundeleBean) {
        this.bundeleBean = bundeleBean;
        if (bundeleBean.getStatus().equals("AUDITING")) {
            villAuditor = "(审核中)";
        } else if (bundeleBean.getStatus().equals("UNPASS")) {
            villAuditor = "(未通过)";
        } else if (bundeleBean.getStatus().equals("VALID")) {
            villAuditor = "(已认证)";
        }
        addressListData.clear();
        addressListData.add(new SelectForensicsAddressBean("1", "我是农户", "", false));
        addressListData.add(new SelectForensicsAddressBean("2", "我是审批者", villAuditor, false));
        initIdentityTypeDialog();
    }

    @Override
    public void applyDetailByMidError() {
        villAuditor = "(未认证)";
        addressListData.clear();
        addressListData.add(new SelectForensicsAddressBean("1", "我是农户", "", false));
        addressListData.add(new SelectForensicsAddressBean("2", "我是审批者", villAuditor, false));
        initIdentityTypeDialog();
    }

    /**
     * Fills the header from the cached login: nickname, avatar with R.mipmap.mr_he as placeholder,
     * formatted mobile, and the agent row only when isAgent() is true.
     */
    private void initFuZhi() {
        //用户名
        myselfName.setText(mUserLoginBiz.readUserInfo().getNickname());
        //头像
        GlideUtil.loadImgDontTag(mContext, mUserLoginBiz.readUserInfo().getHeadUrl(), myselfIcon, R.mipmap.mr_he);
        //手机号
        myselfPhotoNum.setText(StringUtils.formatPhoneNumber(mUserLoginBiz.readUserInfo().getMobile()));
        llAgent.setVisibility(mUserLoginBiz.isAgent() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once per fragment instance, so the @Subscribe methods below receive
        // events while the fragment exists.
        EventBus.getDefault().register(this);//注册Eventbus
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Alongside unregistering, a permission request that is still pending is disposed so its
        // callback cannot reach a destroyed view.
        EventBus.getDefault().unregister(this);//解除注册
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Only statuses 1 and 2 are handled; every other value is ignored. The header is refreshed,
     * then the join label and villAuditor are rebuilt as in initView, and the label is hidden when
     * no one is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean data) {
        Log.e("onEventMainThread==", "-----" + data.getLoginStatus());
        switch (data.getLoginStatus()) {
            case 1:
            case 2:
                initData();
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    LoginBean mLoginBean = mUserLoginBiz.readUserInfo();
                    if (mLoginBean.getIsRelate().equals("YES")) {
                        apply_status_tv.setVisibility(View.VISIBLE);
                        apply_status_tv.setText("(已加入)");
                    } else {
                        mPresenter.detailByMid(mLoginBean.getId());
                    }
                    if ("YES".equals(mLoginBean.getIsVillAuditor())) {
                        villAuditor = "(已认证)";
                    } else {
                        villAuditor = "(未认证)";
                    }
                } else {
                    apply_status_tv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 更新用户信息
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataUserEvent data) {
        // Only events whose isUpdata() is true refresh the header.
        if (data.isUpdata()) {
            initData();// 更新用户信息
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // After a station change, bundleData is cleared and the site record is fetched again, so
        // the label and the next station tap use the new status.
        if ("SERVICE_STATION_CHANGE_SUC".equals(event.getFlag())) {
            bundleData = null;
            mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId());
        }
    }

    /**
     * 是否认证基地监听事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyVillageEvent(ApplyVillageEvent event) {
        // The cached login is rewritten with isVillAuditor "YES", so later reads in initView and
        // the event handlers agree with the new "(已认证)" label.
        if ("APPLY_VILLAGE_SUC".equals(event.getFlag())) {
            if (mUserLoginBiz.detectUserLoginStatus()) {
                LoginBean bean = mUserLoginBiz.readUserInfo();
                bean.setIsVillAuditor("YES");
                mUserLoginBiz.loginSuccess(bean);
                villAuditor = "(已认证)";
            }
        }
    }

    //分享
    private void initShareDialog() {
        // Set up only on the first call: bottom gravity, full screen width from TUtil and a slide
        // animation. Both buttons check at tap time that the WeChat client is installed; the first
        // shares to a chat and the second to the timeline.
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.MyDialog);
            mShareDialog.setCancelable(true);
            mShareDialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = mShareDialog.getWindow().getAttributes(); //获取dialog布局的参数
            params.gravity = Gravity.BOTTOM;
            mShareDialog.onWindowAttributesChanged(params);
            mShareDialog.setContentView(R.layout.dialog_share);
            TextView wenxin = mShareDialog.findViewById(R.id.dialog_share_wenxin);
            TextView wenxin_firened = mShareDialog.findViewById(R.id.dialog_share_wenxin_firenden);
            wenxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
                    // 将应用的appId注册到微信
                    api.registerApp("YOUR_WX_APP_ID");
                    if (api != null && api.isWXAppInstalled()) {
                        //检测微信是否安装
                        winxinShare(api, SendMessageToWX.Req.WXSceneSession); //分享到微信朋友
                    } else {
                        showShortToast("请先安装微信客户端");
                    }

                }
            });
            wenxin_firened.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
                    // 将应用的appId注册到微信
                    api.registerApp("YOUR_WX_APP_ID");
                    if (api != null && api.isWXAppInstalled()) {
                        //检测微信是否安装
                        winxinShare(api, SendMessageToWX.Req.WXSceneTimeline);//分享到微信朋友圈
                    } else {
                        showShortToast("请先安装微信客户端");
                    }

                }
            });
            // Width is set on the same params object and applied after the content view, so the
            // sheet spans the whole screen.
            params.width = TUtil.getScreenWidth(mContext);
            mShareDialog.getWindow().setAttributes(params);
            mShareDialog.getWindow().setWindowAnimations(R.style.DialogBottomAnim);
        }

        mShareDialog.show();
    }

    private void winxinShare(IWXAPI api, int flag) {
        // The app-wide MyApp.WexinTag is set to "Share" before the request is sent, so code that
        // reads it can tell this request is a share.
        MyApp.WexinTag = "Share";
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        // The URL, title and description come from the last getShareInfoSuccess, so each share
        // uses the most recently fetched values.
        webpage.webpageUrl = shareUrl;

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        // The thumbnail is decoded from R.mipmap.shar_icon and converted to bytes by
        // Utils.bmpToByteArray with true as its second argument.
        msg.thumbData = Utils.bmpToByteArray(thumb, true);  //设置缩略图
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.buildTransaction("webpageShare");
        //transaction字段用于唯一标识一个请求
        req.message = msg;
        // The scene comes from the caller, WXSceneSession or WXSceneTimeline, and selects chat or
        // timeline sharing.
        req.scene = flag;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    private void showJoinDialog() {//申请加入
        // The dialog is built only once and reused. Its confirm button opens the station apply
        // screen.
        if (mShowJoinDialog == null) {
            mShowJoinDialog = new PromptDialog(mContext, "中华农机服务站是一个大家庭，确定加入吗？");
            mShowJoinDialog.setTitle("温馨提示");
            mShowJoinDialog.setBtnText("再看看", "确定");
            mShowJoinDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    startActivity(getActivity(), MyServiceStationApplyActivity.class);
                }
            });
        }
        mShowJoinDialog.show();
    }

    /**
     * 选择身份的弹窗
     */
    private void initIdentityTypeDialog() {
        // The dialog is built only once. The view held in cancel is dialog_prompt_confirm and runs
        // the confirm action. The view held in confirm is dialog_prompt_cancel, which is relabeled
        // "暂时不看" and only dismisses the dialog.
        if (addressListDialog == null) {
            addressListDialog = new PublicDialog(mContext, R.layout.dialog_scene_forensics_new_list, 0.9);
            addressListLv = addressListDialog.findViewById(R.id.dialog_scene_forensics_new_list_itme_lv);
            TextView cancel = addressListDialog.findViewById(R.id.dialog_prompt_confirm);
            TextView confirm = addressListDialog.findViewById(R.id.dialog_prompt_cancel);
            confirm.setText("暂时不看");
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressListDialog.dismiss();
                    select_address_position = -1;
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming needs a row to be chosen first. Row aid "1" opens the evidence
                    // record screen. For the approver row, "(已认证)" opens subsidy approval and
                    // "(审核中)" asks the user to wait. "(未认证)" and any other status, such as
                    // "(未通过)", show the not-an-admin toast.
                    if (select_address_position >= 0) {
                        addressListDialog.dismiss();
                        //确定按钮
                        if (addressListData.get(select_address_position).getAid().equals("1")) {
                            startActivity(GetEvidenceRecordActivity.class);
                        } else {//审批者
                            if (addressListData.get(select_address_position).getStatus().equals("(未认证)")) {
                                showShortToast("您登录的账号不是管理员账号，请更换正确账号重新登陆~");
                            } else if (addressListData.get(select_address_position).getStatus().equals("(审核中)")) {
                                showShortToast("正在审核中，请耐心等待~");
                            } else if (addressListData.get(select_address_position).getStatus().equals("(已认证)")) {//跳转到农机补贴界面
                                startActivity(JobSubsidyApprovalActivity.class);//补贴审批
                            } else {
                                showShortToast("您登录的账号不是管理员账号，请更换正确账号重新登陆~");
                            }
                        }
                        // The choice is cleared after it is handled, so reopening the dialog
                        // starts with no row selected.
                        select_address_position = -1;
                    } else {
                        showShortToast("请选择您的身份~");
                    }
                }
            });
        }
        // The adapter is rebuilt on every show, so the dialog lists the current addressListData.
        // The rows are new objects, so none of them starts checked.
        initlistOrderListView();
        addressListDialog.show();
    }

    /**
     * The farmer row shows only its label. The approver row adds its status in gray at 0.8 size,
     * for example "我是审批者(审核中)". Each checkbox follows isSelect().
     */
    private void initlistOrderListView() {
        itmeListOrderAdapter = new CommonAdapter<SelectForensicsAddressBean>(mContext, addressListData, R.layout.item_scene_forensics_new_address_list) {
            @Override
            public void convert(ViewHolder holder, SelectForensicsAddressBean bean) {
                if (bean.getAid().equals("1")) {
                    holder.setText(R.id.dialog_scene_forensics_new_list_address_cb, bean.getAddress());
                } else {
                    holder.setText(R.id.dialog_scene_forensics_new_list_address_cb, new SpanUtils().append(bean.getAddress()).append(bean.getStatus()).setForegroundColor(ContextCompat.getColor(mContext, R.color.gray1)).setProportion(0.8f).create());
                }
                if (bean.isSelect()) {
                    holder.setChecked(R.id.dialog_scene_forensics_new_list_address_cb, true);
                } else {
                    holder.setChecked(R.id.dialog_scene_forensics_new_list_address_cb, false);
                }
            }
        };
        addressListLv.setAdapter(itmeListOrderAdapter);
        addressListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped row is marked selected and every other row is cleared.
                // Tapping row 1 gives flags [false, true] and select_address_position 1.
                for (int i = 0; i < addressListData.size(); i++) {
                    if (i == position) {
                        select_address_position = position;
                        addressListData.get(i).setSelect(true);
                    } else {
                        addressListData.get(i).setSelect(false);
                    }
                }
                itmeListOrderAdapter.notifyDataSetChanged();
            }
        });
    }

}
