/*
 * Launch screen that gates startup on privacy consent, runs a chain of startup requests, then
 * opens MainActivity. If consent was given before, onCreate continues directly. Otherwise a dialog
 * asks, and refusing closes the app screen. After consent the SDK is initialised if needed, then
 * the global phone and machine category list are queried. The category step starts a strict
 * callback chain: trackParams, trackParamsSuc, updateTrackParams, updateParamSuccess,
 * queryWorkWidthParams, trackWorkWidthParamListSuccess, updateWorkWidthParams, and finally
 * updateWorkWidthParamListSuccess. Only that final step and onUpdateParamsFail call delayGoMain,
 * which posts a delayed message that mHandler turns into navigation.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.manager.PrivacyManager;
import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomePresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomeView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.dialog.AgreementDialog;
import com.norvovel.android.tuba40.sdk.SdkManager;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.List;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {

    Boolean WelcomeState = null;

    /**
     * Overriding dispatchMessage means any message sent to this handler, whatever its what value,
     * starts MainActivity and finishes this screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            WelcomeActivity.this.startActivity(intent);
            WelcomeActivity.this.finish();
        }
    };

    @Override
    public void initPresenter() {
        mPresenter = new WelcomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    public void initView() {
        disableSwipeBack();//禁止右滑返回

        // Reads "Welcome_State" from preferences, defaulting to false when it has never been
        // stored.
        WelcomeState = SpUtil2.init(mContext).readBoolean("Welcome_State", false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branch runs after super.onCreate, so the consent check happens on every creation,
        // including recreation.
        if(PrivacyManager.hasPrivacyAgreed()){
            agreeAfter();
        }else{
            showAgreementDialog();
        }

    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages stops a queued delayGoMain from launching MainActivity after
        // this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

     @Override
        public void queryGlobalPhoneSuccess(String phone) {
            WelcomeView.super.queryGlobalPhoneSuccess(phone);
         // The phone is stored under "global_phone" after the interface's default handling runs.
         SPUtils.getInstance(getApplication()).put("global_phone", phone);
    }

    @Override
    public void queryGlobalSIGNMIBOLESuccess(String SIGNMOBILE) {
       WelcomeView.super.queryGlobalSIGNMIBOLESuccess(SIGNMOBILE);
        SPUtils.getInstance(getApplication()).put("SIGNMOBILE", SIGNMOBILE);
    }

    /**
     * Loading callbacks are no-ops, so the startup requests show no progress UI on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getVersionUpdateSuccess(UpDataData data) {

    }

    @Override
    public void getuploadLocationSuccess(String s) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors only toast. Nothing here calls delayGoMain, so a failed step that reports through
        // showErrorTip leaves the screen waiting.
        showShortToast(msg);
    }


    private void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setOnAgreementDialogListener(new AgreementDialog.OnAgreementDialogListener() {
            @Override
            public void onAgree() {
                dialog.dismiss();
                // Consent is recorded through PrivacyManager, the same manager onCreate checks,
                // before startup continues.
                PrivacyManager.onPrivacyAgreed();
                agreeAfter();
            }

            @Override
            public void onDisagree() {
                dialog.dismiss();
                // Declining closes this screen without running any startup work.
                finish();
            }
        });
        dialog.show();
    }



    private void agreeAfter() {

        //初始化SDK
        if(!MyApp.INSTANCE.checkSdkReady()){
            // The SDK is initialised only when MyApp reports it is not ready yet, so it is not set
            // up twice.
            SdkManager.initSdk(getApplication());
        }
        // These two queries run back to back. Only the category list result continues the chain,
        // through afterUpdateMachineCategoryList.
        mPresenter.queryGlobalPhone();
        mPresenter.queryMachineCategoryList();
    }

    private void delayGoMain() {
        // Navigation happens 2500 ms after the chain ends. The what value 0 is not inspected by
        // mHandler.
        mHandler.sendEmptyMessageDelayed(0, 2500);
    }

    /**
     * 保存埋点参数
     */
    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {
        // The fetched tracking parameters are stored before work widths are requested.
        mPresenter.updateTrackParams(bean);
    }

    /**
     * 保存参数成功
     */
    @Override
    public void updateParamSuccess() {
        // Runs only after the tracking parameters were saved, and fetches the work-width list
        // next.
        mPresenter.queryWorkWidthParams();
    }

    /**
     * 工作幅宽列表
     */
    @Override
    public void trackWorkWidthParamListSuccess(List<WorkWidthParam> beans) {
        // Saves the fetched list. Completion arrives in updateWorkWidthParamListSuccess.
        mPresenter.updateWorkWidthParams(beans);
    }

    /**
     * 工作幅宽本地保存成功
     */
    @Override
    public void updateWorkWidthParamListSuccess() {
        // This is the normal end of the chain and triggers delayed navigation.
        delayGoMain();
    }

    /**
     * 保存埋点参数失败
     */
    @Override
    public void onUpdateParamsFail() {
        // A failed parameter save skips the work-width steps and still navigates after the delay.
        delayGoMain();
    }

    /**
     * 初始化完成设备种类列表，接着请求启动配置
     */
    @Override
    public void afterUpdateMachineCategoryList() {
        // The category list is done, so the tracking-parameter request starts next.
        mPresenter.trackParams();
    }
}
