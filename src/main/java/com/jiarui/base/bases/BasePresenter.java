package com.jiarui.base.bases;

/**
 * Joins a view and its model; the subscriptions in mRxManage end in onDestroy.
 */
public abstract class BasePresenter<V, M> {
    protected V mView;
    protected M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
