/*
 * initWorkParam loads the media params and then calls requestUploadToken with the same object. A
 * screen that starts there therefore gets onInitWorkParamSuccess only after both steps succeed.
 * requestUploadToken is public, so it can be called again with the param handed to
 * onRequestUploadTokenFail. Each subscription is kept in mRxManage through Step.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import io.reactivex.disposables.Disposable;

/**
 * Sets a work record up (media params and upload token) and changes an online work order's status.
 * A token the server refuses goes to showErrorTip; a lost connection to onRequestUploadTokenFail.
 */
public class WorkMonitorPresenter extends BasePresenter<WorkMonitorView, WorkMonitorModel> {

    public WorkMonitorPresenter(WorkMonitorView view) {
        setVM(view, new WorkMonitorModel());
    }

    public void initWorkParam(WorkRecordParam param) {
        mModel.loadMediaParams(param).subscribe(new Step<WorkRecordParam>() {
            @Override
            protected void _onNext(WorkRecordParam loaded) {
                // The token request starts only after the media values are set on the param.
                requestUploadToken(loaded);
            }

            @Override
            protected void _onError(String message) {
                // A failed load reports only the message and requests no token.
                mView.showErrorTip(message);
            }
        });
    }

    public void requestUploadToken(WorkRecordParam param) {
        mModel.getUploadToken().subscribe(new Step<String>() {
            @Override
            protected void _onNext(String token) {
                // The token is set on the param before the view gets it, so onInitWorkParamSuccess
                // always receives a param holding both its media values and its token.
                param.setUploadToken(token);
                mView.onInitWorkParamSuccess(param);
            }

            @Override
            protected void _onErrorCode(String body, String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onError(String message) {
                mView.onRequestUploadTokenFail(param);
            }
        });
    }

    public void updateWorkOidStatus(String oid, int status) {
        mModel.updateStatus(oid, status).subscribe(new Step<String>() {
            @Override
            protected void _onNext(String s) {
                // Passes back the status that was sent; the server's answer s is not used.
                mView.onUpdateOidStatusSuccess(status);
            }

            @Override
            protected void _onError(String message) {
                // Also passes the requested status, so the view knows which change failed.
                mView.onUpdateOidStatusFail(status, message);
            }
        });
    }

    /**
     * Only registers the disposable, so each use here must supply its own error handling.
     */
    private abstract class Step<T> extends CommonObserver<T> {
        @Override
        protected void _onSubscribe(Disposable d) {
            mRxManage.add(d);
        }
    }
}
