/*
 * Callbacks that the guidance presenter calls on success, in addition to BaseView's loading and
 * error methods: the member's application list, and the application the server returns after a
 * submission.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.AgriculturalTechnologyGuidanceBean;

import java.util.List;

public interface AgriculturalTechnologyGuidanceView extends BaseView {
    void requestAgriculturalTechnologyGuidanceSuccess(List<AgriculturalTechnologyGuidanceBean> result);

    void applicationAgriculturalTechnologyGuidanceSuccess(AgriculturalTechnologyGuidanceBean result);
}
