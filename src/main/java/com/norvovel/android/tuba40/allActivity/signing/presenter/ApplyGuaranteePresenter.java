/*
 * Serves the written agreement form through the same model calls as the fast form, but with
 * Object-valued maps, so the request values need not be strings. Creation answers with the new
 * agreement's id and code, and the other calls answer with a message.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.ApplyGuaranteeView;

import java.util.Map;

/**
 * The written agreement form's calls.
 */
public class ApplyGuaranteePresenter extends AgreementPresenter<ApplyGuaranteeView> {

    public ApplyGuaranteePresenter(ApplyGuaranteeView view) {
        super(view);
    }

    public void getAgreementOpts() {
        call(mModel.getAgreementOpts(), mView::getAgreementOptsSuc);
    }

    public void applySigning(Map<String, Object> map) {
        call(mModel.applySigning(map), mView::applySigningSuc);
    }

    public void updataSigning(Map<String, Object> map) {
        call(mModel.updataSigning(map), mView::updataSigningSuc);
    }

    public void applyRelate(Map<String, Object> map) {
        call(mModel.applyRelate(map), mView::applyRelateSuc);
    }
}
