/*
 * Adds the voice agreement's detail fetch to the shared actions; it uses the same model call as
 * the other detail screens but hands the bean to getAgreementVoiceDetailsSuc.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.AgreementVoiceDetailsView;

import java.util.Map;

/**
 * The voice agreement's details and the actions on it.
 */
public class AgreementVoiceDetailsPresenter extends AgreementActionsPresenter<AgreementVoiceDetailsView> {

    public AgreementVoiceDetailsPresenter(AgreementVoiceDetailsView view) {
        super(view);
    }

    public void getAgreementVoiceDetails(Map<String, String> map) {
        call(mModel.getAgreementDetails(map), mView::getAgreementVoiceDetailsSuc);
    }
}
