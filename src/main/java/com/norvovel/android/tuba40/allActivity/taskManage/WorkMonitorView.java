/*
 * Callbacks through which a screen learns whether loading work parameters, requesting an upload
 * token or changing a task status succeeded; each failure callback passes back the parameter
 * object or status it concerns.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.work.WorkRecordParam;

public interface WorkMonitorView extends BaseView {

    /**
     * 初始化作业参数成功的回调
     */
    void onInitWorkParamSuccess(WorkRecordParam workRecordParam);
    /**
     * 获取上传凭证失败的回调
     */
    void onRequestUploadTokenFail(WorkRecordParam workRecordParam);

    /**
     * 修改作业任务状态成功的回调
     * @param status 作业任务状态
     */
    void onUpdateOidStatusSuccess(int status);

    /**
     * 修改作业任务状态失败的回调
     * @param status 作业任务状态
     */
    void onUpdateOidStatusFail(int status,String errorMessage);
}
