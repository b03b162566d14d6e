/*
 * Fetches an upload token and changes a work order's status through the API. It also fills a
 * WorkRecordParam's media settings from the locally stored param rows, reading them on the io
 * scheduler and delivering the result on the main thread.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.db.dao.ParamDao;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkMonitorModel implements BaseModel {

    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken().compose(RxHelper.handleResult());
    }

    public Observable<String> updateStatus(String oid, int status) {
        return Api.getInstance().service.updateStatus(oid, status).compose(RxHelper.handleResult());
    }

    /** The photo and video intervals and the video length, from the tracking params kept at start-up. */
    public Observable<WorkRecordParam> loadMediaParams(WorkRecordParam param) {
        // The same param object is filled in and emitted, so the caller's own instance holds the
        // values afterwards.
        return Observable.fromCallable(() -> {
            ParamDao dao = TubaDatabase.getInstance().paramDao();
            param.setMediaParams(number(dao.queryValue("p_interval")), number(dao.queryValue("v_interval")),
                    number(dao.queryValue("v_time")));
            return param;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A missing key (null) or a non-numeric value reads as 0 instead of failing the load. For
     * example, "30" gives 30.0 and "abc" gives 0.
     */
    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
