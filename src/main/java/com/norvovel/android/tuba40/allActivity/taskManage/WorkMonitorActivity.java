/*
 * Runs one field-work recording session on screen while a bound foreground service does the
 * recording. When the service connects, the screen either restores a session already in progress
 * or builds new parameters from the launch extras and sends them through the presenter to the
 * service. After that, the service pushes GPS and work status, track points, heading angles and
 * capture requests back through the observer callbacks. The screen answers by switching buttons,
 * drawing on the map, and taking photos or videos with the in-page camera preview, then returns
 * each file to the service. Finishing goes through a confirmation dialog, a map snapshot and the
 * service; a FINISH status then closes the session. The screen also dims itself after idle time
 * and plays a reminder sound when the display turns off.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.SafeClickListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.camera.Preview;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;
import com.norvovel.android.tuba40.widget.TubaMap;
import com.norvovel.android.tuba40.work.WorkLocationRecord;
import com.norvovel.android.tuba40.work.WorkRecordParam;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 作业监控页
 */
public class WorkMonitorActivity extends BaseActivity<WorkMonitorPresenter> implements WorkMonitorView,
        WorkMonitorForegroundService.WorkLocationServiceObserver {

    /**
     * Also used as the observer key for registerServiceObserver and unRegisterLocationObserver, so
     * registration and removal always name the same entry.
     */
    private static final String TAG = "WorkMonitorActivity";

    /**
     * Extras written by the launch helpers and read back in initForLocalWork and
     * initForOnlineWork; oid and bid id travel under the literal keys "oid" and "bid_id", which
     * initForOnlineWork reads with the same literals.
     */
    public static final String KEY_MACHINE_CATEGORY = "key_machine_category";
    public static final String KEY_PLANT_TYPE = "key_plant_type";
    public static final String KEY_WORK_TYPE = "key_work_type";
    public static final String KEY_WORK_OID = "key_work_oid";
    public static final String KEY_MACHINE_ID = "key_machine_id";
    public static final String KEY_WORK_ID = "key_work_id";
    public static final String KEY_LOCAL_WORK = "key_local_work";
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_SINGLE_MEDIA_MODE = "key_single_media";

    /**
     * Set true in onResume and false in onStop; captureWorkMedia and onAngleChanged drop service
     * requests while it is false, so the camera and animations are not driven while the screen is
     * hidden.
     */
    private final AtomicBoolean mActivityVisible = new AtomicBoolean(false);
    /**
     * Main-thread handler that carries the dimming timer and the delayed start and stop of video
     * capture; onDestroy removes only the dimming task from it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Group mGroupStart;
    private LinearLayout mLlAngel;
    private Button mBtnStart;
    private Button mBtnPause;
    private Button mBtnResume;
    private Button mBtnFinish;

    private ImageView mAngleImageView;
    /**
     * Holds the last heading animation so that onDestroy can cancel it.
     */
    private RotateAnimation mRotateAnim;

    // 结束前询问对话框
    private MessageDialog mConfirmExitWhenSearchingGpsDialog;
    private TubaMap mMap;

    // 工作首次启动标识
    private boolean mWorkServiceHasStarted = false;
    /**
     * Plays the start-of-work sound; its completion listener releases it and sets the field back
     * to null.
     */
    private MediaPlayer startPlayer;
    /**
     * Subscription to the permission request, disposed in onDestroy if it is still active.
     */
    private Disposable disposable;


    /**
     * Stays null until onServiceConnected runs, so every use either checks it or goes through
     * getWorkService.
     */
    private WorkMonitorForegroundService.MyLocationServiceBinder myLocationServiceBinder = null;
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;
    /**
     * Holds the result of bindService in initView; onDestroy unbinds the BLE connection only when
     * this is true.
     */
    private boolean mBleServiceBound = false;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "On WorkMonitorForegroundService connected");
            myLocationServiceBinder = (WorkMonitorForegroundService.MyLocationServiceBinder) service;
            WorkMonitorForegroundService locationService = myLocationServiceBinder.getService();
            // The flag was read from WorkMonitorForegroundService.isWorking() before binding. If a
            // session was already running, its data is restored and the launch extras are ignored;
            // otherwise fresh parameters are built from the extras.
            if (mWorkServiceHasStarted) {
                resumeWorkInfoFromService(locationService);
            } else {
                initWorkInfoForService(locationService);
            }

            // The observer is registered only after restore or init, so status and location
            // callbacks reach a screen that already knows the session.
            myLocationServiceBinder.getService().registerServiceObserver(TAG, WorkMonitorActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Removes this screen's observer entry under the same TAG key that was used to
            // register it.
            myLocationServiceBinder.getService().unRegisterLocationObserver(TAG);
        }
    };




    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleDeviceServiceBinder = ((BleDeviceService.BleDeviceServiceBinder) service);
            // Starts the camera preview unless a BLE device is connected and its photo mode equals
            // 1; the check runs once, when the binding completes.
            if (!mBleDeviceServiceBinder.getService().isBleDeviceConnected() ||
                    mBleDeviceServiceBinder.getService().getPhotoMode() != 1) {
                startCameraPreview();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * 创建在线作业
     *
     * @param oid       作业单编号
     * @param bidId     标单编号
     * @param machineId 机械编号
     * @param address   作业位置
     */
    public static void launchOnlineWork(Context context,
                                        MachineCategory category,
                                        int plantType, int workType,
                                        String oid, String bidId, long machineId, String address, boolean singleMediaMode) {
        // KEY_LOCAL_WORK=false sends initWorkInfoForService down the online branch, which reads
        // every extra put here.
        Intent intent = new Intent(context, WorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, category);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra("oid", oid);
        intent.putExtra("bid_id", bidId);
        intent.putExtra(KEY_MACHINE_ID, machineId);
        intent.putExtra(KEY_LOCAL_WORK, false);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        context.startActivity(intent);
    }

    /**
     * 创建离线作业
     */
    public static void launchOfflineWork(Context context,
                                         MachineCategory category,
                                         int plantType, int workType, boolean singleMediaMode) {
        // Carries no machine id, oid, bid id or address; KEY_LOCAL_WORK=true selects
        // initForLocalWork.
        Intent intent = new Intent(context, WorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, category);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra(KEY_LOCAL_WORK, true);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        context.startActivity(intent);
    }

    /**
     * 从异常关闭的位置继续工作
     */
    public static void launchToResumeWork(Context context) {
        // Passes no extras, so this relies on the service already working: serviceConnection then
        // restores from the service. If no session is running, initWorkInfoForService falls back
        // to the online branch with defaults (-1, null), and WorkRecordParam.validate decides
        // whether the screen stays open.
        context.startActivity(new Intent(context, WorkMonitorActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_working_monitor;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole session; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window brightness at creation, used later as the level to restore. The window default is
        // negative (no override), so (int) gives -1, and setLightness(-1) writes -1/255, a
        // negative value that the window treats as no override.
        maxLight = getLightness();
        boolean detectUserLoginStatus = UserLoginBiz.getInstance(this).detectUserLoginStatus();
        // finish() only schedules the close, so the rest of onCreate still runs; the receiver and
        // bindings set up below are released in onDestroy.
        if (!detectUserLoginStatus) {
            showLongToast("请先登录");
            finish();
        }
        // Listens for screen on and off, but only screen-off leads to any action in
        // mBatInfoReceiver.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mBatInfoReceiver, mFilter);

        // Records whether a session was already running before the bind, which decides restore or
        // init in serviceConnection.
        bindLocationService();
        mMap.onCreate(savedInstanceState);


        requirePermission();
        // Uses a millisecond timestamp as the preview's child directory name, so each creation of
        // this screen gets a fresh name.
        preview.setChildDir(System.currentTimeMillis() + "");
        preview.setListener(filePathListener);
    }

    private float currentLight;
    private float maxLight;

    /**
     * Every touch restarts the 10 s dimming timer. currentLight==1 marks the dimmed state set by
     * sleepWindowTask; in that state the touch only restores brightness and returns false without
     * dispatching, so the first tap on a dim screen cannot press a button.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (currentLight == 1) {
            startSleepTask();
            return false;
        } else {
            startSleepTask();
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * 获取系统当前亮度值
     */
    private float getLightness() {
        return getWindow().getAttributes().screenBrightness;
    }

    /**
     * Converts a 0–255 level to the window's 0–1 float: 1 gives about 0.0039 and 255 gives 1.0.
     * The raw level is kept in currentLight so dispatchTouchEvent can detect the dimmed state.
     */
    private void setLightness(int lightness) {
        currentLight = lightness;
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.screenBrightness = (float) lightness / (float) 255;
        getWindow().setAttributes(windowLayoutParams);
    }

    /**
     * Restores brightness, drops any pending dim task and posts a new one 10,000 ms later. It is
     * only called from dispatchTouchEvent, so dimming starts after the first touch.
     */
    private void startSleepTask() {
        setLightness((int) maxLight);
        stopSleepTask();
        mHandler.postDelayed(sleepWindowTask, 10 * 1000);
    }

    private void stopSleepTask() {
        mHandler.removeCallbacks(sleepWindowTask);
    }

    private final Runnable sleepWindowTask = () -> setLightness(1);

    /**
     * request() emits one combined boolean, which is false if any of the three permissions is
     * denied; a denial only shows a toast and the screen stays open.
     */
    private void requirePermission() {
        disposable = new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showLongToast("请先许可权限");
                    }
                });
    }

    /**
     * 从正在运行的服务中恢复作业信息
     */
    private void resumeWorkInfoFromService(WorkMonitorForegroundService locationService) {
        // Without initialized parameters the running session cannot be shown, so the service is
        // stopped and the screen closes.
        if (!locationService.isWorkRecordParamInitialized()) {
            WaitDialog.dismiss();
            showShortToast("无效的作业参数");
            forceStopWorkService();
            finish();
            return;
        }
        // Redraws the recorded track, then puts photo and video markers together in one list
        // (photos first) and skips the marker call when there are none.
        mMap.addWorkLocationRecordListOnMap(locationService.getWorkLocationRecordList());
        List<WorkMediaHistory> mediaHistoryList = new ArrayList<>();
        mediaHistoryList.addAll(locationService.getWorkPhotoHistoryList());
        mediaHistoryList.addAll(locationService.getWorkVideoHistoryList());
        if (!mediaHistoryList.isEmpty()) {
            mMap.addMediaMarkIconListOnMap(mediaHistoryList);
        }
    }

    /**
     * KEY_LOCAL_WORK defaults to false, so an intent without extras takes the online branch.
     */
    private void initWorkInfoForService(WorkMonitorForegroundService locationService) {
        if (getIntent().getBooleanExtra(KEY_LOCAL_WORK, false)) {
            initForLocalWork(locationService);
        } else {
            initForOnlineWork(locationService);
        }
    }

    private void initForLocalWork(WorkMonitorForegroundService locationService) {
        // Missing extras default to -1; the user id comes from the stored login.
        int plantType = getIntent().getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = getIntent().getIntExtra(KEY_WORK_TYPE, -1);
        boolean singleMediaMode = getIntent().getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        MachineCategory category = (MachineCategory) getIntent().getSerializableExtra(KEY_MACHINE_CATEGORY);
        WorkRecordParam param = WorkRecordParam.buildLocalRecordParam(UserLoginBiz.getInstance(this).readUserInfo()
                .getId(), plantType, workType, category);
        // Single-media mode caps photos and videos at one each before validation, so the cap is
        // part of the validated parameters.
        if (singleMediaMode) {
            param.setMaxPhotoCount(1);
            param.setMaxVideoCount(1);
        }
        // Valid parameters go to the presenter; the param reaches the service later, when
        // onInitWorkParamSuccess calls initWork. Invalid ones stop the service and close the
        // screen.
        if (param.validate()) {
            mPresenter.initWorkParam(param);
        } else {
            showLongToast("无效的离线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    /**
     * Same as initForLocalWork but also carries machine id, oid, bid id and address into the
     * online parameters.
     */
    private void initForOnlineWork(WorkMonitorForegroundService locationService) {
        int plantType = getIntent().getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = getIntent().getIntExtra(KEY_WORK_TYPE, -1);
        MachineCategory category = (MachineCategory) getIntent().getSerializableExtra(KEY_MACHINE_CATEGORY);
        boolean singleMediaMode = getIntent().getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        long machineId = getIntent().getLongExtra(KEY_MACHINE_ID, -1L);
        String oid = getIntent().getStringExtra("oid");
        String bidId = getIntent().getStringExtra("bid_id");
        String address = getIntent().getStringExtra(KEY_ADDRESS);
        WorkRecordParam param = WorkRecordParam.buildOnlineRecordParam(UserLoginBiz.getInstance(this).readUserInfo()
                .getId(), plantType, workType, category, machineId, oid, bidId, address);
        if (singleMediaMode) {
            param.setMaxPhotoCount(1);
            param.setMaxVideoCount(1);
        }
        if (param.validate()) {
            mPresenter.initWorkParam(param);
        } else {
            showLongToast("无效的在线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new WorkMonitorPresenter(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.title_work_status_inited));

        preview = findViewById(R.id.sf_camera);

        mMap = (TubaMap) findViewById(R.id.map_view);
        mGroupStart = (Group) findViewById(R.id.group_start);
        mLlAngel = (LinearLayout) findViewById(R.id.ll_angel);

        mBtnStart = (Button) findViewById(R.id.btn_start);
        mBtnPause = (Button) findViewById(R.id.btn_pause);
        mBtnResume = (Button) findViewById(R.id.btn_resume);
        mBtnFinish = (Button) findViewById(R.id.btn_finish);

        mAngleImageView = (ImageView) findViewById(R.id.iv_angle);

        mBtnStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The button hides itself before the oid check, so it cannot be tapped again while
                // the check is in progress.
                mBtnStart.setVisibility(View.GONE);
                checkCanStartWorkByOidStatus();
            }
        });
        mBtnPause.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                pauseWork();
            }
        });
        mBtnResume.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                resumeWork();
            }
        });
        mBtnFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                requestServiceFinishWork();
            }
        });

        // If the BLE service is not running, the preview starts at once; otherwise the BLE binding
        // decides in mBleServiceConnection whether to start it.
        if (!BleDeviceService.isRunning()) {
            startCameraPreview();
        } else {
            mBleServiceBound = bindService(new Intent(this, BleDeviceService.class),
                    mBleServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void startCameraPreview() {

    }


    @Override
    protected boolean interceptLeftBackClick() {
        // With no service the default handling goes ahead. In INIT the service is stopped first
        // and default handling still goes ahead. In any other status the click is turned into the
        // finish confirmation and true is returned.
        if (null == getWorkService()) {
            return false;
        } else if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
            forceStopWorkService();
            return false;
        } else {
            requestServiceFinishWork();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Never calls super. In STARTED, PAUSED or FINISH back does nothing, so a session can only
        // end through the finish confirmation.
        if (null == getWorkService()) {
            finish();
        } else if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
            confirmExitWhenWorkHasNotStart();
        }
    }

    /**
     * 检查当前oid对应的作业状态
     * 本地作业直接启动
     */
    private void checkCanStartWorkByOidStatus() {
        // Local work starts at once. Online work first asks the presenter to set the oid status to
        // 1; onUpdateOidStatusSuccess(1) then calls startWork, and a failure closes the screen.
        if (null == myLocationServiceBinder) {
            showShortToast("作业服务启动失败，请退出重试");
        } else {
            WorkRecordParam param = myLocationServiceBinder.getService().getWorkRecordParam();
            if (null == param) {
                showShortToast("作业参数异常，请退出重试");
            } else if (param.isLocalWork()) {
                startWork();
            } else {
                mPresenter.updateWorkOidStatus(param.getOid(), 1);
            }
        }
    }

    /**
     * 启动作业记录
     */
    private void startWork() {
        if (null == myLocationServiceBinder) {
            showShortToast("作业服务启动失败，请退出重试");
        } else {
            // The 4.5 s tip cannot be cancelled, and the service's startWork is called only when
            // it is dismissed, so recording begins after the user has waited at the starting
            // point.
            TipDialog.show("为了准确测量，请在作业起点处原地等待5秒", WaitDialog.TYPE.WARNING, 4500)
                    .setCancelable(false)
                    .setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                        @Override
                        public void onDismiss(WaitDialog dialog) {
                            myLocationServiceBinder.getService().startWork();
                            super.onDismiss(dialog);
                        }
                    });
            startPlayer = MediaPlayer.create(WorkMonitorActivity.this, R.raw.search_gps_5_fine);

            // Releases the player after a single play and clears the field, so no released player
            // is left in it.
            startPlayer.setOnCompletionListener(mp -> {
                startPlayer.stop();
                startPlayer.release();
                startPlayer = null;
            });
            startPlayer.start();

        }
    }

    /**
     * 暂停作业
     */
    private void pauseWork() {
        // Does nothing when the service is not bound; the UI changes only when the service reports
        // the new status back.
        if (null != myLocationServiceBinder) {
            myLocationServiceBinder.getService().pauseWork();
        }
    }

    /**
     * 继续作业
     */
    private void resumeWork() {
        if (null != myLocationServiceBinder) {
            myLocationServiceBinder.getService().resumeWork();
        }
    }

    /**
     * 请求服务结束作业
     */
    private void requestServiceFinishWork() {
        // DialogX takes the ok text first and the cancel text second. The finishing path sits on
        // the cancel slot, which carries the second label; the first button only closes the
        // dialog. Returning false lets the dialog close.
        MessageDialog.show("温馨提示", "请再次确认该地块是否取证完成？若没有取证完成可点击“点错了，返回” 按钮，" +
                        "若点击“确认结束”之后，则该地块取证将不能修改了",
                "点错了，返回", "确认结束")
                .setCancelButtonClickListener((baseDialog, v) -> {
                    WaitDialog.show("准备提交作业中，请稍候");
                    // The session ends asynchronously: the snapshot goes to the service, and the
                    // screen changes only when the service later reports WORK_STATUS_FINISH, which
                    // leads to finishWork.
                    captureMapScreenShot();
                    return false;
                })
                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    private void captureMapScreenShot() {
        mMap.captureMapScreenShot(snapshot -> {
            myLocationServiceBinder.getService().onRequestFinishWork(snapshot);
        });
    }

    /**
     * 结束作业
     */
    private void finishWork() {
        // Posts PlotResultBean(2) for other EventBus subscribers. The param and history record are
        // read before stopService, since both come from the service instance.
        EventBus.getDefault().post(new PlotResultBean(2));
        WorkRecordParam oldWorkRecordParam = getWorkService().getWorkRecordParam();
        WorkHistory workHistoryRecord = getWorkService().getWorkHistoryRecord();
        stopService(new Intent(this, WorkMonitorForegroundService.class));
        // Local work opens the evidence screen by history id and closes now. Online work sets the
        // oid status to 0; the screen then closes in onUpdateOidStatusSuccess or
        // onUpdateOidStatusFail, because status 0 is not 1.
        if (oldWorkRecordParam.isLocalWork()) {
            SceneForensicsMessageActivity.startFromWorkHistoryList(this, workHistoryRecord.getId());
            this.finish();
        } else {
            mPresenter.updateWorkOidStatus(oldWorkRecordParam.getOid(), 0);
            SceneForensicsMessageActivity.start(this, workHistoryRecord.workId);
        }
    }

    @Override
    public void showErrorTip(String message) {
        // Both buttons close the screen; the first one also opens MachineDetailsUpdateActivity
        // before closing.
        WaitDialog.dismiss();
        MessageDialog.show("温馨提示", message + "", "去开通", "取消")
                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        startActivity(MachineDetailsUpdateActivity.class);
                        finish();
                        return false;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                finish();
                return false;
            }
        });
    }


    private void bindLocationService() {
        // Read before bindService because BIND_AUTO_CREATE creates the service when it is absent.
        mWorkServiceHasStarted = WorkMonitorForegroundService.isWorking();
        Log.d(TAG, "mWorkServiceRunningWhenCreate => " + mWorkServiceHasStarted);
        bindService(new Intent(this, WorkMonitorForegroundService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera restarts on every resume and stops in onStop, so it only runs while the
        // screen is visible.
        preview.startCamera();
        startCameraPreview();
        mMap.onResume();
        // compareAndSet turns a flag that is already true into a no-op.
        mActivityVisible.compareAndSet(false, true);
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, so service callbacks that arrive during the stop are
        // already dropped.
        mActivityVisible.compareAndSet(true, false);
        super.onStop();
        if (preview != null)
            preview.stopCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Removes the pending dim task so the handler no longer holds a runnable that references
        // this activity.
        stopSleepTask();
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
        }

        if (preview != null) {
            preview.stopCamera();
        }
        // The observer is removed before unbinding, so the service stops calling back into a
        // destroyed screen.
        if (myLocationServiceBinder != null) {
            myLocationServiceBinder.getService().unRegisterLocationObserver(TAG);
        }
        unbindService(serviceConnection);
        if (mBleServiceBound) {
            unbindService(mBleServiceConnection);
            mBleServiceBound = false;
        }
        Log.d(TAG, "onDestroy");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Matches the unconditional registerReceiver in onCreate.
        unregisterReceiver(mBatInfoReceiver);//注销广播接收者
        super.onDestroy();
        // The map is destroyed only after super.onDestroy has run.
        mMap.onDestroy();
    }

    /**
     * Reacts to screen-off only. Each event builds a new MediaPlayer and resets the shared
     * soundCount to 3.
     */
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                try {
                    // Each screen-off plays a reminder sound a few times.
                    soundCount = 3;
                    MediaPlayer mediaPlayer = MediaPlayer.create(WorkMonitorActivity.this, R.raw.screen_off_remind);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                // Trace from 3: the first completion makes it 2 and replays, the
                                // second makes it 1 and replays, the third makes it 0 and
                                // releases, so the sound plays three times. A second screen-off
                                // during playback resets the shared count, and both players
                                // decrement it.
                                soundCount--;
                                if (soundCount <= 0) {
                                    mediaPlayer.release();
                                    return;
                                }
                                mediaPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    //开始播放
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("test", "PowerKey-off");
            }
        }

    };

    /**
     * Shared by all reminder players; each screen-off resets it to 3.
     */
    private int soundCount = 3;

    // -- 处理来着服务的result ---

    @Override
    public void onLocationChange(WorkLocationRecord record) {
        // Location updates that arrive before the binder is set are logged and dropped.
        if (null == myLocationServiceBinder) {
            Log.e(TAG, "onLocationChange => error on null locationServiceBinder!");
        } else {
            updateLocationOnMap(record);
        }
    }

    @Override
    public void onStatusChange(WorkMonitorForegroundService.WorkGpsStatus gpsStatus,
                               WorkMonitorForegroundService.WorkStatus workStatus) {
        Log.d(TAG, "onStatusChanged: GpsStatus => " + gpsStatus + ", WorkStatus => " + workStatus);
        // While GPS is searching, the work status is ignored and all controls are hidden; the work
        // status drives the UI only once GPS is no longer searching.
        if (gpsStatus == WorkMonitorForegroundService.WorkGpsStatus.WORK_GPS_STATUS_SEARCHING) {
            initViewOnSearchingGps();
        } else {
            initViewOnWorkStatus(workStatus);
        }
    }

    @Override
    public void captureWorkMedia(WorkMediaHistory.MediaType mediaType, WorkLocationRecord record) {
        // Requests are dropped while the screen is not visible; they are not queued for later.
        if (!mActivityVisible.get()) {
            return;
        }
        runOnUiThread(() -> {
            if (mediaType == WorkMediaHistory.MediaType.PIC) {
                takePhoto(record);
            } else if (mediaType == WorkMediaHistory.MediaType.VIDEO) {
                takeVideo(record);
            }
        });
    }

    @Override
    public void onAngleChanged(float fromDegrees, float toDegrees) {
        if (!mActivityVisible.get()) {
            return;
        }
        runOnUiThread(() -> {
            // Rotates about the view centre for 100 ms, and fillAfter keeps the final angle; the
            // next animation starts from the fromDegrees that the service supplies.
            mRotateAnim = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnim.setDuration(100);
            mRotateAnim.setFillAfter(true);
            mAngleImageView.startAnimation(mRotateAnim);
        });
    }

    @Override
    public void onUploadingMedia() {
        runOnUiThread(() -> {
            WaitDialog.show("上传作业照片/视频中，请稍候");
        });
    }

    @Override
    public void onUploadingWorkToServer() {
        runOnUiThread(() -> {
            WaitDialog.show("上传作业记录至服务器中，请稍候");
        });
    }

    @Override
    public void onUploadWorkHistoryFail(String message) {
        // showErrorTip closes the screen through either button, and forceStopWorkService clears
        // observers and stops the service.
        showErrorTip("上传作业记录失败：" + message);
        Log.e(TAG, "onUploadWorkHistoryFail: " + "上传作业记录失败" + message);
        forceStopWorkService();
    }

    private void markMediaIconOnMap(WorkMediaHistory.MediaType mediaType, WorkLocationRecord record) {
        runOnUiThread(() -> {
            // The marker is placed at the record's position when capture begins, not when the file
            // is saved.
            mMap.addMediaMarkIconOnMap(mediaType, record);
        });
    }


    private void initViewOnWorkStatus(WorkMonitorForegroundService.WorkStatus status) {
        switch (status) {
            // INIT means GPS is ready but work has not started, so only the start group is shown.
            case WORK_STATUS_INIT:
                initViewOnGpsReady();
                break;
            case WORK_STATUS_STARTED:
                initViewOnWorkStarted();
                break;
            case WORK_STATUS_PAUSED:
                initViewOnWorkPaused();
                break;
            // A FINISH status is what ends the session on screen, whichever path led to it.
            case WORK_STATUS_FINISH:
                finishWork();
                break;
            default:
                break;
        }
    }

    private void initViewOnSearchingGps() {
        showSearchingGpsDialog();

        // Hides every control, so the user cannot start, pause or finish while searching.
        mGroupStart.setVisibility(View.GONE);
        showOperationViews(false);
        mBtnResume.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.GONE);
    }

    private void initViewOnGpsReady() {
        WaitDialog.dismiss();
        showOperationViews(false);
        mGroupStart.setVisibility(View.VISIBLE);
    }

    /**
     * Started and paused views differ only in the title and in which of pause and resume is shown.
     */
    private void initViewOnWorkStarted() {
        setTitle(getString(R.string.title_work_status_started));
        mGroupStart.setVisibility(View.GONE);

        showOperationViews(true);
        mBtnResume.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);
    }

    private void initViewOnWorkPaused() {
        setTitle(getString(R.string.title_work_status_paused));
        mGroupStart.setVisibility(View.GONE);

        showOperationViews(true);
        mBtnResume.setVisibility(View.VISIBLE);
        mBtnPause.setVisibility(View.GONE);
    }

    /**
     * showAll=true shows pause and resume together; the callers then hide whichever one does not
     * apply.
     */
    private void showOperationViews(boolean showAll) {
        int visibility = showAll ? View.VISIBLE : View.GONE;
        mBtnPause.setVisibility(visibility);
        mBtnResume.setVisibility(visibility);
        mBtnFinish.setVisibility(visibility);
        mLlAngel.setVisibility(visibility);
    }

    private void updateLocationOnMap(WorkLocationRecord record) {
        Log.d(TAG, "updateLocationOnMap");
        // Working records extend the drawn track; any other record only moves the current-position
        // marker.
        if (record.isWorking()) {
            mMap.addWorkLocationRecordOnMap(record);
        } else {
            mMap.updateMyLocation(record);
        }
    }

    /**
     * 显示正在搜索GPS的等待框
     */
    private void showSearchingGpsDialog() {
        WaitDialog.show("正在搜索卫星，请等待片刻")
                .setOnBackPressedListener(waitDialog -> {
                    // Back on the search dialog offers exit in INIT and the finish confirmation in
                    // STARTED or PAUSED; it returns true in every status except INIT.
                    if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
                        confirmExitWhenWorkHasNotStart();
                        return false;
                    } else if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED ||
                            getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_PAUSED) {
                        requestServiceFinishWork();
                        return true;
                    }
                    return true;
                });
    }

    private void confirmExitWhenWorkHasNotStart() {
        // Dismisses any dialog of this kind already showing, so only one is ever open.
        if (null != mConfirmExitWhenSearchingGpsDialog && mConfirmExitWhenSearchingGpsDialog.isShow()) {
            mConfirmExitWhenSearchingGpsDialog.dismiss();
        }
        mConfirmExitWhenSearchingGpsDialog = MessageDialog
                .show("温馨提示", "作业尚未开始，是否确认退出？", "点错了，返回", "确认退出")
                .setCancelButtonClickListener((baseDialog, v) -> {
                    forceStopWorkService();
                    WaitDialog.dismiss();
                    finish();
                    return false;
                })
                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    private void forceStopWorkService() {
        try {
            // Returns silently when the service is not bound. Observers are cleared before
            // stopService, so no further callbacks reach this screen; exceptions are only printed.
            if (null == myLocationServiceBinder) {
                return;
            }
            WorkMonitorForegroundService locationService = myLocationServiceBinder.getService();
            if (null == locationService) {
                return;
            }
            locationService.clearServiceObserver();
            stopService(new Intent(this, WorkMonitorForegroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePhoto(WorkLocationRecord record) {
        // The 1000 ms delay is posted on the map view's queue, so the capture runs on the main
        // thread.
        mMap.postDelayed(() -> startTakePicWithPhoneCam(record), 1000);
    }

    private void takeVideo(WorkLocationRecord record) {
        mMap.postDelayed(() -> {
            startRecordVideoWithPhoneCam(record);
        }, 1000);
    }

    /**
     * Location of the capture that is pending, set when capture starts and read when the file
     * comes back. A second capture started before the first file returns overwrites it.
     */
    private WorkLocationRecord mWorkLocationRecord;

    private Preview.FilePathListener filePathListener = new Preview.FilePathListener() {
        @Override
        public void picCaptured(String path) {
            Log.e("tag", "拍照路径返回:" + path);
            final File originPhotoFile = new File(path);
            // Compresses into the app's external Pictures directory. On success the original file
            // is deleted on a background thread and the compressed path is reported; on error the
            // original path is reported. Photos always report a duration of 0.
            Luban.with(WorkMonitorActivity.this)
                    .load(path)
                    .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.d(TAG, "压缩照片: " + file.getAbsolutePath());

                            new Thread(() -> FileUtils.deleteFile(originPhotoFile.getAbsolutePath())).start();

                            runOnUiThread(() -> {
                                myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.PIC,
                                        file.getAbsolutePath(), mWorkLocationRecord, 0);
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.PIC, originPhotoFile.getAbsolutePath(),
                                        mWorkLocationRecord, 0);
                            });
                        }
                    }).launch();

        }

        @Override
        public void videoCaptured(String path) {
            Log.e("tag", "视频路径返回:" + path);
            // Whole seconds, truncated, measured from startRecordVideoWithPhoneCam, so the 1 s
            // delayed start is included; a callback 11.8 s later gives 11.
            int videoDuration = (int) ((System.currentTimeMillis() - startRecordVideoTime) / 1000);
            runOnUiThread(() -> {
                myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.VIDEO, path,
                        mWorkLocationRecord, videoDuration);
            });

        }

        @Override
        public void cameraErr(String errCode) {
        }
    };

    private long startRecordVideoTime;

    private void startTakePicWithPhoneCam(WorkLocationRecord record) {
        Log.e("tag", "调用拍照方法:startTakePicWithPhoneCam");
        mWorkLocationRecord = record;
        // Capture runs only when the preview reports it is ready, and the flag is cleared first so
        // a second request cannot overlap. The map marker is added even when capture is skipped.
        if (preview.isSafeToTakePicture()) {
            preview.setSafeToTakePicture(false);
            preview.switchTo(1);
            try {
                preview.capturePicture();
            } catch (Exception e) {
                e.printStackTrace();
                preview.capturePictureError();
            }
        }
        markMediaIconOnMap(WorkMediaHistory.MediaType.PIC, record);
    }

    private Preview preview;

    private void startRecordVideoWithPhoneCam(WorkLocationRecord record) {
        Log.e("tag", "调用录像方法:startRecordVideoWithPhoneCam");
        mWorkLocationRecord = record;
        // getVideoDuration is used as a postDelayed delay, so it counts in milliseconds. Recording
        // starts 1000 ms after this call and stops videoDuration after it; 10000 gives about 9 s
        // of recording.
        long videoDuration = getWorkService().getWorkRecordParam().getVideoDuration();
        startRecordVideoTime = System.currentTimeMillis();
        preview.switchTo(2);
        mHandler.postDelayed(() -> preview.captureVideo(), 1000);
        mHandler.postDelayed(() -> {
            preview.stopCaptureVideo();
        }, videoDuration);
        markMediaIconOnMap(WorkMediaHistory.MediaType.VIDEO, record);
    }


    @Override
    public void onInitWorkParamSuccess(WorkRecordParam param) {
        Log.d(TAG, "onInitWorkParamSuccess");
        // Reached only after init was triggered from onServiceConnected, so the binder is already
        // set.
        myLocationServiceBinder.getService().initWork(param);
    }

    @Override
    public void onRequestUploadTokenFail(WorkRecordParam param) {
        // Asks the user before requesting the upload token again with the same parameters.
        WaitDialog.dismiss();
        MessageDialog.show("温馨提示", "获取上传凭证失败，是否重试？", "重试", "取消")
                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK))
                .setOkButtonClickListener((baseDialog, v) -> {
                    // The first button retries with the same param; the second only closes the
                    // dialog and leaves the screen open.
                    mPresenter.requestUploadToken(param);
                    return false;
                });
    }

    @Override
    public void onUpdateOidStatusSuccess(int status) {
        // Status 1 is the start request from checkCanStartWorkByOidStatus; any other value, such
        // as the 0 sent by finishWork, closes the screen.
        if (status == 1) {
            startWork();
        } else {
            finish();
        }
    }

    @Override
    public void onUpdateOidStatusFail(int status, String message) {
        // A failed start shows a dialog that cannot be cancelled; its button stops the service and
        // closes. Any other failure closes the screen at once and also shows the error tip, whose
        // buttons call finish as well.
        if (status == 1) {
            MessageDialog.show("温馨提示", message)
                    .setOkButton("确定")
                    .setCancelable(false)
                    .setOkButtonClickListener((baseDialog, v) -> {
                        forceStopWorkService();
                        WaitDialog.dismiss();
                        finish();
                        return false;
                    });
        } else {
            showErrorTip("更新作业状态失败:" + message);
            finish();
        }
    }

    /**
     * Returns null while the service is not connected.
     */
    private WorkMonitorForegroundService getWorkService() {
        return null == myLocationServiceBinder ? null : myLocationServiceBinder.getService();
    }

}
