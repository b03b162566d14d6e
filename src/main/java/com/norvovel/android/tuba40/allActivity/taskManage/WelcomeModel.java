/*
 * Fetches start-up configuration from the API and stores the fetched lists and tracking parameters
 * in the local database. The four fetch methods return network observables composed with
 * RxHelper.handleResult. The three update methods wrap a database write in inDatabase. The
 * presenter subscribes to these and may chain a fetch into its update, as it does for the machine
 * categories.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WelcomeModel implements BaseModel {

    public Observable<String> getConfigInfo(String type, String param) {
        return Api.getInstance().service.getConfigInfo(type, param).compose(RxHelper.handleResult());
    }

    public Observable<List<MachineCategory>> queryMachineCategoryList() {
        // The category list is requested under the fixed key machine_category.
        return Api.getInstance().service.queryMachineCategoryList("machine_category").compose(RxHelper.handleResult());
    }

    public Observable<AutoTrackParamsBean> trackParams() {
        return Api.getInstance().service.trackParams().compose(RxHelper.handleResult());
    }

    public Observable<List<WorkWidthParam>> queryWorkWidthParams() {
        return Api.getInstance().service.queryWorkWidthParams().compose(RxHelper.handleResult());
    }

    /** Replaces the stored machine categories. */
    public Observable<Boolean> updateMachineCategoryList(List<MachineCategory> categories) {
        return inDatabase(() -> TubaDatabase.getInstance().machineCategoryDao().replaceAll(categories));
    }

    /** Keeps each tracking parameter as a param row under its field name. */
    public Observable<Boolean> updateTrackParams(AutoTrackParamsBean bean) {
        return inDatabase(() -> {
            List<Param> params = new ArrayList<>();
            // Gson turns the bean into a JSON object, so each field it serializes becomes one
            // Param keyed by its JSON name. For example, a field written as "p_interval": 30 gives
            // Param("p_interval", "30"), a key WorkMonitorModel reads back later. Gson leaves null
            // fields out by default, so those add no row. A nested object value makes getAsString
            // throw, which fails the observable.
            for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
                params.add(new Param(entry.getKey(), entry.getValue().getAsString()));
            }
            TubaDatabase.getInstance().paramDao().insertParams(params);
        });
    }

    /** Replaces the stored work widths. */
    public Observable<Boolean> updateWorkWidthParams(List<WorkWidthParam> params) {
        return inDatabase(() -> TubaDatabase.getInstance().workWidthParamDao().replaceAll(params));
    }

    /**
     * fromCallable defers the work until subscription, so nothing is written unless someone
     * subscribes. An exception thrown by the work reaches the subscriber's error path instead of
     * the calling thread. The Boolean is always true and only signals that the write finished. The
     * write runs on the io scheduler and the result is delivered on the main thread.
     */
    private Observable<Boolean> inDatabase(Runnable work) {
        return Observable.fromCallable(() -> {
            work.run();
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
