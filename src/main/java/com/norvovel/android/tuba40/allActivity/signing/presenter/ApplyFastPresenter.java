/*
 * Serves the fast agreement form with String-valued maps. The options load gives the fee, and
 * applySigning creates the agreement and returns its id and code as ApplyFastBean. updataSigning
 * changes an existing agreement, and applyRelate sends it to the other party; both answer with a
 * message.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.ApplyFastView;

import java.util.Map;

/**
 * The fast agreement form's calls.
 */
public class ApplyFastPresenter extends AgreementPresenter<ApplyFastView> {

    public ApplyFastPresenter(ApplyFastView view) {
        super(view);
    }

    public void getAgreementOpts() {
        call(mModel.getAgreementOpts(), mView::getAgreementOptsSuc);
    }

    public void applySigning(Map<String, String> map) {
        call(mModel.applySigning(map), mView::applySigningSuc);
    }

    public void updataSigning(Map<String, String> map) {
        call(mModel.updataSigning(map), mView::updataSigningSuc);
    }

    public void applyRelate(Map<String, String> map) {
        call(mModel.applyRelate(map), mView::applyRelateSuc);
    }
}
