package com.norvovel.android.tuba40.allActivity.signing.view;

import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

/**
 * The voice agreement's details and what each side does to it.
 */
public interface AgreementVoiceDetailsView extends AgreementActionsView {
    void getAgreementVoiceDetailsSuc(AgreementVoiceDetailsBean bean);
}
