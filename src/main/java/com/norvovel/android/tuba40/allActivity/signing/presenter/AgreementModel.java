/*
 * Wraps each agreement request of ApiService as an Observable that only describes the call;
 * nothing subscribes here, and the presenters' call method subscribes and reports the result.
 * Every method runs the service's answer through RxHelper.handleResult(), so its declared type (a
 * bean, a message string or SigningBean) is what the presenters hand to the view. Map-based
 * requests take Map<String, ?> so both the String-valued fast form and the Object-valued written
 * form can use them.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.ApiService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * The agreement calls of the server (cut/agrmt/*), shared by the forms, the detail screens and the
 * lists.
 */
public class AgreementModel implements BaseModel {

    /**
     * Looks the service up on the Api singleton at each request rather than holding it in a field.
     */
    private ApiService service() {
        return Api.getInstance().service;
    }

    public Observable<AgreementOptsBean> getAgreementOpts() {
        return service().getAgreementOpts().compose(RxHelper.handleResult());
    }

    public Observable<ApplyFastBean> applyVoice(MultipartBody body) {
        return service().applyVoice(body).compose(RxHelper.handleResult());
    }

    public Observable<String> updataVoice(MultipartBody body) {
        return service().updataVoice(body).compose(RxHelper.handleResult());
    }

    /**
     * The map is copied into a new HashMap before it is passed on, so the service gets its own map
     * whatever Map type or value type the caller used; every map-based method below makes the same
     * copy.
     */
    public Observable<ApplyFastBean> applySigning(Map<String, ?> map) {
        return service().applySigning(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> updataSigning(Map<String, ?> map) {
        return service().updataSigning(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> applyRelate(Map<String, ?> map) {
        return service().applyRelate(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<AgreementVoiceDetailsBean> getAgreementDetails(Map<String, ?> map) {
        return service().getAgreementDetails(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> finishAgreement(Map<String, ?> map) {
        return service().finishAgreement(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> rejectAgreement(Map<String, ?> map) {
        return service().rejectAgreement(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> cancelAgreement(Map<String, ?> map) {
        return service().cancelAgreement(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> deleteAgreement(Map<String, ?> map) {
        return service().deleteAgreement(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    public Observable<String> refundDpstAgreement(Map<String, ?> map) {
        return service().refundDpstAgreement(new HashMap<>(map)).compose(RxHelper.handleResult());
    }

    /**
     * One flag picks between two list requests for the same member id: true asks for finished
     * agreements, false for those in progress, and both answer with a SigningBean.
     */
    public Observable<SigningBean> agreements(String mid, boolean finished) {
        return (finished ? service().finishedAgrmts(mid) : service().progressingAgrmts(mid)).compose(RxHelper.handleResult());
    }
}
