package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.bases.BaseView;
import com.jiarui.base.network.CommonObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The base of the agreement presenters: each call shows the loading dialog while it runs, hands its
 * answer to the view, or shows the server's refusal.
 */
public class AgreementPresenter<V extends BaseView> extends BasePresenter<V, AgreementModel> {

    public interface Then<T> {
        void on(T data);
    }

    public AgreementPresenter(V view) {
        setVM(view, new AgreementModel());
    }

    public <T> void call(Observable<T> observable, Then<T> then) {
        observable.subscribe(new CommonObserver<T>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(T data) {
                mView.stopLoading();
                then.on(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
