/*
 * Callbacks the release presenter invokes with request results. Each has an empty default body, so
 * an implementing screen overrides only the results it cares about; the rest are silently ignored.
 * Loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;

import java.util.List;

public interface SupplyAndDemandReleaseView extends BaseView {
    default void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> bean) {
    }

    ;

    default void requestSupplyAndDemandReleaseByIdSuccess(SupplyAndDemandReleaseBean bean) {
    }

    ;

    default void getUploadTokenSuc(String token) {
    }

    ;

    /**
     * Receives the result of supplyAndDemandRelease, despite its name.
     */
    default void applicationLandTrusteeshipSuccess(SupplyAndDemandReleaseBean result) {
    }

    default void getEnumOptionsSuc(List<MachineTypeBean> result) {
    }

    default void addCollectSuc(String result) {
    }

    default void cancelCollectSuc(String result) {
    }

}
