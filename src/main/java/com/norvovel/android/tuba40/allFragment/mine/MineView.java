/*
 * Callbacks through which MinePresenter delivers each request's outcome to the screen, alongside
 * BaseView's loading and tip methods.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;

public interface MineView extends BaseView {

    void getUserInfoSuccess(LoginBean result);

    void getShareInfoSuccess(ShareInfoBean resut);

    void detailByMidSuccess(ServiceSiteBean baseDataBean);

    void detailByMidErrorTip(String msg);

    /**
     * Empty default, so implementers that never send a measurement request need not override it.
     */
    default void createMeasureLand(PlotBean baseDataBean) {}


    void applyDetailByMidSuc(EviAuditoBean baseDataBean);

    /**
     * Takes no argument, because the presenter calls it only for error code 4001.
     */
    void applyDetailByMidError();
}
