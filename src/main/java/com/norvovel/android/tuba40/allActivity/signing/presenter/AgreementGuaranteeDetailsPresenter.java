package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeDetailsView;

import java.util.Map;

/**
 * The written agreement's details and the actions on it and its deposit.
 */
public class AgreementGuaranteeDetailsPresenter extends AgreementPresenter<AgreementGuaranteeDetailsView> {

    public AgreementGuaranteeDetailsPresenter(AgreementGuaranteeDetailsView view) {
        super(view);
    }

    public void getAgreementDetails(Map<String, String> map) {
        call(mModel.getAgreementDetails(map), mView::getAgreementDetailsSuc);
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

    public void refundDpstAgreement(Map<String, String> map) {
        call(mModel.refundDpstAgreement(map), mView::refundDpstAgreementSuc);
    }
}
