/*
 * These success callbacks default to no-ops, so an implementer overrides only the ones it needs.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface EvaluateView extends BaseView {
    default void userEvaluateSucc(UserEvaluateReplayBean bean) {
    }

    default void queryUserEvaluateSucc(List<UserEvaluateReplayBean> userEvaluateReplayBeans) {
    }
}
