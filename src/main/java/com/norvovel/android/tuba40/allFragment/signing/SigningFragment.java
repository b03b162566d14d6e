/*
 * Runs the signing screen: a two-tab pager of SigningChildFragment pages, a message badge, and a
 * chain of dialogs that ends in one of the agreement-application activities. Opening the signing
 * dialog leads to gotoSigning in one of two ways, depending on the user's farmer and cut-servicer
 * flags: directly, or through an identity picker. gotoSigning then puts the role and any prefilled
 * contact into the Bundle it passes on. A pending contact saved in SpUtil2 under sing_moblie and
 * sing_name is read and then removed by initView and onRefresh. While that contact is held, the
 * identity step is skipped and dismissing the dialog posts a MainEventBean. The badge is first
 * filled from a cached websocket message, then updated by MsgTotalEvent through EventBus, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.norvovel.android.tuba40.allFragment.signing;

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
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.utils.ACache;
import com.jiarui.base.utils.SpUtil2;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.ApplyFastActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyGuaranteeActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyVoiceAgreedActivity;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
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

public class SigningFragment extends BaseFragment implements SigningView, OnRefreshCallback {
    /**
     * Points at the instance whose constructor ran last, and stays null until one is created.
     */
    public static SigningFragment signingFragment;
    /**
     * Set to true in initView and never reset in this class.
     */
    public static boolean isShowWorkSigin;
    /**
     * Bundle key for the type argument, read back into mParam1 in onCreate.
     */
    private static final String EXTRAL_TYPE = "type";
    @BindView(R.id.frg_signing_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.frg_signing_vp_view)
    ViewPager mVpView;
    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;

    /**
     * Views of the identity dialog, looked up once when that dialog is first built.
     */
    RadioGroup identity_rg;
    TextView dialog_prompt_cancel;
    TextView dialog_prompt_confirm;
    /**
     * Filled by initTabLayout; index i of this list pairs with index i of mFragmentTitle.
     */
    private List<Fragment> mFragmentList;
    private List<String> mFragmentTitle;
    private String mParam1;
    private Dialog dialog_signing;
    /**
     * Read in initView, reread on login events, and read again just before the identity rules are
     * checked.
     */
    private LoginBean mLoginBean;
    PublicDialog selectIndentityDialog;
    /**
     * Decides bizerType in gotoSigning: true gives SELLER, false gives BUYER.
     */
    boolean isCutServicer = false;
    /**
     * Becomes true when either identity radio button is checked and is not cleared when the dialog
     * closes, so a later confirm with no new choice reuses the last role.
     */
    boolean isSelectIndentity = false;
    /**
     * A non-empty sing_moblie changes the flow: the identity step is skipped with role BUYER, both
     * values go into the Bundle, and dismissing the signing dialog posts a MainEventBean.
     */
    String sing_moblie, sing_name;

    public SigningFragment() {
        signingFragment = this;
    }

    /**
     * Stores type under EXTRAL_TYPE, which onCreate copies into mParam1.
     */
    public static SigningFragment newInstance(String type) {
        SigningFragment fragment = new SigningFragment();
        Bundle args = new Bundle();
        args.putString(EXTRAL_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SigningPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_signing;
    }

    @Override
    protected void initView() {
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus() == true) {
            // The cached JSON under info_websocket is parsed with Gson. The badge is shown only
            // when the infos list is non-empty and total is above zero; otherwise its visibility
            // is left as the layout sets it.
            if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                String message = ACache.get(getActivity()).getAsString("info_websocket");
                BaseMessageBean baseMessageBean = new Gson().fromJson(message, BaseMessageBean.class);
                if (baseMessageBean.getInfos() != null && baseMessageBean.getInfos().size() > 0) {
                    int sum = 0;
                    if (!StringUtils.isEmpty(baseMessageBean.getTotal() + "")) {
                        sum = baseMessageBean.getTotal();
                    }
                    if (sum > 0) {
                        act_main_menu_badge.setVisibility(View.VISIBLE);
                        // For example, a total of 150 shows 99+ and a total of 7 shows 7.
                        if (sum > 99) {
                            act_main_menu_badge.setText("99+");
                        } else {
                            act_main_menu_badge.setText(String.valueOf(sum));
                        }
                    }
                }
            }
        }
        // The pager is built before the pending-contact check, so the dialog opened below sits
        // over a ready screen.
        initTabLayout();
        isShowWorkSigin = true;
        sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        sing_name = SpUtil2.init(mContext).readString("sing_name");
        // The saved contact is removed as soon as it is read, so each saved contact opens the
        // dialog once even if initView or onRefresh runs again.
        if (StringUtils.isNotEmpty(sing_moblie)) {
            SpUtil2.init(mContext).removePref(mContext, "sing_moblie");
            SpUtil2.init(mContext).removePref(mContext, "sing_name");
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
    public void getSigningSuc(SigningBean signingBean) {

    }

    /**
     * If finish is true, the second tab is selected and done and number are ignored. Otherwise the
     * count is appended in parentheses to the title of the second tab when done is true, or the
     * first tab when it is false. For example, (false, 3, false) retitles the first tab with (3)
     * appended. Needs initTabLayout to have run so both tabs exist.
     */
    public void setTabText(boolean done, int number, boolean finish) {
        if (mTabLayout != null) {
            if (finish){
                mTabLayout.getTabAt(1).select();
            }else {
                if (done) {
                    mTabLayout.getTabAt(1).setText("履约已完成(" + number + ")");
                } else {
                    mTabLayout.getTabAt(0).setText("等待履约中(" + number + ")");
                }
            }

        }
    }

    private void initTabLayout() {
        mFragmentTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mFragmentTitle.add("等待履约中");
        mFragmentTitle.add("履约已完成");
        mFragmentList.add(SigningChildFragment.newInstance("履约中"));
        mFragmentList.add(SigningChildFragment.newInstance("已完成"));
        // setupWithViewPager is called before setAdapter; it listens for adapter changes, so the
        // tabs are rebuilt when the adapter below is set.
        mTabLayout.setupWithViewPager(mVpView);
        mVpView.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mFragmentTitle));
    }

    @OnClick({R.id.frg_signing_tv, R.id.fl_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_signing_tv:
                // Clearing the contact makes a manual open go through the identity rules and send
                // no prefilled extras.
                sing_moblie = null;
                sing_name = null;
                initSigningDialog();
                break;
            case R.id.fl_message:
                //判断用户登录
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }

    private void initSigningDialog() {
        // The dialog and its listeners are built once and reused. The listeners read the fields
        // each time, so each show uses the current sing_moblie.
        if (dialog_signing == null) {
            dialog_signing = new Dialog(mContext, R.style.MyDialog);
            dialog_signing.setCancelable(true);
            dialog_signing.setCanceledOnTouchOutside(true);
            // The window attributes are fetched first and written back only after width and height
            // are set to the full screen size.
            WindowManager.LayoutParams params = dialog_signing.getWindow().getAttributes();
            dialog_signing.getWindow().setWindowAnimations(R.style.DialogBottomAnim);
            dialog_signing.getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
            dialog_signing.setContentView(R.layout.dialog_apply_agreed);
            params.width = TUtil.getScreenWidth(mContext);
            params.height = TUtil.getScreenHeight(mContext);
            dialog_signing.getWindow().setAttributes(params);
            TextView voice_convention_tv = dialog_signing.findViewById(R.id.voice_convention_tv);
            ImageView cancelImageView = dialog_signing.findViewById(R.id.dialog_farmer_details_crops_cancel);
            dialog_signing.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Acts only while a pending contact is held: it clears the contact and posts
                    // MainEventBean(1, null, null).
                    if (StringUtils.isNotEmpty(sing_moblie)) {
                        sing_moblie = null;
                        sing_name = null;
                        EventBus.getDefault().post(new MainEventBean(1, null, null));
                    }
                }
            });
            cancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_signing.dismiss();
                }
            });
            voice_convention_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectIndentityDialog runs before dismiss, so gotoSigning reads the contact
                    // before the dismiss listener clears it.
                    selectIndentityDialog(type_voice);
                    dialog_signing.dismiss();
                }
            });
            dialog_signing.findViewById(R.id.fast_convention_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This option only shows a toast and keeps the dialog open, so type_fast is
                    // never passed from this dialog.
                    showShortToast("功能完善中");
                }
            });
            dialog_signing.findViewById(R.id.guarantee_convention_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectIndentityDialog(type_guarantee);
                    dialog_signing.dismiss();

                }
            });


        }
        dialog_signing.show();
    }

    private void selectIndentityDialog(final int type) {
        // Views are looked up only on first build, but the listeners below are attached again on
        // every call so that confirm uses the current type.
        if (selectIndentityDialog == null) {
            selectIndentityDialog = new PublicDialog(mContext, R.layout.dialog_signing_identity, 0.80);
            identity_rg = selectIndentityDialog.findViewById(R.id.dialog_signing_identity_rg);
            dialog_prompt_cancel = selectIndentityDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = selectIndentityDialog.findViewById(R.id.dialog_prompt_confirm);

        }
        identity_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_signing_identity_famer_rb:
                        isSelectIndentity = true;
                        isCutServicer = false;
                        break;
                    case R.id.dialog_signing_identity_machine_rb:
                        isSelectIndentity = true;
                        isCutServicer = true;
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
                if (isSelectIndentity == false) {
                    showShortToast("请选择您的身份!");
                } else {
                    gotoSigning(type);
                    selectIndentityDialog.dismiss();
                }

            }
        });
        Log.e("selectIndentityDialog", ": " + mLoginBean.getId());
        // With a pending contact the role is forced to BUYER and no dialog is shown.
        if (StringUtils.isNotEmpty(sing_moblie)) {
            isCutServicer = false;
            gotoSigning(type);
        } else {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            // Both flags YES opens the picker; both NO gives BUYER; only cut-servicer YES gives
            // SELLER; only farmer YES gives BUYER. Any other combination of values starts nothing.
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
        // No extra is added for an empty contact value, so a manual open sends only bizerType.
        bundle.putString("bizerType", isCutServicer ? "SELLER" : "BUYER");
        if (StringUtils.isNotEmpty(sing_moblie)) {
            bundle.putString("sing_moblie", sing_moblie);
        }
        if (StringUtils.isNotEmpty(sing_name)) {
            bundle.putString("sing_name", sing_name);
        }
        // Type values other than the three constants below start no activity.
        switch (type) {
            case type_voice://语音协议
                startActivity(ApplyVoiceAgreedActivity.class, bundle);
                break;
            case type_fast://快捷协议
                startActivity(ApplyFastActivity.class, bundle);
                break;

            case type_guarantee://担保协议
                startActivity(ApplyGuaranteeActivity.class, bundle);
                break;

        }
    }

    /**
     * Type codes passed from the dialog buttons and matched in gotoSigning.
     */
    private final static int type_voice = 0;
    private final static int type_fast = 1;
    private final static int type_guarantee = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(EXTRAL_TYPE);
        }
        // Registration lasts from onCreate to onDestroy, which can outlive the view, so the badge
        // handler checks act_main_menu_badge for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新消息角标
     *
     * @param msgTotalEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent msgTotalEvent) {
        // Unlike initView, a sum of zero or less hides the badge; the 99+ cap is the same.
        if (msgTotalEvent != null) {
            int msum = msgTotalEvent.getSum();
            Log.e("WebSocket+sum", msum + "");
            if (act_main_menu_badge != null) {
                if (msum > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (msum > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(msum));
                    }
                } else {
                    act_main_menu_badge.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        byte loginStatus = loginEventBean.getLoginStatus();
        // Statuses 1 and 2 both reread the user info; any other status is ignored.
        switch (loginStatus) {
            case 1:
                mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                break;
            case 2:
                mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                break;
        }
    }

    /**
     * Repeats the pending-contact check from the end of initView, so a contact saved while this
     * fragment is alive opens the dialog on the next refresh.
     */
    @Override
    public void onRefresh() {
        sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        sing_name = SpUtil2.init(mContext).readString("sing_name");
        if (StringUtils.isNotEmpty(sing_moblie)) {
            SpUtil2.init(mContext).removePref(mContext, "sing_moblie");
            SpUtil2.init(mContext).removePref(mContext, "sing_name");
            initSigningDialog();
        }
    }
}
