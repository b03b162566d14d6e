/*
 * Callbacks the presenter uses to deliver the record list and the result of a submitted
 * application.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;

import java.util.List;

public interface LandTrusteeshipView extends BaseView{
    void requestLandTrusteeshipSuccess(List<LandTrusteeshipBean> result);
    void applicationLandTrusteeshipSuccess(LandTrusteeshipBean result);
}
