/*
 * Wraps each ApiService call used for a machine owner's details in an Observable, passing the
 * arguments through as they stand and composing RxHelper.handleResult so callers get the answer
 * type in place of the server's wrapper. The methods share only the one service and keep no other
 * state, so they can be called in any order and from any number of presenters. Calls that take a
 * map send its keys as the caller built them; for the owner details, the screen builds sid and
 * mid, and for favourites mid, bizId and bizType. Answers typed String carry the server's message,
 * which the screens show as a toast.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.UserEvaluateBean;
import com.norvovel.android.tuba40.allActivity.UserEvaluateReplayBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.ApiService;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The calls of a machine owner's details, each unwrapped by RxHelper.handleResult.
 */
public class MachineDirectoryDetailsModel implements BaseModel {

    /**
     * Taken from the Api singleton once per model; every method goes through it.
     */
    private final ApiService service = Api.getInstance().service;

    /**
     * The plain view of an owner, answered with the favourite state for the viewer mid.
     */
    public Observable<MachinerDetailsNewBean> machinerDetails(String sid, String mid) {
        return service.machinerDetails(sid, mid).compose(RxHelper.handleResult());
    }

    /**
     * The owner's own view, answered with the show-phone choice as well.
     */
    public Observable<MachinerDetailsForOwnerBean> machinerForOwnerDetail(Map<String, String> map) {
        return service.machinerForOwnerDetail(map).compose(RxHelper.handleResult());
    }

    public Observable<MachineDirectoryBean> getMachineDirectoryMy(String sid) {
        return service.getMachineDirectoryMy(sid).compose(RxHelper.handleResult());
    }

    public Observable<String> addCollect(Map<String, String> map) {
        return service.addCollect(map).compose(RxHelper.handleResult());
    }

    public Observable<String> cancelCollect(Map<String, String> map) {
        return service.cancelCollect(map).compose(RxHelper.handleResult());
    }

    /**
     * The first argument is passed on as it stands; the details screen gives a machine's id here.
     */
    public Observable<String> deleteMachie(String sid, String mid) {
        return service.deleteMachie(sid, mid).compose(RxHelper.handleResult());
    }

    public Observable<String> machinerConfigMonths(Map<String, String> map) {
        return service.machinerConfigMonths(map).compose(RxHelper.handleResult());
    }

    public Observable<String> configFreeStatus(Map<String, String> map) {
        return service.configFreeStatus(map).compose(RxHelper.handleResult());
    }

    public Observable<String> updateAutoRep(Map<String, String> map) {
        return service.updateAutoRep(map).compose(RxHelper.handleResult());
    }

    /**
     * The details screen builds this map through the presenter from sid, mid and the box's checked
     * state.
     */
    public Observable<String> updateShowPhone(Map<String, String> map) {
        return service.updateShowPhone(map).compose(RxHelper.handleResult());
    }

    public Observable<MacherParamsBean> macherParams() {
        return service.macherParams().compose(RxHelper.handleResult());
    }

    public Observable<String> bindWorkInfo(Map<String, String> map) {
        return service.bindWorkInfo(map).compose(RxHelper.handleResult());
    }

    /**
     * Unlike the other calls here, its answer has a failure callback of its own in the view,
     * onQueryBindWorkInfoFail.
     */
    public Observable<WorkBindTarget> queryWorkBindInfo(String sid, String mid) {
        return service.queryWorkBindInfo(sid, mid).compose(RxHelper.handleResult());
    }

    public Observable<WorkInfo> lookWorkInfo(String id) {
        return service.lookWorkInfo(id).compose(RxHelper.handleResult());
    }

    public Observable<UserEvaluateReplayBean> userEvaluate(UserEvaluateBean bean) {
        return service.userEvaluate(bean).compose(RxHelper.handleResult());
    }

    /**
     * Answers a list, one entry per evaluation found for the given mid.
     */
    public Observable<List<UserEvaluateReplayBean>> queryUserEvaluate(String mid) {
        return service.queryUserEvaluate(mid).compose(RxHelper.handleResult());
    }
}
