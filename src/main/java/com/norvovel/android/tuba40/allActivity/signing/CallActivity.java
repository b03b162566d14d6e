package com.norvovel.android.tuba40.allActivity.signing;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementPresenter;

/**
 * The base of the small screens around the agreements that make a server call or two:
 * mPresenter.call(...) shows the loading dialog, hands on the answer or shows the refusal.
 */
public abstract class CallActivity extends BaseActivity<AgreementPresenter<BaseView>> implements BaseView {

    @Override
    public void initPresenter() {
        mPresenter = new AgreementPresenter<>(this);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
