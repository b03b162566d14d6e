/*
 * Loads the signing page's agreement lists from the model and hands each answer to the view's
 * getSigningSuc.
 */
package com.norvovel.android.tuba40.allFragment.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementPresenter;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningView;

/**
 * The signing page's calls: my agreements still running, or finished.
 */
public class SigningPresenter extends AgreementPresenter<SigningView> {

    public SigningPresenter(SigningView view) {
        super(view);
    }

    /**
     * The finished flag picks either the finished list or the running one; mid is passed through
     * unchanged.
     */
    public void getSigning(String mid, boolean finished) {
        call(mModel.agreements(mid, finished), mView::getSigningSuc);
    }
}
