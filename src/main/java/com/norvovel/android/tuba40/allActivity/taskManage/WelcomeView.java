/*
 * The presenter calls the chain callbacks after each finished step and onUpdateParamsFail when a
 * step fails. It never starts the next step itself, so a screen that wants the whole chain must
 * start each following presenter call from these callbacks.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

/**
 * The start-up data's screens: each answer has a default, so a screen takes only those it shows.
 */
public interface WelcomeView extends BaseView {

    default void queryGlobalPhoneSuccess(String phone) {
    }

    /**
     * Receives the value configured under SIGNMOBILE.
     */
    default void queryGlobalSIGNMIBOLESuccess(String SIGNMOBILE) {
    }

    default void queryGlobalEnterpriseIntroductionSuccess(String html) {
    }

    default void getVersionUpdateSuccess(UpDataData data) {
    }

    default void getuploadLocationSuccess(String s) {
    }

    /**
     * Called once the fetched categories have been written to the database, not when they arrive
     * from the network.
     */
    default void afterUpdateMachineCategoryList() {
    }

    default void trackParamsSuc(AutoTrackParamsBean bean) {
    }

    default void updateParamSuccess() {
    }

    default void trackWorkWidthParamListSuccess(List<WorkWidthParam> beans) {
    }

    default void updateWorkWidthParamListSuccess() {
    }

    default void onUpdateParamsFail() {
    }
}
