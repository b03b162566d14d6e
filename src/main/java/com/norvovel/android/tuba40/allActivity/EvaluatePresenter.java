/*
 * Each request method subscribes to a model Observable with a CommonObserver. On success it logs
 * the payload and calls the matching view callback; on error it logs the message and calls
 * showErrorTip. Each subscription's Disposable is handed to mRxManage. The constructor wires the
 * view and a fresh EvaluateModel through setVM, which must happen before any request because both
 * methods use mModel and mView.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Forwards results and error messages to the view.
 */
class EvaluatePresenter extends BasePresenter<EvaluateView, EvaluateModel> {
    public EvaluatePresenter(EvaluateView view) {
        setVM(view, new EvaluateModel());
    }

    public void userEvaluate(UserEvaluateBean bean) {
        mModel.userEvaluate(bean).subscribe(new CommonObserver<UserEvaluateReplayBean>() {
            @Override
            protected void _onNext(UserEvaluateReplayBean bean) {
                Log.d("MYTAG", "_onNext: " + bean.toString());
                mView.userEvaluateSucc(bean);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MYTAG", "报错" + message);
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable with mRxManage lets the base presenter hold this
                // subscription.
                mRxManage.add(d);
            }
        });
    }

    /**
     * orderId is forwarded unchanged to the model; EvaluateDetailsActivity passes the logged-in
     * user's id here.
     */
    public void queryUserEvaluate(String orderId) {
        mModel.queryUserEvaluate(orderId).subscribe(new CommonObserver<List<UserEvaluateReplayBean>>() {
            @Override
            protected void _onNext(List<UserEvaluateReplayBean> bean) {
                Log.d("MYTAG", "_onNext: " + bean.toString());
                mView.queryUserEvaluateSucc(bean);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MYTAG", "报错" + message);
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // This is the same Disposable registration as in userEvaluate.
                mRxManage.add(d);
            }
        });
    }
}
