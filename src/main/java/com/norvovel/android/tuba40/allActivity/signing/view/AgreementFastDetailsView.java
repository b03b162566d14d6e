package com.norvovel.android.tuba40.allActivity.signing.view;

import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

/**
 * The fast agreement's details and what each side does to it.
 */
public interface AgreementFastDetailsView extends AgreementActionsView {
    void getAgreementDetailsSuc(AgreementVoiceDetailsBean bean);
}
