/*
 * Adds the detail fetch to the shared agreement actions; the fetched AgreementVoiceDetailsBean
 * goes to getAgreementDetailsSuc, the same bean type the voice and written detail screens receive.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.AgreementFastDetailsView;

import java.util.Map;

/**
 * The fast agreement's details and the actions on it.
 */
public class AgreementFastDetailsPresenter extends AgreementActionsPresenter<AgreementFastDetailsView> {

    public AgreementFastDetailsPresenter(AgreementFastDetailsView view) {
        super(view);
    }

    public void getAgreementDetails(Map<String, String> map) {
        call(mModel.getAgreementDetails(map), mView::getAgreementDetailsSuc);
    }
}
