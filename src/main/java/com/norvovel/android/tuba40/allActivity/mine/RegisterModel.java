/*
 * Exposes each account-related server call as a method returning an RxJava Observable. Every
 * method takes the service from the Api singleton and composes RxHelper.handleResult(), so all
 * callers receive streams shaped the same way. Nothing here subscribes; RegisterPresenter does
 * that.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class RegisterModel implements BaseModel {

    public Observable<String> requestVerifyCode(String mobile, String type) {
        return Api.getInstance().service.getGoVerifyCode(mobile, type).compose(RxHelper.handleResult());
    }

    /**
     * Registration reads an error from this check that carries one specific message as meaning the
     * number is free (see RegisterActivity.getVerifitUserExitFail).
     */
    public Observable<String> requestVerifyUserExit(String mobile) {
        return Api.getInstance().service.getVerifyUserExit(mobile).compose(RxHelper.handleResult());
    }

    public Observable<List<ManagerBean>> managers() {
        return Api.getInstance().service.managers().compose(RxHelper.handleResult());
    }

    /**
     * Used with the type "REGISTER" before registration. A successful result is what lets
     * requestRegister be called.
     */
    public Observable<String> correctionVerificationCode(String mobile, String verifyCode, String type) {
        return Api.getInstance().service.getCorrectionVerificationCode(mobile, verifyCode, type).compose(RxHelper.handleResult());
    }

    /**
     * managerId is the chosen manager's id, or an empty string when none was picked.
     */
    public Observable<LoginBean> requestRegister(String mobile, String type, String password, String verifyCode, String managerId) {
        return Api.getInstance().service.getRegister(mobile, type, password, verifyCode,managerId).compose(RxHelper.handleResult());
    }

    //GPS
    public Observable<String> requestUploadLocation(String token, String longitude, String latitude, String province, String city, String district, String street, String streetNum, String time) {
        return Api.getInstance().service.uploadLocation(token, longitude, latitude, province, city, district, street, streetNum, time).compose(RxHelper.handleResult());
    }

    public Observable<LoginBean> requestLogin(String mobile, String password) {
        return Api.getInstance().service
                .getLogin(mobile, password)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> requestUpdatePwd(String mobile, String type, String password, String verifyCode) {
        return Api.getInstance().service
                .getUpdatePwd(mobile, type, password, verifyCode)
                .compose(RxHelper.handleResult());
    }
}
