/*
 * Shows the user's signed agreements in two tabs, pending and completed, each a
 * SigningChildFragment2 page, and keeps a message badge updated from a cached message snapshot and
 * from MsgTotalEvent. It also starts new agreements: a full-screen dialog offers agreement kinds,
 * an identity step fixes whether the user signs as seller or buyer, and gotoSigning opens the
 * matching apply screen with that role. Counterpart details for a prefilled agreement arrive
 * through shared preferences. initView and onRefresh consume them once and open the dialog
 * directly, and dismissing the dialog in that case closes this screen. EventBus registration spans
 * onCreate to onDestroy.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.ACache;
import com.jiarui.base.utils.SpUtil2;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.allFragment.signing.SigningChildFragment2;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.allFragment.signing.presenter.SigningPresenter;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningView;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.norvovel.android.tuba40.widget.OnRefreshCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SigningActivity extends BaseActivity implements SigningView, OnRefreshCallback {
    private static final String EXTRAL_TYPE = "type";
    @BindView(R.id.frg_signing_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.frg_signing_vp_view)
    ViewPager mVpView;
    private List<String> mFragmentTitle;
    private List<Fragment> mFragmentList;
    /**
     * These are the counterpart details read from preferences for a prefilled agreement. A
     * non-empty mobile marks that flow, which changes how the identity step and dialog dismissal
     * behave.
     */
    String sing_moblie, sing_name, sing_SupplyAndDemandReleaseBean_Id;
    /**
     * Because it is static, it stays true for the rest of the process once any instance has run
     * initView.
     */
    public static boolean isShowWorkSigin = false;
    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;
    private Dialog dialog_signing;
    PublicDialog selectIndentityDialog;
    RadioGroup identity_rg;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;
    /**
     * Role used by gotoSigning: true sends SELLER, false sends BUYER.
     */
    boolean isCutServicer = false;
    /**
     * Set to true by either role radio button; the confirm button refuses to continue while it is
     * false.
     */
    boolean isSelectIndentity = false;
    private LoginBean mLoginBean;

    @Override
    public void initPresenter() {
        mPresenter = new SigningPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("已签协议");
        // Loaded here because selectIndentityDialog logs the user's id before it reads the user
        // again.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            // The badge is prefilled from a cached JSON message snapshot; live counts arrive later
            // through MsgTotalEvent.
            if (!StringUtils.isEmpty(ACache.get(this).getAsString("info_websocket"))) {
                int sum = 0;
                String info = ACache.get(this).getAsString("info_websocket");
                Gson gson = new Gson();
                BaseMessageBean baseMessageBean = gson.fromJson(info, BaseMessageBean.class);
                if (baseMessageBean.getInfos() != null && baseMessageBean.getInfos().size() > 0) {
                    if (!StringUtils.isEmpty(String.valueOf(baseMessageBean.getTotal()))) {
                        sum = baseMessageBean.getTotal();
                    } else {
                        sum = 0;
                    }

                    // Counts above 99 show as 99+, so a total of 150 shows 99+ and 7 shows 7. With
                    // no messages, this code leaves the badge as the layout set it.
                    if (sum > 0) {
                        act_main_menu_badge.setVisibility(View.VISIBLE);
                        if (sum > 99) {
                            act_main_menu_badge.setText("99+");
                        } else {
                            act_main_menu_badge.setText(String.valueOf(sum));
                        }
                    }
                }
            }
        }


        initTabLayout();
        isShowWorkSigin = true;
        sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        sing_name = SpUtil2.init(mContext).readString("sing_name");
        sing_SupplyAndDemandReleaseBean_Id = SpUtil2.init(mContext).readString("sing_SupplyAndDemandReleaseBean_Id");
        // The three keys are removed as soon as a mobile is found, so the prefilled dialog opens
        // only once per handoff. With an empty mobile, the keys are left in place.
        if (StringUtils.isNotEmpty(sing_moblie)) {
            SpUtil2.init(mContext).removePref(mContext, "sing_moblie");
            SpUtil2.init(mContext).removePref(mContext, "sing_name");
            SpUtil2.init(mContext).removePref(mContext, "sing_SupplyAndDemandReleaseBean_Id");
            initSigningDialog();
        }
    }


    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }


    @Override
    public void getSigningSuc(SigningBean bean) {

    }

    /**
     * 设置TABLAYOUT显示
     */
    public void setTabText(boolean isDone, int size, boolean selctDone) {
        // Indices 0 and 1 rely on the two tabs built in initTabLayout. For example, isDone true
        // with size 3 sets the second label to its title followed by (3). When selctDone is true,
        // no label changes; the second tab is only selected.
        if (mTabLayout != null) {
            if (selctDone) {
                mTabLayout.getTabAt(1).select();
            } else {
                if (isDone) {
                    mTabLayout.getTabAt(1).setText("履约已完成" + "(" + size + ")");
                } else {
                    mTabLayout.getTabAt(0).setText("等待履约中" + "(" + size + ")");
                }
            }

        }
    }

    /**
     * 初如化tablayout数据
     */
    private void initTabLayout() {
        // Titles and fragments are parallel lists: index 0 is the pending page and index 1 the
        // completed one, matching the indices setTabText uses.
        mFragmentTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mFragmentTitle.add("等待履约中");
        mFragmentTitle.add("履约已完成");
        mFragmentList.add(SigningChildFragment2.newInstance("履约中"));
        mFragmentList.add(SigningChildFragment2.newInstance("已完成"));

        // The TabLayout follows the pager's adapter, so the tabs appear once the adapter is set on
        // the next lines.
        mTabLayout.setupWithViewPager(mVpView);
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        mVpView.setAdapter(mAdapter);
    }


    @OnClick({R.id.fl_message, R.id.frg_signing_tv, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_message://消息
                // Opening messages needs a logged-in user; otherwise the login screen opens
                // instead.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.frg_signing_tv://签协议
                // Clearing the handoff fields makes the manual path open an unprefilled agreement,
                // and it keeps the dialog's dismiss from closing this screen.
                sing_moblie = null;
                sing_name = null;
                sing_SupplyAndDemandReleaseBean_Id = null;
                initSigningDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initSigningDialog() {
        // The dialog is built once and reused, and later calls only show it. Its listeners read
        // the fields at click time, so they see current values.
        if (dialog_signing == null) {
            dialog_signing = new Dialog(mContext, R.style.MyDialog);
            dialog_signing.setCancelable(true);
            dialog_signing.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = dialog_signing.getWindow().getAttributes();
            dialog_signing.getWindow().setWindowAnimations(R.style.DialogBottomAnim);// 添加动画
            dialog_signing.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            dialog_signing.setContentView(R.layout.dialog_apply_agreed);
            lp.width = TUtil.getScreenWidth(mContext); // 设置宽度
            lp.height = TUtil.getScreenHeight(mContext); // 设置高度
            dialog_signing.getWindow().setAttributes(lp);
            TextView voice_convention_tv = (TextView) dialog_signing.findViewById(R.id.voice_convention_tv);
            ImageView dialog_farmer_details_crops_cancel = (ImageView) dialog_signing.findViewById(R.id.dialog_farmer_details_crops_cancel);
            dialog_signing.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only the prefilled flow ends here: it posts MainEventBean(0, null, null) and
                    // closes the screen. A manual dismissal leaves the list open.
                    if (StringUtils.isNotEmpty(sing_moblie)) {
                        sing_moblie = null;
                        sing_name = null;
                        EventBus.getDefault().post(new MainEventBean(0, null, null));
                        finish();
                    }
                }

            });
            dialog_farmer_details_crops_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_signing.dismiss();
                }
            });
            voice_convention_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The identity step runs before dismiss because, with a prefilled mobile, it
                    // starts the apply screen at once while sing_moblie is still set. Dismissing
                    // first would clear that field and drop the contact from the extras.
                    selectIndentityDialog(0);
                    dialog_signing.dismiss();
                }
            });


            dialog_signing.findViewById(R.id.fast_convention_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This option only shows a toast, so this dialog never requests type 1.
                    showShortToast("功能完善中");
                }
            });

            dialog_signing.findViewById(R.id.guarantee_convention_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectIndentityDialog(2);
                    dialog_signing.dismiss();
                }
            });

        }
        dialog_signing.show();
    }

    private void selectIndentityDialog(final int type) {
        // The identity dialog and its views are created once. The listeners below are reattached
        // on every call, so confirm uses this call's type.
        if (selectIndentityDialog == null) {
            selectIndentityDialog = new PublicDialog(mContext, R.layout.dialog_signing_identity, 0.8);
            identity_rg = (RadioGroup) selectIndentityDialog.findViewById(R.id.dialog_signing_identity_rg);
            dialog_prompt_cancel = (TextView) selectIndentityDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectIndentityDialog.findViewById(R.id.dialog_prompt_confirm);
        }
        identity_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two role buttons set the flags: machine means seller, farmer means
                // buyer.
                switch (checkedId) {
                    case R.id.dialog_signing_identity_machine_rb:
                        isSelectIndentity = true;
                        isCutServicer = true;
                        break;
                    case R.id.dialog_signing_identity_famer_rb:
                        isSelectIndentity = true;
                        isCutServicer = false;
                        break;
                }
            }
        });
        dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndentityDialog.dismiss();
            }
        });
        dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectIndentity) {
                    showShortToast("请选择您的身份!");
                    return;
                }

                gotoSigning(type);
                selectIndentityDialog.dismiss();

            }
        });
        Log.e("selectIndentityDialog", ": " + mLoginBean.getId());
        // A prefilled agreement always proceeds as buyer, without asking the user.
        if (StringUtils.isNotEmpty(sing_moblie)) {
            isCutServicer = false;
            gotoSigning(type);
        } else {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            // The role comes from the stored user. If both flags are YES, the dialog asks. If both
            // are NO, the user proceeds as buyer. Servicer only means seller, and farmer only
            // means buyer; for example, isFarmer NO with isCutServicer YES starts as seller.
            if (mLoginBean.getIsFarmer().equals("YES") && mLoginBean.getIsCutServicer().equals("YES")) {
                selectIndentityDialog.show();
            } else if (mLoginBean.getIsFarmer().equals("NO") && mLoginBean.getIsCutServicer().equals("NO")) {
                isCutServicer = false;
                gotoSigning(type);
            } else if (mLoginBean.getIsCutServicer().equals("YES")) {
                isCutServicer = true;
                gotoSigning(type);
            } else if (mLoginBean.getIsFarmer().equals("YES")) {
                isCutServicer = false;
                gotoSigning(type);
            }
        }

    }

    private void gotoSigning(int type) {
        Bundle bundle = new Bundle();
        // Extras carry the role plus only the non-empty handoff fields, so the apply screens get
        // no key at all rather than an empty value.
        bundle.putString("bizerType", isCutServicer ? "SELLER" : "BUYER");
        if (StringUtils.isNotEmpty(sing_moblie)) {
            bundle.putString("sing_moblie", sing_moblie);
        }
        if (StringUtils.isNotEmpty(sing_name)) {
            bundle.putString("sing_name", sing_name);
        }
        if (StringUtils.isNotEmpty(sing_SupplyAndDemandReleaseBean_Id)) {
            bundle.putString("sing_SupplyAndDemandReleaseBean_Id", sing_SupplyAndDemandReleaseBean_Id);
        }

        // Type 0 opens the voice screen, 1 the fast screen and 2 the guarantee screen; any other
        // value starts nothing.
        switch (type) {
            case 0:
                startActivity(ApplyVoiceAgreedActivity.class, bundle);
                break;
            case 1:
                startActivity(ApplyFastActivity.class, bundle);
                break;
            case 2:
                startActivity(ApplyGuaranteeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone in onDestroy, so a destroyed screen receives no further
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent event) {
        // The badge is null-checked because the binding may have cleared it. A sum of 0 or less
        // hides the badge, which initView never does.
        if (event != null) {
            int sum = event.getSum();
            Log.e("WebSocket+sum", sum + "");
            if (act_main_menu_badge != null) {
                if (sum > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (sum > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(sum));
                    }

                } else {
                    act_main_menu_badge.setVisibility(View.GONE);
                }
            }
        }
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        byte type = event.getLoginStatus();
        // Only statuses 1 and 2 reload the stored user, so the role checks in
        // selectIndentityDialog use the current account.
        if ((type == 1) || (type == 2)) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        }

    }


    @Override
    public void onRefresh() {
        // This is the same one-time handoff read as in initView, which lets a refresh open the
        // prefilled dialog while the screen is already showing.
        sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        sing_name = SpUtil2.init(mContext).readString("sing_name");
        sing_SupplyAndDemandReleaseBean_Id = SpUtil2.init(mContext).readString("sing_SupplyAndDemandReleaseBean_Id");
        if (StringUtils.isNotEmpty(sing_moblie)) {
            SpUtil2.init(mContext).removePref(mContext, "sing_moblie");
            SpUtil2.init(mContext).removePref(mContext, "sing_name");
            SpUtil2.init(mContext).removePref(mContext, "sing_SupplyAndDemandReleaseBean_Id");
            initSigningDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing;
    }
}
