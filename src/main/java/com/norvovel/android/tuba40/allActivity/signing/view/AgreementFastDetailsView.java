package com.norvovel.android.tuba40.allActivity.signing.view;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

/**
 * The fast agreement's details and what each side does to it.
 */
public interface AgreementFastDetailsView extends BaseView {
    void getAgreementDetailsSuc(AgreementVoiceDetailsBean bean);

    void applyRelateSuc(String msg);

    void rejectAgreementSuc(String msg);

    void finishAgreementSuc(String msg);

    void cancelAgreementSuc(String msg);

    void deleteAgreementSuc(String msg);
}
