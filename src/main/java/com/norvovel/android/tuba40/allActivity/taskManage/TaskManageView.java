/*
 * The screen that receives, through getTaskManageSuccess, the flags fetched for one member.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;

public interface TaskManageView extends BaseView {
    void getTaskManageSuccess(TaskManageBean result);
}
