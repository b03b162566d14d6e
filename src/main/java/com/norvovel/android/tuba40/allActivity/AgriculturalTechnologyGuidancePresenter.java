/*
 * Links the model to the view. Each method subscribes to a model observable with a CommonObserver
 * that shows a loading message on subscribe and keeps the Disposable in mRxManage. On a result or
 * an error it stops loading, then hands the list, the saved application or the message to the
 * view.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AgriculturalTechnologyGuidancePresenter extends BasePresenter<AgriculturalTechnologyGuidanceView, AgriculturalTechnologyGuidanceModel> {

    public AgriculturalTechnologyGuidancePresenter(AgriculturalTechnologyGuidanceView view) {
        // setVM stores the view and a new model as mView and mModel, which both request methods
        // use.
        setVM(view, new AgriculturalTechnologyGuidanceModel());
    }

    /**
     * 查询我的技术指导申请
     */
    public void requestAgriculturalTechnologyGuidanceModel(String memberId) {
        mModel.requestAgriculturalTechnologyGuidanceModel(memberId).subscribe(new CommonObserver<List<AgriculturalTechnologyGuidanceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Kept in mRxManage together with the presenter's other requests, so they can all
                // be disposed together.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<AgriculturalTechnologyGuidanceBean> result) {
                // stopLoading runs before the view's handler in both branches, so the dialog
                // closes whatever that handler does next.
                mView.stopLoading();
                mView.requestAgriculturalTechnologyGuidanceSuccess(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 申请技术指导
     */
    public void applicationAgriculturalTechnologyGuidanceModel(AgriculturalTechnologyGuidanceBean bean) {
        mModel.applicationAgriculturalTechnologyGuidanceModel(bean).subscribe(new CommonObserver<AgriculturalTechnologyGuidanceBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Same flow as the query, with a submitting message.
                mView.showLoading("正在提交");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(AgriculturalTechnologyGuidanceBean result) {
                mView.stopLoading();
                mView.applicationAgriculturalTechnologyGuidanceSuccess(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
