/*
 * Runs the mine section's network requests and passes their outcome to a MineView. Each public
 * method subscribes to one MineModel call through a CommonObserver: when the subscription starts
 * it shows a loading message and records the Disposable in mRxManage, and before passing on the
 * result or the error it stops loading. mView and mModel are shared by every request. Error
 * handling differs by request: most show the message as a tip, detailByMid sends it to its own
 * callback, and applyDetailByMid decides from the error body.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.google.gson.Gson;
import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.BaseDataBean;
import com.jiarui.base.network.CommonObserver;
import com.jiarui.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MineView, MineModel> {
    /**
     * The caller supplies the view, while the model is created here, one MineModel per presenter;
     * every request method below works through this pair.
     */
    public MinePresenter(MineView view) {
        setVM(view, new MineModel());
    }

    /**
     * 获取个人信息
     */
    public void memberDetails(String member_id) {
        // Nothing is requested until subscribe; results reach the view only through the callbacks
        // of this observer.
        mModel.memberDetails(member_id).subscribe(new CommonObserver<LoginBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // mRxManage holds the presenter's only reference to this subscription, since the
                // anonymous observer is not stored anywhere else.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(LoginBean loginBean) {
                // stopLoading runs before the success callback, so the view has left its loading
                // state by the time it handles the result.
                mView.stopLoading();
                mView.getUserInfoSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 获取分享信息
     */
    public void getShareInfo() {
        mModel.getShareInfo().subscribe(new CommonObserver<ShareInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ShareInfoBean shareInfoBean) {
                mView.stopLoading();
                mView.getShareInfoSuccess(shareInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Unlike the other requests, a failure here goes to detailByMidErrorTip instead of
     * showErrorTip, so the view decides how that failure is shown.
     */
    public void detailByMid(String member_id) {
        mModel.detailByMid(member_id).subscribe(new CommonObserver<ServiceSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ServiceSiteBean baseDataBean) {
                mView.stopLoading();
                mView.detailByMidSuccess(baseDataBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.detailByMidErrorTip(message);
            }
        });
    }

    /**
     * Fetches the member's application detail; on failure the view receives either
     * applyDetailByMidError or a tip, chosen from the error body, and never a result object.
     */
    public void applyDetailByMid(String member_id) {
        mModel.applyDetailByMid(member_id).subscribe(new CommonObserver<EviAuditoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(EviAuditoBean baseDataBean) {
                mView.stopLoading();
                mView.applyDetailByMidSuc(baseDataBean);
            }

            // The message is not shown on this path; only _onErrorCode below passes a message to
            // the view.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
            }

            @Override
            protected void _onErrorCode(String body, String message) {
                mView.stopLoading();
                // An empty body skips parsing: for example, body "" fails isNotEmpty, and the else
                // branch shows message as a tip.
                if (StringUtils.isNotEmpty(body)) {
                    // The body is parsed as BaseDataBean only to read its code. Only "4001" calls
                    // applyDetailByMidError; any other code, or none, shows the message as a tip.
                    switch (String.valueOf(new Gson().fromJson(body, BaseDataBean.class).getCode())) {
                        case "4001":
                            mView.applyDetailByMidError();
                            break;
                        default:
                            mView.showErrorTip(message);
                            break;
                    }
                } else {
                    mView.showErrorTip(message);
                }
            }
        });
    }

    //量地验地
    public void createMeasureLand(RequestBody requestBody) {
        mModel.createMeasureLand(requestBody).subscribe(new CommonObserver<PlotBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Here the Disposable is stored before the loading message is shown, the reverse
                // of the other requests; both happen when the subscription starts.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PlotBean s) {
                mView.stopLoading();
                mView.createMeasureLand(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
