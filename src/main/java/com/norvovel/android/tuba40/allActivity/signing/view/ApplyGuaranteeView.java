package com.norvovel.android.tuba40.allActivity.signing.view;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;

/**
 * The written agreement form: the fee, created, updated, sent to the other party.
 */
public interface ApplyGuaranteeView extends BaseView {
    void getAgreementOptsSuc(AgreementOptsBean bean);

    void applySigningSuc(ApplyFastBean bean);

    void updataSigningSuc(String msg);

    void applyRelateSuc(String msg);
}
