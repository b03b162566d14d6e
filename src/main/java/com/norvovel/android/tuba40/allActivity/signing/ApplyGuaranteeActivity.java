/*
 * Runs a form for creating or editing a deposit-backed agreement between a farmer side and a
 * machine-operator side. initView fills the form in one of two ways. In edit mode it reads a
 * parcelable bean, including a JSON remark that holds the extended fields. Otherwise it uses the
 * logged-in user's name and asks the presenter for the service fee. The submit click checks the
 * inputs, builds one parameter map and sends it to applySigning or updataSigning. The presenter's
 * replies then come back through the ApplyGuaranteeView callbacks, which post EventBus events,
 * send the relate request or open the payment screen. mList, serviceCharge, isUpdata and
 * updateBean are state shared between initView, the click handler and those callbacks.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.fcpermission.impl.FcPermissionsCallbacks;
import com.jiarui.base.utils.RvUtil;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.widgets.BaseRecyclerAdapter;
import com.jiarui.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplySigningSupplyStrBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyYtnfGuaranteeBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.ApplyGuaranteePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyGuaranteeView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.SPUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请书面+签字约定
 */
public class ApplyGuaranteeActivity extends BaseActivity<ApplyGuaranteePresenter> implements ApplyGuaranteeView, FcPermissionsCallbacks, CompoundButton.OnCheckedChangeListener {
    TextView dialog_prompt_cancel;
    TextView dialog_prompt_confirm;
    PublicDialog selectPhoneDialog;
    ImageView select_receive_img;
    EditText input_receive_ed;
    @BindView(R.id.apply_guarantee_farmer_ed)
    EditText mGuaranteeFarmerEd;
    @BindView(R.id.apply_guarantee_machine_ed)
    EditText mGuaranteeMachineEd;
    @BindView(R.id.apply_guarantee_crops_et)
    EditText mGuaranteeCropsEt;
    @BindView(R.id.apply_guarantee_num_et)
    EditText mGuaranteeNumEt;
    @BindView(R.id.apply_guarantee_job_category_et)
    EditText mGuaranteeJobCategoryEt;
    @BindView(R.id.apply_guarantee_machine_price_et)
    EditText mGuaranteeMachinePriceEt;
    @BindView(R.id.apply_guarantee_farmer_price_et)
    EditText mGuaranteeFarmerPriceEt;
    @BindView(R.id.apply_guarantee_farmer_custom_price)
    EditText mGuaranteeFarmerCustomPriceEt;
    @BindView(R.id.apply_guarantee_arrive_time_tv)
    TextView mGuaranteeArriveTimeTv;
    @BindView(R.id.apply_guarantee_complete_time_tv)
    TextView mGuaranteeCompleteTimeTv;
    @BindView(R.id.apply_guarantee_arrive_cbx)
    CheckBox mGuaranteeArriveCbx;
    @BindView(R.id.apply_guarantee_complete_cbx)
    CheckBox mGuaranteeCompleteCbx;
    @BindView(R.id.apply_guarantee_clause_rv)
    RecyclerView mGuaranteeClauseRv;
    @BindView(R.id.apply_guarantee_clause_title_tv)
    TextView mGuaranteeClauseTitleTv;
    @BindView(R.id.apply_guarantee_add_clause_tv)
    TextView mGuaranteeAddClauseTv;
    @BindView(R.id.apply_guarantee_service_charge_tv)
    TextView mGuaranteeServiceChargeTv;
    @BindView(R.id.apply_guarantee_button_layout)
    LinearLayout mGuaranteeBtnLayout;
    @BindView(R.id.apply_guarantee_bottom_full_btn)
    Button mGuaranteeBottomFullBtn;
    @BindView(R.id.apply_guarantee_service_charge_liner)
    FrameLayout mGuaranteeServiceChargeLiner;
    @BindView(R.id.apply_guarantee_scrollview)
    NestedScrollView mScrollView;
    /**
     * mAdapter and mList are created together in initRv. mList is shared by the adapter, the
     * per-row text watchers, the submit check and the supplyStr builder, so initRv must run before
     * edit mode copies clauses into it.
     */
    private BaseRecyclerAdapter<String> mAdapter;
    private List<String> mList;
    /**
     * One time dialog serves both deposit-return time views. Its callback decides which view
     * receives the time.
     */
    private SelectTimeDialog selectTimeDialog;
    /**
     * Holds the launch extras. When it is null, initView skips straight to the login check and the
     * default values.
     */
    private Bundle mBundle;
    private LoginBean mLoginBean;
    private String deadline_for_auction;
    /**
     * bizerType decides whose name field gets the user's name in create mode and is sent as a
     * parameter. sing_moblie and sing_name come from the bundle.
     * sing_SupplyAndDemandReleaseBean_Id becomes businessId when it is non-empty.
     */
    String bizerType, sing_moblie, sing_SupplyAndDemandReleaseBean_Id, sing_name;
    /**
     * The fee as a raw string. It comes from getAgreementOptsSuc in create mode or from updateBean
     * in edit mode, and is sent as pubFee only when the user pays fees.
     */
    String serviceCharge;
    /**
     * True in edit mode. It selects updataSigning over applySigning on submit, leaves out the
     * create-only keys, and keeps the screen open when showErrorTip is called.
     */
    boolean isUpdata;
    /**
     * Set only in edit mode. Its status is read both when filling the form and again in
     * updataSigningSuc to pick the next step.
     */
    private AgreementVoiceDetailsBean updateBean;
    /**
     * Parsed from the area picker's selectedIds extra. The value 0 means the returned names are
     * ignored.
     */
    private long mSelectAreaId;
    /**
     * Request code for SelectProvinceNewActivity. SELECT_MACHINE_TYPE is the code for
     * SelectItemActivity. Contact picking uses the literal 100, and the permission request uses
     * 12.
     */
    private final int SELECT_ADDRESS_REQUEST = 116;
    private final int SELECT_MACHINE_TYPE = 112;
    @BindView(R.id.rb_xynj)
    RadioButton rb_xynj;
    @BindView(R.id.rb_gynj)
    RadioButton rb_gynj;
    @BindView(R.id.tv_apply_guarantee_machine)
    TextView tv_apply_guarantee_machine;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    boolean isConfirm = false;


    @BindView(R.id.et_Party_A)
    EditText et_Party_A;

    @BindView(R.id.tv_need_agricultural_machinery)
    TextView tv_need_agricultural_machinery;
    @BindView(R.id.tv_left_name)
    TextView tv_left_name;

    @BindView(R.id.tv_provider_agricultural_machinery)
    TextView tv_provider_agricultural_machinery;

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

    @BindView(R.id.et_mechanical_name)
    EditText et_mechanical_name;
    @BindView(R.id.et_crops)
    EditText et_crops;

    @BindView(R.id.et_province)
    EditText et_province;

    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_county_district)
    EditText et_county_district;
    @BindView(R.id.et_address_details)
    EditText et_address_details;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_year)
    EditText et_year;
    @BindView(R.id.et_month)
    EditText et_month;
    @BindView(R.id.et_day)
    EditText et_day;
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


    @Override
    public int getLayoutId() {
        return R.layout.act_apply_guarantee_new;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so every network reply returns through the
        // callbacks near the end of this class.
        mPresenter = new ApplyGuaranteePresenter(this);
    }

    @Override
    public void initView() {
        // Order matters here: bind listeners, create the list adapter, fill from extras, check
        // login, apply the stored mobile fallback, then attach the total-amount watchers.
        setTitle("书面+签字约定");


        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // Runs whenever rb_gynj changes state. Checked gives the provider label the 乙方 text and
        // the need label the 甲方 text; unchecked reverses them. tv_left_name gets the same text
        // either way. The name field and the machine text view are then reordered to match.
        rb_gynj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_left_name.setText("甲方: ");
                    tv_provider_agricultural_machinery.setText("乙方");
                    tv_need_agricultural_machinery.setText("甲方");
                } else {
                    tv_left_name.setText("甲方: ");
                    tv_provider_agricultural_machinery.setText("甲方");
                    tv_need_agricultural_machinery.setText("乙方");
                }
                swapEditTexts();
            }
        });
        // All 25 item checkboxes share this activity's onCheckedChanged, which copies the label of
        // the first box checked into an empty job-category field.
        cb_lidi.setOnCheckedChangeListener(this);
        cb_shengsong.setOnCheckedChangeListener(this);
        cb_miecha.setOnCheckedChangeListener(this);
        cb_qudong.setOnCheckedChangeListener(this);
        cb_pingzheng.setOnCheckedChangeListener(this);
        cb_zhenya.setOnCheckedChangeListener(this);
        cb_dayao.setOnCheckedChangeListener(this);
        cb_diguan.setOnCheckedChangeListener(this);
        cb_moxia.setOnCheckedChangeListener(this);
        cb_fumo.setOnCheckedChangeListener(this);
        cb_bozong.setOnCheckedChangeListener(this);
        cb_moxiajizhong.setOnCheckedChangeListener(this);
        cb_zhonggen.setOnCheckedChangeListener(this);
        cb_gaodi.setOnCheckedChangeListener(this);
        cb_wurenji.setOnCheckedChangeListener(this);
        cb_quxiong.setOnCheckedChangeListener(this);
        cb_shouge.setOnCheckedChangeListener(this);
        cb_zhizhongyumi_1.setOnCheckedChangeListener(this);
        cb_zhizhongyumi_2.setOnCheckedChangeListener(this);
        cb_zhizhongyumi_3.setOnCheckedChangeListener(this);
        cb_zhizhongyumi_4.setOnCheckedChangeListener(this);
        cb_zhizhongyumi_5.setOnCheckedChangeListener(this);
        cb_quanzhu.setOnCheckedChangeListener(this);
        cb_jiegandabao.setOnCheckedChangeListener(this);
        cb_dimojianshi.setOnCheckedChangeListener(this);

        // Must come before the edit-mode fill, which clears and refills mList and calls mAdapter.
        initRv();
        selectTimeDialog = new SelectTimeDialog(this, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                // The target view is chosen by which return-condition checkbox is checked at the
                // moment a time is picked, not by which time view opened the dialog.
                deadline_for_auction = time;
                if (mGuaranteeArriveCbx.isChecked()) {
                    mGuaranteeArriveTimeTv.setText(deadline_for_auction);
                } else {
                    mGuaranteeCompleteTimeTv.setText(deadline_for_auction);
                }
            }
        });
        // Missing keys fall back to the defaults given here, so sing_moblie, sing_name and the
        // release id are "" rather than null.
        if (mBundle != null) {
            isUpdata = mBundle.getBoolean("isUpdata", false);
            //农机手电话
            sing_moblie = mBundle.getString("sing_moblie", "");
            sing_name = mBundle.getString("sing_name", "");
            //农业机械供应
            sing_SupplyAndDemandReleaseBean_Id = mBundle.getString("sing_SupplyAndDemandReleaseBean_Id", "");
            // Fills the machine name from the bundle. In edit mode this is overwritten a few lines
            // later by the bean's smember name.
            if (StringUtils.isNotEmpty(sing_name)) {
                mGuaranteeMachineEd.setText(sing_name);
            }
            if (isUpdata) {
                tv_title.setText("修改书面+签字约定");
                //修改
                updateBean = this.getIntent().getParcelableExtra("adetails");
                String status = updateBean.getStatus();
                switch (status) {
                    case "CREATED":
                        break;
                    case "WAIT_PAY":
                        break;
                    case "PAY_FAIL":
                        break;
                    case "REJECTED":
                        mGuaranteeServiceChargeLiner.setVisibility(View.GONE);
                        break;
                }
                // setSelection with the name length puts the cursor after the last character of
                // the pre-filled text.
                mGuaranteeFarmerEd.setText(updateBean.getBmember().getName());
                mGuaranteeFarmerEd.setSelection(updateBean.getBmember().getName().length());
                mGuaranteeMachineEd.setText(updateBean.getSmember().getName());
                mGuaranteeMachineEd.setSelection(updateBean.getSmember().getName().length());
                mGuaranteeNumEt.setText(updateBean.getAcre());
                mGuaranteeCropsEt.setText(updateBean.getCrop());
                mGuaranteeJobCategoryEt.setText(updateBean.getCategory());
                // A price is shown only when it parses above zero. For example, "0" leaves the
                // field empty and "35" is shown. A non-numeric price throws NumberFormatException
                // from parseDouble.
                if (StringUtils.isNotEmpty(updateBean.getPrice()) && (Double.parseDouble(updateBean.getPrice()) > 0)) {
                    mGuaranteeFarmerPriceEt.setText(updateBean.getPrice());
                }
                if (StringUtils.isNotEmpty(updateBean.getPriceDesc())) {
                    mGuaranteeFarmerCustomPriceEt.setText(updateBean.getPriceDesc());
                }
                mGuaranteeMachinePriceEt.setText(updateBean.getDeposit().getDpst());
                // Only the exact value BACK_BY_REACH selects the arrive option. Any other value,
                // including BACK_BY_FINISH, selects the complete option. condDate is written to
                // the time view that matches the selected option.
                if (updateBean.getDeposit().getBackCond().equals("BACK_BY_REACH")) {
                    mGuaranteeArriveCbx.setChecked(true);
                    mGuaranteeCompleteCbx.setChecked(false);
                    mGuaranteeArriveTimeTv.setText(updateBean.getDeposit().getCondDate());
                } else {
                    mGuaranteeArriveCbx.setChecked(false);
                    mGuaranteeCompleteCbx.setChecked(true);
                    mGuaranteeCompleteTimeTv.setText(updateBean.getDeposit().getCondDate());
                }
                // Clause texts are copied into mList in the order of the supplys list, and the
                // adapter then redraws every row. The row numbers shown are list positions plus
                // one.
                if (StringUtils.isListNotEmpty(updateBean.getSupplys())) {
                    mList.clear();
                    for (int i = 0; i < updateBean.getSupplys().size(); i++) {
                        mList.add(updateBean.getSupplys().get(i).getItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The fee is shown with the 元 suffix and also kept in serviceCharge. payCode keeps
                // the agreement code from the bean.
                mGuaranteeServiceChargeTv.setText(updateBean.getPubFee() + "元");
                serviceCharge = updateBean.getPubFee();
                payCode = updateBean.getCode();

                // The remark holds the extended fields as JSON written by the submit branch. If
                // parsing fails, the exception is swallowed and ytnfBean stays null, so all those
                // fields stay blank.
                if (!TextUtils.isEmpty(updateBean.getRemark())) {
                    ApplyYtnfGuaranteeBean ytnfBean = null;
                    try {
                        ytnfBean = ApplyYtnfGuaranteeBean.toObject(updateBean.getRemark());
                    } catch (Exception e) {
                    }
                    if (ytnfBean != null) {
                        et_Party_A.setText(ytnfBean.et_Party_A);
                        et_mechanical_name.setText(ytnfBean.et_mechanical_name);
                        et_crops.setText(ytnfBean.et_crops);
                        et_city.setText(ytnfBean.et_city);
                        et_province.setText(ytnfBean.et_province);
                        et_address_details.setText(ytnfBean.et_address_details);
                        et_county_district.setText(ytnfBean.et_county_district);
                        et_area.setText(ytnfBean.et_area);
                        et_year.setText(ytnfBean.et_year);
                        et_month.setText(ytnfBean.et_month);
                        et_day.setText(ytnfBean.et_day);
                        et_money.setText(ytnfBean.et_money);
                        et_all_money.setText(ytnfBean.et_all_money);
                        et_bank_name.setText(ytnfBean.et_bank_name);
                        et_bank_account.setText(ytnfBean.et_bank_account);
                        et_bank_num.setText(ytnfBean.et_bank_num);
                        et_addres.setText(ytnfBean.et_addres);
                        et_contacts.setText(ytnfBean.et_contacts);
                        et_phone.setText(ytnfBean.et_phone);
                        et_fax.setText(ytnfBean.et_fax);
                        et_postal_code.setText(ytnfBean.et_postal_code);

                        // setChecked(true) here fires the shared onCheckedChanged. That listener
                        // fills the job category only if it is still empty after getCategory was
                        // applied above.
                        cb_lidi.setChecked(ytnfBean.cb_lidi);
                        cb_shengsong.setChecked(ytnfBean.cb_shengsong);
                        cb_miecha.setChecked(ytnfBean.cb_miecha);
                        cb_qudong.setChecked(ytnfBean.cb_qudong);
                        cb_pingzheng.setChecked(ytnfBean.cb_pingzheng);
                        cb_zhenya.setChecked(ytnfBean.cb_zhenya);
                        cb_dayao.setChecked(ytnfBean.cb_dayao);
                        cb_diguan.setChecked(ytnfBean.cb_diguan);
                        cb_moxia.setChecked(ytnfBean.cb_moxia);
                        cb_fumo.setChecked(ytnfBean.cb_fumo);
                        cb_bozong.setChecked(ytnfBean.cb_bozong);
                        cb_moxiajizhong.setChecked(ytnfBean.cb_moxiajizhong);
                        cb_zhonggen.setChecked(ytnfBean.cb_zhonggen);
                        cb_gaodi.setChecked(ytnfBean.cb_gaodi);
                        cb_wurenji.setChecked(ytnfBean.cb_wurenji);
                        cb_quxiong.setChecked(ytnfBean.cb_quxiong);
                        cb_shouge.setChecked(ytnfBean.cb_shouge);
                        cb_zhizhongyumi_1.setChecked(ytnfBean.cb_zhizhongyumi_1);
                        cb_zhizhongyumi_2.setChecked(ytnfBean.cb_zhizhongyumi_2);
                        cb_zhizhongyumi_3.setChecked(ytnfBean.cb_zhizhongyumi_3);
                        cb_zhizhongyumi_4.setChecked(ytnfBean.cb_zhizhongyumi_4);
                        cb_zhizhongyumi_5.setChecked(ytnfBean.cb_zhizhongyumi_5);
                        cb_quanzhu.setChecked(ytnfBean.cb_quanzhu);
                        cb_jiegandabao.setChecked(ytnfBean.cb_jiegandabao);
                        cb_dimojianshi.setChecked(ytnfBean.cb_dimojianshi);

                        cb_zhizhongyumi_5.setChecked(ytnfBean.cb_zhizhongyumi_5);
                    }
                }
                //将ScrollView滚动到底
                mScrollView.fullScroll(View.FOCUS_DOWN);
            } else {
                //农场主跳转的界面
                bizerType = mBundle.getString("bizerType");
                // Without a login the screen opens LoginActivity and closes itself. The return
                // skips every step after this one.
                if (mLoginBean == null) {
                    startActivityForResult(LoginActivity.class, 0);
                    finish();
                    return;
                }
                String nickName;
                // realName为空显示
                if (StringUtils.isNotEmpty(mLoginBean.getRealName())) {
                    nickName = mLoginBean.getRealName();
                } else {
                    nickName = mLoginBean.getNickname();
                }
                // Exactly "BUYER" puts the user's name in the farmer field. Any other value puts
                // it in the machine field.
                if (bizerType.equals("BUYER")) {
                    mGuaranteeFarmerEd.setText(nickName);
                } else {
                    mGuaranteeMachineEd.setText(nickName);
                }
                //默认值时就查询价格，其他情况更新以后不用计算价格
                mPresenter.getAgreementOpts();
            }

        }
        // This second login check covers the cases the create branch does not: no extras at all,
        // and edit mode.
        if (mLoginBean == null) {
            startActivityForResult(LoginActivity.class, 0);
            finish();
            return;
        }
        //本人是农场主和农机手都不用付服务费
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            mGuaranteeServiceChargeLiner.setVisibility(View.GONE);
        }

        // Runs after the bundle and edit-mode values. The value stored under SIGNMOBILE is used
        // only when the machine field is still empty.
        String signmobile = SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        if (StringUtils.isEmpty(mGuaranteeMachineEd.getText().toString()) && StringUtils.isNotEmpty(signmobile))
            mGuaranteeMachineEd.setText(signmobile);

        // Recomputes the total as area times unit price using float math. For example, area "12.5"
        // and price "40" give "500.0". If either field is empty or does not parse, the total keeps
        // its previous text.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_area.getText().toString()) || TextUtils.isEmpty(et_money.getText().toString())) {

                } else {
                    try {
                        float v1 = Float.parseFloat(et_area.getText().toString());
                        float v2 = Float.parseFloat(et_money.getText().toString());
                        et_all_money.setText("" + (v1 * v2));
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Same calculation as the et_money watcher, so editing either factor refreshes
        // et_all_money.
        et_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_area.getText().toString()) || TextUtils.isEmpty(et_money.getText().toString())) {

                } else {
                    try {
                        float v1 = Float.parseFloat(et_area.getText().toString());
                        float v2 = Float.parseFloat(et_money.getText().toString());
                        et_all_money.setText("" + (v1 * v2));
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @OnClick({R.id.et_mechanical_name, R.id.et_province,R.id.et_city, R.id.et_area, R.id.apply_guarantee_arrive_time_tv, R.id.apply_guarantee_complete_time_tv,

            R.id.apply_guarantee_arrive_cbx, R.id.apply_guarantee_complete_cbx, R.id.apply_guarantee_add_clause_tv, R.id.apply_guarantee_service_charge_tv, R.id.apply_guarantee_bottom_full_btn
            , R.id.et_year, R.id.et_month, R.id.et_day})
    public void onViewClicked(View view) {
        // Each case reacts to one bound view. The submit case validates the form and sends the
        // request.
        switch (view.getId()) {
            // Any of the three date fields opens the same picker, starting from today in the China
            // locale. An accepted date fills all three fields. The 4 is passed as the dialog's
            // theme argument.
            case R.id.et_year:
            case R.id.et_month:
            case R.id.et_day:
                showDatePickerDialog(4, et_year, Calendar.getInstance(Locale.CHINA));
                break;
            // The chosen item comes back in onActivityResult as the result_item extra and is
            // written into et_mechanical_name.
            case R.id.et_mechanical_name:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "machine_type");
                startActivityForResult(SelectItemActivity.class, bundle1, SELECT_MACHINE_TYPE);
                break;
            // All three fields open the same area picker. Its result fills the province, city and
            // county fields but does not write et_area.
            case R.id.et_area:
            case R.id.et_city:
            case R.id.et_province:
                goPickArea();
                break;
            // Both time views open the shared dialog. Which view receives the picked time depends
            // on the checkboxes, not on this case.
            case R.id.apply_guarantee_arrive_time_tv:
                selectTimeDialog.show();
                break;
            case R.id.apply_guarantee_complete_time_tv:
                selectTimeDialog.show();
                break;
            // The click has already toggled the tapped box. These calls force it to checked and
            // its partner to unchecked, so exactly one condition stays selected and tapping a
            // checked box does not clear it.
            case R.id.apply_guarantee_arrive_cbx:
                mGuaranteeArriveCbx.setChecked(true);
                mGuaranteeCompleteCbx.setChecked(false);
                break;
            case R.id.apply_guarantee_complete_cbx:
                mGuaranteeArriveCbx.setChecked(false);
                mGuaranteeCompleteCbx.setChecked(true);
                break;
            // Adds an empty clause. Binding gives the last row focus, and submit rejects any empty
            // clause, so the user must fill it in or delete it.
            case R.id.apply_guarantee_add_clause_tv:
                mList.add("");
                mAdapter.notifyDataSetChanged();
                updateUpplementaryProvisions();
                //将ScrollView滚动到底
                mScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.apply_guarantee_service_charge_tv:
                // Re-requests the fee only while the view still shows that exact prompt text. Once
                // a fee is displayed, taps do nothing.
                if (mGuaranteeServiceChargeTv.getText().toString().trim().equals("点我获取手续费")) {
                    mPresenter.getAgreementOpts();
                }
                break;
            case R.id.apply_guarantee_bottom_full_btn:
                // Checks run in order and the first failure shows a toast and stops. Only ASCII
                // spaces are removed, so a name made only of spaces counts as empty.
                if (StringUtils.isEmpty(mGuaranteeFarmerEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农场主姓名");
                    return;
                }
                if (StringUtils.isEmpty(mGuaranteeMachineEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农机手姓名");
                    return;
                }
                if (StringUtils.isEmpty(mGuaranteeMachinePriceEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入首付款金额");
                    return;
                }
                if (!(mGuaranteeArriveCbx.isChecked()) && !(mGuaranteeCompleteCbx.isChecked())) {
                    showShortToast("请选择退还保证金条件");
                    return;
                }
                // The row watchers store trimmed text, so a clause made only of whitespace is
                // empty here and blocks submission.
                for (int i = 0; i < mList.size(); i++) {
                    if (StringUtils.isEmpty(mList.get(i))) {
                        showShortToast("已添加补充条款,请填写条款内容,或者去除补充条款~");
                        return;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("mid", mLoginBean.getId());
                // Only new agreements send bizerType, defaulting to BUYER when empty, along with
                // type GUARANTEE. Edit requests rely on the id added at the end instead.
                if (!isUpdata) {
                    map.put("bizerType", StringUtils.isNotEmpty(bizerType) ? bizerType : "BUYER");
                    map.put("type", "GUARANTEE");
                    //本人是农场主和农机手都不用付服务费
                    if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {

                    } else {
                        map.put("pubFee", serviceCharge);
                    }
                }

                map.put("crop", mGuaranteeCropsEt.getText().toString());
                if (StringUtils.isNotEmpty(mGuaranteeFarmerPriceEt.getText().toString().trim())) {
                    map.put("price", mGuaranteeFarmerPriceEt.getText().toString());
                }
                map.put("priceUnit", "元/亩");
                if (StringUtils.isNotEmpty(mGuaranteeFarmerCustomPriceEt.getText().toString().trim())) {
                    map.put("priceDesc", mGuaranteeFarmerCustomPriceEt.getText().toString().trim());
                }
                map.put("acre", mGuaranteeNumEt.getText().toString());
                map.put("acreUnit", "亩");
                // businessId links the agreement to a released supply or demand entry and is sent
                // only when the bundle gave one.
                if (!TextUtils.isEmpty(sing_SupplyAndDemandReleaseBean_Id)) {
                    map.put("businessId", sing_SupplyAndDemandReleaseBean_Id);
                }
                map.put("bname", mGuaranteeFarmerEd.getText().toString());
                map.put("sname", mGuaranteeMachineEd.getText().toString());
                map.put("dpst", mGuaranteeMachinePriceEt.getText().toString());
                // signType reflects the rb_gynj choice at submit time, one of two literal strings.
                if (rb_gynj.isChecked()) {
                    map.put("signType", "供应农机");
                } else {
                    map.put("signType", "需要农机");
                }
                // The condition follows the checked box, and condDate is copied from the matching
                // time view. The date is not validated, so it may be sent as empty text.
                if (mGuaranteeArriveCbx.isChecked()) {
                    map.put("backCond", "BACK_BY_REACH");
                    map.put("condDate", mGuaranteeArriveTimeTv.getText().toString());
                } else {
                    map.put("backCond", "BACK_BY_FINISH");
                    map.put("condDate", mGuaranteeCompleteTimeTv.getText().toString());
                }
                // Each non-empty clause gets sort number i + 1. Because empty clauses were already
                // rejected, the numbers run 1..n with no gaps. The list is sent as a Gson JSON
                // string.
                if (StringUtils.isListNotEmpty(mList)) {
                    ApplySigningSupplyStrBean bean = new ApplySigningSupplyStrBean();
                    List<ApplySigningSupplyStrBean.SupplyStrBean> mSupplyStrListObject = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (StringUtils.isNotEmpty(mList.get(i))) {
                            mSupplyStrListObject.add(new ApplySigningSupplyStrBean.SupplyStrBean(mList.get(i), i + 1));
                        }
                    }
                    if (StringUtils.isListNotEmpty(mSupplyStrListObject)) {
                        bean.setSupplyStr(mSupplyStrListObject);
                        map.put("supplyStr", new Gson().toJson(bean.getSupplyStr()));
                    }
                }

                // Every extended checkbox and text field is packed into the remark JSON, which
                // initView parses back in edit mode. A field added on one side must be added on
                // the other or it will not round-trip.
                ApplyYtnfGuaranteeBean ytnfGuaranteeBean = new ApplyYtnfGuaranteeBean();
                ytnfGuaranteeBean.et_Party_A = et_Party_A.getText().toString();
                ytnfGuaranteeBean.cb_lidi = cb_lidi.isChecked();
                ytnfGuaranteeBean.cb_shengsong = cb_shengsong.isChecked();
                ytnfGuaranteeBean.cb_miecha = cb_miecha.isChecked();
                ytnfGuaranteeBean.cb_qudong = cb_qudong.isChecked();
                ytnfGuaranteeBean.cb_pingzheng = cb_pingzheng.isChecked();
                ytnfGuaranteeBean.cb_zhenya = cb_zhenya.isChecked();
                ytnfGuaranteeBean.cb_dayao = cb_dayao.isChecked();
                ytnfGuaranteeBean.cb_diguan = cb_diguan.isChecked();
                ytnfGuaranteeBean.cb_moxia = cb_moxia.isChecked();
                ytnfGuaranteeBean.cb_fumo = cb_fumo.isChecked();
                ytnfGuaranteeBean.cb_bozong = cb_bozong.isChecked();
                ytnfGuaranteeBean.cb_moxiajizhong = cb_moxiajizhong.isChecked();
                ytnfGuaranteeBean.cb_zhonggen = cb_zhonggen.isChecked();
                ytnfGuaranteeBean.cb_gaodi = cb_gaodi.isChecked();
                ytnfGuaranteeBean.cb_wurenji = cb_wurenji.isChecked();
                ytnfGuaranteeBean.cb_quxiong = cb_quxiong.isChecked();
                ytnfGuaranteeBean.cb_shouge = cb_shouge.isChecked();
                ytnfGuaranteeBean.cb_zhizhongyumi_1 = cb_zhizhongyumi_1.isChecked();
                ytnfGuaranteeBean.cb_zhizhongyumi_2 = cb_zhizhongyumi_2.isChecked();
                ytnfGuaranteeBean.cb_zhizhongyumi_3 = cb_zhizhongyumi_3.isChecked();
                ytnfGuaranteeBean.cb_zhizhongyumi_4 = cb_zhizhongyumi_4.isChecked();
                ytnfGuaranteeBean.cb_zhizhongyumi_5 = cb_zhizhongyumi_5.isChecked();
                ytnfGuaranteeBean.cb_quanzhu = cb_quanzhu.isChecked();
                ytnfGuaranteeBean.cb_jiegandabao = cb_jiegandabao.isChecked();
                ytnfGuaranteeBean.cb_dimojianshi = cb_dimojianshi.isChecked();

                ytnfGuaranteeBean.et_mechanical_name = et_mechanical_name.getText().toString();
                ytnfGuaranteeBean.et_crops = et_crops.getText().toString();
                ytnfGuaranteeBean.et_city = et_city.getText().toString();
                ytnfGuaranteeBean.et_province = et_province.getText().toString();
                ytnfGuaranteeBean.et_address_details = et_address_details.getText().toString();
                ytnfGuaranteeBean.et_county_district = et_county_district.getText().toString();
                ytnfGuaranteeBean.et_area = et_area.getText().toString();
                ytnfGuaranteeBean.et_year = et_year.getText().toString();
                ytnfGuaranteeBean.et_month = et_month.getText().toString();
                ytnfGuaranteeBean.et_day = et_day.getText().toString();
                ytnfGuaranteeBean.et_money = et_money.getText().toString();
                ytnfGuaranteeBean.et_all_money = et_all_money.getText().toString();
                ytnfGuaranteeBean.et_bank_name = et_bank_name.getText().toString();
                ytnfGuaranteeBean.et_bank_account = et_bank_account.getText().toString();
                ytnfGuaranteeBean.et_bank_num = et_bank_num.getText().toString();
                ytnfGuaranteeBean.et_addres = et_addres.getText().toString();
                ytnfGuaranteeBean.et_contacts = et_contacts.getText().toString();
                ytnfGuaranteeBean.et_phone = et_phone.getText().toString();
                ytnfGuaranteeBean.et_fax = et_fax.getText().toString();
                ytnfGuaranteeBean.et_postal_code = et_postal_code.getText().toString();

                map.put("remark", ytnfGuaranteeBean.toJson());
                map.put("category",mGuaranteeJobCategoryEt.getText().toString());
                // The edit request adds the agreement id as a string. The reply comes back in
                // updataSigningSuc; a create reply comes back in applySigningSuc.
                if (isUpdata) {
                    map.put("id", "" + updateBean.getId());
                    mPresenter.updataSigning(map);
                } else {
                    mPresenter.applySigning(map);
                }
                Log.e("on+map",": "+map.toString());
                break;

        }
    }

    /**
     * The current date is read again when a date is chosen. Both the picker and Calendar use
     * 0-based months, so the comparisons line up and only the stored month adds one.
     */
    public void showDatePickerDialog(int themeStyleRes, TextView outtime_et, Calendar calendar) {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, themeStyleRes, new
                DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                        //方法：此方法是当你选择好日期以后要做的操作
                        Calendar rightNow = Calendar.getInstance();
                        int y = rightNow.get(Calendar.YEAR);
                        int m = rightNow.get(Calendar.MONTH);
                        int d = rightNow.get(Calendar.DAY_OF_MONTH);
                        // Today and earlier dates are rejected. For example, with today at month
                        // index 2, day 10: picking day 10 shows the toast, while day 11 writes
                        // month "3" and day "11".
                        if (year < y) {
                            Toast.makeText(ApplyGuaranteeActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if ((year == y) && (month < m)) {
                            Toast.makeText(ApplyGuaranteeActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if ((year == y) && (month == m) && (day <= d)) {
                            Toast.makeText(ApplyGuaranteeActivity.this, "请选择今天之后的日期", Toast.LENGTH_LONG).show();
                            return;
                        }
                        et_year.setText("" + year);
                        et_month.setText("" + (month + 1));
                        et_day.setText("" + day);
                    }
                }
                //设置初始日期
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.show();
    }

    //更新补充条款列表
    private void updateUpplementaryProvisions() {
        // The clause title is shown only while at least one clause exists. requestLayout and
        // invalidate make the list re-measure inside the scroll view after a row is added or
        // removed.
        if (mList.size() > 0) {
            mGuaranteeClauseTitleTv.setVisibility(View.VISIBLE);
        } else {
            mGuaranteeClauseTitleTv.setVisibility(View.GONE);
        }
        mGuaranteeClauseRv.requestLayout();
        mGuaranteeClauseRv.invalidate();
    }

    private void initRv() {
        mList = new ArrayList<>();
        // Rows are bound by position into item_rv_edittext, each with a number label, an edit
        // field and a delete control.
        mAdapter = new BaseRecyclerAdapter<String>(this, mList, R.layout.item_rv_edittext) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, String item) {
                TextView tvNum = holder.getTextView(R.id.item_rv_tv_number);
                final EditText editText = holder.getEditText(R.id.item_rv_et);
                // Only the last row requests focus, so a newly added empty clause takes the
                // cursor.
                if (position == getItemCount() - 1) {
                    editText.requestFocus();
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                }
                // A recycled row still carries the watcher from its previous position in its tag.
                // Removing it before setText stops that old watcher from writing this row's text
                // into another index of mList.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                tvNum.setText((position + 1) + "、");
                if (StringUtils.isNotEmpty(item)) {//修改时内容显示
                    editText.setText(item);
                    editText.setSelection(editText.getText().length());
                } else {
                    editText.setText("");
                }
                TextWatcher mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the trimmed text back into mList at the position captured at bind
                        // time. That captured value stays correct only because deletions rebind
                        // every row.
                        mList.set(position, s.toString().trim());
                    }
                };
                editText.addTextChangedListener(mTextWatcher);
                editText.setTag(mTextWatcher);
                holder.setOnClickListener(R.id.item_rv_et_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing an item shifts later indexes. Rebinding from 0 to the new size
                        // renumbers the labels and refreshes each row's captured position. For
                        // example, deleting index 1 of 3 leaves rows labelled 1、 and 2、.
                        mList.remove(position);
                        notifyItemRemoved(position);
                        //刷新全部条目，使序号重新排列
                        notifyItemRangeChanged(0, mList.size());
                        updateUpplementaryProvisions();
                    }
                });
            }
        };
        // A change duration of zero keeps the full-range rebind after a delete from playing a
        // change animation on every row.
        mGuaranteeClauseRv.getItemAnimator().setChangeDuration(0);
        mGuaranteeClauseRv.setLayoutManager(new LinearLayoutManager(this));
        mGuaranteeClauseRv.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mGuaranteeClauseRv);
    }

    /**
     * No dialog is shown here. The method sends the relate request at once, with the user id, the
     * signing id as a string and the mobile stored under SIGNMOBILE. The reply lands in
     * applyRelateSuc.
     */
    private void initSelectPhoneDialog(final int signingId) {
        String mobile = SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        Map<String, Object> map = new HashMap<>();
        map.put("mid", mLoginBean.getId());
        map.put("id", "" + signingId);
        map.put("mobile", mobile);
        mPresenter.applyRelate(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK == resultCode) {
            if (requestCode == SELECT_MACHINE_TYPE) {
                if (data != null) {
                    et_mechanical_name.setText(data.getStringExtra("result_item"));
                }
            } else if (requestCode == SELECT_ADDRESS_REQUEST) {
                // selectedIds must parse as a decimal long, or parseLong throws. The value 0
                // leaves the address fields unchanged.
                String selectedIds = data.getStringExtra("selectedIds");
                Log.e("ee", "管辖id========" + selectedIds);
                mSelectAreaId = Long.parseLong(selectedIds);

                if (mSelectAreaId != 0L) {
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String area = data.getStringExtra("area");
                    String town = data.getStringExtra("town");
                    String address = province + "-" + city + "-" + area + "-" + town;
                    et_province.setText(province);
                    et_city.setText(city);
                    et_county_district.setText(area);
                }
            } else if (requestCode == 100) {
                // The picked contact is resolved to its _ID, then the phone table is queried by
                // CONTACT_ID. The first number has spaces and hyphens removed, so "12 34-56"
                // becomes "123456", and the cursor is placed at its end.
                if (data != null) {
                    Log.i("TAG", "回调开始");
                    Uri contactData = data.getData();
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        //得到手机号码
                        Cursor phones = getContentResolver().
                                query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        if (phones.moveToFirst()) {
                            String phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            phoneNum = phoneNum.replaceAll(" ", "").replaceAll("-", "");
                            input_receive_ed.setText(phoneNum);
                            if (phoneNum.length() > 0) {
                                input_receive_ed.setSelection(phoneNum.length());
                            }
                        }
                        // The phone cursor is closed inside the branch, and the contact cursor
                        // afterwards, so both are closed whenever the first row exists.
                        phones.close();
                    }
                    cursor.close();
                }
            }
        }
    }

    private void initPhonePermission() {
        // Requests both contact permissions under code 12. Only a grant with that code opens the
        // contact picker.
        String[] pcontact = new String[]{android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS};
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12, pcontact);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // ACTION_PICK on the contacts URI returns the chosen contact's URI to onActivityResult
        // under code 100.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    public void showLoading(String string) {
        startProgressDialog(string);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * In create mode any error closes the screen with the exit animation. In edit mode the screen
     * stays open with the entered values.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        if (!isUpdata) {
            finish();
            fininshActivityAnim();
        }
    }

    /**
     * Holds the agreement code, set from updateBean in edit mode or from the create reply.
     */
    String payCode = "";

    //申请签约成功
    @Override
    public void applySigningSuc(ApplyFastBean bean) {
        //申请书面+签字约定成功 刷新列表
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        payCode = bean.getCode();
        // Both branches send the same relate request (user id, new agreement id, SIGNMOBILE
        // mobile). sing_moblie only decides whether it is built here or through
        // initSelectPhoneDialog.
        if (StringUtils.isNotEmpty(sing_moblie)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mid", mLoginBean.getId());
            map.put("id", "" + bean.getId());
            String mobile = SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
            map.put("mobile", mobile);
            mPresenter.applyRelate(map);
        } else {
            initSelectPhoneDialog(bean.getId());
        }
    }

    //查询手续费
    @Override
    public void getAgreementOptsSuc(AgreementOptsBean bean) {
        //单位元
        serviceCharge = bean.getPubFee();
        mGuaranteeServiceChargeTv.setText(bean.getPubFee() + "元");
    }

    //交易双方关联
    @Override
    public void applyRelateSuc(String msg) {
        //申请书面+签字约定成功 刷新列表
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        showShortToast("已提交给对方阅");
        Log.e("applyRelateSuc", "IsCutServicer: " + mLoginBean.getIsCutServicer() + "IsFarmer: " + mLoginBean.getIsFarmer());
        finish();
        fininshActivityAnim();
    }

    //修改书面+签字约定成功
    @Override
    public void updataSigningSuc(String msg) {
        //修改书面+签字约定成功 刷新列表
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        // The next step depends on the status captured when the screen opened, not on anything in
        // the update reply. Statuses not listed leave the screen open.
        String status = updateBean.getStatus();
        switch (status) {
            case "CREATED":
                initSelectPhoneDialog(updateBean.getId());
                break;
            case "WAIT_PAY":
            case "PAY_FAIL":
                // Fee-exempt users just close the screen. Others go to OrderPayActivity with the
                // agreement code as order_id and the stored fee as pay_fee.
                if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                    finish();
                    fininshActivityAnim();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", "updata_agreement_details");
                bundle.putString("bid_id", "");
                bundle.putString("order_id", updateBean.getCode());
                //手续费
                bundle.putString("pay_fee", updateBean.getPubFee());
                startActivity(OrderPayActivity.class, bundle);
                finish();
                fininshActivityAnim();
                break;
            case "REJECTED":
                finish();
                fininshActivityAnim();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking fills the category, and only when it is empty. Unchecking never clears it.
        // For example, checking two boxes in turn keeps the first label.
        if (isChecked) {
            if (TextUtils.isEmpty(mGuaranteeJobCategoryEt.getText().toString())) {
                mGuaranteeJobCategoryEt.setText(buttonView.getText());
            }
        }
    }

    private void goPickArea() {
        // The picker reads these two flags. Its reply comes back under SELECT_ADDRESS_REQUEST.
        Bundle bundle = new Bundle();
        bundle.putString("select_address_flag", "choose_type");
        bundle.putBoolean("key_from_write_work_info", true);
        startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_ADDRESS_REQUEST);
    }

    private void swapEditTexts() {
        // Both views are removed and re-added at indexes 1 and 3. This needs at least two other
        // children to remain in parentLayout, or the second addView index is out of range.
        parentLayout.removeView(mGuaranteeFarmerEd);
        parentLayout.removeView(tv_apply_guarantee_machine);
        // With rb_gynj checked, the machine text view sits at index 1 and the farmer field at
        // index 3; otherwise their places are reversed.
        if (rb_gynj.isChecked()) {
            parentLayout.addView(tv_apply_guarantee_machine, 1);
            parentLayout.addView(mGuaranteeFarmerEd, 3);
        } else {
            parentLayout.addView(mGuaranteeFarmerEd, 1);
            parentLayout.addView(tv_apply_guarantee_machine, 3);
        }
    }
}
