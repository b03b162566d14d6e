/*
 * Drives the machine details screen by turning each user action into one request on
 * MachineDirectoryDetailsModel and sending the result back to MachineDirectoryDetailsView. Each
 * public method subscribes a CommonObserver to the model's stream. Its subscribe hook registers
 * the Disposable with mRxManage and, for most calls, shows a loading message. Its next hook hands
 * the parsed bean or reply string to a matching view callback, and its error hook mostly passes
 * the message to showErrorTip. The view and model are set once in the constructor through setVM,
 * so any method can be called once the presenter exists. queryBindWorkInfo and the two evaluation
 * calls show no loading indicator.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.UserEvaluateBean;
import com.norvovel.android.tuba40.allActivity.UserEvaluateReplayBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDirectoryDetailsModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryDetailsView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic parameters tie mView to MachineDirectoryDetailsView and mModel to
 * MachineDirectoryDetailsModel, so every callback below is checked against those two types.
 */
public class MachineDirectoryDetailsPresenter extends BasePresenter<MachineDirectoryDetailsView, MachineDirectoryDetailsModel> {

    public MachineDirectoryDetailsPresenter(MachineDirectoryDetailsView machineDirectoryDetailsView) {
        // Each presenter creates its own MachineDirectoryDetailsModel, so two presenters never
        // share a model instance.
        setVM(machineDirectoryDetailsView, new MachineDirectoryDetailsModel());
    }

    /**
     * Loads the details for sid and mid. The MachinerDetailsNewBean reaches machinerDetailsSucc
     * only after the loading message has been cleared.
     */
    public void machinerDetails(String sid, String mid) {
        mModel.machinerDetails(sid, mid)
                .subscribe(new CommonObserver<MachinerDetailsNewBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(MachinerDetailsNewBean machineDirectoryDetailsBeans) {
                        mView.stopLoading();
                        mView.machinerDetailsSucc(machineDirectoryDetailsBeans);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The indicator goes up in the subscribe hook, before any response
                        // arrives. Both later hooks clear it with stopLoading, so success and
                        // failure each leave the screen unblocked.
                        mView.showLoading("加载中，请稍后......");
                        // Adding the Disposable to mRxManage keeps this request with the
                        // presenter's other subscriptions instead of leaving it unreferenced.
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Follows the same flow as machinerDetails. Here the caller supplies a ready-made parameter
     * map, and the result is a MachinerDetailsForOwnerBean delivered to
     * machinerForOwnerDetailsSucc.
     */
    public void machinerForOwnerDetail(Map<String, String> map) {
        mModel.machinerForOwnerDetail(map)
                .subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(MachinerDetailsForOwnerBean machineDirectoryDetailsBeans) {
                        mView.stopLoading();
                        mView.machinerForOwnerDetailsSucc(machineDirectoryDetailsBeans);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Fetches a MachineDirectoryBean for sid and passes it to getMachineDirectoryMySucc. Loading
     * and error handling match the detail loads above.
     */
    public void getMachineDirectoryMy(String sid) {
        mModel.getMachineDirectoryMy(sid)
                .subscribe(new CommonObserver<MachineDirectoryBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(MachineDirectoryBean machineDirectoryDetailsBeans) {
                        mView.stopLoading();
                        mView.getMachineDirectoryMySucc(machineDirectoryDetailsBeans);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Sends the caller's map as is. The reply arrives as a plain string and is forwarded to
     * addCollectSuc without being parsed here.
     */
    public void addCollect(Map<String, String> map) {
        mModel.addCollect(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.addCollectSuc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Counterpart of addCollect, with the reply string going to cancelCollectSuc. The presenter
     * keeps no collected flag, so the view has to choose which of the two to call.
     */
    public void cancelCollect(Map<String, String> map) {
        mModel.cancelCollect(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.cancelCollectSuc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Deletes by sid and mid and reports the reply string through deleteMachieSucc. On failure the
     * view receives only the error tip text.
     */
    public void deleteMachie(String sid, String mid) {
        mModel.deleteMachie(sid, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.deleteMachieSucc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Sends the month settings held in map and forwards the reply string to
     * machinerConfigMonthsSuc.
     */
    public void machinerConfigMonths(Map<String, String> map) {
        mModel.machinerConfigMonths(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.machinerConfigMonthsSuc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    public void configFreeStatus(Map<String, String> map) {
        mModel.configFreeStatus(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        // Here the success callback runs before stopLoading, so the loading
                        // message is still visible while configFreeStatusSuc executes.
                        // updateAutoRep and updateShowPhone use the same order.
                        mView.configFreeStatusSuc(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Passes map to the model's updateAutoRep and hands the reply string to updateAutoRepSuc.
     */
    public void updateAutoRep(Map<String, String> map) {
        mModel.updateAutoRep(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.updateAutoRepSuc(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Unlike the map-taking methods, this one builds its own request map with exactly three keys:
     * sid, mid and flag.
     */
    public void updateShowPhone(String sid, String mid, boolean isSwitch) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", sid);
        map.put("mid", mid);
        // The boolean is sent as text. For example, isSwitch true gives flag YES and false gives
        // NO, and no other value is possible.
        map.put("flag", isSwitch ? "YES" : "NO");
        mModel.updateShowPhone(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.updateShowPhoneSuc(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }


    /**
     * Takes no arguments and loads a MacherParamsBean, which is handed to macherParamsSuc.
     */
    public void macherParams() {
        mModel.macherParams()
                .subscribe(new CommonObserver<MacherParamsBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(MacherParamsBean bean) {
                        mView.stopLoading();
                        mView.macherParamsSuc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Sends the binding in map and forwards the reply string to bindWorkInfoSuc. The hooks are
     * declared in a different order here, which does not change when each one runs.
     */
    public void bindWorkInfo(Map<String, String> map) {
        mModel.bindWorkInfo(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onNext(String info) {
                        mView.stopLoading();
                        mView.bindWorkInfoSuc(info);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    // 查询工作绑定关系
    public void queryBindWorkInfo(String sid, String mid) {
        // Runs without a loading message. On failure the error text s is dropped and
        // onQueryBindWorkInfoFail is called with no argument, so the view must handle the failure
        // without any message.
        mModel.queryWorkBindInfo(sid, mid).subscribe(new CommonObserver<WorkBindTarget>() {
            @Override
            protected void _onNext(WorkBindTarget target) {
                mView.onQueryBindWorkInfoSuccess(target);
            }

            @Override
            protected void _onError(String s) {
                mView.onQueryBindWorkInfoFail();
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Only the Disposable is registered. No hook here calls stopLoading, because no
                // indicator was raised for this request.
                mRxManage.add(d);
            }
        });
    }

    /**
     * Loads the WorkInfo for id and passes it to lookWorkInfoSuc once the loading message is
     * cleared.
     */
    public void lookWorkInfo(String id) {
        mModel.lookWorkInfo(id)
                .subscribe(new CommonObserver<WorkInfo>() {
                    @Override
                    protected void _onError(String message) {
                        // On error the loading indicator is stopped and the message is shown as
                        // an error tip, so the view can tell a failure from a request still
                        // pending.
                        mView.stopLoading();
                        mView.showErrorTip(message);

                    }

                    @Override
                    protected void _onNext(WorkInfo info) {
                        mView.stopLoading();
                        mView.lookWorkInfoSuc(info);

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    ///////////////////////////////////////////////////////////////服务评价接口

    //用户评价的接口
    public void userEvaluate(UserEvaluateBean bean) {
        // This request shows no loading indicator. Errors are logged under the tag MYTAG and
        // shown to the view as an error tip. _onSubscribe registers the Disposable with
        // mRxManage.
        mModel.userEvaluate(bean)
                .subscribe(new CommonObserver<UserEvaluateReplayBean>() {
                    @Override
                    protected void _onError(String message) {
                        Log.d("MYTAG", "报错" + message);
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(UserEvaluateReplayBean bean) {
                        Log.d("MYTAG", "_onNext: " + bean.toString());
                        // The reply bean goes to userEvaluateSucc unchanged, after its toString
                        // form has been written to the log.
                        mView.userEvaluateSucc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Fetches the evaluations for mid as a list of UserEvaluateReplayBean and hands the whole list
     * to the view in one callback.
     */
    public void queryUserEvaluate(String mid) {
        // Same handling as userEvaluate: no loading indicator, errors logged under MYTAG and
        // shown as an error tip, and the Disposable registered with mRxManage.
        mModel.queryUserEvaluate(mid)
                .subscribe(new CommonObserver<List<UserEvaluateReplayBean>>() {
                    @Override
                    protected void _onError(String message) {
                        Log.d("MYTAG", "报错" + message);
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(List<UserEvaluateReplayBean> bean) {
                        Log.d("MYTAG", "_onNext: " + bean.toString());
                        // The list is passed on as received. An empty list reaches
                        // queryUserEvaluateSucc like any other, because nothing here checks its
                        // size.
                        mView.queryUserEvaluateSucc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                });
    }
}
