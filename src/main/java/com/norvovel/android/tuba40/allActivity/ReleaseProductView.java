/*
 * Callbacks the presenter uses to hand results to the screen; each has an empty default, so an
 * implementer overrides only the results it shows.
 */
package com.norvovel.android.tuba40.allActivity;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;

import java.util.List;

public interface ReleaseProductView extends BaseView {

    default void requestProductSuccess(List<ReleaseProductBean> releaseProductBean){
    }
    default void releaseProductSuccess(ReleaseProductBean releaseProductBean){
    }
    default void deleteProductSuccess( ){
    }
}
