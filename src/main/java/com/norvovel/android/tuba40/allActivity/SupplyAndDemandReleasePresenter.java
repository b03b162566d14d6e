/*
 * Presenter for the supply-and-demand release screens. Each public method forwards its arguments
 * to the matching SupplyAndDemandReleaseModel call and subscribes with a CommonObserver. On
 * subscribe it shows a loading message and registers the Disposable with mRxManage. On success it
 * stops loading and passes the emitted value to one SupplyAndDemandReleaseView callback; on error
 * it stops loading and shows the message through showErrorTip. Either way, each showLoading is
 * paired with exactly one stopLoading. The view and model must be bound through the constructor
 * before any request is made, because every method dereferences mView and mModel.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class SupplyAndDemandReleasePresenter
        extends BasePresenter<SupplyAndDemandReleaseView, SupplyAndDemandReleaseModel> {
    /**
     * setVM binds the given view and a fresh model, and the request methods rely on both. The
     * presenter never creates a second model.
     */
    public SupplyAndDemandReleasePresenter(SupplyAndDemandReleaseView mView) {
        super.setVM(mView, new SupplyAndDemandReleaseModel());
    }

    /**
     * 查询供需发布列表
     */
    public void requestSupplyAndDemandRelease(String type, String status, int start, int page, String statusApprove, String isSelf) {
        // All six filters are passed to the model unchanged; no defaults are filled in or values
        // checked here.
        mModel.requestSupplyAndDemandRelease(type, status, start, page, statusApprove, isSelf)
                .subscribe(new CommonObserver<List<SupplyAndDemandReleaseBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        // Keeping the Disposable in mRxManage groups this subscription with the
                        // presenter's others, so they can be disposed together.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<SupplyAndDemandReleaseBean> bean) {
                        // Loading is cleared before the list is delivered, so the view callback
                        // runs with no spinner showing.
                        mView.stopLoading();
                        mView.requestSupplyAndDemandReleaseSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the two query methods also log the error under "MYTAG" before
                        // notifying the view.
                        Log.d("MYTAG", "报错" + message);
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 根据id查询供需发布
     */
    public void requestSupplyAndDemandReleaseById(String id, String type) {
        // A single bean is emitted and handed to requestSupplyAndDemandReleaseByIdSuccess.
        mModel.requestSupplyAndDemandReleaseById(id, type)
                .subscribe(new CommonObserver<SupplyAndDemandReleaseBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(SupplyAndDemandReleaseBean bean) {
                        mView.stopLoading();
                        mView.requestSupplyAndDemandReleaseByIdSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.d("MYTAG", "报错" + message);
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 获取上传token
     */


    public void getUploadToken() {
        mModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Here the Disposable is registered before the loading message is shown, the
                // reverse of the other methods. Neither step depends on the other.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String token) {
                mView.stopLoading();
                mView.getUploadTokenSuc(token);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The error message gets a fixed prefix so the user can tell a token failure from
                // other errors.
                mView.showErrorTip("获取上传凭证失败：" + message);
            }
        });
    }

    /**
     * 供需发布
     */

    public void supplyAndDemandRelease(SupplyAndDemandReleaseBean bean) {
        // Submits the bean as given. Success is reported through applicationLandTrusteeshipSuccess
        // with the bean the model emits, not the argument.
        mModel.supplyAndDemandRelease(bean)
                .subscribe(new CommonObserver<SupplyAndDemandReleaseBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(SupplyAndDemandReleaseBean releasedBean) {
                        mView.stopLoading();
                        mView.applicationLandTrusteeshipSuccess(releasedBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * 根据code查询所有信息
     *
     * @param code 根据code查询所有信息
     */
    public void getEnumOptions(String code) {
        // The option list returned for the given code reaches the view through getEnumOptionsSuc.
        mModel.getEnumOptions(code).subscribe(new CommonObserver<List<MachineTypeBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineTypeBean> bean) {
                mView.stopLoading();
                mView.getEnumOptionsSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * 添加收藏
     */

    public void addCollect(Map<String, String> map) {
        // The map's entries go to the model untouched. The raw result string is passed to
        // addCollectSuc.
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.addCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 取消收藏
     */

    public void cancelCollect(Map<String, String> map) {
        // This mirrors addCollect, differing only in the model call and the view callback
        // (cancelCollectSuc).
        mModel.cancelCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.cancelCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
