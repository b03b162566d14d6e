package com.norvovel.android.tuba40.allActivity.signing.view;

import com.jiarui.base.bases.BaseView;

/**
 * What each side does to an agreement from its detail screen, whatever its kind.
 */
public interface AgreementActionsView extends BaseView {
    void applyRelateSuc(String msg);

    void rejectAgreementSuc(String msg);

    void finishAgreementSuc(String msg);

    void cancelAgreementSuc(String msg);

    void deleteAgreementSuc(String msg);
}
