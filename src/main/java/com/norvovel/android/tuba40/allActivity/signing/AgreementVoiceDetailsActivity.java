/*
 * Shows one agreement, loaded by the id in the launch extras, and lets the user act on it
 * according to its status string and on whether they created it or are its bmember party. The
 * presenter returns the details to getAgreementVoiceDetailsSuc, which stores the bean, sets both
 * role flags and lays out the title button, bottom button, signing blocks and audio player. Each
 * tap handler reads that stored bean and either opens another screen or calls a presenter action
 * with the user's id as mid and the agreement id as id; each success callback patches the local
 * status and most of them post an UPDATE_AGREEMENT_SUC event. Recorded audio is prepared in the
 * background, its length in seconds is saved under record_timer_long, and MyCountDownTimer counts
 * that length down as mm:ss while it plays. Picking a receiver's number runs from a permission
 * request (code 12) to a contacts pick (code 100) that fills the phone dialog's input.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.OnRequestDataListener;
import com.jiarui.base.bases.SafeClickListener;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.fcpermission.impl.FcPermissionsCallbacks;
import com.jiarui.base.glide.GlideUtil;
import com.jiarui.base.utils.SpUtil;
import com.jiarui.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementVoiceDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementVoiceDetailsView;
import com.norvovel.android.tuba40.allFragment.signing.SigningFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, receives the results of the FcPermissions request, and is
 * registered on the EventBus between onCreate and onDestroy.
 */
public class AgreementVoiceDetailsActivity extends BaseActivity<AgreementVoiceDetailsPresenter> implements AgreementVoiceDetailsView, FcPermissionsCallbacks, OnRequestDataListener {

    @BindView(R.id.voice_agreed_sure)
    TextView sureTv;
    @BindView(R.id.voice_farmer_sign_img)
    ImageView farmer_sign_img;
    @BindView(R.id.voice_farmer_sign_tv)
    TextView farmer_sign_tv;
    @BindView(R.id.voice_farmer_sign_time_tv)
    TextView farmer_sign_time_tv;
    @BindView(R.id.voice_agreed_farmer_name_tv)
    TextView farmer_name_tv;
    @BindView(R.id.voice_marchine_sign_img)
    ImageView marchine_sign_img;
    @BindView(R.id.voice_marchine_sign_tv)
    TextView marchine_sign_tv;
    @BindView(R.id.voice_marchine_sign_time_tv)
    TextView marchine_sign_time_tv;
    @BindView(R.id.voice_agreed_machine_name_tv)
    TextView machine_name_tv;
    @BindView(R.id.voice_agreed_recording_play)
    TextView dialog_recording_play;
    @BindView(R.id.voice_agreed_recording_timer)
    TextView dialog_recording_timer;

    /**
     * Launch extras, read once in initView; when they are absent no request is sent and the screen
     * stays empty.
     */
    private Bundle mBundle;
    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel;
    TextView dialog_prompt_confirm;
    @BindView(R.id.voice_explain_liner)
    LinearLayout explain_liner;
    @BindView(R.id.voice_details_signing_liner)
    LinearLayout signing_liner;
    @BindView(R.id.voice_cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.voice_cancel_liner)
    LinearLayout cancel_liner;
    PublicDialog selectPhoneDialog;
    /**
     * Null when the details carry no audio, after a failed prepare and after stopPlaying; the play
     * handler builds a new player only when this is null.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Whole seconds of the prepared audio, truncated; 65400 ms gives 65.
     */
    private int mElapsedSeconds = 0;
    /**
     * Formats a millisecond count as minutes and seconds, so 65000 shows as 01:05.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    {
        // With UTC the count is read as time since the epoch without any local offset, so the
        // minutes do not shift in zones that have a non-whole-hour offset.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Flipped by every play or pause tap that succeeds and by stopPlaying; onTick updates the
     * display only while it is true.
     */
    private boolean isPlaying = false;
    private MyCountDownTimer countDownTimer;
    boolean isConfirm = false;
    /**
     * Null until the details arrive and again while they reload after a signature event; every tap
     * handler that reads it checks it first.
     */
    AgreementVoiceDetailsBean bundleBean;
    /**
     * Both flags start from the extras and are recomputed from the loaded details, which decide
     * the layout and the tap rules.
     */
    private boolean isCreated;//当前用户是否为发起方
    private boolean isFarmar;//接收方是否为农户 true 农户 否则是服务方
    /**
     * The finish and cancel prompts are built on first use and then reused, so their listeners
     * must read the current status at the time of the tap.
     */
    private PromptDialog mPromptDialog;
    private PromptDialog mCanclePromptDialog;
    /**
     * Read from the extras but used only in the log line below.
     */
    private String mStatus;
    /**
     * Agreement id from the "id" extra; it goes into every request as id and into the bid_id extra
     * of the follow-up screens.
     */
    private String aid;
    /**
     * The logged-in user, read once; its id is sent as mid and compared with the creator and
     * bmember ids.
     */
    private LoginBean mLoginBean;
    @BindView(R.id.tv_left_ythf)
    TextView tv_left_ythf;
    @BindView(R.id.tv_left_type_name)
    TextView tv_left_type_name;
    @BindView(R.id.tv_right_type_name)
    TextView tv_right_type_name;
    @BindView(R.id.ll_sing_custom)
    LinearLayout ll_sing_custom;
    @BindView(R.id.ll_sing_ythf)
    LinearLayout ll_sing_ythf;
    @BindView(R.id.fast_farmer_tv)
    TextView fast_farmer_tv;
    @Override
    public void initPresenter() {
        // Runs before initView, which calls requestData through this presenter.
        mPresenter = new AgreementVoiceDetailsPresenter(this);
    }

    /**
     * Sets the title, reads the role flags and agreement id, starts the load, and wires the bottom
     * button, whose action depends on the status in the loaded bean.
     */
    @Override
    public void initView() {
        setTitle();
        tv_title.setText("担保金+书面+签字约定");

        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mBundle != null) {
            // An empty default keeps mStatus non-null when the extra is absent.
            mStatus = mBundle.getString("status", "");
            aid = mBundle.getString("id");
            isFarmar = mBundle.getBoolean("isFarmar", false);
            isCreated = mBundle.getBoolean("isCreated", false);
            Log.e("initView+isCreated", "-status:" + mStatus + "-isCreated:" + isCreated+"-isFarmar:"+isFarmar);
            // The flags read above are provisional; getAgreementVoiceDetailsSuc overwrites both
            // once the reply arrives.
            requestData();
        }
        // The bottom button starts enabled even before any data arrives; the null check in its
        // handler covers that window.
        sureTv.setEnabled(true);
        sureTv.setClickable(true);
        sureTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A tap before the details load, or during a reload, only shows a toast.
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The button is disabled while the tap is dispatched and enabled again below;
                // SafeClickListener drops a second tap within half a second.
                sureTv.setClickable(false);
                sureTv.setEnabled(false);
                // Maps the status string to a code from 0 to 8; any other string leaves -1, which
                // matches no case below.
                int type = -1;
                switch (bundleBean.getStatus()) {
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
                }
                // Only CREATED, EFFECTED, FINISHED and REJECTED act on this button. Every other
                // code does nothing.
                switch (type) {
                    // CREATED: asks for the receiver's phone number and submits the agreement to
                    // that person.
                    case 0:
                        initSelectPhoneDialog(aid);
                        break;
                    // EFFECTED: after confirming, asks the presenter to finish the agreement;
                    // finishAgreementSuc handles the reply.
                    case 5:
                        if(mPromptDialog == null) {
                            mPromptDialog = new PromptDialog(mContext, "点击确定后这份合约即完成结束,请确定是否已完成？");
                            mPromptDialog.setTitle("温馨提示");
                            mPromptDialog.setBtnText("取消", "确定");
                            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    Map<String, String> params = new HashMap<>();
                                    // Read when the confirm is tapped, so the same dialog always
                                    // sends the current user and agreement id.
                                    params.put("mid", mLoginBean.getId());
                                    params.put("id", aid);
                                    mPresenter.finishAgreement(params);
                                }
                            });
                        }
                        mPromptDialog.show();
                        break;
                    // FINISHED: opens AgreementPublishEvActivity for this agreement with bid_id
                    // set.
                    case 6:
                        // This local Bundle shadows the mBundle field, so the launch extras stay
                        // untouched.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bid_id", aid);
                        startActivity(AgreementPublishEvActivity.class, mBundle);
                        break;
                    // REJECTED: reopens ApplyVoiceAgreedActivity in update mode with the whole
                    // bean as a Parcelable, then closes this screen.
                    case 7:
                        Bundle mbundle = new Bundle();
                        mbundle.putBoolean("isUpdata", true);
                        mbundle.putParcelable("adetails",  bundleBean);
                        startActivity(ApplyVoiceAgreedActivity.class,mbundle);
                        finish();
                        break;
                }
                // Runs after every case, including the one that has just called finish.
                sureTv.setClickable(true);
                sureTv.setEnabled(true);

            }
        });
        // The label set here is replaced in both layout branches once the details load.
        String mobile = SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        machine_name_tv.setText("禾丰示例："+mobile);
    }

    /**
     * Asks for the details by agreement id alone; the reply arrives in getAgreementVoiceDetailsSuc
     * and failures go to showErrorTip.
     */
    @Override
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", aid);
        mPresenter.getAgreementVoiceDetails(params);
    }


    /**
     * Routes the ButterKnife-bound taps; most cases first require loaded details, and the
     * title-right action is chosen by that button's current text.
     */
    @OnClick({R.id.voice_explain_tv, R.id.voice_farmer_sign_tv, R.id.voice_agreed_recording_play, R.id.voice_marchine_sign_tv, R.id.tv_right, R.id.voice_farmer_sign_img, R.id.voice_marchine_sign_img})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_right:
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The text comes from the layout step or a success callback: "编辑" opens the edit
                // and delete menu, "取消" asks to cancel, and any other text does nothing.
                if (tv_right.getText().toString().equals("编辑")) {
                    showPopupWindowMenu(tv_right);
                } else if (tv_right.getText().toString().equals("取消")) {
                    if(mCanclePromptDialog == null) {
                        mCanclePromptDialog = new PromptDialog(mContext, "点击取消后这份合约将无法继续履行,请确定是否取消？");
                        mCanclePromptDialog.setTitle("温馨提示");
                        mCanclePromptDialog.setBtnText("暂不", "确定");
                        mCanclePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // The status is checked when confirm is tapped rather than when
                                // the dialog is built, because the dialog is reused; only
                                // WAIT_SIGN, ONE_SIGNED and REJECTED reach cancelAgreement.
                                if(bundleBean.getStatus().equals("WAIT_SIGN")||bundleBean.getStatus().equals("ONE_SIGNED")||bundleBean.getStatus().equals("REJECTED")) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("mid", mLoginBean.getId());
                                    params.put("id", aid);
                                    mPresenter.cancelAgreement(params);
                                }else{
                                    showShortToast("目前状态无法取消");
                                }
                            }
                        });
                    }
                    mCanclePromptDialog.show();
                }
                break;
            // Toggles between playing and paused and keeps the countdown in step with the player.
            case R.id.voice_agreed_recording_play:
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // When not playing, either builds and starts a new player or resumes the paused
                // one; when playing, pauses it.
                if (!isPlaying) {
                    // This path runs only when no player exists. That happens when the details had
                    // no audio, or after stopPlaying released it. If setDataSource or prepare
                    // throws IOException, the player is released, the label is restored and the
                    // tap is ignored.
                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                        dialog_recording_play.setText("暂停播放");
                        try {
                            mMediaPlayer.setDataSource(bundleBean.getAudio().getUrl());
                            mMediaPlayer.prepare();
                            mMediaPlayer.start();
                        } catch (IOException e) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                            dialog_recording_play.setText("点击播放");
                            return;
                        }
                    } else {
                        // Resumes from the paused position; the countdown below starts from the
                        // time left.
                        mMediaPlayer.start();
                        dialog_recording_play.setText("暂停播放");
                    }
                } else {
                    dialog_recording_play.setText("点击播放");
                    // Pausing keeps the player, so the next tap resumes instead of rebuilding.
                    mMediaPlayer.pause();
                }
                // Skipped when a new player fails, because that branch returns first.
                isPlaying = !isPlaying;
                // The label set above decides the branch: the paused label stops the countdown and
                // resets the display, anything else starts a new countdown.
                if ("点击播放".equals(dialog_recording_play.getText().toString())) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Resets the display to the full stored length, so a stored 65 shows 01:05
                    // whenever playback is paused.
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } else {
                    // Every start or resume creates a new countdown for the time left of the stored
                    // length, ticking once a second. 65 s gives 65000 ms.
                    countDownTimer = new MyCountDownTimer(SpUtil.init(mContext).readInt("record_timer_long") * 1000 - mMediaPlayer.getCurrentPosition(), 1000);
                    countDownTimer.start();
                }
                break;
            // Sends a rejection with the user and agreement id; this case does not check for
            // loaded details, and rejectAgreementSuc updates the screen.
            case R.id.voice_explain_tv://驳回
                Map<String, String> params1 = new HashMap<>();
                params1.put("mid", mLoginBean.getId());
                params1.put("id", aid);
                mPresenter.rejectAgreement(params1);
                break;
            // Signing on the bmember block; the label text decides whether a signature is still
            // pending.
            case R.id.voice_farmer_sign_tv:
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Any label other than the two placeholder texts means this side has signed
                // already, since the layout then shows a name; only the bmember user gets a toast.
                if(!farmer_sign_tv.getText().toString().trim().equals("点击签字") && !farmer_sign_tv.getText().toString().trim().equals("待签字")){
                    if (isFarmar) {
                        showShortToast("您已签字");
                    }

                    return;
                }
                // In WAIT_SIGN only the receiver may sign, and only from the label reading "点击签字";
                // the "待签字" label only prompts.
                if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                    if(isCreated ){
                        showShortToast("请等待接收方签字后可签字");
                    }else{
                        if(farmer_sign_tv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击\'点击签字\'进行签字");
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, mBundle);
                    }
                } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                    if(isCreated) {
                        if (farmer_sign_tv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击\'点击签字\'进行签字");
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, mBundle);
                    }else{
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            // Mirrors the bmember case for the other block; here the signed-already toast is shown
            // to the user who is not the bmember.
            case R.id.voice_marchine_sign_tv:
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                if(!marchine_sign_tv.getText().toString().trim().equals("点击签字") && !marchine_sign_tv.getText().toString().trim().equals("待签字")){
                    if (!isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }
                if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                    if(isCreated ){
                        showShortToast("请等待接收方签字后可签字");
                    }else{
                        if(marchine_sign_tv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击\'点击签字\'进行签字");
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, mBundle);
                    }
                } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                    if(isCreated) {
                        if(marchine_sign_tv.getText().toString().trim().equals("待签字")){
                            showShortToast("请点击\'点击签字\'进行签字");
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bid_id", aid);
                        startActivity(AgreementSignatureActivity.class, mBundle);
                    }else{
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            // The image is shown only when the signature picture has a non-empty url, so this tap
            // opens that single picture in ShowLargerActivity at index 0.
            case R.id.voice_farmer_sign_img:
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(bundleBean.getBsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, list, 0);
                break;
            case R.id.voice_marchine_sign_img:
                if(bundleBean == null){
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> mlist = new ArrayList<>();
                mlist.add(bundleBean.getSsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, mlist, 0);
                break;
        }
    }

    /**
     * 显示popupWindow中的子菜单——编辑（菜单栏）
     */
    private void showPopupWindowMenu(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        final TextView modifyTv = (TextView) contentView.findViewById(R.id.popup_new_product_modify_tv);
        final TextView deteteTv = (TextView) contentView.findViewById(R.id.popup_new_product_delete_tv);
        modifyTv.setText("修改");
        deteteTv.setText("删除");
        // A focusable window together with the background set below lets outside taps dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        popupWindow.setTouchable(true);
        //设置背景(如果不设置背景颜色的话，无法实现popup的消失事件)
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //显示在哪个view的下方
        popupWindow.showAsDropDown(view);

        // Only the creator may edit, and only in CREATED, WAIT_PAY, PAY_FAIL or REJECTED; editing
        // reopens ApplyVoiceAgreedActivity with the bean and closes this screen.
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isCreated){
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY")||bundleBean.getStatus().equals("PAY_FAIL")||bundleBean.getStatus().equals("REJECTED")) {
                        Bundle mbundle = new Bundle();
                        mbundle.putBoolean("isUpdata", true);
                        mbundle.putParcelable("adetails",  bundleBean);
                        startActivity(ApplyVoiceAgreedActivity.class,mbundle);
                        finish();
                    }else{
                        showShortToast("目前状态无法修改");
                    }
                }else{
                    showShortToast("您不是发起方无法修改");
                }
                popupWindow.dismiss();
            }
        });

        // The creator may delete in CREATED, WAIT_PAY, PAY_FAIL, CANCELED or FINISHED; the other
        // party only in CANCELED or FINISHED; a successful delete arrives in deleteAgreementSuc.
        deteteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if(isCreated) {
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY")|| bundleBean.getStatus().equals("PAY_FAIL") ||bundleBean.getStatus().equals("CANCELED")||bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> params = new HashMap<>();
                        params.put("mid", mLoginBean.getId());
                        params.put("id", aid);
                        mPresenter.deleteAgreement(params);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                }else{
                    if (bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> params = new HashMap<>();
                        params.put("mid", mLoginBean.getId());
                        params.put("id", aid);
                        mPresenter.deleteAgreement(params);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                }
                String mid = UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();
                popupWindow.dismiss();
            }
        });
        // Tapping the menu outside its two items also closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * These three hooks connect the presenter's request lifecycle to the base activity's progress
     * dialog and toast.
     */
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

    /**
     * Inner class so its ticks can read isPlaying and update this activity's timer views and
     * player.
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * Kept because the base class does not expose the interval, and onTick needs it to turn
         * the remaining milliseconds into whole seconds.
         */
        private long countDownInterval;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long l) {
            if (isPlaying) {
                long time = l / countDownInterval;
                // The view check guards against ticks arriving when the bound view is not
                // available.
                if (dialog_recording_timer != null) {
                    dialog_recording_timer.setText(mTimeFormat.format(time * 1000));
                }
            }
        }

        @Override
        public void onFinish() {
            if (dialog_recording_timer != null) {
                dialog_recording_timer.setText("00:00");
            }
            if (mMediaPlayer != null) {
                // stopPlaying also flips isPlaying, which is true here because the countdown runs
                // only while playing.
                stopPlaying();
            }
            if (dialog_recording_timer != null) {
                dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
            }
            if (dialog_recording_play != null) {
                dialog_recording_play.setText("点击播放");
            }

        }
    }

    /**
     * 停止播放
     */
    private void stopPlaying() {
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        // Null makes the next play tap build and prepare a fresh player from the bean's audio url.
        mMediaPlayer = null;
        isPlaying = !isPlaying;
    }

    /**
     * 选择手机号
     */
    private void initSelectPhoneDialog(String raid) {
        if (selectPhoneDialog == null) {
            //参数1为上下文，参数2为弹窗的布局文件id，参数3为弹窗对话框的宽度，0.8代表屏幕宽度的80%
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = (EditText) selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = (ImageView) selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);

            select_receive_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The contact picker opens only after the permission callback grants request
                    // 12.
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
                    // Set on every confirm tap, including taps that fail validation.
                    isConfirm = true;
                    // Input made only of spaces counts as empty.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    }
                    // Only the raw length is checked, so a 10-character entry is rejected while
                    // any 11 characters pass.
                    if (input_receive_ed.getText().toString().length() < 11) {
                        showShortToast("手机号码号码格式错误");
                        return;
                    } else {
                        // The dialog closes before the request; applyRelateSuc updates the screen
                        // on success.
                        selectPhoneDialog.dismiss();
                        Map<String, String> params = new HashMap<>();
                        params.put("mid", mLoginBean.getId());
                        params.put("id", raid);
                        params.put("mobile", input_receive_ed.getText().toString().trim());
                        mPresenter.applyRelate(params);
                    }
                }
            });

        }
        selectPhoneDialog.show();
    }

    /**
     * 获取手机读取联系人权限
     */
    private void initPhonePermission() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the contacts picker with request code 100, which onActivityResult matches.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied list to FcPermissions together with the prompt and the texts of the
        // settings and cancel buttons.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(AgreementVoiceDetailsActivity.this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    /**
     * 联系人Activity返回的启动参数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the input unchanged.
        if (RESULT_OK == resultCode && requestCode == 100 && data != null) {
            Log.i("TAG", "回调开始");
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            // A contact row is needed to look up its id; without one nothing changes.
            if (cursor.moveToFirst()) {
                String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)), null, null);
                // Only the first phone row is used; a contact with no number leaves the input
                // unchanged.
                if (phoneCursor.moveToFirst()) {
                    // Spaces and hyphens are removed, so "12-34 56" becomes "123456" before the
                    // length check on confirm.
                    String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll(" ", "").replaceAll("-", "");
                    input_receive_ed.setText(phone);
                    // Moves the cursor to the end of the inserted number.
                    if (phone.length() > 0) {
                        input_receive_ed.setSelection(phone.length());
                    }
                }
                phoneCursor.close();
            }
            cursor.close();
        }
    }

    @Override
    public void getAgreementVoiceDetailsSuc(AgreementVoiceDetailsBean result) {
        bundleBean = result;
        // The creator id is turned into a string before the comparison, so a numeric id still
        // matches the user's string id.
        if(mLoginBean.getId().equals(result.getCmid() + "")){
            isCreated = true;
        }else{
            isCreated = false;
        }
        // The user counts as the bmember party only when their id equals that member's id.
        if(mLoginBean.getId().equals(result.getBmember().getId()+"")){
            isFarmar = true;
        }else{
            isFarmar = false;
        }
        // Both blocks are removed before being added again, because adding a view that already has
        // a parent throws IllegalStateException on a repeat load.
        signing_liner.removeView(ll_sing_custom);
        signing_liner.removeView(ll_sing_ythf);
        // For this signType the block order is swapped and the fixed company name moves to the
        // first block.
        if("供应农机".equals(result.getSignType())){
            signing_liner.addView(ll_sing_ythf, 0);
            signing_liner.addView(ll_sing_custom,1);

            farmer_name_tv.setText("禾丰示例\n科技公司");
            fast_farmer_tv.setText("甲方:");
            tv_left_type_name.setText("甲方:");
            tv_right_type_name.setText("甲方:");
            tv_left_ythf.setText("甲方:");
            // This second assignment replaces the one a few lines up, so the left type label ends
            // up as "乙方:".
            tv_left_type_name.setText("乙方:");
            machine_name_tv.setText(result.getBmember().getName());

        }else {
            signing_liner.addView(ll_sing_custom, 0);
            signing_liner.addView(ll_sing_ythf, 1);

            farmer_name_tv.setText(result.getBmember().getName());
            fast_farmer_tv.setText("甲方:");
            tv_left_type_name.setText("甲方:");
            tv_right_type_name.setText("乙方:");
            tv_left_ythf.setText("乙方:");
            tv_left_type_name.setText("甲方:");
            machine_name_tv.setText("禾丰示例\n科技公司");
        }
        // Same status-to-code mapping as the bottom button; an unknown status leaves -1 and
        // changes no button.
        int type = -1;
        switch (result.getStatus()) {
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
        }
        switch (type) {
            // CREATED: the title button offers editing and the bottom button submits to the other
            // party.
            case 0:
                tv_right.setText("编辑");
                sureTv.setVisibility(View.VISIBLE);
                sureTv.setText("提交给对方");
                break;
            case 3://如果当前用户是接收方,且未签字,需要显示签字,否则不显示
                // WAIT_SIGN: either side may cancel; the signing views below are shown only to the
                // receiver.
                tv_right.setText("取消");
                if (!isCreated) {
                    explain_liner.setVisibility(View.VISIBLE);
                    signing_liner.setVisibility(View.VISIBLE);
                    farmer_sign_tv.setVisibility(View.VISIBLE);
                    marchine_sign_tv.setVisibility(View.VISIBLE);
                    if(isCreated){
                        farmer_sign_tv.setText("点击签字");
                        marchine_sign_tv.setText("待签字");
                    }else{
                        farmer_sign_tv.setText("待签字");
                        marchine_sign_tv.setText("点击签字");
                    }
                }
                break;
            // ONE_SIGNED: hides the reject area and shows both signing blocks, then replaces the
            // label of any side that has signed.
            case 4://显示签字后的状态
                tv_right.setText("取消");
                explain_liner.setVisibility(View.GONE);
                signing_liner.setVisibility(View.VISIBLE);
                farmer_sign_tv.setVisibility(View.VISIBLE);
                marchine_sign_tv.setVisibility(View.VISIBLE);
                if(isCreated){
                    farmer_sign_tv.setText("点击签字");
                    marchine_sign_tv.setText("待签字");
                }else{
                    farmer_sign_tv.setText("待签字");
                    marchine_sign_tv.setText("点击签字");
                }
                // A signed side shows its picture when it has a url, or the member's name when the
                // picture object is null; a null picture therefore falls back to the name.
                if (result.getBsigned().equals("YES")) {//农户接收方是否签名
                    if (result.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(result.getBsignPic().getUrl())) {
                            farmer_sign_tv.setVisibility(View.GONE);
                            farmer_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, result.getBsignPic().getUrl(), farmer_sign_img);
                        }
                    } else {
                        farmer_sign_tv.setVisibility(View.VISIBLE);
                        farmer_sign_img.setVisibility(View.GONE);
                        farmer_sign_tv.setText(result.getBmember().getName());
                    }
                    farmer_sign_time_tv.setVisibility(View.VISIBLE);
                    String bsignTime = result.getBsignTime();
                    // Keeps the first 10 characters of a longer signing time, so a 19-character
                    // timestamp shows only its first 10.
                    if(bsignTime.length()>10)
                        bsignTime = bsignTime.substring(0,10);

                    farmer_sign_time_tv.setText(bsignTime);
                }
                if (result.getSsigned().equals("YES")) {//机手接收方是否签名
                    if (result.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(result.getSsignPic().getUrl())) {
                            marchine_sign_tv.setVisibility(View.GONE);
                            marchine_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, result.getSsignPic().getUrl(), marchine_sign_img);
                        }

                    } else {
                        marchine_sign_tv.setVisibility(View.VISIBLE);
                        marchine_sign_img.setVisibility(View.GONE);
                        marchine_sign_tv.setText(result.getSmember().getName());
                    }
                    marchine_sign_time_tv.setVisibility(View.VISIBLE);
                    String ssignTime = result.getSsignTime();
                    if(ssignTime.length()>10)
                        ssignTime = ssignTime.substring(0,10);
                    marchine_sign_time_tv.setText(ssignTime);
                }
                break;
            // EFFECTED: shows both signatures the same way; only the bmember party gets the finish
            // button.
            case 5://显示签字后的状态
                signing_liner.setVisibility(View.VISIBLE);
                farmer_sign_tv.setVisibility(View.VISIBLE);
                marchine_sign_tv.setVisibility(View.VISIBLE);
                if (result.getBsigned().equals("YES")) {//农户接收方是否签名
                    if (result.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(result.getBsignPic().getUrl())) {
                            farmer_sign_tv.setVisibility(View.GONE);
                            farmer_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, result.getBsignPic().getUrl(), farmer_sign_img);
                        }
                    } else {
                        farmer_sign_tv.setVisibility(View.VISIBLE);
                        farmer_sign_img.setVisibility(View.GONE);
                        farmer_sign_tv.setText(result.getBmember().getName());
                    }
                    farmer_sign_time_tv.setVisibility(View.VISIBLE);
                    String bsignTime = result.getBsignTime();
                    if(bsignTime.length()>10)
                        bsignTime = bsignTime.substring(0,10);

                    farmer_sign_time_tv.setText(bsignTime);
                }
                if (result.getSsigned().equals("YES")) {//机手接收方是否签名
                    if (result.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(result.getSsignPic().getUrl())) {
                            marchine_sign_tv.setVisibility(View.GONE);
                            marchine_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, result.getSsignPic().getUrl(), marchine_sign_img);
                        }
                    } else {
                        marchine_sign_tv.setVisibility(View.VISIBLE);
                        marchine_sign_img.setVisibility(View.GONE);
                        marchine_sign_tv.setText(result.getSmember().getName());
                    }
                    marchine_sign_time_tv.setVisibility(View.VISIBLE);
                    String ssignTime = result.getSsignTime();
                    if(ssignTime.length()>10)
                        ssignTime = ssignTime.substring(0,10);
                    marchine_sign_time_tv.setText(ssignTime);
                }
                if (isFarmar) {
                    sureTv.setVisibility(View.VISIBLE);
                    sureTv.setText("完成并评价");
                }
                break;
            // FINISHED: shows the signatures, and the bmember party sees the evaluation button
            // only while bevaled is "NO".
            case 6:
                tv_right.setText("编辑");
                signing_liner.setVisibility(View.VISIBLE);
                farmer_sign_tv.setVisibility(View.VISIBLE);
                marchine_sign_tv.setVisibility(View.VISIBLE);
                if (result.getBsigned().equals("YES")) {//农户接收方是否签名
                    if (result.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(result.getBsignPic().getUrl())) {
                            farmer_sign_tv.setVisibility(View.GONE);
                            farmer_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, result.getBsignPic().getUrl(), farmer_sign_img);
                        }
                    } else {
                        farmer_sign_tv.setVisibility(View.VISIBLE);
                        farmer_sign_img.setVisibility(View.GONE);
                        farmer_sign_tv.setText(result.getBmember().getName());
                    }
                    farmer_sign_time_tv.setVisibility(View.VISIBLE);
                    String bsignTime = result.getBsignTime();
                    if(bsignTime.length()>10)
                        bsignTime = bsignTime.substring(0,10);
                    farmer_sign_time_tv.setText(bsignTime);
                }
                if (result.getSsigned().equals("YES")) {//机手接收方是否签名
                    if (result.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(result.getSsignPic().getUrl())) {
                            marchine_sign_tv.setVisibility(View.GONE);
                            marchine_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, result.getSsignPic().getUrl(), marchine_sign_img);
                        }
                    } else {
                        marchine_sign_tv.setVisibility(View.VISIBLE);
                        marchine_sign_img.setVisibility(View.GONE);
                        marchine_sign_tv.setText(result.getSmember().getName());
                    }
                    marchine_sign_time_tv.setVisibility(View.VISIBLE);
                    String ssignTime = result.getSsignTime();
                    if(ssignTime.length()>10)
                        ssignTime = ssignTime.substring(0,10);
                    marchine_sign_time_tv.setText(ssignTime);
                }
                if (isFarmar) {
                    if (result.getBevaled().equals("NO")) {
                        sureTv.setVisibility(View.VISIBLE);
                        sureTv.setText("去评价");
                    } else {
                        sureTv.setVisibility(View.GONE);
                    }
                }
                break;
            // REJECTED: the creator may resubmit through the bottom button, while the other party
            // may cancel.
            case 7:
                if (isCreated) {
                    sureTv.setVisibility(View.VISIBLE);
                    sureTv.setText("重新提交给对方阅");
                } else {
                    tv_right.setText("取消");
                }
                break;
            // CANCELED: shows who cancelled; tmid matching the bmember id picks that member's
            // name, and otherwise the smember's name is shown.
            case 8:
                tv_right.setText("编辑");
                cancel_liner.setVisibility(View.VISIBLE);
                if(result.getTmid().equals(result.getBmember().getId())) {
                    cancel_tv.setText("“"+result.getBmember().getName() + "”");
                }else{
                    cancel_tv.setText("“"+result.getSmember().getName() + "”");
                }
                break;
        }
        // With no audio object or an empty url no player is built, and the play handler will
        // create one on tap from the bean.
        if (result.getAudio()==null || !StringUtils.isNotEmpty(result.getAudio().getUrl())) {
            //播放的语音不存在
        } else {
            try {
                // A reload replaces an earlier player, so its countdown is stopped and the play
                // button reset first.
                if (mMediaPlayer != null) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    mMediaPlayer.release();
                    isPlaying = false;
                    dialog_recording_play.setText("点击播放");
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(result.getAudio().getUrl());
                // The audio is fetched off the main thread; the play button waits until it is
                // ready, and a failure frees the player as an IOException does below.
                dialog_recording_play.setEnabled(false);
                mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mp.release();
                    mMediaPlayer = null;
                    dialog_recording_play.setEnabled(true);
                    return true;
                });
                mMediaPlayer.setOnPreparedListener(mp -> {
                    mp.setOnErrorListener(null);
                    // The duration comes in milliseconds and is cut to whole seconds, then saved
                    // and read back so the timer display and later countdowns use the same value.
                    mElapsedSeconds = mp.getDuration() / 1000;
                    SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                    dialog_recording_play.setEnabled(true);
                });
                // Preparation runs in the background; the prepared listener above finishes the
                // setup.
                mMediaPlayer.prepareAsync();
                setTitle("语音+签字约定");
            } catch (IOException e) {
                // A failure in setDataSource leaves no player, so the play handler builds one on
                // tap.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    @Override
    public void deleteAgreementSuc(String result) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void applyRelateSuc(String result) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("已提交给对方阅");
        tv_right.setText("取消");
        bundleBean.setStatus("WAIT_SIGN");
        sureTv.setVisibility(View.GONE);
    }

    @Override
    public void rejectAgreementSuc(String result) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("驳回成功");
        bundleBean.setStatus("REJECTED");
        explain_liner.setVisibility(View.GONE);
        signing_liner.setVisibility(View.GONE);
        if(!isCreated)
        tv_right.setText("取消");

    }

    @Override
    public void finishAgreementSuc(String result) {
        tv_right.setText("编辑");
        bundleBean.setStatus("FINISHED");
        if(isFarmar){
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText("去评价");
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("bid_id", aid);
        startActivity(AgreementPublishEvActivity.class, mBundle);
    }

    @Override
    public void cancelAgreementSuc(String result) {
        // The signing list tab is updated through the fragment's static reference, when that page
        // exists, before this screen closes.
        if (SigningFragment.signingFragment != null) {
            SigningFragment.signingFragment.setTabText(false,0,true);
        }
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("取消协议成功");
        tv_right.setText("编辑");
        bundleBean.setStatus("CANCELED");
        sureTv.setVisibility(View.GONE);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled first so onFinish cannot run after teardown. The player is
        // released through stopPlaying while playing, matching the rule there, and directly
        // otherwise.
        mElapsedSeconds = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isPlaying && mMediaPlayer != null) {
            stopPlaying();
        } else if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_voice;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if ("AGREEMENT_SIGNATURE_SUC".equals(event.getFlag())) {//签字成功 刷新
            bundleBean = null;
            requestData();
        }
    }
}
