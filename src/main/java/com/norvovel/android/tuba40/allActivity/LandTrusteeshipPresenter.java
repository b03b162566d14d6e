/*
 * Connects LandTrusteeshipView to LandTrusteeshipModel. Each method subscribes to the matching
 * model Observable and forwards a successful result to the view's success callback. A failed list
 * request is only logged, and a failed application is dropped without a call to the view. Neither
 * subscription keeps its Disposable, so nothing here cancels a request that is still running.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

class LandTrusteeshipPresenter extends BasePresenter<LandTrusteeshipView, LandTrusteeshipModel>{
    public LandTrusteeshipPresenter(LandTrusteeshipView mView) {
        // setVM stores the view and a new model as mView and mModel, which both methods below rely
        // on.
        setVM(mView, new LandTrusteeshipModel());
    }
    public void requestLandTrusteeship(String mid){
        mModel.requestLandTrusteeship(mid).subscribe(new CommonObserver<List<LandTrusteeshipBean>>() {
            @Override
            protected void _onNext(List<LandTrusteeshipBean> result) {
                mView.requestLandTrusteeshipSuccess(result);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MYTAG","报错"+message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
    public void applicationLandTrusteeship(String mid,String project,String username,String phone,String type){
        mModel.applicationLandTrusteeship(mid,project,username,phone,type).subscribe(new CommonObserver<LandTrusteeshipBean>() {
            @Override
            protected void _onNext(LandTrusteeshipBean result) {
                mView.applicationLandTrusteeshipSuccess(result);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
