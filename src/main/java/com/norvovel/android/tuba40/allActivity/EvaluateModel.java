/*
 * Exposes the two evaluation requests of the shared Api service as Observables, each passed
 * through RxHelper.handleResult(). EvaluatePresenter subscribes to them.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class EvaluateModel implements BaseModel {

  public Observable<UserEvaluateReplayBean> userEvaluate(UserEvaluateBean bean) {
    return Api.getInstance().service.userEvaluate(bean).compose(RxHelper.handleResult());
  }

  public Observable<List<UserEvaluateReplayBean>> queryUserEvaluate(String orderId) {
    return Api.getInstance().service.queryUserEvaluate(orderId).compose(RxHelper.handleResult());
  }

}
