package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.AgreementVoiceDetailsView;

import java.util.Map;

/**
 * The voice agreement's details and the actions on it.
 */
public class AgreementVoiceDetailsPresenter extends AgreementPresenter<AgreementVoiceDetailsView> {

    public AgreementVoiceDetailsPresenter(AgreementVoiceDetailsView view) {
        super(view);
    }

    public void getAgreementVoiceDetails(Map<String, String> map) {
        call(mModel.getAgreementDetails(map), mView::getAgreementVoiceDetailsSuc);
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
