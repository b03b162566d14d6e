/*
 * Adds two calls for the written agreement to the shared actions. One fetches its details,
 * answered with the same AgreementVoiceDetailsBean the other detail screens get. The other refunds
 * its deposit, and that success message goes to refundDpstAgreementSuc.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeDetailsView;

import java.util.Map;

/**
 * The written agreement's details and the actions on it and its deposit.
 */
public class AgreementGuaranteeDetailsPresenter extends AgreementActionsPresenter<AgreementGuaranteeDetailsView> {

    public AgreementGuaranteeDetailsPresenter(AgreementGuaranteeDetailsView view) {
        super(view);
    }

    public void getAgreementDetails(Map<String, String> map) {
        call(mModel.getAgreementDetails(map), mView::getAgreementDetailsSuc);
    }

    public void refundDpstAgreement(Map<String, String> map) {
        call(mModel.refundDpstAgreement(map), mView::refundDpstAgreementSuc);
    }
}
