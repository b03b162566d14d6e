/*
 * Declares the answers of RegisterPresenter's account calls; a screen has to implement every one
 * except managersSuccess, which defaults to nothing so a screen without the manager list can leave
 * it out. LoginActivity, for one, leaves its registering answers empty.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ManagerBean;

import java.util.List;

/**
 * The answers of the account calls (RegisterPresenter): registering, logging in, the password reset.
 */
public interface RegisterView extends BaseView {

    void getVerifitSuccess(String msg);

    void getVerifitUserExitFail(String msg);

    void getVerifitUserExitSuccess(String msg);

    void getCorrectionVerificationCodeSuccess(String msg);

    void getRegisterSuccess(LoginBean data);

    void getRegisterFail(String msg);

    void getLoginSuccess(LoginBean data);

    void getLoginFail(String msg);

    void getUpdatePwdSuccess(String msg);

    void getuploadLocationSuccess(String msg);

    /**
     * The list holds the account managers a new member may pick; empty by default.
     */
    default void managersSuccess(List<ManagerBean> managerBeans) {
    }
}
