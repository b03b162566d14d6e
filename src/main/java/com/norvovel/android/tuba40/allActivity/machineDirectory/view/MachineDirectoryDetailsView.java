/*
 * Lists the answers MachineDirectoryDetailsPresenter hands to a screen, each with an empty default
 * so a screen overrides only those it shows and the rest are dropped without effect. Loading and
 * error tips come from BaseView. The details screen overrides the two detail answers, both
 * favourite answers, the show-phone answer and the delete answer.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.UserEvaluateReplayBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;

import java.util.List;

/**
 * The answers of MachineDirectoryDetailsPresenter; a screen overrides those it shows.
 */
public interface MachineDirectoryDetailsView extends BaseView {
    default void machinerDetailsSucc(MachinerDetailsNewBean bean) {
    }

    default void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
    }

    default void getMachineDirectoryMySucc(MachineDirectoryBean bean) {
    }

    default void addCollectSuc(String result) {
    }

    default void cancelCollectSuc(String result) {
    }

    /**
     * The details screen reloads on this answer, so its machine list follows the deletion.
     */
    default void deleteMachieSucc(String result) {
    }

    default void machinerConfigMonthsSuc(String result) {
    }

    default void configFreeStatusSuc(String result) {
    }

    default void updateAutoRepSuc(String result) {
    }

    default void updateShowPhoneSuc(String result) {
    }

    default void macherParamsSuc(MacherParamsBean bean) {
    }

    default void bindWorkInfoSuc(String result) {
    }

    /**
     * This query alone has a failure answer of its own, onQueryBindWorkInfoFail, next to its
     * success answer.
     */
    default void onQueryBindWorkInfoSuccess(WorkBindTarget target) {
    }

    default void onQueryBindWorkInfoFail() {
    }

    default void lookWorkInfoSuc(WorkInfo info) {
    }

    default void userEvaluateSucc(UserEvaluateReplayBean bean) {
    }

    default void queryUserEvaluateSucc(List<UserEvaluateReplayBean> beans) {
    }
}
