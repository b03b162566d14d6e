/*
 * Runs each RegisterModel request and routes its outcome to the RegisterView. Each subscribing
 * CommonObserver stores its Disposable in mRxManage in _onSubscribe. Except for the location
 * upload, it also shows a loading dialog there, and _onNext and _onError close the dialog and call
 * the matching view method. Errors go to showErrorTip, except for the existence check, whose
 * message the view interprets, and the location upload, which reports nothing. The activity chains
 * the calls: existence check then code request, and code check then registration.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {

    /**
     * Passes the view and a new RegisterModel to setVM. The methods below reach them as mView and
     * mModel.
     */
    public RegisterPresenter(RegisterView mView) {
        setVM(mView, new RegisterModel());
    }

    public void getVerifyCodeData(String mobile, String type) {
        mModel.requestVerifyCode(mobile, type).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.getVerifitSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                // Tracked in mRxManage alongside the other requests before the loading dialog
                // appears.
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * Called from initPresenter, so a loading dialog shows while the list is fetched as the screen
     * opens.
     */
    public void managers() {
        mModel.managers().subscribe(new CommonObserver<List<ManagerBean>>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(List<ManagerBean> data) {
                mView.stopLoading();
                mView.managersSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }
    /**
     * The error goes to getVerifitUserExitFail rather than showErrorTip, because the activity
     * reads the message to decide whether to request a code.
     */
    public void getVerifyUserExitData(String mobile) {
        mModel.requestVerifyUserExit(mobile).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.getVerifitUserExitFail(msg);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.getVerifitUserExitSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * Success triggers the registration call from the view. A rejected code ends here with the
     * error tip.
     */
    public void getCorrectionVerificationCodeDate(String mobile, String verifyCode, String type) {
        mModel.correctionVerificationCode(mobile, verifyCode, type).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.getCorrectionVerificationCodeSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * On success the view stores the LoginBean and closes, so registering also logs the user in.
     */
    public void getRegisterData(String mobile, String type, String password, String verifyCode, String managerId) {
        mModel.requestRegister(mobile, type, password, verifyCode, managerId).subscribe(new CommonObserver<LoginBean>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(LoginBean data) {
                mView.stopLoading();
                mView.getRegisterSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * Follows the same pattern with its own loading text. Here the dialog is shown before the
     * disposable is stored, the reverse of the methods above.
     */
    public void getLoginData(String phone, String pPass) {
        mModel.requestLogin(phone, pPass).subscribe(new CommonObserver<LoginBean>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(LoginBean data) {
                mView.stopLoading();
                mView.getLoginSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("登录中，请稍后......");
                mRxManage.add(disposable);
            }
        });
    }

    /**
     * Routes success to getUpdatePwdSuccess and failure to showErrorTip, with its own loading
     * text.
     */
    public void geUpdatePwdData(String phone, String type, String pPass, String pCode) {
        mModel.requestUpdatePwd(phone, type, pPass, pCode).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.getUpdatePwdSuccess(data);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(disposable);
            }
        });
    }


    /**
     * No loading dialog, and both callbacks are empty, so the user sees neither progress nor
     * failure. Only the disposable is tracked.
     */
    public void getUploadLocationData(String auth, String longitude, String latitude, String province, String city, String district, String street, String streetNum, String time) {
        mModel.requestUploadLocation(auth, longitude, latitude, province, city, district, street, streetNum, time).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _onNext(String data) {

            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }
        });
    }
}
