/*
 * Runs the phone-number registration screen: it checks input locally, then drives a chain of
 * presenter calls whose results come back through the RegisterView callbacks below. The code
 * button first asks whether the number is taken. Only an existence-check failure with one specific
 * message leads on to requesting an SMS code, and a sent code starts a 60-second countdown on the
 * button. The register button checks every field and the agreement box, has the server verify the
 * code, and only then sends the registration. The manager list is fetched when the presenter is
 * built and fills a pick-list dialog.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.network.CommonObserver;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.SpanUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is created in initPresenter and reached through mPresenter. The view fields are
 * filled by RegisterActivity_ViewBinding.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.register_edit_phone)
    EditText mRegisterEditPhone;
    @BindView(R.id.register_get_but)
    TextView mRegisterGetBut;
    @BindView(R.id.register_edit_pcode)
    EditText mRegisterEditPcode;
    @BindView(R.id.register_edit_pass)
    EditText mRegisterEditPass;
    @BindView(R.id.register_check_pass)
    CheckBox mRegisterCheckPass;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.register_edit_account_manager)
    TextView register_edit_account_manager;
    /**
     * Countdown for the code button. It is created in initView, started only after a code is sent,
     * and cancelled in onDestroy.
     */
    private MyTimer myTimer;

    /**
     * One handler serves three ids. The field text is read up front on every click, though the
     * password toggle uses none of it.
     */
    @OnClick({R.id.register_get_but, R.id.register_check_pass, R.id.pass_register_button})
    public void onClick(View view) {
        String phone = mRegisterEditPhone.getText().toString();
        String pCode = mRegisterEditPcode.getText().toString();
        String pPass = mRegisterEditPass.getText().toString();
        switch (view.getId()) {
            case R.id.register_get_but:
                // The phone must be non-empty and pass StringUtils.isMobileNO before any network
                // call. The first call is the existence check, not a code request.
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                } else {
                    if (!StringUtils.isMobileNO(phone)) {
                        ToastUitl.showShort(this, "手机号格式不对");
                    } else {
                        mPresenter.getVerifyUserExitData(phone);
                    }
                }
                break;
            case R.id.register_check_pass:
                // Checked shows the password as plain text. Swapping the transformation method
                // resets the cursor, so both branches move it back to the end of the text.
                if (mRegisterCheckPass.isChecked()) {
                    mRegisterEditPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mRegisterEditPass.setSelection(mRegisterEditPass.getText().toString().length());
                } else {
                    mRegisterEditPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mRegisterEditPass.setSelection(mRegisterEditPass.getText().toString().length());
                }
                break;
            case R.id.pass_register_button:
                // Checks run in order and stop at the first failure, so only one toast shows:
                // phone present, phone format, code present, password present, length at least 6
                // (a 6-character password passes), agreement ticked.
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                    return;
                }
                if (StringUtils.isEmpty(pCode)) {
                    ToastUitl.showShort(this, "请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(pPass)) {
                    ToastUitl.showShort(this, "请输入密码");
                    return;
                }
                if (pPass.length() < 6 ) {
                    ToastUitl.showShort(this, "密码必须大于6位");
                    return;
                }
                if (!mCbAgreement.isChecked()) {
                    ToastUitl.showShort(this, "请阅读并同意用户协议与隐私政策");
                    return;
                }
                // Registration is not sent here. It follows in
                // getCorrectionVerificationCodeSuccess once the server accepts the code.
                mPresenter.getCorrectionVerificationCodeDate(phone, pCode, "REGISTER");
                break;
        }
    }

    @Override
    public void initPresenter() {
        // The manager list is requested right after the presenter is built. Its result arrives in
        // managersSuccess.
        mPresenter = new RegisterPresenter(this);
        mPresenter.managers();
    }

    /**
     * Starts empty, so tapping the manager field before a list has arrived does nothing.
     * managersSuccess replaces the whole list.
     */
    List<ManagerBean> managerBeans=new ArrayList<>();
    @Override
    public void managersSuccess(List<ManagerBean> managerBeans) {
        // Runs the interface's default implementation first, then keeps the list for the picker.
        RegisterView.super.managersSuccess(managerBeans);
        this.managerBeans=managerBeans;
    }

    /**
     * The manager chosen in the dialog. It stays null until a choice is made, and while null,
     * registration sends an empty manager id.
     */
    ManagerBean select;
    @Override
    public void initView() {
        // 60000 ms in total with 1000 ms ticks. The button shows whole seconds left, e.g. 59500 ms
        // left shows 59秒.
        myTimer = new MyTimer(60000, 1000);
        setTitle();
        tv_title.setText("注册");
        // Without LinkMovementMethod, the clickable spans in the checkbox text would not receive
        // taps.
        mCbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The two bracketed titles carry the theme colour and a click span each. The spans hold
        // the activity only weakly.
        mCbAgreement.setText(new SpanUtils()
                .append("已阅读并同意" + getString(R.string.app_name))
                .append("《用户协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.theme_color))
                .setClickSpan(new MyClickableSpan1(this))
                .append("与")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.theme_color))
                .setClickSpan(new MyClickableSpan2(this))
                .create());
        register_edit_account_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are copied into the array in list order, so the dialog's which index maps
                // straight back to the same entry in managerBeans.
                if (managerBeans.size()>0){
                    final String[] items3 = new String[managerBeans.size()];
                    for (int i=0;i<managerBeans.size();i++){
                        items3[i]=managerBeans.get(i).name;
                    }
                    AlertDialog.Builder listDialog =
                            new AlertDialog.Builder(v.getContext());
                    listDialog.setTitle("选择客户经理");
                    listDialog.setIcon(R.mipmap.njs_mr);
                    listDialog.setItems(items3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Echoes the choice in a toast and in the field, and stores the bean
                            // whose id is sent at registration.
                            Toast.makeText(RegisterActivity.this, "点的是：" + items3[which], Toast.LENGTH_SHORT).show();
                            register_edit_account_manager.setText(items3[which]);
                            select = managerBeans.get(which);
                        }
                    });
                    listDialog.create().show();
                }
            }
        });
    }

    /**
     * Reached only through MyClickableSpan1; opens the agreement page in HtmlPageActivity.
     */
    private void userAgreement() {
        startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("用户协议", "http://h5.example/service.html"));
    }

    /**
     * Static and holding a WeakReference, so the span, which lives on in the checkbox text, does
     * not keep the activity reachable. A click after the activity has been collected is ignored.
     */
    private static class MyClickableSpan1 extends ClickableSpan {
        private WeakReference<RegisterActivity> weakReference;

        MyClickableSpan1(RegisterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().userAgreement();
            }
        }

        /**
         * Does not call super, so neither the default link colour nor the underline is applied
         * here. The colour comes from the span builder.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private void privacyPolicy() {
        startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("隐私政策", "http://h5.example/declaration.html"));
    }

    /**
     * Same as MyClickableSpan1, but opens the privacy policy page.
     */
    private static class MyClickableSpan2 extends ClickableSpan {
        private WeakReference<RegisterActivity> weakReference;

        MyClickableSpan2(RegisterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().privacyPolicy();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the code button after the screen is gone.
        if (myTimer != null) {
            myTimer.cancel();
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
    public void getVerifitSuccess(String msg) {
        // The timer starts only once the server confirms the code was sent. onTick then disables
        // the button.
        myTimer.start();
        ToastUitl.showShort(this, "请注意查收验证码");
    }

    @Override
    public void getVerifitUserExitFail(String msg) {
        // An existence-check error reading exactly "会员不存在" means the number is free, so a code is
        // requested. A lost connection is shown as such; any other error is treated as an
        // existing user.
        if (msg.equals("会员不存在")) {
            mPresenter.getVerifyCodeData(mRegisterEditPhone.getText().toString(), "REGISTER");
        } else if (msg.equals(CommonObserver.NETWORK_ERROR)) {
            ToastUitl.showShort(this, msg);
        } else {
            ToastUitl.showShort(this, "该用户已存在");
        }
    }

    @Override
    public void getVerifitUserExitSuccess(String msg) {

    }

    @Override
    public void getCorrectionVerificationCodeSuccess(String msg) {
        // The fields are read again when the code check succeeds, so whatever they hold at that
        // moment is what gets registered.
        String phone = mRegisterEditPhone.getText().toString();
        String pCode = mRegisterEditPcode.getText().toString();
        String pPass = mRegisterEditPass.getText().toString();
        // With no manager chosen, an empty string is sent as the manager id.
        if (select != null) {
            mPresenter.getRegisterData(phone, "REGISTER", pPass, pCode, select.id);
        } else {
            mPresenter.getRegisterData(phone, "REGISTER", pPass, pCode, "");
        }
    }

    @Override
    public void getRegisterSuccess(LoginBean data) {
        ToastUitl.showShort(this, "注册成功");
        // Stores the returned login data through UserLoginBiz, which signs the user in without a
        // separate login, then closes the screen.
        UserLoginBiz.getInstance(this).loginSuccess(data);
        finish();
    }

    @Override
    public void getRegisterFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getLoginSuccess(LoginBean data) {

    }

    @Override
    public void getLoginFail(String msg) {

    }

    @Override
    public void getUpdatePwdSuccess(String msg) {

    }

    @Override
    public void getuploadLocationSuccess(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }


    /**
     * An inner (non-static) class because it writes to mRegisterGetBut.
     */
    private class MyTimer extends CountDownTimer {

        private long countDownInterval;

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }


        /**
         * Disables the button on every tick. The label is milliseconds left divided by the
         * interval, e.g. 12400 / 1000 shows 12秒.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mRegisterGetBut.setClickable(false);
            mRegisterGetBut.setEnabled(false);
            mRegisterGetBut.setText(millisUntilFinished / countDownInterval + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so a new code can be requested.
            mRegisterGetBut.setClickable(true);
            mRegisterGetBut.setEnabled(true);
            mRegisterGetBut.setText("获取验证码");
        }
    }
}
