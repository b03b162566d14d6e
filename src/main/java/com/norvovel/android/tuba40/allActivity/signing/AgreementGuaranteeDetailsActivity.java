/*
 * Shows one contract-guarantee agreement, fetched by the id passed in the launching Intent, and
 * lets the current user act on it according to its status and their role. initView reads the
 * extras and calls requestData, and the presenter's details reply is rendered by
 * getAgreementDetailsSuc. That method stores the bean in bundleBean, recomputes isCreated and
 * isFarmar from the logged-in user, fills the form and sets which buttons and labels are visible.
 * Clicks in onViewClicked and the popup menu read that shared state to decide what to send or
 * open, and the other *Suc callbacks patch both the views and bundleBean locally. A signature
 * event clears bundleBean and reloads everything.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.OnRequestDataListener;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.fcpermission.impl.FcPermissionsCallbacks;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.RvUtil;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.widgets.BaseRecyclerAdapter;
import com.jiarui.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyYtnfGuaranteeBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementGuaranteeDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeDetailsView;
import com.norvovel.android.tuba40.allFragment.signing.SigningFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.SPUtils;
import com.norvovel.android.tuba40.utils.ScreenAdaptive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：书面+签字约定-合约担保-详情界面
 */
public class AgreementGuaranteeDetailsActivity extends BaseActivity<AgreementGuaranteeDetailsPresenter> implements AgreementGuaranteeDetailsView, FcPermissionsCallbacks, OnRequestDataListener {

    @BindView(R.id.guarantee_farmer_sign_img)
    ImageView mGuaranteeFarmerSignImg;
    @BindView(R.id.guarantee_crops_et)
    EditText mGuaranteeCropsEt;
    @BindView(R.id.guarantee_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.guarantee_clause_title_tv)
    TextView mGuaranteeClauseTitleTv;
    @BindView(R.id.guarantee_bond_tv)
    TextView mGuaranteeBondBtn;
    @BindView(R.id.guarantee_clause_rv)
    RecyclerView mGuaranteeClauseRv;
    @BindView(R.id.guarantee_farmer_sign_tv)
    TextView mGuaranteeFarmerSignTv;
    @BindView(R.id.guarantee_farmer_sign_time_tv)
    TextView mGuaranteeFarmerSignTimeTv;
    @BindView(R.id.guarantee_bottom_full_tv)
    TextView mGuaranteeBottomFullTv;
    @BindView(R.id.guarantee_num_et)
    EditText mGuaranteeNumEt;
    @BindView(R.id.guarantee_marchine_sign_tv)
    TextView mGuaranteeMarchineSignTv;
    @BindView(R.id.guarantee_marchine_sign_img)
    ImageView mGuaranteeMarchineSignImg;
    @BindView(R.id.guarantee_job_category_et)
    EditText mGuaranteeJobCategoryEt;
    @BindView(R.id.guarantee_refund_cbx)
    CheckBox mGuaranteeRefundCbx;
    @BindView(R.id.guarantee_marchine_sign_time_tv)
    TextView mGuaranteeMarchineSignTimeTv;
    @BindView(R.id.guarantee_bond_status_tv)
    TextView mGuaranteeBondStatusTv;
    @BindView(R.id.guarantee_bottom_stroke_tv)
    TextView mGuaranteeStrokeTv;
    @BindView(R.id.guarantee_farmer_price_symbol_tv)
    TextView mGuaranteeFarmerPriceSymbolTv;
    @BindView(R.id.guarantee_farmer_price_et)
    EditText mGuaranteeFarmerPriceEt;
    @BindView(R.id.guarantee_refund_tv)
    TextView mGuaranteeRefundTv;
    @BindView(R.id.guarantee_refund_time_exple_tv)
    TextView mGuaranteeRefundTimeExpleTv;
    @BindView(R.id.guarantee_marchine_sign_layout)
    LinearLayout mGuaranteeMarchineSignLayout;
    @BindView(R.id.guarantee_explain_liner)
    LinearLayout explain_liner;
    @BindView(R.id.guarantee_farmer_price_liner)
    LinearLayout mGuaranteeFarmerPriceLiner;
    @BindView(R.id.guarantee_farmer_custom_price_liner)
    LinearLayout mGuaranteeFarmerCustomPriceLiner;
    @BindView(R.id.guarantee_refund_time_tv)
    TextView mGuaranteeRefundTimeTv;
    @BindView(R.id.guarantee_machine_price_et)
    EditText mGuaranteeMachinePriceEt;
    @BindView(R.id.guarantee_farmer_custom_price_et)
    EditText mGuaranteeFarmerCustomPriceEt;
    /**
     * Launch extras; when null, no details request is sent and bundleBean stays null.
     */
    private Bundle mBundle;
    private PromptDialog mPromptDialog;
    /**
     * Read-only clause list adapter; it renders mList, which is cleared and refilled when details
     * arrive.
     */
    private BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean> mAdapter;
    private List<AgreementVoiceDetailsBean.SupplysBean> mList;
    private String mStatus;
    /**
     * Agreement id taken from the "id" extra; it is the "id" parameter of every request this
     * screen sends.
     */
    private String aid;
    /**
     * Both flags start from the extras but are overwritten in getAgreementDetailsSuc by comparing
     * the user id with the agreement's creator and farmer ids. Until that reply arrives, only the
     * extra values apply.
     */
    private boolean isFarmar, isCreated;
    /**
     * Logged-in user; its id is sent as "mid" with each action request, and its role fields decide
     * whether payment is offered.
     */
    private LoginBean mLoginBean;
    @BindView(R.id.guarantee_details_signing_liner)
    LinearLayout signing_liner;
    @BindView(R.id.guarantee_pay_step_liner)
    LinearLayout step_liner;
    /**
     * Cancel-confirmation dialog, built on first use and then reused; its status check runs at
     * confirm time, so it sees the current bundleBean.
     */
    private PromptDialog mCanclePromptDialog;
    @BindView(R.id.guarantee_cancel_liner)
    LinearLayout cancel_liner;
    @BindView(R.id.guarantee_cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.fast_farmer_tv)
    TextView fast_farmer_tv;
    @BindView(R.id.agreed_farmer_name_tv)
    TextView farmer_name_tv;
    @BindView(R.id.agreed_machine_name_tv)
    TextView machine_name_tv;
    @BindView(R.id.tv_provider_agricultural_machinery)
    TextView tv_provider_agricultural_machinery;
    @BindView(R.id.tv_need_agricultural_machinery)
    TextView tv_need_agricultural_machinery;
    @BindView(R.id.tv_left_type_name)
    TextView tv_left_type_name;
    @BindView(R.id.tv_right_type_name)
    TextView tv_right_type_name;
    @BindView(R.id.tv_left_ythf)
    TextView tv_left_ythf;
    @BindView(R.id.cb_lidi)
    CheckBox cb_lidi;
    @BindView(R.id.cb_shengsong)
    CheckBox cb_shengsong;
    @BindView(R.id.cb_miecha)
    CheckBox cb_miecha;
    @BindView(R.id.cb_qudong)
    CheckBox cb_qudong;
    @BindView(R.id.cb_pingzheng)
    CheckBox cb_pingzheng;
    @BindView(R.id.cb_zhenya)
    CheckBox cb_zhenya;
    @BindView(R.id.cb_dayao)
    CheckBox cb_dayao;
    @BindView(R.id.cb_diguan)
    CheckBox cb_diguan;
    @BindView(R.id.cb_moxia)
    CheckBox cb_moxia;
    @BindView(R.id.cb_fumo)
    CheckBox cb_fumo;
    @BindView(R.id.cb_bozong)
    CheckBox cb_bozong;
    @BindView(R.id.cb_moxiajizhong)
    CheckBox cb_moxiajizhong;
    @BindView(R.id.cb_zhonggen)
    CheckBox cb_zhonggen;
    @BindView(R.id.cb_gaodi)
    CheckBox cb_gaodi;
    @BindView(R.id.cb_wurenji)
    CheckBox cb_wurenji;
    @BindView(R.id.cb_quxiong)
    CheckBox cb_quxiong;
    @BindView(R.id.cb_shouge)
    CheckBox cb_shouge;
    @BindView(R.id.cb_zhizhongyumi_1)
    CheckBox cb_zhizhongyumi_1;
    @BindView(R.id.cb_zhizhongyumi_2)
    CheckBox cb_zhizhongyumi_2;
    @BindView(R.id.cb_zhizhongyumi_3)
    CheckBox cb_zhizhongyumi_3;
    @BindView(R.id.cb_zhizhongyumi_4)
    CheckBox cb_zhizhongyumi_4;
    @BindView(R.id.cb_zhizhongyumi_5)
    CheckBox cb_zhizhongyumi_5;
    @BindView(R.id.cb_quanzhu)
    CheckBox cb_quanzhu;
    @BindView(R.id.cb_jiegandabao)
    CheckBox cb_jiegandabao;
    @BindView(R.id.cb_dimojianshi)
    CheckBox cb_dimojianshi;
    @BindView(R.id.et_day)
    EditText et_day;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_mechanical_name)
    EditText et_mechanical_name;
    @BindView(R.id.et_Party_A)
    EditText et_Party_A;
    @BindView(R.id.et_year)
    EditText et_year;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_all_money)
    EditText et_all_money;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_account)
    EditText et_bank_account;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.et_month)
    EditText et_month;
    @BindView(R.id.ll_sing_custom)
    LinearLayout ll_sing_custom;
    @BindView(R.id.ll_sing_ythf)
    LinearLayout ll_sing_ythf;
    @BindView(R.id.et_crops)
    EditText et_crops;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_county_district)
    EditText et_county_district;
    @BindView(R.id.et_province)
    EditText et_province;
    @BindView(R.id.et_address_details)
    EditText et_address_details;
    @BindView(R.id.et_addres)
    EditText et_addres;
    @BindView(R.id.et_contacts)
    EditText et_contacts;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_fax)
    EditText et_fax;
    @BindView(R.id.et_postal_code)
    EditText et_postal_code;

    /**
     * Receiver-phone dialog and its child views, built once by initSelectPhoneDialog and kept for
     * reuse.
     */
    PublicDialog selectPhoneDialog;
    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so its replies come back through the
        // AgreementGuaranteeDetailsView methods implemented below.
        mPresenter = new AgreementGuaranteeDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_guarantee;
    }

    @Override
    public void initView() {
        // initRv has to run before requestData, so the adapter and mList exist by the time the
        // details reply fills the clause list.
        setTitle("书面+签字约定");
        initRv();
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mBundle != null) {
            mStatus = mBundle.getString("status");
            aid = mBundle.getString("id");
            // Role flags from the extras default to false and are only provisional until the
            // server reply recomputes them.
            isFarmar = mBundle.getBoolean("isFarmar", false);
            isCreated = mBundle.getBoolean("isCreated", false);
            Log.e("initView+isCreated", "-status:" + mStatus + "-isCreated:" + isCreated + "-isFarmar:" + isFarmar);
            // The request is only sent when extras are present; with no extras, every click path
            // that checks bundleBean just shows the reload toast.
            requestData();
        }
        SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
    }

    @Override
    public void requestData() {
        // The details request carries only the agreement id; the user is not part of it.
        Map<String, String> map = new HashMap<>();
        map.put("id", aid);
        mPresenter.getAgreementDetails(map);
    }

    /**
     * One handler for every clickable view on the screen, dispatched by view id. Most branches
     * need bundleBean, so they toast and return while details are not yet loaded.
     */
    @OnClick({R.id.guarantee_bond_tv, R.id.guarantee_bottom_full_tv, R.id.tv_right, R.id.guarantee_farmer_sign_tv, R.id.guarantee_marchine_sign_tv, R.id.guarantee_pay_step_tv, R.id.guarantee_bottom_stroke_tv, R.id.guarantee_farmer_sign_img, R.id.guarantee_refund_tv, R.id.guarantee_marchine_sign_img, R.id.guarantee_explain_tv})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.guarantee_bond_tv:
                // The bond-payment button only shows an error tip; no payment flow starts from
                // here.
                showErrorTip("暂不能缴费");

                break;
            case R.id.guarantee_bottom_full_tv:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The status string is mapped to an int with the same table used in
                // getAgreementDetailsSuc. Only CREATED, WAIT_PAY, PAY_FAIL, EFFECTED, FINISHED and
                // REJECTED trigger an action; the other statuses fall through with nothing done.
                String status = bundleBean.getStatus();
                int type;
                switch (status) {
                    case "CREATED":
                        type = 0;
                        break;
                    case "WAIT_PAY":
                        type = 1;
                        break;
                    case "PAY_FAIL":
                        type = 2;
                        break;
                    case "WAIT_SIGN":
                        type = 3;
                        break;
                    case "ONE_SIGNED":
                        type = 4;
                        break;
                    case "EFFECTED":
                        type = 5;
                        break;
                    case "FINISHED":
                        type = 6;
                        break;
                    case "REJECTED":
                        type = 7;
                        break;
                    case "CANCELED":
                        type = 8;
                        break;
                    default:
                        type = -1;
                }
                switch (type) {
                    case 0:
                        // A draft is sent to the other party by phone number, which the dialog
                        // collects before calling applyRelate.
                        initSelectPhoneDialog(aid);
                        break;
                    case 1:
                    case 2:
                        // Login info is re-read so role changes saved since the screen opened
                        // apply. Service-provider or farmer accounts just close the screen.
                        // Everyone else is sent to OrderPayActivity with the agreement code and
                        // its publish fee.
                        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                            finish();
                            fininshActivityAnim();
                        } else {
                            bundle = new Bundle();
                            bundle.putString("flag", "publish_agreement_details");
                            bundle.putString("bid_id", "");
                            bundle.putString("order_id", bundleBean.getCode());
                            bundle.putString("pay_fee", bundleBean.getPubFee());
                            startActivity(OrderPayActivity.class, bundle);
                        }
                        break;
                    // The finish dialog is created once; confirming sends finishAgreement with the
                    // user and agreement ids, handled in finishAgreementSuc.
                    case 5:
                        //完成
                        if (mPromptDialog == null) {
                            mPromptDialog = new PromptDialog(mContext, "点击确定后这份合约即完成结束,请确定是否已完成？");
                            mPromptDialog.setTitle("温馨提示");
                            mPromptDialog.setBtnText("取消", "确定");
                            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", mLoginBean.getId());
                                    map.put("id", aid);
                                    mPresenter.finishAgreement(map);
                                }
                            });
                        }
                        mPromptDialog.show();
                        break;
                    case 6:
                        //去评价
                        bundle = new Bundle();
                        bundle.putString("bid_id", aid);
                        startActivity(AgreementPublishEvActivity.class, bundle);
                        break;
                    case 7:
                        //重新提交给对方阅
                        bundle = new Bundle();
                        // A rejected agreement is reopened in ApplyGuaranteeActivity in update
                        // mode with the whole bean as a Parcelable, and this screen closes.
                        bundle.putBoolean("isUpdata", true);
                        bundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyGuaranteeActivity.class, bundle);
                        finish();
                        break;
                }
                break;
            case R.id.guarantee_bottom_stroke_tv:
                // The bundleBean null check is skipped here; this button is switched visible in
                // bondRefund, which only runs after details have loaded.
                bundle = new Bundle();
                bundle.putString("bid", aid);
                bundle.putString("dpst", bundleBean.getDeposit().getDpst());
                startActivity(AgreementGuaranteeStrokeAcitivity.class, bundle);
                break;
            case R.id.guarantee_farmer_sign_img:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The large-image viewer gets a one-item list holding the farmer's signature
                // image, starting at index 0.
                ArrayList<String> pics = new ArrayList<>();
                pics.add(bundleBean.getBsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, pics, 0);
                break;
            case R.id.guarantee_farmer_sign_tv:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The label text doubles as signing state: only "点击签字" and "待签字" allow further
                // steps. Any other text, such as the signer's name set after signing, means that
                // side is signed, and only the farmer is told so.
                if (!mGuaranteeFarmerSignTv.getText().toString().trim().equals("点击签字") && !mGuaranteeFarmerSignTv.getText().toString().trim().equals("待签字")) {
                    if (isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }
                // In WAIT_SIGN the receiver signs first, so a creator is told to wait. In
                // ONE_SIGNED the creator signs next and the receiver waits. The label "待签字" marks
                // the other party's slot and only produces a hint.
                if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                    if (isCreated) {
                        showShortToast("请等待接收方签字后可签字");
                    } else {
                        if (mGuaranteeFarmerSignTv.getText().toString().trim().equals("待签字")) {
                            showShortToast("请点击'点击签字'进行签字");
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, bundle);
                    }
                } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                    if (isCreated) {
                        if (mGuaranteeFarmerSignTv.getText().toString().trim().equals("待签字")) {
                            showShortToast("请点击'点击签字'进行签字");
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, bundle);
                    } else {
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            // Same viewer path as the farmer image, but for the machine-side signature.
            case R.id.guarantee_marchine_sign_img:
                //点击查看签字大图
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> spics = new ArrayList<>();
                spics.add(bundleBean.getSsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, spics, 0);
                break;
            case R.id.guarantee_marchine_sign_tv:
                //跳转到签字界面
                //判断是 点击签字  才会跳转

                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Same text-as-state test as the farmer label, but the "already signed" toast goes
                // only to the non-farmer side.
                if (!mGuaranteeMarchineSignTv.getText().toString().trim().equals("点击签字") && !mGuaranteeMarchineSignTv.getText().toString().trim().equals("待签字")) {

                    if (!isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }
                boolean onePartNoSign = isFarmar;
                // Machine-side signing rules. In WAIT_SIGN a creator waits, a receiving farmer is
                // pointed to the farmer slot, and a receiving machine operator signs. In
                // ONE_SIGNED only the creator goes on to sign. Other statuses do nothing.
                if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                    // 待签字
                    if (isCreated) {
                        //自己创建的合约,等待接收方签字
                        showShortToast("请等待接收方签字后可签字");
                    } else if (isFarmar) {
                        //非创建者,自己是农场主,提示到农场主处签字
                        showShortToast("本约定您不是农机手,请点击农场主处签字");
                    } else {
                        //非创建者,自己是农机手,跳转到签字页
                        if (mGuaranteeMarchineSignTv.getText().toString().trim().equals("待签字")) {
                            showShortToast("请点击'点击签字'进行签字");
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, bundle);
                    }
                } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                    //单人签订
                    if (isCreated) {
                        //自己创建的合约,跳转到签字页
                        if (mGuaranteeMarchineSignTv.getText().toString().trim().equals("待签字")) {
                            showShortToast("请点击'点击签字'进行签字");
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, bundle);
                    } else {
                        //别人创建的合约,等待发起方签字
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            case R.id.guarantee_refund_tv:
                //调用退还保证金接口
                Map<String, String> map = new HashMap<>();
                map.put("mid", mLoginBean.getId());
                map.put("id", aid);
                mPresenter.refundDpstAgreement(map);
                break;
            case R.id.tv_right:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The title-bar right button's text selects its action: "编辑" opens the
                // modify/delete menu and "取消" opens the cancel dialog. getAgreementDetailsSuc and
                // the *Suc callbacks set that text from the status.
                if (tv_right.getText().toString().equals("编辑")) {
                    showPopupWindowMenu(tv_right);
                } else if (tv_right.getText().toString().equals("取消")) {
                    if (mCanclePromptDialog == null) {
                        mCanclePromptDialog = new PromptDialog(mContext, "点击取消后这份合约将无法继续履行,请确定是否取消？");
                        mCanclePromptDialog.setTitle("温馨提示");
                        mCanclePromptDialog.setBtnText("暂不", "确定");
                        mCanclePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Cancel is only sent for WAIT_SIGN, ONE_SIGNED or REJECTED. The
                                // check uses bundleBean at confirm time, so a status set locally
                                // by rejectAgreementSuc counts.
                                if (bundleBean.getStatus().equals("WAIT_SIGN") ||
                                        bundleBean.getStatus().equals("ONE_SIGNED") || bundleBean.getStatus().equals("REJECTED")) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", mLoginBean.getId());
                                    map.put("id", aid);
                                    mPresenter.cancelAgreement(map);
                                } else {
                                    showShortToast("目前状态无法取消");
                                }
                            }
                        });
                    }
                    mCanclePromptDialog.show();
                }
                break;
            case R.id.guarantee_explain_tv:
                //驳回 调用驳回接口
                Map<String, String> rejectmap = new HashMap<>();
                rejectmap.put("mid", mLoginBean.getId());
                rejectmap.put("id", aid);
                mPresenter.rejectAgreement(rejectmap);
                break;
        }
    }

    //初始化Rv
    private void initRv() {
        // Each row shows "number、" plus the clause text in a disabled EditText with its delete
        // icon hidden. The shared item layout is reused here as a read-only list.
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean>(this, mList, R.layout.item_rv_edittext) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, AgreementVoiceDetailsBean.SupplysBean item) {
                holder.setText(R.id.item_rv_tv_number, item.getNumber() + "、");
                EditText et = holder.getEditText(R.id.item_rv_et);
                et.setEnabled(false);
                et.setText(item.getItem());
                holder.setVisible(R.id.item_rv_et_del, false);
            }
        };
        // A zero change duration makes rows refreshed by notifyDataSetChanged redraw without the
        // default change animation.
        mGuaranteeClauseRv.getItemAnimator().setChangeDuration(0);
        mGuaranteeClauseRv.setLayoutManager(new LinearLayoutManager(this));
        mGuaranteeClauseRv.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mGuaranteeClauseRv);
    }

    /**
     * 点击编辑弹出popupWindow的方法
     */
    private void showPopupWindowMenu(View view) {
        // A new popup is built on each tap and is dismissed by each of its actions. It reuses
        // another layout whose two entries are relabelled as modify and delete.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        TextView modifyTv = contentView.findViewById(R.id.popup_new_product_modify_tv);//修改
        TextView deleteTv = contentView.findViewById(R.id.popup_new_product_delete_tv);//删除
        modifyTv.setText("修改");
        deleteTv.setText("删除");
        //处理popWindow 显示内容
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        popupWindow.setTouchable(true);
        //点击外部popueWindow消失
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The window is focusable and drops below the clicked view.
        popupWindow.showAsDropDown(view);


        //修改
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Modify is allowed only to the creator, and only before signing starts (CREATED,
                // WAIT_PAY, PAY_FAIL) or after a rejection. It reopens the editor in update mode
                // and closes this screen.
                if (isCreated) {
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY") || bundleBean.getStatus().equals("PAY_FAIL") || bundleBean.getStatus().equals("REJECTED")) {
                        Bundle bundle;
                        bundle = new Bundle();
                        bundle.putBoolean("isUpdata", true);
                        bundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyGuaranteeActivity.class, bundle);
                        finish();
                    } else {
                        showShortToast("目前状态无法修改");
                    }
                } else {
                    showShortToast("您不是发起方无法修改");
                }
                popupWindow.dismiss();
            }
        });
        //删除 根据status 来判断是否能删除
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭PopueWondow
                popupWindow.dismiss();
                // The creator may delete before signing starts or once the agreement is CANCELED
                // or FINISHED. The other party may delete only in CANCELED or FINISHED. A
                // successful delete closes the screen in deleteAgreementSuc.
                if (isCreated) {
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY")
                            || bundleBean.getStatus().equals("PAY_FAIL") || bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> deletemap = new HashMap<>();
                        deletemap.put("mid", mLoginBean.getId());
                        deletemap.put("id", aid);
                        mPresenter.deleteAgreement(deletemap);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                }
               else {
                    if (bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> deletemap = new HashMap<>();
                        deletemap.put("mid", mLoginBean.getId());
                        deletemap.put("id", aid);
                        mPresenter.deleteAgreement(deletemap);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                }

                popupWindow.dismiss();
            }
        });
        // Tapping the popup's own background also dismisses it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The dialog and its listeners are created on the first call only. The confirm listener keeps
     * the raid from that call, and later calls simply show the same dialog again.
     */
    private void initSelectPhoneDialog(String raid) {
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = (EditText) selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = (ImageView) selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            // The contact-picker icon first asks for contacts permission; the picker opens from
            // onPermissionsGranted.
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPhonePermission();
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhoneDialog.dismiss();
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    // An input that is empty after all spaces are removed is rejected. The length
                    // test then runs on the raw text, spaces included. For example, "12345678901"
                    // (11 chars) passes and "1234567890" (10) is rejected. The number sent is only
                    // trimmed at the ends.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    }
                    if (input_receive_ed.getText().toString().length() < 11) {
                        showShortToast("手机号码号码格式错误");
                        return;
                    }
                    selectPhoneDialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("mid", mLoginBean.getId());
                    map.put("id", raid);
                    map.put("mobile", input_receive_ed.getText().toString().trim());
                    mPresenter.applyRelate(map);

                }
            });

        }
        selectPhoneDialog.show();
    }

    boolean isConfirm = false;

    /**
     * Request code 12 links this request to the check in onPermissionsGranted.
     */
    private void initPhonePermission() {
        String perms[] = {
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS",
        };
        //请求无权限的权限！Permission request
        FcPermissions.requestPermissions(AgreementGuaranteeDetailsActivity.this, getString(R.string.receive_fc), 12, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After the grant, the system contact picker opens with request code 100, which
        // onActivityResult handles.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handed to the permission library with prompt and button strings, for the case where the
        // user has blocked future prompts.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断结果是否成功
        if (RESULT_OK == resultCode) {
            // 选择联系人
            if (requestCode == 100) {
                // Request code 100 is the contact pick started after the permission was granted.
                if (data != null) {
                    Log.i("TAG", "回调开始");
                    // The picker returns a contact URI; the first query reads that contact row.
                    Uri contactData = data.getData();
                    //1.先去查询联系人姓名
                    ContentResolver resolver = getContentResolver();
                    Cursor cursor = resolver.query(contactData, null, null, null, null);
                    // The loop body ends in break, so at most one contact row is read; an empty
                    // cursor skips it.
                    while (cursor.moveToFirst()) {
                        // 获取联系人姓名
                        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // Phone rows are looked up by CONTACT_ID equal to the picked row's "_id"
                        // value, and only the first phone row is used.
                        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                                        + cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)), null, null);
                        if (phones.moveToFirst()) {
                            // 获取联系人手机号
                            String phone = phones.getString(phones.getColumnIndex("data1"));
                            String startNo = "",endNo = "";
                            // Spaces and then hyphens are removed, so "138-0013 8000" becomes
                            // "13800138000". The cursor is moved to the end of the filled text.
                            startNo =  phone.replaceAll(" ", "");
                            endNo = startNo.replaceAll("-", "");
                            input_receive_ed.setText(endNo);
                            if (endNo.length() > 0) {
                                input_receive_ed.setSelection(endNo.length());
                            }
                        }
                        phones.close();
                        break;
                    }
                    cursor.close();
                }

            }
        }
    }


    @Override
    public void showLoading(String msg) {
        // Loading, stop and error callbacks from the presenter map straight onto the base
        // activity's progress dialog and toast.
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

    /**
     * Last loaded agreement; null until the first reply and again while a reload after signing is
     * pending. The click handlers and the *Suc callbacks read and update it.
     */
    AgreementVoiceDetailsBean bundleBean;

    @Override
    public void getAgreementDetailsSuc(AgreementVoiceDetailsBean agreementDetailsBean) {
        bundleBean = agreementDetailsBean;
        //判断是否是发起方
        if (mLoginBean.getId().equals(agreementDetailsBean.getCmid() + "")) {
            isCreated = true;
        } else {
            isCreated = false;
        }
        //判断是否是农场主 是农场主 isFarmar为 true
        if (mLoginBean.getId().equals(String.valueOf(agreementDetailsBean.getBmember().getId()))) {
            isFarmar = true;
        } else {
            isFarmar = false;
        }
        int index1 = 0;
        int index2 = 1;
        // 需要先删除再添加；否则会报：Exception: The specified child already has a parent
        signing_liner.removeView(ll_sing_custom);
        signing_liner.removeView(ll_sing_ythf);
        // For "供应农机" agreements the block from the ythf layout goes first and the party labels are
        // swapped. The fixed cooperative name goes on the farmer side, and the farmer member's
        // name goes on the machine side. Any other sign type uses the reverse order and mapping.
        if ("供应农机".equals(agreementDetailsBean.getSignType())) {
            signing_liner.addView(ll_sing_ythf, index1);
            signing_liner.addView(ll_sing_custom, index2);
            farmer_name_tv.setText("示例县样本\n农机合作社");
            fast_farmer_tv.setText("甲方:");
            tv_left_type_name.setText("甲方:");
            tv_right_type_name.setText("甲方:");
            tv_left_ythf.setText("甲方:");
            tv_left_type_name.setText("乙方:");
            machine_name_tv.setText(agreementDetailsBean.getBmember().getName());
            tv_provider_agricultural_machinery.setText("乙方");
            tv_need_agricultural_machinery.setText("甲方");
        } else {
            signing_liner.addView(ll_sing_custom, index1);
            signing_liner.addView(ll_sing_ythf, index2);
            farmer_name_tv.setText(agreementDetailsBean.getBmember().getName());
            fast_farmer_tv.setText("甲方:");
            tv_left_type_name.setText("甲方:");
            tv_right_type_name.setText("乙方:");
            tv_left_ythf.setText("乙方:");
            tv_left_type_name.setText("甲方:");
            machine_name_tv.setText("示例县样本\n农机合作社");
            tv_provider_agricultural_machinery.setText("甲方");
            tv_need_agricultural_machinery.setText("乙方");
        }
        // A non-empty remark is parsed into the extra form fields and checkboxes. A parse failure
        // is swallowed, and the fields then keep whatever they already show.
        if(!TextUtils.isEmpty(agreementDetailsBean.getRemark())){
            ApplyYtnfGuaranteeBean applyYtnfGuaranteeBean = null;
            try {
                applyYtnfGuaranteeBean = ApplyYtnfGuaranteeBean.toObject(agreementDetailsBean.getRemark());
            } catch (Exception e) {
            }
            if (applyYtnfGuaranteeBean != null) {
                et_Party_A.setText(applyYtnfGuaranteeBean.et_Party_A);
                et_mechanical_name.setText(applyYtnfGuaranteeBean.et_mechanical_name);
                et_crops.setText(applyYtnfGuaranteeBean.et_crops);
                et_city.setText(applyYtnfGuaranteeBean.et_city);
                et_province.setText(applyYtnfGuaranteeBean.et_province);
                et_address_details.setText(applyYtnfGuaranteeBean.et_address_details);
                et_county_district.setText(applyYtnfGuaranteeBean.et_county_district);
                et_area.setText(applyYtnfGuaranteeBean.et_area);
                et_year.setText(applyYtnfGuaranteeBean.et_year);
                et_month.setText(applyYtnfGuaranteeBean.et_month);
                et_day.setText(applyYtnfGuaranteeBean.et_day);
                et_money.setText(applyYtnfGuaranteeBean.et_money);
                et_all_money.setText(applyYtnfGuaranteeBean.et_all_money);
                et_bank_name.setText(applyYtnfGuaranteeBean.et_bank_name);
                et_bank_account.setText(applyYtnfGuaranteeBean.et_bank_account);
                et_bank_num.setText(applyYtnfGuaranteeBean.et_bank_num);
                et_addres.setText(applyYtnfGuaranteeBean.et_addres);
                et_contacts.setText(applyYtnfGuaranteeBean.et_contacts);
                et_phone.setText(applyYtnfGuaranteeBean.et_phone);
                et_fax.setText(applyYtnfGuaranteeBean.et_fax);
                et_postal_code.setText(applyYtnfGuaranteeBean.et_postal_code);
                cb_lidi.setChecked(applyYtnfGuaranteeBean.cb_lidi);
                cb_shengsong.setChecked(applyYtnfGuaranteeBean.cb_shengsong);
                cb_miecha.setChecked(applyYtnfGuaranteeBean.cb_miecha);
                cb_qudong.setChecked(applyYtnfGuaranteeBean.cb_qudong);
                cb_pingzheng.setChecked(applyYtnfGuaranteeBean.cb_pingzheng);
                cb_zhenya.setChecked(applyYtnfGuaranteeBean.cb_zhenya);
                cb_dayao.setChecked(applyYtnfGuaranteeBean.cb_dayao);
                cb_diguan.setChecked(applyYtnfGuaranteeBean.cb_diguan);
                cb_moxia.setChecked(applyYtnfGuaranteeBean.cb_moxia);
                cb_fumo.setChecked(applyYtnfGuaranteeBean.cb_fumo);
                cb_bozong.setChecked(applyYtnfGuaranteeBean.cb_bozong);
                cb_moxiajizhong.setChecked(applyYtnfGuaranteeBean.cb_moxiajizhong);
                cb_zhonggen.setChecked(applyYtnfGuaranteeBean.cb_zhonggen);
                cb_gaodi.setChecked(applyYtnfGuaranteeBean.cb_gaodi);
                cb_wurenji.setChecked(applyYtnfGuaranteeBean.cb_wurenji);
                cb_quxiong.setChecked(applyYtnfGuaranteeBean.cb_quxiong);
                cb_shouge.setChecked(applyYtnfGuaranteeBean.cb_shouge);
                cb_zhizhongyumi_1.setChecked(applyYtnfGuaranteeBean.cb_zhizhongyumi_1);
                cb_zhizhongyumi_2.setChecked(applyYtnfGuaranteeBean.cb_zhizhongyumi_2);
                cb_zhizhongyumi_3.setChecked(applyYtnfGuaranteeBean.cb_zhizhongyumi_3);
                cb_zhizhongyumi_4.setChecked(applyYtnfGuaranteeBean.cb_zhizhongyumi_4);
                cb_zhizhongyumi_5.setChecked(applyYtnfGuaranteeBean.cb_zhizhongyumi_5);
                cb_quanzhu.setChecked(applyYtnfGuaranteeBean.cb_quanzhu);
                cb_jiegandabao.setChecked(applyYtnfGuaranteeBean.cb_jiegandabao);
                cb_dimojianshi.setChecked(applyYtnfGuaranteeBean.cb_dimojianshi);
                cb_zhizhongyumi_5.setChecked(applyYtnfGuaranteeBean.cb_zhizhongyumi_5);
            }
        }

        mGuaranteeNumEt.setText(agreementDetailsBean.getAcre());
        mGuaranteeCropsEt.setText(agreementDetailsBean.getCrop());
        mGuaranteeJobCategoryEt.setText(agreementDetailsBean.getCategory());
        //作业价格
        if (StringUtils.isNotEmpty(agreementDetailsBean.getPrice()) && Double.parseDouble(agreementDetailsBean.getPrice()) > 0) {
            mGuaranteeFarmerPriceEt.setText(agreementDetailsBean.getPrice());
        } else {
            mGuaranteeFarmerPriceLiner.setVisibility(View.GONE);
        }
        // A price description is appended after a comma symbol in its own field.
        if (StringUtils.isNotEmpty(agreementDetailsBean.getPriceDesc())) {
            mGuaranteeFarmerPriceSymbolTv.setText(",");
            mGuaranteeFarmerCustomPriceEt.setText(agreementDetailsBean.getPriceDesc());
        }
        mGuaranteeMachinePriceEt.setText(agreementDetailsBean.getDeposit().getDpst());
        //保证金退还条件
        if (agreementDetailsBean.getDeposit().getBackCond().equals("BACK_BY_REACH")) {
            //要求的时间内赶到立即退还保证金
            mGuaranteeRefundCbx.setText("要求的时间内赶到立即退还保证金");
            mGuaranteeRefundTimeExpleTv.setText("到达时间：");
            mGuaranteeRefundTimeTv.setText(agreementDetailsBean.getDeposit().getCondDate());
            mGuaranteeRefundTv.setText("已到达,退还保证金");
        } else {
            //要求的时间内完成立即退还保证金
            mGuaranteeRefundCbx.setText("要求的时间内完成立即退还保证金");
            mGuaranteeRefundTimeExpleTv.setText("完成时间：");
            mGuaranteeRefundTimeTv.setText(agreementDetailsBean.getDeposit().getCondDate());
            mGuaranteeRefundTv.setText("已完成,退还保证金");
        }
        // An empty or missing supply list leaves the current rows in place, so after a reload the
        // old clauses stay shown.
        if (StringUtils.isListNotEmpty(agreementDetailsBean.getSupplys())) {
            mList.clear();
            mList.addAll(agreementDetailsBean.getSupplys());
            mAdapter.notifyDataSetChanged();
        }

        // Same status-to-int table as the bottom-button handler, so the labels set here match what
        // onViewClicked does for each status.
        String status = agreementDetailsBean.getStatus();
        int type;
        switch (status) {
            case "CREATED":
                type = 0;
                break;
            case "WAIT_PAY":
                type = 1;
                break;
            case "PAY_FAIL":
                type = 2;
                break;
            case "WAIT_SIGN":

                type = 3;
                break;
            case "ONE_SIGNED":
                type = 4;
                break;
            case "EFFECTED":
                type = 5;
                break;
            case "FINISHED":
                type = 6;
                break;
            case "REJECTED":
                type = 7;
                break;
            case "CANCELED":
                type = 8;
                break;
            default:
                type = -1;
        }
        switch (type) {
            //草稿
            case 0:

                // For a draft the right button opens the edit menu and the bottom button sends the
                // draft to the other party.
                tv_right.setText("编辑");
                //提交给对方
                mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                mGuaranteeBottomFullTv.setText("提交给对方");

                break;
            //待缴纳技术服务费
            case 1:
                // Payment prompts appear only for the creator. The receiver sees no action for
                // WAIT_PAY or PAY_FAIL.
                if (isCreated) {
                    tv_right.setText("编辑");
                    //去支付
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("去支付手续费");
                }
                break;
            case 2:
                if (isCreated) {
                    tv_right.setText("编辑");
                    //去支付
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("去支付手续费");
                }
                break;
            //待签订
            case 3:
                //发起者跟接收者都可取消
                tv_right.setText("取消");
                mGuaranteeBottomFullTv.setVisibility(View.GONE);
                if (!isCreated) {
                    //可能双方都没签
                    explain_liner.setVisibility(View.VISIBLE);
                    signing_liner.setVisibility(View.VISIBLE);
                    mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                    mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                    if (isFarmar) {
                        mGuaranteeFarmerSignTv.setText("点击签字");
                        mGuaranteeMarchineSignTv.setText("待签字");
                    } else {
                        mGuaranteeFarmerSignTv.setText("待签字");
                        mGuaranteeMarchineSignTv.setText("点击签字");
                    }

                }
                // The deposit display is refreshed, then the refund and stroke buttons are hidden
                // again, because the agreement is not in effect yet.
                bondRefund();
                mGuaranteeRefundTv.setVisibility(View.GONE);
                mGuaranteeStrokeTv.setVisibility(View.GONE);
                break;
            //单人签订(双方签订之前)
            case 4:
                //隐藏驳回说明,显示签字
                explain_liner.setVisibility(View.GONE);
                signing_liner.setVisibility(View.VISIBLE);
                mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                // In ONE_SIGNED the creator is the one still to sign, so the creator's farmer slot
                // is marked for signing. The slot of a side that has signed is then replaced
                // below.
                if (isCreated) {
                    mGuaranteeFarmerSignTv.setText("点击签字");
                    mGuaranteeMarchineSignTv.setText("待签字");
                } else {
                    mGuaranteeFarmerSignTv.setText("待签字");
                    mGuaranteeMarchineSignTv.setText("点击签字");
                }
                // A signed side shows its signature image when a URL exists, otherwise the
                // member's name. A non-null picture with an empty URL shows neither and keeps the
                // label text. The sign time keeps its first 10 characters, so a "yyyy-MM-dd
                // HH:mm:ss" value shows only the "yyyy-MM-dd" part.
                if (agreementDetailsBean.getBsigned().equals("YES")) {
                    //显示图片
                    if (agreementDetailsBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(agreementDetailsBean.getBsignPic().getUrl())) {
                            mGuaranteeFarmerSignTv.setVisibility(View.GONE);
                            mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, agreementDetailsBean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                        }
                    } else {
                        //显示姓名
                        mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeFarmerSignImg.setVisibility(View.GONE);
                        mGuaranteeFarmerSignTv.setText(agreementDetailsBean.getBmember().getName());
                    }
                    mGuaranteeFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String time = agreementDetailsBean.getBsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mGuaranteeFarmerSignTimeTv.setText(time);
                }
                // Machine-side counterpart of the farmer block, using the supplier member's name
                // and sign time.
                if (agreementDetailsBean.getSsigned().equals("YES")) {
                    //显示图片
                    if (agreementDetailsBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(agreementDetailsBean.getSsignPic().getUrl())) {
                            mGuaranteeMarchineSignTv.setVisibility(View.GONE);
                            mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, agreementDetailsBean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                        }
                    } else {
                        //显示姓名
                        mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeMarchineSignImg.setVisibility(View.GONE);
                        mGuaranteeMarchineSignTv.setText(agreementDetailsBean.getSmember().getName());
                    }
                    mGuaranteeMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String time = agreementDetailsBean.getSsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mGuaranteeMarchineSignTimeTv.setText(time);
                }
                bondRefund();
                mGuaranteeRefundTv.setVisibility(View.GONE);
                mGuaranteeStrokeTv.setVisibility(View.GONE);
                break;
            //生效
            case 5:

                //双方签字
                signing_liner.setVisibility(View.VISIBLE);
                mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                if (agreementDetailsBean.getBsigned().equals("YES")) {
                    //显示图片
                    if (agreementDetailsBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(agreementDetailsBean.getBsignPic().getUrl())) {
                            mGuaranteeFarmerSignTv.setVisibility(View.GONE);
                            mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, agreementDetailsBean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                        }
                    } else {
                        //显示姓名
                        mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeFarmerSignImg.setVisibility(View.GONE);
                        mGuaranteeFarmerSignTv.setText(agreementDetailsBean.getBmember().getName());
                    }
                    mGuaranteeFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String time = agreementDetailsBean.getBsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mGuaranteeFarmerSignTimeTv.setText(time);
                }
                if (agreementDetailsBean.getSsigned().equals("YES")) {
                    //显示图片
                    if (agreementDetailsBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(agreementDetailsBean.getSsignPic().getUrl())) {
                            mGuaranteeMarchineSignTv.setVisibility(View.GONE);
                            mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, agreementDetailsBean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                        }
                    } else {
                        //显示姓名
                        mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeMarchineSignImg.setVisibility(View.GONE);
                        mGuaranteeMarchineSignTv.setText(agreementDetailsBean.getSmember().getName());
                    }
                    mGuaranteeMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String time = agreementDetailsBean.getSsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mGuaranteeMarchineSignTimeTv.setText(time);
                }
                //农场主 显示完成作业
                if (isFarmar) {
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("完成并评价");
                }
                bondRefund();
                //如果有诉求,显示进展
                if (agreementDetailsBean.getAppealed().equals("YES")) {
                    step_liner.setVisibility(View.VISIBLE);
                } else {
                    step_liner.setVisibility(View.GONE);
                }
                break;
            //完成
            case 6:
                // A finished agreement shows both signatures. Any signature image with a URL is
                // then loaded again whatever its signed flag.
                tv_right.setText("编辑");
                signing_liner.setVisibility(View.VISIBLE);
                mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                if (agreementDetailsBean.getBsigned().equals("YES")) {
                    //显示图片
                    if (agreementDetailsBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(agreementDetailsBean.getBsignPic().getUrl())) {
                            mGuaranteeFarmerSignTv.setVisibility(View.GONE);
                            mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, agreementDetailsBean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                        }
                    } else {
                        //显示姓名
                        mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeFarmerSignImg.setVisibility(View.GONE);
                        mGuaranteeFarmerSignTv.setText(agreementDetailsBean.getBmember().getName());
                    }
                    mGuaranteeFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String time = agreementDetailsBean.getBsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mGuaranteeFarmerSignTimeTv.setText(time);
                }
                if (agreementDetailsBean.getSsigned().equals("YES")) {
                    //显示图片
                    if (agreementDetailsBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(agreementDetailsBean.getSsignPic().getUrl())) {
                            mGuaranteeMarchineSignTv.setVisibility(View.GONE);
                            mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, agreementDetailsBean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                        }
                    } else {
                        //显示姓名
                        mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeMarchineSignImg.setVisibility(View.GONE);
                        mGuaranteeMarchineSignTv.setText(agreementDetailsBean.getSmember().getName());
                    }
                    mGuaranteeMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String time = agreementDetailsBean.getSsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mGuaranteeMarchineSignTimeTv.setText(time);
                }
                if (agreementDetailsBean.getBsignPic() != null && StringUtils.isNotEmpty(agreementDetailsBean.getBsignPic().getUrl())) {
                    mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, agreementDetailsBean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                }
                if (agreementDetailsBean.getSsignPic() != null && StringUtils.isNotEmpty(agreementDetailsBean.getSsignPic().getUrl())) {
                    mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, agreementDetailsBean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                }
                //农场主 未评价时显示去评价
                if (isFarmar) {
                    // The farmer gets an evaluate button only while the "NO" evaluated flag is
                    // set.
                    if (agreementDetailsBean.getBevaled().equals("NO")) {
                        mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                        mGuaranteeBottomFullTv.setText("去评价");
                    } else {
                        mGuaranteeBottomFullTv.setVisibility(View.GONE);
                    }
                }
                bondRefund();
                //如果有诉求,显示进展
                if (agreementDetailsBean.getAppealed().equals("YES")) {
                    step_liner.setVisibility(View.VISIBLE);
                } else {
                    step_liner.setVisibility(View.GONE);
                }
                // After bondRefund, a farmer's refund button is hidden again, so a finished
                // agreement never offers a refund.
                if (isFarmar) {
                    mGuaranteeRefundTv.setVisibility(View.GONE);
                }
                break;
            //驳回
            case 7:
                //自己是发起方显示提交给对方
                if (isCreated) {
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("重新提交给对方阅");
                } else {
                    tv_right.setText("取消");
                }
                break;
            //取消
            case 8:
                //显示取消信息
                tv_right.setText("编辑");
                cancel_liner.setVisibility(View.VISIBLE);
                // The canceller is named by comparing the cancelling member id with the farmer id.
                // A match shows the farmer's name, and anything else shows the supplier's name.
                if (bundleBean.getTmid().equals(bundleBean.getBmember().getId())) {
                    cancel_tv.setText("“" + bundleBean.getBmember().getName() + "”");
                } else {
                    cancel_tv.setText("“" + bundleBean.getSmember().getName() + "”");
                }

                break;
        }
    }

    /**
     * Updates the bond status label and the bond, refund and stroke buttons from the deposit
     * status. It needs bundleBean and its deposit to be non-null, so it is only called from
     * getAgreementDetailsSuc. Unknown statuses change nothing.
     */
    private void bondRefund() {
        Log.e("bondRefund+Status", ": " + bundleBean.getDeposit().getStatus());
        String status = bundleBean.getDeposit().getStatus();
        int type;
        switch (status) {
            case "WAIT_PAY":
                type = 0;
                break;
            case "PAY_SUCC":
                type = 1;
                break;
            case "PAY_FAIL":
                type = 2;
                break;
            case "REFUND_SUCC":
                type = 3;
                break;
            case "REFUND_FAIL":
                type = 4;
                break;
            default:
                type = -1;
        }
        //WAIT_PAY, PAY_SUCC, PAY_FAIL,REFUND_SUCC,REFUND_FAIL;
        switch (type) {
            //待支付 隐藏退还按钮
            case 0:
                mGuaranteeRefundTv.setVisibility(View.GONE);
                break;
            //已支付 支持退还,支持终止合约
            case 1:
                // Paid deposit: the farmer may ask for a refund or go to the stroke screen, unless
                // an appeal is open, in which case both are hidden again.
                mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
                mGuaranteeBondStatusTv.setText("已交");
                mGuaranteeBondBtn.setVisibility(View.GONE);
                if (isFarmar) {
                    mGuaranteeRefundTv.setVisibility(View.VISIBLE);
                    mGuaranteeStrokeTv.setVisibility(View.VISIBLE);
                }
                if (isFarmar && bundleBean.getAppealed().equals("YES")) {
                    mGuaranteeRefundTv.setVisibility(View.GONE);
                    mGuaranteeStrokeTv.setVisibility(View.GONE);
                }
                break;
            //保证金支付失败
            case 2:
                // After a failed deposit payment, only the non-farmer side sees the bond button,
                // and refund is hidden.
                if (!isFarmar) {
                    mGuaranteeBondBtn.setVisibility(View.VISIBLE);
                }
                mGuaranteeRefundTv.setVisibility(View.GONE);
                break;
            //保证金已退还
            case 3:
                mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
                mGuaranteeBondStatusTv.setText("已退");
                mGuaranteeBondBtn.setVisibility(View.GONE);
                mGuaranteeRefundTv.setVisibility(View.GONE);
                mGuaranteeStrokeTv.setVisibility(View.GONE);
                break;
            //保证金退还失败
            case 4:
                // Failed refund: the farmer keeps the refund button, and also gets the stroke
                // button when no appeal has been filed.
                mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
                mGuaranteeBondStatusTv.setText("退还失败");
                //农场主可查看申诉
                if (isFarmar) {
                    mGuaranteeRefundTv.setVisibility(View.VISIBLE);
                }
                mGuaranteeBondBtn.setVisibility(View.GONE);
                if (isFarmar && bundleBean.getAppealed().equals("NO")) {
                    mGuaranteeRefundTv.setVisibility(View.VISIBLE);
                    mGuaranteeStrokeTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void deleteAgreementSuc(String agreementDetailsBean) {
        // The "UPDATE_AGREEMENT_SUC" event lets other subscribers refresh their lists before this
        // screen closes.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void applyRelateSuc(String agreementDetailsBean) {
        // After sending to the other party, farmer or service-provider accounts close the screen.
        // Other accounts get the local status set to WAIT_PAY and go straight to payment with the
        // agreement code and fee.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("已提交给对方阅");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            finish();
            fininshActivityAnim();
        } else {
            tv_right.setText("取消");
            bundleBean.setStatus("WAIT_PAY");
            mGuaranteeBottomFullTv.setText("去支付手续费");
            Bundle bundle = new Bundle();
            bundle.putString("flag", "publish_agreement_details");
            bundle.putString("bid_id", "");
            bundle.putString("order_id", bundleBean.getCode());
            bundle.putString("pay_fee", bundleBean.getPubFee());
            startActivity(OrderPayActivity.class, bundle);
        }
    }

    @Override
    public void rejectAgreementSuc(String agreementDetailsBean) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("驳回成功");
        // The status is changed locally, with no reload, so later checks in the menu and cancel
        // dialog see REJECTED. A non-creator's right button becomes "取消".
        bundleBean.setStatus("REJECTED");
        explain_liner.setVisibility(View.GONE);
        signing_liner.setVisibility(View.GONE);
        if (!isCreated) {
            tv_right.setText("取消");
        }
    }

    @Override
    public void finishAgreementSuc(String agreementDetailsBean) {

        // The local status becomes FINISHED. The farmer's buttons switch to evaluation, and the
        // evaluation screen opens right away for any user.
        tv_right.setText("编辑");
        bundleBean.setStatus("FINISHED");
        if (isFarmar) {
            mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
            mGuaranteeBottomFullTv.setText("去评价");
            mGuaranteeRefundTv.setVisibility(View.GONE);
            mGuaranteeStrokeTv.setVisibility(View.GONE);
        }
        //去评价
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", aid);
        startActivity(AgreementPublishEvActivity.class, bundle);
    }

    @Override
    public void cancelAgreementSuc(String agreementDetailsBean) {
        // Cancel also updates the signing tab through the static SigningFragment reference, when
        // that page exists, then closes the screen.
        if (SigningFragment.signingFragment != null) {
            SigningFragment.signingFragment.setTabText(false, 0, true);
        }
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("取消协议成功");
        // The local state is updated to CANCELED right before finish(), so any code still holding
        // bundleBean sees the new status.
        tv_right.setText("编辑");
        bundleBean.setStatus("CANCELED");
        mGuaranteeBottomFullTv.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void refundDpstAgreementSuc(String cancelAgreement) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("退还成功");
        // The refund result is mirrored in the views and in the local deposit status, with no
        // reload.
        mGuaranteeRefundTv.setVisibility(View.GONE);
        mGuaranteeBondStatusTv.setText("已退");
        mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
        mGuaranteeStrokeTv.setVisibility(View.GONE);
        bundleBean.getDeposit().setStatus("REFUND_SUCC");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Density is reset before super.onCreate, so it already applies during the base class's
        // own onCreate work.
        ScreenAdaptive.resetDensity(this);
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy; while registered,
        // onCommonEvent receives events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // After a signature is saved elsewhere, bundleBean is cleared so clicks are refused until
        // the fresh details arrive and the screen is rebuilt.
        if ("AGREEMENT_SIGNATURE_SUC".equals(event.getFlag())) {
            bundleBean = null;
            requestData();
        }
    }

}
