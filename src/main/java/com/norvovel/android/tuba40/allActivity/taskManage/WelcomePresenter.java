package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The start-up data: the hotline numbers, the company introduction, and the chain of machine
 * categories, tracking params and work widths kept in the database. A failure anywhere in the
 * chain ends it with onUpdateParamsFail.
 */
public class WelcomePresenter extends BasePresenter<WelcomeView, WelcomeModel> {

    public WelcomePresenter(WelcomeView view) {
        setVM(view, new WelcomeModel());
    }

    /** The service hotline (global_phone) and the signing hotline (SIGNMOBILE). */
    public void queryGlobalPhone() {
        mModel.getConfigInfo("phone", "global_phone").subscribe(new Step<String>() {
            @Override
            protected void _onNext(String phone) {
                mView.queryGlobalPhoneSuccess(phone);
            }
        });
        mModel.getConfigInfo("phone", "SIGNMOBILE").subscribe(new Step<String>() {
            @Override
            protected void _onNext(String mobile) {
                mView.queryGlobalSIGNMIBOLESuccess(mobile);
            }
        });
    }

    public void queryEnterpriseIntroduction() {
        mModel.getConfigInfo("intro", "enterprise").subscribe(new Step<String>() {
            @Override
            protected void _onNext(String html) {
                mView.queryGlobalEnterpriseIntroductionSuccess(html);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    /** The first step of the start-up chain. */
    public void queryMachineCategoryList() {
        mModel.queryMachineCategoryList()
                .flatMap(categories -> mModel.updateMachineCategoryList(categories))
                .subscribe(new ChainStep<Boolean>() {
                    @Override
                    protected void _onNext(Boolean saved) {
                        mView.afterUpdateMachineCategoryList();
                    }
                });
    }

    public void trackParams() {
        mModel.trackParams().subscribe(new ChainStep<AutoTrackParamsBean>() {
            @Override
            protected void _onNext(AutoTrackParamsBean bean) {
                mView.trackParamsSuc(bean);
            }
        });
    }

    public void updateTrackParams(AutoTrackParamsBean bean) {
        mModel.updateTrackParams(bean).subscribe(new ChainStep<Boolean>() {
            @Override
            protected void _onNext(Boolean saved) {
                mView.updateParamSuccess();
            }
        });
    }

    public void queryWorkWidthParams() {
        mModel.queryWorkWidthParams().subscribe(new ChainStep<List<WorkWidthParam>>() {
            @Override
            protected void _onNext(List<WorkWidthParam> params) {
                mView.trackWorkWidthParamListSuccess(params);
            }
        });
    }

    public void updateWorkWidthParams(List<WorkWidthParam> params) {
        mModel.updateWorkWidthParams(params).subscribe(new ChainStep<Boolean>() {
            @Override
            protected void _onNext(Boolean saved) {
                mView.updateWorkWidthParamListSuccess();
            }
        });
    }

    /** A call that goes on in the background; a failure leaves the stored value as it was. */
    private abstract class Step<T> extends CommonObserver<T> {
        @Override
        protected void _onSubscribe(Disposable d) {
            mRxManage.add(d);
        }

        @Override
        protected void _onError(String message) {
        }
    }

    /** A step of the start-up chain: a failure ends the chain. */
    private abstract class ChainStep<T> extends Step<T> {
        @Override
        protected void _onError(String message) {
            mView.onUpdateParamsFail();
        }
    }
}
