/*
 * Requests the task-menu visibility flags for one member id from the API and passes the result
 * through the shared RxHelper.handleResult step.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class TaskManageModel implements BaseModel {

    /**
     * Nothing is sent until the presenter subscribes.
     */
    public Observable<TaskManageBean> getTaskManageInfo(String mid) {
        return Api.getInstance().service.getTaskManageInfo(mid).compose(RxHelper.handleResult());
    }
}
