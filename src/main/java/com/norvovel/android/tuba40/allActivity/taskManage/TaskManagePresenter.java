/*
 * Fetches the task-menu flags through the model and hands them to the view, with a loading
 * indicator shown while the request runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;

import io.reactivex.disposables.Disposable;

public class TaskManagePresenter extends BasePresenter<TaskManageView, TaskManageModel> {

    public TaskManagePresenter(TaskManageView view) {
        setVM(view, new TaskManageModel());
    }

    /**
     * 查询任务管理各入口的显示
     */
    public void getTaskManageInfo(String mid) {
        // The subscription is added to mRxManage as soon as it starts. Both _onNext and _onError
        // call stopLoading before they report, so the indicator shown in _onSubscribe comes down
        // on either outcome.
        mModel.getTaskManageInfo(mid).subscribe(new CommonObserver<TaskManageBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TaskManageBean result) {
                mView.stopLoading();
                mView.getTaskManageSuccess(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
