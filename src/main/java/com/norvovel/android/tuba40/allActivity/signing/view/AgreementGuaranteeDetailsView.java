package com.norvovel.android.tuba40.allActivity.signing.view;

import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

/**
 * The written agreement's details and what each side does to it, its deposit too.
 */
public interface AgreementGuaranteeDetailsView extends AgreementActionsView {
    void getAgreementDetailsSuc(AgreementVoiceDetailsBean bean);

    void refundDpstAgreementSuc(String msg);
}
