/*
 * Runs a form screen that creates or edits a quick signing agreement and submits it through
 * ApplyFastPresenter. initView reads the intent extras. In edit mode it fills the fields from an
 * AgreementVoiceDetailsBean passed in the intent. Otherwise it prefills the user's own name and
 * asks the presenter for the fee options. Supplementary clauses live in mList, which a
 * RecyclerView edits in place through per-row TextWatchers. The submit button validates the form,
 * builds a string map and calls applySigning or updataSigning, and the presenter's success
 * callbacks then link the agreement to the stored SIGNMOBILE number, open payment, or close the
 * screen.
 */
package com.norvovel.android.tuba40.allActivity.signing;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplySigningSupplyStrBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.ApplyFastPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyFastView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The permission callbacks belong to a contact-picking flow: request code 12 asks for contacts
 * access, and a grant launches a picker whose result comes back under request code 100.
 */
public class ApplyFastActivity extends BaseActivity<ApplyFastPresenter> implements ApplyFastView, FcPermissionsCallbacks {

    @BindView(R.id.apply_fast_farmer_ed)
    EditText mFastFarmerEd;
    @BindView(R.id.apply_fast_machine_ed)
    EditText mFastMachineEd;
    @BindView(R.id.tv_left_name)
    TextView tv_left_name;
    @BindView(R.id.apply_fast_num_et)
    EditText mFastNumEt;
    @BindView(R.id.apply_fast_crops_et)
    EditText mFastCropsEt;
    @BindView(R.id.apply_fast_job_category_et)
    EditText mFastJobCategoryEt;

    @BindView(R.id.apply_fast_farmer_price_et)
    EditText mFastFarmerPriceEt;
    @BindView(R.id.apply_fast_farmer_custom_price)
    EditText mFastFarmerCustomPriceEt;
    @BindView(R.id.apply_fast_clause_title_tv)
    TextView mFastClauseTitleTv;
    @BindView(R.id.apply_fast_service_charge_liner)
    FrameLayout mFastServiceChargeLiner;
    @BindView(R.id.apply_fast_service_charge_tv)
    TextView mFastServiceChargeTv;
    @BindView(R.id.rb_gynj)
    RadioButton rb_gynj;
    @BindView(R.id.rb_xynj)
    RadioButton rb_xynj;

    /**
     * Adapts the same list object held in mList, so any change to mList must be followed by a
     * notify call before the rows reflect it.
     */
    private BaseRecyclerAdapter<String> mAdapter;
    @BindView(R.id.apply_fast_clause_rv)
    RecyclerView mFastClauseRv;
    @BindView(R.id.apply_fast_add_clause_tv)
    TextView mFastAddClauseTv;

    @BindView(R.id.apply_fast_bottom_full_btn)
    TextView mFastBottomFullBtn;
    @BindView(R.id.apply_fast_button_layout)
    LinearLayout mFastBtnLayout;
    @BindView(R.id.apply_fast_scrollview)
    NestedScrollView mScrollView;
    /**
     * Holds one entry per supplementary clause, in display order. A newly added clause is an empty
     * string until typed in, and the row watchers store trimmed text here.
     */
    private List<String> mList;
    private Bundle mBundle;

    private LoginBean mLoginBean;
    PublicDialog selectPhoneDialog;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;
    EditText input_receive_ed;
    ImageView select_receive_img;
    boolean isConfirm = false;
    /**
     * serviceCharge is filled either by getAgreementOptsSuc or from the edited bean, and is what
     * gets sent as pubFee.
     */
    String sing_moblie, sing_name, serviceCharge, sing_SupplyAndDemandReleaseBean_Id;

    /**
     * Chooses edit mode from the "isUpdata" extra and defaults to false, including when no extras
     * exist. It also decides whether an error closes the screen and which presenter call submit
     * uses.
     */
    boolean isUpdata;
    String bizerType, payCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_fast;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ApplyFastPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("担保金+书面+签字约定");
        // The extras may be null; in that case no mode setup runs, isUpdata stays false and no fee
        // request is made.
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // Must run before the edit-mode branch below, because that branch fills mList and notifies
        // mAdapter, both of which are created here.
        initRv();

        // The label only changes when rb_gynj's checked state flips, so it keeps whatever the
        // layout gives it until the first change.
        rb_gynj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_left_name.setText("农机手: ");
                } else {
                    tv_left_name.setText("土地经营者: ");
                }
            }
        });

        if (mBundle != null) {
            isUpdata = mBundle.getBoolean("isUpdata", false);
            sing_moblie = mBundle.getString("sing_moblie", "");
            sing_name = mBundle.getString("sing_name", "");
            sing_SupplyAndDemandReleaseBean_Id = mBundle.getString("sing_SupplyAndDemandReleaseBean_Id", "");

            // This prefill can be overwritten later: edit mode replaces it with the seller
            // member's name, and create mode replaces it when bizerType is not "BUYER".
            if (StringUtils.isNotEmpty(sing_name))
                mFastMachineEd.setText(sing_name);
            if (isUpdata) {
                tv_title.setText("修改担保金+书面+签字约定");
                // Edit mode expects the "adetails" parcelable to be present; every field below is
                // read from it.
                updateBean = getIntent().getParcelableExtra("adetails");

                if (updateBean.getStatus().equals("REJECTED")) {
                    mFastServiceChargeLiner.setVisibility(View.GONE);
                }

                mFastFarmerEd.setText(updateBean.getBmember().getName());
                mFastFarmerEd.setSelection(updateBean.getBmember().getName().length());
                mFastMachineEd.setText(updateBean.getSmember().getName());
                mFastMachineEd.setSelection(updateBean.getSmember().getName().length());
                mFastNumEt.setText(updateBean.getAcre());
                mFastCropsEt.setText(updateBean.getCrop());
                mFastJobCategoryEt.setText(updateBean.getCategory());
                // The fixed price is shown only when it parses above zero. For example, "0" leaves
                // the field empty so the custom price text governs. parseDouble throws on text
                // that is not a number.
                if (StringUtils.isNotEmpty(updateBean.getPrice()) && Double.parseDouble(updateBean.getPrice()) > 0)
                    mFastFarmerPriceEt.setText(updateBean.getPrice());
                if (StringUtils.isNotEmpty(updateBean.getPriceDesc()))
                    mFastFarmerCustomPriceEt.setText(updateBean.getPriceDesc());

                // Replaces any clauses with the server's items in their given order; the notify is
                // needed because mList is the adapter's backing list.
                if (StringUtils.isListNotEmpty(updateBean.getSupplys())) {
                    mList.clear();
                    for (int i = 0; i < updateBean.getSupplys().size(); i++) {
                        mList.add(updateBean.getSupplys().get(i).getItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                mFastServiceChargeTv.setText(updateBean.getPubFee() + "元");
                serviceCharge = updateBean.getPubFee();
                payCode = updateBean.getCode();

                // Scrolls to the bottom so the clause list and fee row are in view when editing
                // starts.
                mScrollView.fullScroll(View.FOCUS_DOWN);
            } else {
                // bizerType must be present in create mode because equals is called on it. "BUYER"
                // puts the user's name in the farmer field, and any other value puts it in the
                // machine field. The real name is preferred whenever it is non-empty.
                bizerType = mBundle.getString("bizerType");
                String nickName = (StringUtils.isNotEmpty(mLoginBean.getRealName())) ? mLoginBean.getRealName() : mLoginBean.getNickname();
                if (bizerType.equals("BUYER")) {
                    mFastFarmerEd.setText(nickName);
                } else {
                    mFastMachineEd.setText(nickName);
                }
                // Fetches the fee only for new agreements; the answer arrives in
                // getAgreementOptsSuc.
                mPresenter.getAgreementOpts();
            }
        }

        Log.e("applyFast", "IsCutServicer: " + mLoginBean.getIsCutServicer() + "IsFarmer: " + mLoginBean.getIsFarmer());
        // Runs in both modes after the bundle handling, so these users lose the fee row even when
        // editing an agreement that has one.
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            // 切割服务员或农场主隐藏手续费
            mFastServiceChargeLiner.setVisibility(View.GONE);
        }
        // This runs after the bundle handling. The stored SIGNMOBILE value is used only when the
        // machine field is still empty.
        String mobile = SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        if (StringUtils.isEmpty(mFastMachineEd.getText().toString()) && StringUtils.isNotEmpty(mobile))
            mFastMachineEd.setText(mobile);
    }

    @OnClick({R.id.apply_fast_add_clause_tv, R.id.apply_fast_bottom_full_btn, R.id.apply_fast_service_charge_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.apply_fast_add_clause_tv:
                // Adds an empty clause; bindData gives the last row focus, so the new row is ready
                // for typing, and the title becomes visible.
                mList.add("");
                mAdapter.notifyDataSetChanged();
                updateUpplementaryProvisions();

                mScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.apply_fast_service_charge_tv:
                // Refetches the fee only while the view still shows exactly this placeholder text.
                // Once a fee like "5元" is shown, taps do nothing.
                if (mFastServiceChargeTv.getText().toString().trim().equals("点我获取手续费"))
                    mPresenter.getAgreementOpts();
                break;
            case R.id.apply_fast_bottom_full_btn:
                // Spaces are stripped before each empty check, so input made only of spaces counts
                // as missing. Checks run in form order and stop at the first failure with its own
                // toast.
                if (StringUtils.isEmpty(mFastFarmerEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农场主姓名");
                    return;
                }
                if (StringUtils.isEmpty(mFastMachineEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农机手姓名");
                    return;
                }
                if (StringUtils.isEmpty(mFastNumEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入大约数量");
                    return;
                }
                if (StringUtils.isEmpty(mFastCropsEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农作物");
                    return;
                }
                if (StringUtils.isEmpty(mFastJobCategoryEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入作业类别");
                    return;
                }

                // Passes if either price is filled; both may be sent.
                if (StringUtils.isEmpty(mFastFarmerPriceEt.getText().toString().replaceAll(" ", "")) && StringUtils.isEmpty(mFastFarmerCustomPriceEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请填写一口价或者自定义价格");
                    return;
                }

                // Any blank clause blocks submission. For example, clauses ["a", ""] show the
                // toast instead of silently dropping the second one.
                for (int i = 0; i < mList.size(); i++) {
                    if (StringUtils.isEmpty(mList.get(i))) {
                        showShortToast("已添加补充条款,请填写条款内容,或者去除补充条款~");
                        return;
                    }
                }

                Map<String, String> map = new HashMap<>();
                map.put("mid", mLoginBean.getId());

                // New applications send the bundle's bizerType ("BUYER" when it has none) and type
                // "QUICK". Edits send neither value and no pubFee.
                if (!isUpdata) {
                    map.put("bizerType", StringUtils.isNotEmpty(bizerType) ? bizerType : "BUYER");
                    map.put("type", "QUICK");
                    // pubFee is left out for cut servicers and farmers, whose fee row is hidden.
                    // For other users it carries whatever serviceCharge holds at this moment.
                    if (!mLoginBean.getIsCutServicer().equals("YES") && !mLoginBean.getIsFarmer().equals("YES"))
                        map.put("pubFee", serviceCharge);
                }
                // Category, crop, acre and both names go out untrimmed, while both price fields
                // are trimmed.
                map.put("category", mFastJobCategoryEt.getText().toString());
                map.put("crop", mFastCropsEt.getText().toString());
                if (StringUtils.isNotEmpty(mFastFarmerPriceEt.getText().toString().trim()))
                    map.put("price", mFastFarmerPriceEt.getText().toString().trim());
                // The units are fixed: price per mu and area in mu.
                map.put("priceUnit", "元/亩");
                if (StringUtils.isNotEmpty(mFastFarmerCustomPriceEt.getText().toString().trim()))
                    map.put("priceDesc", mFastFarmerCustomPriceEt.getText().toString().trim());
                map.put("acre", mFastNumEt.getText().toString());
                map.put("acreUnit", "亩");

                // businessId is sent only when the opening screen passed a supply-and-demand id.
                if (!TextUtils.isEmpty(sing_SupplyAndDemandReleaseBean_Id))
                    map.put("businessId", sing_SupplyAndDemandReleaseBean_Id);

                map.put("bname", mFastFarmerEd.getText().toString());
                if (rb_gynj.isChecked()) {//代表供应农机手
                    map.put("signType", "供应农机");
                } else {//代表需要农机手
                    map.put("signType", "需要农机");
                }

                map.put("sname", mFastMachineEd.getText().toString());

                // Each clause is numbered by its list position plus one, and the list is
                // serialized with Gson as the supplyStr JSON. For example, ["a","b"] becomes items
                // 1 and 2.
                if (StringUtils.isListNotEmpty(mList)) {
                    ApplySigningSupplyStrBean bean = new ApplySigningSupplyStrBean();
                    List<ApplySigningSupplyStrBean.SupplyStrBean> beans = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (StringUtils.isNotEmpty(mList.get(i))) {
                            beans.add(new ApplySigningSupplyStrBean.SupplyStrBean(mList.get(i), i + 1));
                        }
                    }
                    if (StringUtils.isListNotEmpty(beans)) {
                        bean.setSupplyStr(beans);
                        Log.e("on+supplyStrList", new Gson().toJson(bean.getSupplyStr()));
                        map.put("supplyStr", new Gson().toJson(bean.getSupplyStr()));
                    }
                }

                Log.e("on+map", ": " + map.toString());

                // Edits add the agreement id and go to updataSigning; new agreements go to
                // applySigning. The outcomes return through updataSigningSuc and applySigningSuc.
                if (isUpdata) {
                    map.put("id", updateBean.getId() + "");
                    mPresenter.updataSigning(map);
                } else
                    mPresenter.applySigning(map);
                break;
        }
    }

    //更新补充条款布局
    private void updateUpplementaryProvisions() {
        // The clause title is shown only while at least one clause exists. It is called after both
        // adding and deleting a clause.
        if (mList.size() > 0) {
            mFastClauseTitleTv.setVisibility(View.VISIBLE);
        } else {
            mFastClauseTitleTv.setVisibility(View.GONE);
        }

        // Asks the clause list to measure and draw again after its item count changed.
        mFastClauseRv.requestLayout();
        mFastClauseRv.invalidate();
    }

    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<String>(this, mList, R.layout.item_rv_edittext) {
            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final String item) {
                TextView tv = holder.getTextView(R.id.item_rv_tv_number);
                EditText et = holder.getEditText(R.id.item_rv_et);

                // Gives the last row focus, which after an add is the new empty clause.
                if (position == getItemCount() - 1) {
                    et.requestFocus();
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                }

                // The previous watcher is removed before setText. Otherwise setText would fire the
                // old watcher and write this row's text into mList at the index that watcher was
                // bound to.
                if (et.getTag() instanceof TextWatcher) {
                    et.removeTextChangedListener((TextWatcher) et.getTag());
                }

                // Clause numbers shown to the user are 1-based, matching the numbers sent in
                // supplyStr.
                tv.setText(position + 1 + "、");

                if (StringUtils.isNotEmpty(item)) {
                    et.setText(item);
                    et.setSelection(et.getText().length());
                } else {
                    et.setText("");
                }

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the trimmed text into mList at the position captured at bind
                        // time, which is why positions must be refreshed after a delete.
                        mList.set(position, s.toString().trim());
                    }
                };
                et.addTextChangedListener(watcher);
                et.setTag(watcher);

                holder.setOnClickListener(R.id.item_rv_et_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After removing the entry, every remaining row is rebound, so labels and
                        // captured positions shift down. For example, deleting the second of three
                        // clauses turns the old third row into "2、", and its watcher then writes
                        // index 1.
                        mList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(0, mList.size());
                        updateUpplementaryProvisions();
                    }
                });

            }
        };

        // Makes change animations instant, so the full-range rebinds after a delete do not animate
        // each row.
        mFastClauseRv.getItemAnimator().setChangeDuration(0);
        mFastClauseRv.setLayoutManager(new LinearLayoutManager(this));
        mFastClauseRv.setAdapter(mAdapter);
        // Passes the clause list to RvUtil.solveNestQuestion, since the list sits inside the
        // scroll view mScrollView.
        RvUtil.solveNestQuestion(mFastClauseRv);
    }

    /**
     * Shows no dialog. It sends an applyRelate request with the user id, the given agreement id
     * and the SIGNMOBILE value stored in SPUtils.
     */
    private void initSelectPhoneDialog(int id) {
        String mobile = SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        Map<String, String> map = new HashMap<>();
        map.put("mid", mLoginBean.getId());
        map.put("id", id + "");
        map.put("mobile", mobile);
        mPresenter.applyRelate(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 联系人选择结果回调
            if (requestCode == 100 && data != null) {
                Log.i("TAG", "回调开始");
                // 获取选中联系人的数据
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    // 获取查询结果
                    Cursor resultCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))}, null);
                    // 取得电话号码(可能存在多个号码)
                    if (resultCursor.moveToFirst()) {

                        String number = resultCursor.getString(resultCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Strips spaces and hyphens, so "12-34 56" becomes "123456" before it is
                        // shown and the cursor is moved to its end.
                        number = number.replaceAll(" ", "").replaceAll("-", "");
                        input_receive_ed.setText(number);
                        if (number.length() > 0) input_receive_ed.setSelection(number.length());

                    }
                    // Each cursor is closed inside the branch that opened it.
                    resultCursor.close();
                }
                cursor.close();
            }
        }
    }

    private void initPhonePermission() {
        // Request code 12 here is the same code onPermissionsGranted checks before launching the
        // picker.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12,
                new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only a grant for request 12 opens the contacts picker, with request code 100 matching
        // onActivityResult.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Handle permission denials
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, list);
    }


    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        if (!isUpdata) {
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void applySigningSuc(ApplyFastBean data) {
        // Keeps the new agreement's code and tells listeners a publish happened. Both branches
        // then send applyRelate with the user id, the new id and the stored SIGNMOBILE;
        // sing_moblie only selects which path builds the map.
        payCode = data.getCode();
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        if (StringUtils.isNotEmpty(sing_moblie)) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", mLoginBean.getId());
            map.put("id", data.getId() + "");
            map.put("mobile", SPUtils.getInstance(getApplication()).getString("SIGNMOBILE"));
            mPresenter.applyRelate(map);
        } else
            initSelectPhoneDialog(data.getId());
    }

    @Override
    public void getAgreementOptsSuc(AgreementOptsBean data) {
        // The fee is kept for the next submit and shown with the yuan suffix.
        serviceCharge = data.getPubFee();
        mFastServiceChargeTv.setText(data.getPubFee() + "元");
    }

    @Override
    public void applyRelateSuc(String data) {
        // Posts the publish event again after linking succeeds. Both branches finish the screen
        // with the same exit animation.
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        showShortToast("已提交给对方阅");
        Log.e("applyRelateSuc", "IsCutServicer: " + mLoginBean.getIsCutServicer() + "IsFarmer: " + mLoginBean.getIsFarmer());
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            finish();
            fininshActivityAnim();

        } else {
            finish();
            fininshActivityAnim();
        }
    }

    /**
     * Set only in edit mode. updataSigningSuc reads the status it had when the screen opened, not
     * anything from the update reply.
     */
    private AgreementVoiceDetailsBean updateBean;

    @Override
    public void updataSigningSuc(String data) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        // After an update, CREATED agreements are linked to the stored mobile again. PAY_FAIL and
        // WAIT_PAY go to payment unless the user is a cut servicer or farmer. REJECTED simply
        // closes, and any other status leaves the screen open.
        switch (updateBean.getStatus()) {
            case "CREATED":
                initSelectPhoneDialog(updateBean.getId());
                break;
            case "PAY_FAIL":
                if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                    finish();
                    fininshActivityAnim();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "updata_agreement_details");
                    bundle.putString("bid_id", "");
                    bundle.putString("order_id", updateBean.getCode());
                    bundle.putString("pay_fee", updateBean.getPubFee());
                    // The payment screen gets the agreement code and the fee from the bean as it
                    // was loaded, not a fee fetched on this screen.
                    startActivity(OrderPayActivity.class, bundle);
                    finish();
                    fininshActivityAnim();
                }
                break;
            case "WAIT_PAY":
                if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                    finish();
                    fininshActivityAnim();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "updata_agreement_details");
                    bundle.putString("bid_id", "");
                    bundle.putString("order_id", updateBean.getCode());
                    bundle.putString("pay_fee", updateBean.getPubFee());
                    startActivity(OrderPayActivity.class, bundle);
                    finish();
                    fininshActivityAnim();
                }
                break;
            case "REJECTED":
                finish();
                fininshActivityAnim();
                break;
        }
    }

}
