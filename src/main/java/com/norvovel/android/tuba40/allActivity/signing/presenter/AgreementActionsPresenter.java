/*
 * Sends the five actions any agreement detail screen offers. Each public method hands its
 * parameter map to the matching AgreementModel call. Through the inherited call, it shows loading
 * while the request runs, then passes the server's success message to the view callback of the
 * same name, or shows the refusal. Subclasses add only their own detail calls.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.AgreementActionsView;

import java.util.Map;

/**
 * The actions on an agreement that every detail screen offers.
 */
public class AgreementActionsPresenter<V extends AgreementActionsView> extends AgreementPresenter<V> {

    public AgreementActionsPresenter(V view) {
        super(view);
    }

    public void finishAgreement(Map<String, String> map) {
        call(mModel.finishAgreement(map), mView::finishAgreementSuc);
    }

    public void rejectAgreement(Map<String, String> map) {
        call(mModel.rejectAgreement(map), mView::rejectAgreementSuc);
    }

    public void cancelAgreement(Map<String, String> map) {
        call(mModel.cancelAgreement(map), mView::cancelAgreementSuc);
    }

    public void deleteAgreement(Map<String, String> map) {
        call(mModel.deleteAgreement(map), mView::deleteAgreementSuc);
    }

    public void applyRelate(Map<String, String> map) {
        call(mModel.applyRelate(map), mView::applyRelateSuc);
    }
}
