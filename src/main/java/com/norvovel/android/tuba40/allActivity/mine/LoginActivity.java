/*
 * Runs one form in two modes, login and password reset, switched by the forget link through
 * setResetMode, which relabels the title, hint, button and link and shows the code row only when
 * resetting. submit checks the mobile, then the code (reset only), then the password, and sends
 * either getLoginData or geUpdatePwdData through RegisterPresenter; the answers come back on the
 * RegisterView callbacks. A login, or finding the member logged in on returning to this screen,
 * posts LoginEventBean, sets RESULT_OK and finishes. A successful reset clears the code and
 * password and drops back to login mode; the registering answers are left empty here.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Logging in with mobile and password. It offers registering, and the password reset with an SMS
 * code. A login (or a registration made from here) closes it with RESULT_OK.
 */
public class LoginActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    /** The purpose tag of the reset's SMS code and of the reset itself. */
    private static final String TYPE_RESET = "UPT_PSD";

    private EditText mEtMobile;
    private EditText mEtPassword;
    private EditText mEtCode;
    private View mLlCode;
    private Button mBtnSubmit;
    private TextView mTvForget;
    /**
     * False for login, true for reset; submit and the labels both read it.
     */
    private boolean mResetMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        mEtMobile = findViewById(R.id.login_edit_phone);
        mEtPassword = findViewById(R.id.login_edit_pass);
        mEtCode = findViewById(R.id.login_edit_code);
        mLlCode = findViewById(R.id.login_ll_code);
        mBtnSubmit = findViewById(R.id.login_button);
        mTvForget = findViewById(R.id.login_tv_forget);
        mBtnSubmit.setOnClickListener(v -> submit());
        mTvForget.setOnClickListener(v -> setResetMode(!mResetMode));
        // The code is asked for only after the mobile passes checkMobile, tagged with the reset
        // purpose.
        findViewById(R.id.login_get_code).setOnClickListener(v -> {
            String mobile = mEtMobile.getText().toString();
            if (checkMobile(mobile)) {
                mPresenter.getVerifyCodeData(mobile, TYPE_RESET);
            }
        });
        findViewById(R.id.login_tv_register).setOnClickListener(v -> startActivity(RegisterActivity.class));
        // Starts in login mode, which also sets the title and hides the code row.
        setResetMode(false);
    }

    private void setResetMode(boolean reset) {
        mResetMode = reset;
        setTitle(reset ? "忘记密码" : "登录");
        mLlCode.setVisibility(reset ? View.VISIBLE : View.GONE);
        mEtPassword.setHint(reset ? "请输入新密码" : "请输入密码");
        mBtnSubmit.setText(reset ? "重置密码" : "登录");
        mTvForget.setText(reset ? "返回登录" : "忘记密码");
    }

    /**
     * Empty is checked before the format so each case gets its own toast; false tells the caller
     * to stop.
     */
    private boolean checkMobile(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return false;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            showShortToast("手机号格式不对");
            return false;
        }
        return true;
    }

    private void submit() {
        String mobile = mEtMobile.getText().toString();
        String password = mEtPassword.getText().toString();
        if (!checkMobile(mobile)) {
            return;
        }
        // The code is required only when resetting; in login mode the hidden code field is
        // ignored.
        if (mResetMode && StringUtils.isEmpty(mEtCode.getText().toString())) {
            showShortToast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showShortToast("请输入密码");
            return;
        }
        if (mResetMode) {
            // A new password needs at least six characters: five is refused, six passes; login
            // mode skips this rule.
            if (password.length() < 6) {
                showShortToast("密码必须大于6位");
                return;
            }
            mPresenter.geUpdatePwdData(mobile, TYPE_RESET, password, mEtCode.getText().toString());
        } else {
            mPresenter.getLoginData(mobile, password);
        }
    }

    /** Back from registering: a new member is logged in already. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on any return to this screen; a member already logged in closes it the same way a
        // login does.
        if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            loggedIn();
        }
    }

    private void loggedIn() {
        // Posted before finishing so subscribers hear of the login, and the caller then gets
        // RESULT_OK.
        EventBus.getDefault().post(new LoginEventBean((byte) 1));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getLoginSuccess(LoginBean data) {
        // The member is stored before loggedIn, so UserLoginBiz already holds it when the event is
        // posted.
        UserLoginBiz.getInstance(this).loginSuccess(data);
        showShortToast("登录成功");
        loggedIn();
    }

    @Override
    public void getLoginFail(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getVerifitSuccess(String msg) {
        showShortToast("请注意查收验证码");
    }

    @Override
    public void getUpdatePwdSuccess(String msg) {
        showShortToast("密码已重置，请登录");
        mEtCode.setText("");
        mEtPassword.setText("");
        // Back to login mode with the fields emptied, so the member logs in with the new password.
        setResetMode(false);
    }

    /**
     * The registering answers are not used by this screen and do nothing.
     */
    @Override
    public void getVerifitUserExitFail(String msg) {
    }

    @Override
    public void getVerifitUserExitSuccess(String msg) {
    }

    @Override
    public void getCorrectionVerificationCodeSuccess(String msg) {
    }

    @Override
    public void getRegisterSuccess(LoginBean data) {
    }

    @Override
    public void getRegisterFail(String msg) {
    }

    @Override
    public void getuploadLocationSuccess(String msg) {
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
}
