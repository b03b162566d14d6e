/*
 * Shows one agreement's details, fetched by id, and offers the next step that fits its status and
 * the user's role. initView reads the extras and the logged-in user, then requestData asks the
 * presenter for the details; getAgreementDetailsSuc keeps the result in bundleBean, works out
 * again whether the user created the agreement and whether they are the B-side member, fills the
 * fields and sets the buttons for the status. Clicks branch on the view id and bundleBean's status
 * string and call presenter actions whose success callbacks update the local status and views. The
 * delete, apply, reject and cancel callbacks post an UPDATE_AGREEMENT_SUC event, and an
 * AGREEMENT_SIGNATURE_SUC event clears bundleBean and reloads the details.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementFastDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementFastDetailsView;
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
 * Acts as the presenter's view (loading, errors and the per-action success callbacks), as the
 * callback for the contacts permission request and as a data-request listener through requestData.
 * The presenter is built in initPresenter, and every request it gets is a string map keyed by id
 * and, for actions, mid.
 */
public class AgreementFastDetailsActivity extends BaseActivity<AgreementFastDetailsPresenter> implements AgreementFastDetailsView, FcPermissionsCallbacks, OnRequestDataListener {

    @BindView(R.id.fast_bottom_full_btn)
    TextView mFastBottomFullBtn;
    /**
     * These two role labels are set from the agreement's sign type in getAgreementDetailsSuc,
     * never from the extras.
     */
    @BindView(R.id.tv_left_type_name)
    TextView tv_left_type_name;
    @BindView(R.id.tv_right_type_name)
    TextView tv_right_type_name;
    @BindView(R.id.fast_farmer_price_liner)
    LinearLayout mFastFarmerPriceLiner;
    @BindView(R.id.fast_farmer_custom_price_liner)
    LinearLayout mFastFarmerCustomPriceLiner;
    /**
     * The cancel row is made visible only for the CANCELED status, and cancel_tv then shows the
     * quoted name of the member who cancelled.
     */
    @BindView(R.id.fast_cancel_liner)
    LinearLayout cancel_liner;
    @BindView(R.id.fast_cancel_tv)
    TextView cancel_tv;
    /**
     * Made visible only for the receiving side while the status is WAIT_SIGN, and hidden again
     * when ONE_SIGNED loads or after a rejection succeeds.
     */
    @BindView(R.id.fast_explain_liner)
    LinearLayout explain_liner;
    /**
     * Holds both signature areas and is shown for WAIT_SIGN (receiver only), ONE_SIGNED, EFFECTED
     * and FINISHED.
     */
    @BindView(R.id.fast_details_signing_liner)
    LinearLayout signing_liner;
    @BindView(R.id.fast_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.fast_farmer_tv)
    TextView mFastFarmerTv;
    @BindView(R.id.fast_machine_tv)
    TextView         mFastMachineTv;
    /**
     * The text of this label and of mFastMarchineSignTv doubles as signing state: the click
     * handlers compare it with "点击签字" and "待签字", and any other text counts as already signed, so
     * changing these labels in getAgreementDetailsSuc also changes click behaviour.
     */
    @BindView(R.id.fast_farmer_sign_tv)
    TextView         mFastFarmerSignTv;
    @BindView(R.id.fast_marchine_sign_tv)
    TextView         mFastMarchineSignTv;
    @BindView(R.id.fast_num_et)
    EditText         mFastNumEt;
    @BindView(R.id.fast_crops_et)
    EditText         mFastCropsEt;
    @BindView(R.id.fast_job_category_et)
    EditText mFastJobCategoryEt;
    @BindView(R.id.fast_farmer_price_et)
    EditText mFastFarmerPriceEt;
    /**
     * Shown only when the agreement carries a price description, after the price symbol label has
     * been set to a comma.
     */
    @BindView(R.id.fast_farmer_custom_price_et)
    EditText mFastFarmerCustomPriceEt;
    @BindView(R.id.fast_farmer_sign_time_tv)
    TextView mFastFarmerSignTimeTv;
    @BindView(R.id.fast_marchine_sign_time_tv)
    TextView mFastMarchineSignTimeTv;
    @BindView(R.id.fast_farmer_sign_img)
    ImageView               mFastFarmerSignImg;
    @BindView(R.id.fast_marchine_sign_img)
    ImageView               mFastMarchineSignImg;
    /**
     * Lists the supplementary clauses as read-only rows through mAdapter.
     */
    @BindView(R.id.fast_clause_rv)
    RecyclerView            mFastClauseRv;
    /**
     * Set to a comma only when a price description exists, so that it separates the numeric price
     * from the custom text.
     */
    @BindView(R.id.fast_farmer_price_symbol_tv)
    TextView                mFastFarmerPriceSymbolTv;
    @BindView(R.id.fast_clause_title_tv)
    TextView                mFastClauseTitleTv;
    /**
     * Backed by mList itself, so refilling mList and calling notifyDataSetChanged is how the
     * clause rows are updated.
     */
    private BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean> mAdapter;
    /**
     * 判断是否是发起者
     */
    private boolean isCreated;

    /**
     * 判断是否是农机手
     */
    private boolean isFarmar;

    /**
     * Agreement id from the "id" extra; every request built here, apart from the phone dialog's
     * raid parameter, sends this value as id.
     */
    private String                                   aid;
    /**
     * Read from the "status" extra and only logged; the status used for decisions always comes
     * from bundleBean.
     */
    private String mStatus;
    private Bundle                                   mBundle;
    /**
     * Created once in initRv and refilled from the details; it must not be replaced, since the
     * adapter holds this same list.
     */
    private List<AgreementVoiceDetailsBean.SupplysBean> mList;
    /**
     * Read in initView before any request so the id comparisons in getAgreementDetailsSuc can run,
     * and read again before the payment branches.
     */
    private LoginBean                                mLoginBean;
    /**
     * Built on the first EFFECTED tap and reused on later taps.
     */
    private PromptDialog mPromptDialog;

    @Override
    public void initPresenter() {
        // Must run before initView, because requestData there calls mPresenter.
        mPresenter = new AgreementFastDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // The order matters: the adapter is set up before the request is sent, and the user is
        // loaded before the details callback compares ids.
        setTitle("担保金+书面+签字约定");
        initRv();
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mBundle != null) {
            mStatus = mBundle.getString("status");
            aid = mBundle.getString("id");
            // isFarmar and isCreated from the extras only hold until getAgreementDetailsSuc works
            // them out again from the server data.
            isFarmar = mBundle.getBoolean("isFarmar", false);
            isCreated = mBundle.getBoolean("isCreated", false);

            Log.e("initView+isCreated","-status:"+mStatus+"-isCreated:"+isCreated+"-isFarmar:"+isFarmar);

            // Without extras aid stays null and no request is sent, so bundleBean stays null and
            // the guarded click handlers show only the failure toast.
            requestData();
        }
       // The second party line is a fixed service label followed by the mobile stored in
       // SharedPreferences under SIGNMOBILE.
       String mobile= SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        mFastMachineTv.setText("耘田农服："+mobile);
    }

    @Override
    public void requestData() {
        // The body holds only the agreement id; this same call reloads the details after a
        // signature event.
        Map<String, String> map = new HashMap<>();
        map.put("id", aid);
        mPresenter.getAgreementDetails(map);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String message) {
        showShortToast(message);
    }

    /**
     * One handler for the bottom button, the reject text, both signature labels and images, and
     * the title's right text, dispatched on view id.
     */
    @OnClick({R.id.fast_bottom_full_btn, R.id.fast_explain_tv, R.id.fast_farmer_sign_tv, R.id.fast_marchine_sign_tv, R.id.fast_farmer_sign_img, R.id.fast_marchine_sign_img,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fast_bottom_full_btn:
                // bundleBean is null until the details arrive and again while a reload runs after
                // signing, so each action that reads it stops here first.
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Java switches on the status string; each case maps one server status to the
                // bottom button's action.
                switch (bundleBean.getStatus()) {

                    //已创建
                    case "CREATED":
                        //提交给对方
                        initSelectPhoneDialog(aid);
                        // CREATED opens the dialog that asks for the receiver's phone number and
                        // sends the agreement to them.
                        break;
                    //待付款
                    case "WAIT_PAY":
                        //支付手续费

                    //付款失败
                    case "PAY_FAIL":
                        // WAIT_PAY has no statements and falls through, so both unpaid statuses
                        // run this branch. Users whose flags show YES for cut servicer or farmer
                        // just close the page; everyone else goes to the payment screen.
                        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                        if (mLoginBean.getIsCutServicer().equals("YES")||mLoginBean.getIsFarmer().equals("YES")){
                            finish();
                            fininshActivityAnim();
                        }else {
                            Bundle bundle = new Bundle();
                            // OrderPayActivity gets an empty bid_id, the agreement code as
                            // order_id and the publish fee as pay_fee.
                            bundle.putString("flag", "publish_agreement_details");
                            bundle.putString("bid_id", "");
                            bundle.putString("order_id", bundleBean.getCode());
                            bundle.putString("pay_fee", bundleBean.getPubFee());
                            startActivity(OrderPayActivity.class, bundle);
                        }

                        break;
                    //生效中（完成并评价）
                    case "EFFECTED":
                        //确认完成弹框
                        if (mPromptDialog == null) {
                            // The confirm lambda reads mLoginBean and aid when it runs, not when
                            // it was built, so reusing the dialog still sends the current user id.
                            mPromptDialog = new PromptDialog(mContext, "点击确定后这份合约即完成结束,请确定是否已完成？");
                            mPromptDialog.setTitle("温馨提示");
                            mPromptDialog.setBtnText("取消", "确定");
                            mPromptDialog.setOnClickConfirmListener(() -> {
                                Map<String, String> map1 = new HashMap<>();
                                map1.put("mid", mLoginBean.getId());
                                map1.put("id", aid);
                                // On success finishAgreementSuc marks the agreement FINISHED and
                                // opens the evaluation screen.
                                mPresenter.finishAgreement(map1);
                            });
                        }
                        mPromptDialog.show();
                        break;
                    //结束后（去评价）
                    case "FINISHED":
                        // The evaluation screen gets the agreement id under the key bid_id.
                        Bundle bundle = new Bundle();
                        bundle.putString("bid_id", aid);
                        startActivity(AgreementPublishEvActivity.class, bundle);
                        break;
                    //被驳回后重新编辑
                    case "REJECTED":
                        Bundle bundle2 = new Bundle();
                        // ApplyFastActivity opens in update mode with the whole details bean as a
                        // Parcelable; finishing here means going back does not return to these
                        // details.
                        bundle2.putBoolean("isUpdata", true);
                        bundle2.putParcelable("adetails", bundleBean);
                        startActivity(ApplyFastActivity.class, bundle2);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.fast_explain_tv:
                // Sends the reject with no status check in this handler; rejectAgreementSuc then
                // hides the explain and signing rows.
                Map<String, String> mp1 = new HashMap<>();
                mp1.put("mid", mLoginBean.getId());
                mp1.put("id", aid);
                mPresenter.rejectAgreement(mp1);
                break;
            case R.id.fast_farmer_sign_tv:
                //签字
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Only the labels "点击签字" and "待签字" lead to signing. For example, once a side has
                // signed its label holds the member's name, so tapping it returns here; only a
                // user whose isFarmar is false sees the "already signed" toast.
                if ((!mFastFarmerSignTv.getText().toString().trim().equals("点击签字"))&&(!mFastFarmerSignTv.getText().toString().trim().equals("待签字"))){
                    if(!isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }

                // In WAIT_SIGN the creator must wait, and the receiver may sign only from the
                // label that reads "点击签字"; for a receiver that is the machine-side label, so
                // tapping the farmer-side label gives a hint instead.
                if(bundleBean.getStatus().equals("WAIT_SIGN")){
                    if (isCreated) {
                        showShortToast("请等待接收方签字后可签字");
                    }else {
                        if (mFastFarmerSignTv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击'点击签字'进行签字");
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, bundle2);
                        }
                    }
                }else if(bundleBean.getStatus().equals("ONE_SIGNED")){
                    if (isCreated) {
                        if (mFastFarmerSignTv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击'点击签字'进行签字");
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("bid_id", aid);
                            // AgreementSignatureActivity gets the agreement id as bid_id; this
                            // screen learns of the new signature through the
                            // AGREEMENT_SIGNATURE_SUC event, not through an activity result.
                            startActivity(AgreementSignatureActivity.class, bundle2);
                        }
                    }else {
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            // Same rules as the farmer-side label, applied to the machine-side label's text.
            case R.id.fast_marchine_sign_tv:
                //签字
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                if ((!mFastMarchineSignTv.getText().toString().trim().equals("点击签字"))&&(!mFastMarchineSignTv.getText().toString().trim().equals("待签字"))){
                    if(!isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }
                if(bundleBean.getStatus().equals("WAIT_SIGN")){
                    if (isCreated) {
                        showShortToast("请等待接收方签字后可签字");
                    }else {
                        if (mFastMarchineSignTv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击'点击签字'进行签字");
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, bundle2);
                        }
                    }
                }else if(bundleBean.getStatus().equals("ONE_SIGNED")){
                    if (isCreated) {
                        if (mFastMarchineSignTv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击'点击签字'进行签字");
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, bundle2);
                        }
                    }else {
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            // Opens the B-side signature picture full size; the image view is shown only when that
            // picture has a non-empty URL.
            case R.id.fast_farmer_sign_img:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> imgList1 = new ArrayList<>();
                imgList1.add(bundleBean.getBsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, imgList1, 0);
                break;
            // Opens the S-side signature picture full size, as for the B side.
            case R.id.fast_marchine_sign_img:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> imgList2 = new ArrayList<>();
                imgList2.add(bundleBean.getSsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, imgList2, 0);
                break;
            // The right title text works as a mode: "编辑" opens the modify/delete menu, "取消" asks
            // to cancel, and any other text does nothing.
            case R.id.tv_right:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
               if (tv_right.getText().toString().equals("编辑")){
                   showPopupWindowMenu(tv_right);
               }else if (tv_right.getText().toString().equals("取消")){
                       // Built once; the confirm listener checks bundleBean's status when it is
                       // pressed, so the status after later reloads is the one checked.
                       if (mCanclePromptDialog == null) {
                           mCanclePromptDialog = new PromptDialog(mContext, "点击取消后这份合约将无法继续履行,请确定是否取消？");
                           mCanclePromptDialog.setTitle("温馨提示");
                           mCanclePromptDialog.setBtnText("暂不", "确定");

                           mCanclePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                               @Override
                               public void onClick() {
                                   // Cancelling is allowed only in WAIT_SIGN, ONE_SIGNED and
                                   // REJECTED, and on success cancelAgreementSuc switches the
                                   // screen to the cancelled state.
                                   if (bundleBean.getStatus().equals("WAIT_SIGN")||bundleBean.getStatus().equals("ONE_SIGNED")||bundleBean.getStatus().equals("REJECTED")){
                                       Map<String, String> map = new HashMap<>();
                                       map.put("mid", mLoginBean.getId());
                                       map.put("id", aid);
                                       mPresenter.cancelAgreement(map);
                                   }else {
                                       showShortToast("目前状态无法取消");
                                   }
                               }
                           });
                       }
                       mCanclePromptDialog.show();
                   }
               break;
            default:
                break;
        }
    }

    private void initRv() {
        // Called once from initView, before any data arrives, so that getAgreementDetailsSuc can
        // fill mList.
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean>(this, mList, R.layout.item_rv_edittext) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, AgreementVoiceDetailsBean.SupplysBean bean) {
                // Each row shows the clause number followed by "、", for example number 2 gives
                // "2、", then the clause text.
                holder.setText(R.id.item_rv_tv_number, bean.getNumber() + "、");
                EditText editText = holder.getEditText(R.id.item_rv_et);
                // The row layout is an editable one, so editing is turned off and the delete icon
                // hidden to make clauses view-only.
                editText.setEnabled(false);
                editText.setText(bean.getItem());
                holder.setVisible(R.id.item_rv_et_del, false);
            }
        };
        // With a zero change duration, notifyDataSetChanged redraws rows without the default
        // change cross-fade.
        mFastClauseRv.getItemAnimator().setChangeDuration(0);
        // Custom measuring: when the recycler holds scrapped views, it measures the view for
        // position 0 and uses the spec's width with that single row's height; with no scrap views
        // it sets no size in this override.
        mFastClauseRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                if (recycler.getScrapList().size() > 0) {
                    View viewForPosition = recycler.getViewForPosition(0);
                    if (viewForPosition != null) {
                        measureChild(viewForPosition, widthSpec, heightSpec);
                        int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                        int measuredHeight = viewForPosition.getMeasuredHeight();
                        setMeasuredDimension(measuredWidth, measuredHeight);
                    }
                }
            }
        });
        mFastClauseRv.setAdapter(mAdapter);
        // Applied last, once the layout manager and adapter are both set.
        RvUtil.solveNestQuestion(mFastClauseRv);
    }

    /**
     * 编辑菜单（修改、删除）
     */
    private void showPopupWindowMenu(View view) {
        //通过LayoutInflater获取布局文件
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        // The menu layout is reused with its two texts replaced by modify and delete.
        TextView modifyTv = popupView.findViewById(R.id.popup_new_product_modify_tv);
        TextView deleteTv = popupView.findViewById(R.id.popup_new_product_delete_tv);
        modifyTv.setText("修改");
        deleteTv.setText("删除");
        //设置布局文件到PopupWindow中，设置宽高并获取焦点
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        popupWindow.setTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Shown directly under the right title text that was tapped.
        popupWindow.showAsDropDown(view);

        //回调点击事件
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //由发起方和状态判断
                if (isCreated) {
                    // Only the creator may modify, and only in CREATED, WAIT_PAY, PAY_FAIL or
                    // REJECTED; the edit screen gets the bean in update mode and this page closes.
                    if (bundleBean.getStatus().equals("CREATED")||bundleBean.getStatus().equals("WAIT_PAY")||bundleBean.getStatus().equals("PAY_FAIL")||bundleBean.getStatus().equals("REJECTED")){
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isUpdata", true);
                        bundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyFastActivity.class, bundle);
                        finish();
                    }else {
                        showShortToast("目前状态无法修改");
                    }
                } else {
                    showShortToast("您不是发起方无法修改");
                }
                popupWindow.dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the status checks, so it is gone whether or not the
                // delete request is sent.
                popupWindow.dismiss();

                if (isCreated) {
                    // The creator may delete in CREATED, WAIT_PAY, PAY_FAIL, CANCELED or FINISHED,
                    // while the receiver may delete only once the agreement is CANCELED or
                    // FINISHED.
                    if (bundleBean.getStatus().equals("CREATED")||bundleBean.getStatus().equals("WAIT_PAY")||bundleBean.getStatus().equals("PAY_FAIL")||bundleBean.getStatus().equals("CANCELED")||bundleBean.getStatus().equals("FINISHED")){
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mLoginBean.getId());
                        map.put("id", aid);
                        // On success deleteAgreementSuc notifies listeners and closes this screen.
                        mPresenter.deleteAgreement(map);
                    }else {
                        showShortToast("目前状态无法删除");
                    }
                } else {
                    if (bundleBean.getStatus().equals("CANCELED")||bundleBean.getStatus().equals("FINISHED")){
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mLoginBean.getId());
                        map.put("id", aid);
                        mPresenter.deleteAgreement(map);
                    }else {
                        showShortToast("目前状态无法删除");
                    }
                }

                UserLoginBiz.getInstance(AgreementFastDetailsActivity.this.mContext.getApplicationContext()).readUserInfo().getId();
                popupWindow.dismiss();
            }
        });
        //回调点击事件
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    /*=================================申请担保交易 start===============================*/

    /**
     * 判断是否点过确定
     */
    boolean isConfirm = false;

    /**
     * These dialog views are looked up once when the dialog is first built; input_receive_ed is
     * also filled from the contact picker in onActivityResult.
     */
    PublicDialog selectPhoneDialog;
    EditText     input_receive_ed;
    ImageView    select_receive_img;
    TextView     dialog_prompt_cancel;
    TextView     dialog_prompt_confirm;


    /**
     * 申请担保交易
     */
    private void initSelectPhoneDialog(String raid) {
        // The dialog and its listeners are built on the first call only, so the confirm listener
        // keeps the raid passed that first time.
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = (EditText) selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = (ImageView) selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取权限
                    initPhonePermission();
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPhoneDialog.dismiss();
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isConfirm = true;
                    // Spaces are removed only for the empty check; the length check uses the raw
                    // text and the request sends it trimmed. For example "12345" fails with fewer
                    // than 11 characters, while any text of 11 or more characters passes, digits
                    // or not.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                    } else {
                        if (input_receive_ed.getText().toString().length() < 11) {
                            showShortToast("手机号码号码格式错误");
                        } else {
                            selectPhoneDialog.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("mid", mLoginBean.getId());
                            map.put("id", raid);
                            map.put("mobile", input_receive_ed.getText().toString().trim());
                            // Sends the user id, the agreement id and the receiver's mobile; on
                            // success applyRelateSuc moves the flow toward payment.
                            mPresenter.applyRelate(map);
                        }
                    }
                }
            });
        }
        selectPhoneDialog.show();
    }

    /**
     * 获取打开手机联系人权限
     */
    private void initPhonePermission() {
        // Request code 12 must match the check in onPermissionsGranted; the request asks for both
        // read and write contacts access.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the system contact picker; request code 100 is matched in onActivityResult.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied list to FcPermissions with the explanation text and the settings and
        // cancel labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful pick from the contacts picker that came back with data.
        if (RESULT_OK == resultCode && requestCode == 100 && data != null) {
            Log.i("TAG", "回调开始");
            //处理返回的data,获取选择的联系人信息
            Uri uri = data.getData();
            //取得电话本中开始一项的光标
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            // Only the first row is used; the display name is read but not kept, and the contact's
            // _ID is used to look up its phone rows.
            if (cursor.moveToFirst()) {
                //取得联系人姓名
                cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                //取得电话号码
                String cID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // The contact id is joined into the selection string, and only the first phone row
                // found is used.
                Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + cID, null, null);
                if (phone.moveToFirst()) {
                    // Spaces and hyphens are removed, for example "12-34 56" becomes "123456",
                    // before the number fills the dialog field.
                    String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll(" ", "").replaceAll("-", "");
                    input_receive_ed.setText(number);
                    // Puts the text cursor after the last digit so the user can keep typing.
                    if (number.length() > 0) {
                        input_receive_ed.setSelection(number.length());
                    }
                }
                // Both cursors are closed once they have been read.
                phone.close();
            }
            cursor.close();
        }
    }

    /*=================================申请担保交易 end===============================*/
    /**
     * 合同详情bean
     */
    AgreementVoiceDetailsBean bundleBean;
    /**
     * Main rendering step: stores the bean that every click handler reads, works out the role
     * flags again, fills the fields, then sets buttons and signature areas per status.
     */
    @Override
    public void getAgreementDetailsSuc(AgreementVoiceDetailsBean bundleBean) {
        this.bundleBean = bundleBean;
        //发布方判断是否一致
        if (mLoginBean.getId().equals(bundleBean.getCmid()+"")){
            isCreated =true ;
        }else {
            isCreated =false ;
        }

        //判断是否是农机手
        if (mLoginBean.getId().equals(String.valueOf(bundleBean.getBmember().getId()))){
            isFarmar =true ;
        }else {
            isFarmar =false ;
        }
        // The labels depend only on the sign type: "供应农机" shows the machine-operator label, any
        // other type shows the land-operator label, and the right label is the same fixed service
        // name in every branch.
        if ("供应农机".equals(bundleBean.getSignType())) {
            if (isCreated) {

                mFastFarmerTv.setText("农机手: " + bundleBean.getBmember().getName());
                tv_left_type_name.setText("农机手:");
                tv_right_type_name.setText("耘田农服:");
            } else {
                mFastFarmerTv.setText("农机手: " + bundleBean.getBmember().getName());
                tv_left_type_name.setText("农机手:");
                tv_right_type_name.setText("耘田农服:");
            }

        } else {
            if (isCreated) {
                mFastFarmerTv.setText("土地经营者: " + bundleBean.getBmember().getName());
                tv_left_type_name.setText("土地经营者:");
                tv_right_type_name.setText("耘田农服:");

            } else {
                mFastFarmerTv.setText("土地经营者: " + bundleBean.getBmember().getName());
                tv_left_type_name.setText("土地经营者:");
                tv_right_type_name.setText("耘田农服:");

            }

        }
        // Acreage, crop and job category are shown as returned, with no formatting.
        mFastNumEt.setText(bundleBean.getAcre());
        mFastCropsEt.setText(bundleBean.getCrop());
        mFastJobCategoryEt.setText(bundleBean.getCategory());
        // The price row shows only when the price is non-empty and parses above zero; for example
        // "0" hides it and "120.5" shows it. The price must be empty or numeric, since parseDouble
        // throws on other text.
        if (StringUtils.isNotEmpty(bundleBean.getPrice())&&Double.parseDouble(bundleBean.getPrice())>0) {
            mFastFarmerPriceEt.setText(bundleBean.getPrice());
            mFastFarmerPriceLiner.setVisibility(View.VISIBLE);
        } else {
            mFastFarmerPriceLiner.setVisibility(View.GONE);
        }
        // The custom price row is only ever shown here, never hidden, so its hidden state comes
        // from the layout.
        if (StringUtils.isNotEmpty(bundleBean.getPriceDesc())) {
            mFastFarmerPriceSymbolTv.setText(",");
            mFastFarmerCustomPriceEt.setText(bundleBean.getPriceDesc());
            mFastFarmerCustomPriceLiner.setVisibility(View.VISIBLE);
        }
        //补充条款
        if (StringUtils.isListNotEmpty(bundleBean.getSupplys())) {
            mList.clear();
            mList.addAll(bundleBean.getSupplys());
            mAdapter.notifyDataSetChanged();
        }

        //目前状态
        switch (bundleBean.getStatus()) {
            //已创建
            case "CREATED":
                // CREATED shows the edit menu and a button that sends the agreement to the other
                // party.
                tv_right.setText("编辑");
                mFastBottomFullBtn.setVisibility(View.VISIBLE);
                mFastBottomFullBtn.setText("提交给对方");
                break;
            //待付款
            case "WAIT_PAY":
                // In unpaid statuses only the creator gets the edit menu and the pay-fee button.
                if (isCreated) {
                    tv_right.setText("编辑");
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("去支付手续费");
                }
                break;
            //付款交易失败
            case "PAY_FAIL":
                if (isCreated) {
                    tv_right.setText("编辑");
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("去支付手续费");
                }
                break;
            //待签字
            case "WAIT_SIGN":
                // WAIT_SIGN gives both sides the cancel option and hides the bottom button; only
                // the receiver sees the reject and signing rows, where the machine-side label
                // reads "点击签字".
                tv_right.setText("取消");
                mFastBottomFullBtn.setVisibility(View.GONE);
                //签字框
                if (!isCreated) {
                    //接收方显示驳回栏和签字栏
                    explain_liner.setVisibility(View.VISIBLE);
                    signing_liner.setVisibility(View.VISIBLE);
                    mFastFarmerSignTv.setVisibility(View.VISIBLE);
                    mFastMarchineSignTv.setVisibility(View.VISIBLE);
                    if (isCreated) {
                        mFastFarmerSignTv.setText("点击签字");
                        mFastMarchineSignTv.setText("待签字");
                    } else {
                        mFastFarmerSignTv.setText("待签字");
                        mFastMarchineSignTv.setText("点击签字");
                    }
                }
                break;
            //一方已签字
            case "ONE_SIGNED":
                // ONE_SIGNED hides the reject row and offers "点击签字" on the farmer side for the
                // creator and on the machine side for the receiver.
                explain_liner.setVisibility(View.GONE);
                signing_liner.setVisibility(View.VISIBLE);
                mFastFarmerSignTv.setVisibility(View.VISIBLE);
                mFastMarchineSignTv.setVisibility(View.VISIBLE);
                if (isCreated) {
                    mFastFarmerSignTv.setText("点击签字");
                    mFastMarchineSignTv.setText("待签字");
                } else {
                    mFastFarmerSignTv.setText("待签字");
                    mFastMarchineSignTv.setText("点击签字");
                }
                //填充数据
                //甲方是否有签字
                if (bundleBean.getBsigned().equals("YES")) {
                    //判断签字还是图片（甲方）
                    if (bundleBean.getBsignPic() != null) {
                        // A signed side shows its picture when it has a non-empty URL; with no
                        // picture object it shows the member's name instead, which also marks the
                        // label as signed.
                        if (StringUtils.isNotEmpty(bundleBean.getBsignPic().getUrl())) {
                            mFastFarmerSignTv.setVisibility(View.GONE);
                            mFastFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getBsignPic().getUrl(), mFastFarmerSignImg);
                        }
                    } else {
                        mFastFarmerSignTv.setVisibility(View.VISIBLE);
                        mFastFarmerSignImg.setVisibility(View.GONE);
                        mFastFarmerSignTv.setText(bundleBean.getBmember().getName());
                    }
                    mFastFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    // Only the first 10 characters of the sign time are shown, for example a
                    // 19-character timestamp keeps its first 10; shorter values are shown
                    // unchanged.
                    String bsignTime = bundleBean.getBsignTime();
                    String time = bsignTime;
                    if (bsignTime.length() > 10) {
                        time = bsignTime.substring(0, 10);
                    }
                    mFastFarmerSignTimeTv.setText(time);
                }
                //乙方是否有签字
                if (bundleBean.getSsigned().equals("YES")) {
                    //判断签字还是图片（乙方）
                    if (bundleBean.getSsignPic() != null) {
                        // The S side follows the same picture-or-name rule, using the S member's
                        // name.
                        if (StringUtils.isNotEmpty(bundleBean.getSsignPic().getUrl())) {
                            mFastMarchineSignTv.setVisibility(View.GONE);
                            mFastMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getSsignPic().getUrl(), mFastMarchineSignImg);
                        }
                    } else {
                        mFastMarchineSignTv.setVisibility(View.VISIBLE);
                        mFastMarchineSignImg.setVisibility(View.GONE);
                        mFastMarchineSignTv.setText(bundleBean.getSmember().getName());
                    }
                    mFastMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String ssignTime = bundleBean.getSsignTime();
                    String time = ssignTime;
                    if (ssignTime.length() > 10) {
                        time = ssignTime.substring(0, 10);
                    }
                    mFastMarchineSignTimeTv.setText(time);
                }
                break;
            //生效后
            case "EFFECTED":
                // EFFECTED shows both signatures the same way ONE_SIGNED does, without any
                // tap-to-sign labels.
                signing_liner.setVisibility(View.VISIBLE);
                mFastFarmerSignTv.setVisibility(View.VISIBLE);
                mFastMarchineSignTv.setVisibility(View.VISIBLE);
                //给数据
                //甲方是否有签字
                //判断双方是否签字了，并且判断双方是图片还是文字
                if (bundleBean.getBsigned().equals("YES")) {
                    if (bundleBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getBsignPic().getUrl())) {
                            mFastFarmerSignTv.setVisibility(View.GONE);
                            mFastFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getBsignPic().getUrl(), mFastFarmerSignImg);
                        }
                    } else {
                        mFastFarmerSignTv.setVisibility(View.VISIBLE);
                        mFastFarmerSignImg.setVisibility(View.GONE);
                        mFastFarmerSignTv.setText(bundleBean.getBmember().getName());
                    }
                    mFastFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String bsignTime = bundleBean.getBsignTime();
                    String time = bsignTime;
                    if (bsignTime.length() > 10) {
                        time = bsignTime.substring(0, 10);
                    }
                    mFastFarmerSignTimeTv.setText(time);
                }
                //乙方是否有签字
                if (bundleBean.getSsigned().equals("YES")) {
                    if (bundleBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getSsignPic().getUrl())) {
                            mFastMarchineSignTv.setVisibility(View.GONE);
                            mFastMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getSsignPic().getUrl(), mFastMarchineSignImg);
                        }
                    } else {
                        mFastMarchineSignTv.setVisibility(View.VISIBLE);
                        mFastMarchineSignImg.setVisibility(View.GONE);
                        mFastMarchineSignTv.setText(bundleBean.getSmember().getName());
                    }
                    mFastMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String ssignTime = bundleBean.getSsignTime();
                    String time = ssignTime;
                    if (ssignTime.length() > 10) {
                        time = ssignTime.substring(0, 10);
                    }
                    mFastMarchineSignTimeTv.setText(time);
                }
                //完成并评价
                if (isFarmar) {
                    // Only the B-side member gets the button that confirms completion and leads to
                    // evaluation.
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("完成并评价");
                }
                break;
            //结束后
            case "FINISHED":
                // FINISHED brings back the edit menu, so deleting is possible, and shows both
                // signatures.
                tv_right.setText("编辑");
                signing_liner.setVisibility(View.VISIBLE);
                mFastFarmerSignTv.setVisibility(View.VISIBLE);
                mFastMarchineSignTv.setVisibility(View.VISIBLE);
                //给数据
                //甲方是否有签字
                //判断双方是否签字了，并且判断双方是图片还是文字
                if (bundleBean.getBsigned().equals("YES")) {
                    if (bundleBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getBsignPic().getUrl())) {
                            mFastFarmerSignTv.setVisibility(View.GONE);
                            mFastFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getBsignPic().getUrl(), mFastFarmerSignImg);
                        }
                    } else {
                        mFastFarmerSignTv.setVisibility(View.VISIBLE);
                        mFastFarmerSignImg.setVisibility(View.GONE);
                        mFastFarmerSignTv.setText(bundleBean.getBmember().getName());
                    }
                    mFastFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String bsignTime = bundleBean.getBsignTime();
                    String time = bsignTime;
                    if (bsignTime.length() > 10) {
                        time = bsignTime.substring(0, 10);
                    }
                    mFastFarmerSignTimeTv.setText(time);
                }
                //乙方是否有签字
                if (bundleBean.getSsigned().equals("YES")) {
                    if (bundleBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getSsignPic().getUrl())) {
                            mFastMarchineSignTv.setVisibility(View.GONE);
                            mFastMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getSsignPic().getUrl(), mFastMarchineSignImg);
                        }
                    } else {
                        mFastMarchineSignTv.setVisibility(View.VISIBLE);
                        mFastMarchineSignImg.setVisibility(View.GONE);
                        mFastMarchineSignTv.setText(bundleBean.getSmember().getName());
                    }
                    mFastMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String ssignTime = bundleBean.getSsignTime();
                    String time = ssignTime;
                    if (ssignTime.length() > 10) {
                        time = ssignTime.substring(0, 10);
                    }
                    mFastMarchineSignTimeTv.setText(time);
                }
                //去评价
                if (isFarmar) {
                    // The evaluate button shows for the B-side member only while bevaled is "NO",
                    // and is hidden once they have evaluated.
                    if (bundleBean.getBevaled().equals("NO")) {
                        mFastBottomFullBtn.setVisibility(View.VISIBLE);
                        mFastBottomFullBtn.setText("去评价");
                    } else {
                        mFastBottomFullBtn.setVisibility(View.GONE);
                    }
                }
                break;
            //拒签
            case "REJECTED":
                // After a rejection the creator can resubmit through the bottom button, while the
                // receiver gets the cancel option.
                if (isCreated) {
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("重新提交给对方阅");
                }else {
                    tv_right.setText("取消");
                }

                break;
            //取消
            case "CANCELED":
                // Whoever cancelled is found by comparing tmid with the B member's id; on a match
                // the B member's name is shown in quotes, otherwise the S member's.
                tv_right.setText("编辑");
                cancel_liner.setVisibility(View.VISIBLE);
                if (bundleBean.getTmid().equals(bundleBean.getBmember().getId())) {
                    cancel_tv.setText("“" + bundleBean.getBmember().getName() + "”");
                } else {
                    cancel_tv.setText("“" + bundleBean.getSmember().getName() + "”");
                }
                break;
            default:
                break;
        }
    }

    //删除协议
    @Override
    public void deleteAgreementSuc(String result) {
        // Tells listeners the agreement list changed, then closes this screen with its exit
        // animation.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    //申请担保交易
    @Override
    public void applyRelateSuc(String result) {
        // Uses the same role test as the pay branch: users with either flag set to YES just close,
        // while others have the local status set to WAIT_PAY and go straight to payment.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("已提交给对方阅");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mLoginBean.getIsCutServicer().equals("YES")||mLoginBean.getIsFarmer().equals("YES")){
            finish();
            fininshActivityAnim();
        }else {
            // Changing the local status means a later tap on the bottom button takes the payment
            // branch without a reload.
            bundleBean.setStatus("WAIT_PAY");//待支付手续费
            mFastBottomFullBtn.setText("去支付手续费");

            Bundle bundle = new Bundle();
            bundle.putString("flag", "publish_agreement_details");
            bundle.putString("bid_id", "");
            bundle.putString("order_id", bundleBean.getCode());
            bundle.putString("pay_fee", bundleBean.getPubFee());
            startActivity(OrderPayActivity.class, bundle);
        }

    }

    //驳回协议
    @Override
    public void rejectAgreementSuc(String result) {
        // Updates the local status and hides the reject and signing rows without fetching the
        // details again.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("驳回成功");
        bundleBean.setStatus("REJECTED");

        explain_liner.setVisibility(View.GONE);
        signing_liner.setVisibility(View.GONE);
        //发起方才有权限取消
        if (isCreated){
            // Only the creator gets the cancel option after a rejection here.
            tv_right.setText("取消");
        }

    }
    /**
     * 结束交易
     */
    @Override
    public void finishAgreementSuc(String result) {

        // Marks the agreement finished on the spot, shows the evaluate button to the B-side member
        // and opens the evaluation screen at once.
        tv_right.setText("编辑");

        bundleBean.setStatus("FINISHED");
        if (isFarmar){
            mFastBottomFullBtn.setVisibility(View.VISIBLE);
            mFastBottomFullBtn.setText("去评价");
        }
        Bundle bundle3 = new Bundle();
        bundle3.putString("bid_id", aid);
        startActivity(AgreementPublishEvActivity.class, bundle3);

    }
    /**
     * 取消协议
     */
    private PromptDialog mCanclePromptDialog;
    @Override
    public void cancelAgreementSuc(String result) {
        // The signing fragment is reached through a static field and refreshed only when that
        // field is set.
        if(SigningFragment.signingFragment!=null){
            SigningFragment.signingFragment.setTabText(false,0,true);
        }
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("取消协议成功");
        tv_right.setText("编辑");

        // The local status becomes CANCELED so the edit menu's delete rules apply without a
        // reload.
        bundleBean.setStatus("CANCELED");
        mFastBottomFullBtn.setVisibility(View.GONE);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the density change is in place before the base class
        // builds the screen.
        ScreenAdaptive.resetDensity(this);
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events stop reaching
        // this screen once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Clearing bundleBean first makes taps during the reload show the failure toast instead of
        // acting on stale status, until getAgreementDetailsSuc stores the new bean.
        if ("AGREEMENT_SIGNATURE_SUC".equals(event.getFlag())) {
            bundleBean =null;
            requestData();
        }

    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.act_agreement_fast;
    }
}
