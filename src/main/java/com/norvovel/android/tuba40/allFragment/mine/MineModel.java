/*
 * Wraps five remote calls for the Mine screen. Each method takes the service from the shared Api
 * instance, calls the matching endpoint with its argument and applies RxHelper.handleResult(),
 * whose output is the bean type the method returns. The model holds no state; callers subscribe to
 * the returned Observable.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MineModel implements BaseModel {

    /**
     * memberId is passed through unchanged, with no null or empty check at this level.
     */
    public Observable<LoginBean> memberDetails(String memberId) {
        return Api.getInstance()
                .service
                .memberDetails(memberId)
                .compose(RxHelper.handleResult());
    }

    public Observable<ShareInfoBean> getShareInfo(){
        return Api.getInstance()
                .service
                .getShareInfo()
                .compose(RxHelper.handleResult());
    }

    public Observable<ServiceSiteBean> detailByMid(String mid){
        return Api.getInstance()
                .service
                .detailByMid(mid)
                .compose(RxHelper.handleResult());
    }

    public Observable<EviAuditoBean> applyDetailByMid(String mid){

            return Api.getInstance()
                    .service
                    .applyDetailByMid(mid)
                    .compose(RxHelper.handleResult());

    }

    /**
     * The caller builds the RequestBody, including its content type, and this method forwards it
     * as is.
     */
    public Observable<PlotBean> createMeasureLand(RequestBody requestBody){

        return Api.getInstance()
                .service
                .createMeasureLand(requestBody)
                .compose(RxHelper.handleResult());

    }

}
