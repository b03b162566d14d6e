/*
 * Wraps two service calls as observables for the presenter: listing a member's guidance
 * applications by mid, and submitting a new application bean.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class AgriculturalTechnologyGuidanceModel implements BaseModel {

    public Observable<List<AgriculturalTechnologyGuidanceBean>> requestAgriculturalTechnologyGuidanceModel(String mid) {
        // Composing with RxHelper.handleResult turns the service's response into the bare list
        // that the presenter receives.
        return Api.getInstance().service.requestAgriculturalTechnologyGuidanceModel(mid).compose(RxHelper.handleResult());
    }

    public Observable<AgriculturalTechnologyGuidanceBean> applicationAgriculturalTechnologyGuidanceModel(AgriculturalTechnologyGuidanceBean bean) {
        // The submitted bean goes to the service unchanged; the bean the server returns is what
        // the presenter passes on.
        return Api.getInstance().service.applicationAgriculturalTechnologyGuidanceModel(bean).compose(RxHelper.handleResult());
    }
}
