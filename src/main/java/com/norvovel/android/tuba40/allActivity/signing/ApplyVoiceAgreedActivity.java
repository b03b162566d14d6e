/*
 * Collects two party names and a sign type, records an audio clip through RecordService with a
 * one-second timer, lets the user play it back, and submits everything as a multipart body through
 * ApplyVoicePresenter. initView reads the launch extras. It either loads an existing agreement's
 * audio URL to get its length (update mode) or prefills a name from the login info. onClick drives
 * recording, completion, playback, deletion and submission. Results return through the
 * ApplyVoiceView callbacks, which post EventBus events and may call applyRelate before finishing.
 * The recording and the playback display share mElapsedSeconds, the isStart/isSuccess/isPlaying
 * flags, mMediaPlayer and the "record_timer_long" length kept in SpUtil.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.fcpermission.FcPermissions;
import com.jiarui.base.fcpermission.impl.FcPermissionsCallbacks;
import com.jiarui.base.utils.SpUtil;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.ApplyVoicePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyVoiceView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 *      申请音频协议
 */

public class ApplyVoiceAgreedActivity extends BaseActivity<ApplyVoicePresenter> implements ApplyVoiceView, FcPermissionsCallbacks {

    /**
     * Submitted as "bname"; swapEditTexts moves it within parentLayout when the sign type changes.
     */
    @BindView(R.id.apply_voice_agreed_farmer_name_tv)
    EditText farmer_name_tv;
    /**
     * Submitted as "sname"; initView may fill it with sing_name, with the login name for a
     * non-"BUYER" bizerType, or with the stored SIGNMOBILE value when it is still empty.
     */
    @BindView(R.id.apply_voice_agreed_machine_name_tv)
    EditText machine_name_tv;

    /**
     * Moved together with farmer_name_tv by swapEditTexts, between child index 1 and index 3 of
     * parentLayout.
     */
    @BindView(R.id.tv_apply_guarantee_machine)
    TextView tv_apply_guarantee_machine;
    /**
     * Its checked state chooses the "signType" value sent on submit and the order of the two views
     * in parentLayout.
     */
    @BindView(R.id.rb_gynj)
    RadioButton rb_gynj;
    @BindView(R.id.rb_xynj)
    RadioButton rb_xynj;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.apply_voice_agreed_sure)
    TextView sureTv;
    /**
     * Read from the extras only when not updating. "BUYER" puts the login name into the farmer
     * field and any other non-empty value puts it into the machine field. On a new submission it
     * is sent, or "BUYER" when empty.
     */
    String bizerType;

    @BindView(R.id.tv_left_name)
    TextView tv_left_name;
    private Bundle mBundle;
    /*更新*/
    boolean isUpdata;
    /*详情*/
    boolean isDetails = false;
    /*修改时传入的协议详情*/
    private AgreementVoiceDetailsBean updateBean;

    /**
     * Read once in initView; supplies "mid" for every request and the default name.
     */
    private LoginBean mLoginBean;

    /**
     * 录音时间的显示格式.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    {
        // Durations are formatted as if they were dates, so UTC keeps the device offset out of the
        // result: 65000 ms formats as "01:05" instead of being shifted by a zone such as +05:30.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Created by startTimer and cancelled by stopTimer or onDestroy; non-null only while a
     * recording is being timed.
     */
    private Timer mTimer = null;
    private TimerTask mIncrementTimerTask = null;
    /**
     * Seconds counted while recording, or the loaded clip's length in update mode; reset to 0 by
     * delete, submit and onDestroy.
     */
    private int mElapsedSeconds = 0;

    /**
     * Null whenever no playback is prepared; created lazily by startPlaying or the update branch
     * of the play click, and set back to null after every release.
     */
    private MediaPlayer mMediaPlayer = null;

    @BindView(R.id.dialog_recording_start)
    ImageView dialog_recording_start;//默认蓝色麦克风按钮
    @BindView(R.id.dialog_recording_timer)
    TextView dialog_recording_timer;
    @BindView(R.id.dialog_recording_complete)
    TextView dialog_recording_complete;
    @BindView(R.id.dialog_recording_layout3)
    LinearLayout dialog_recording_layout3;
    @BindView(R.id.dialog_recording_play)
    TextView dialog_recording_play;//播放暂停
    @BindView(R.id.dialog_recording_delete)
    TextView dialog_recording_delete;//删除
    @BindView(R.id.dialog_recording_layout1)
    LinearLayout dialog_recording_layout1;//未录音时显示的布局

    /**
     * Flipped after each successful play/pause click and by stopPlaying, so it must stay paired
     * with the label on dialog_recording_play.
     */
    private boolean isPlaying = false;//默认没有播放
    /**
     * 1800 seconds is the 30-minute ceiling; once reached, the timer task posts message 2, which
     * ends the recording.
     */
    private final int MAX_TIME = 1800;//最大录音时长,秒
    /**
     * Set when a recording starts after the permission grant; a new submission is refused until it
     * is true.
     */
    private boolean isStart = false;//是否已开始录音
    /**
     * Set when a recording of more than one second is completed or the maximum length is reached;
     * cleared by delete.
     */
    private boolean isSuccess;//录音是否已完成
    /**
     * Built when recording starts and reused to stop RecordService on completion, at maximum
     * length, on submit and in onDestroy.
     */
    private Intent recordIntent;
    /**
     * Drives the remaining-time display during playback; replaced on every resume and cancelled on
     * pause, delete, submit and destroy.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its ApplyVoiceView, so request results come back
        // through the callbacks below.
        mPresenter = new ApplyVoicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_voice_agreed;
    }

    /*来自申请音频签字*/
    String sing_moblie;
    /**
     * When non-empty, copied into the machine name field before any other prefill.
     */
    String sing_name;
    /**
     * When non-empty, sent as "businessId" with the submission.
     */
    String sing_SupplyAndDemandReleaseBean_Id;


    @Override
    public void initView() {
        // Sets the title, then chooses between update mode (load the passed agreement and its
        // audio) and new mode (prefill from the login info). Finally falls back to the stored
        // SIGNMOBILE value for the machine field.
        setTitle();
        tv_title.setText("语音+签字约定");
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();

        // Every change of the checked state calls swapEditTexts, so the two views are reordered
        // each time the sign type is toggled.
        rb_gynj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_left_name.setText("甲方: ");
                } else {
                    tv_left_name.setText("甲方: ");
                }
                swapEditTexts();
            }
        });
        // With no extras neither branch runs, and only the SIGNMOBILE fallback below is applied.
        if (mBundle != null) {
            isUpdata = mBundle.getBoolean("isUpdata", false);
            sing_moblie = mBundle.getString("sing_moblie", "");
            sing_name = mBundle.getString("sing_name", "");
            sing_SupplyAndDemandReleaseBean_Id = mBundle.getString("sing_SupplyAndDemandReleaseBean_Id", "");

            if(StringUtils.isNotEmpty(sing_name)){
                machine_name_tv.setText(sing_name);
            }

            if (isUpdata) {
                // isDetails stays true for the activity's life, so submissions go to updataVoice
                // with the agreement id even after the recording is deleted.
                isDetails = true;

                // The agreement comes from the "adetails" parcelable extra; its buyer and seller
                // names fill the two fields.
                updateBean = getIntent().getParcelableExtra("adetails");
                tv_title.setText("修改语音+签字约定");
                farmer_name_tv.setText(updateBean.getBmember().getName());
                // Moves the cursor to the end of the prefilled text.
                farmer_name_tv.setSelection(updateBean.getBmember().getName().length());
                machine_name_tv.setText(updateBean.getSmember().getName());
                machine_name_tv.setSelection(updateBean.getSmember().getName().length());

                //更新时读取录音文件 或 重新录音
                //初始时间
                dialog_recording_layout1.setVisibility(View.GONE);
                // An existing recording is already available, so the timer and the play/delete
                // layout are shown instead of the start button.
                dialog_recording_timer.setVisibility(View.VISIBLE);
                dialog_recording_complete.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.VISIBLE);
                // The player is prepared synchronously from the remote URL only to read its
                // length. For example, 65432 ms becomes 65 s by integer division, is stored under
                // "record_timer_long" and shows as "01:05".
                mMediaPlayer = new MediaPlayer();
                try {
                    mMediaPlayer.setDataSource(updateBean.getAudio().getUrl());
                    mMediaPlayer.prepare();
                    mElapsedSeconds = mMediaPlayer.getDuration() / 1000;//ms变s
                    /*暂存录音时长*/
                    SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } catch (IOException e) {
                    // On failure the player is released and nulled, so a later play click builds a
                    // new one.
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }


            }else {
                bizerType= mBundle.getString("bizerType");

                  /*自动填写姓名*/
                Log.e("initView", "RealName: " + mLoginBean.getRealName());
                // The real name is preferred; the nickname is used when the real name is empty.
                String name = StringUtils.isNotEmpty(mLoginBean.getRealName()) ? mLoginBean.getRealName() : mLoginBean.getNickname();
                if (StringUtils.isNotEmpty(bizerType)) {
                    if (bizerType.equals("BUYER")) {
                        farmer_name_tv.setText(name);
                    } else {
                        machine_name_tv.setText(name);
                    }
                }

            }
        }

        // Runs after both branches, so it only fills the machine field when nothing else did.
        String mobile=SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        //乙方手机号
        if (TextUtils.isEmpty(machine_name_tv.getText())) {
            machine_name_tv.setText(mobile);
        }
    }

    /**
     * All five bound views share this handler: submit, start recording, complete recording,
     * play/pause and delete.
     */
    @OnClick({R.id.dialog_recording_start, R.id.dialog_recording_complete, R.id.dialog_recording_play, R.id.dialog_recording_delete, R.id.apply_voice_agreed_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_voice_agreed_sure://确定
                // Checks run in order: both names, then for new recordings that recording was
                // started and then completed. The first failure shows a toast and returns.
                if (StringUtils.isEmpty(farmer_name_tv.getText().toString().trim())) {
                    showShortToast("请输入农场主姓名");
                    return;
                }

                if (StringUtils.isEmpty(machine_name_tv.getText().toString().trim())) {
                    showShortToast("请输入农机手姓名");
                    return;
                }

                // In update mode the loaded audio is kept, so no recording is required. After a
                // delete, isUpdata is false and a fresh recording becomes mandatory.
                if (!isUpdata) {
                    if (!isStart) {
                        showShortToast("录音后才能提交给对方,请先录音");
                        return;
                    } else if (!isSuccess) {
                        showShortToast("请点击完成结束录音");
                        return;
                    }
                    /*清空录音,重新录制,时间从0开始*/
                    mElapsedSeconds = 0;
                    // Playback and its countdown are stopped before sending, so the display and
                    // the player are not left running while the request is out.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (isPlaying && mMediaPlayer != null) {
                        stopPlaying();
                        mContext.stopService(recordIntent);
                    }
                }

                /*填充合格数据*/
                Map<String, Object> mData = new HashMap<>();
                // Every submission carries the login id, the sign type, the two trimmed names and,
                // when present, the business id.
                mData.put("mid", mLoginBean.getId());
                if (rb_gynj.isChecked()) {
                    mData.put("signType", "供应农机");
                } else {
                    mData.put("signType", "需要农机");
                }
                // Without a loaded agreement this is a new application, so it sends the bundle's
                // bizerType ("BUYER" when it has none) and type "AUDIO".
                if (!isDetails) {
                                /*没有详情的时候,为申请状态默认存入bizerType,type*/
                    mData.put("bizerType", StringUtils.isNotEmpty(bizerType) ? bizerType : "BUYER");
                    mData.put("type", "AUDIO");
                }

                if(!TextUtils.isEmpty(sing_SupplyAndDemandReleaseBean_Id)){
                   mData.put("businessId",sing_SupplyAndDemandReleaseBean_Id);
                }

                mData.put("bname", farmer_name_tv.getText().toString().trim());
                mData.put("sname", machine_name_tv.getText().toString().trim());

                /*更新录音或者对应的录音*/
                File audioFile = null;
                // Only a new recording attaches the local file; in update mode a null file is
                // passed to getMultipartBody.
                if (!isUpdata) {
                    audioFile = new File(RecordService.AUDIO_URL);
                }


                // isDetails decides between updating the existing agreement by its id and creating
                // a new one; both build the body the same way.
                if (isDetails) {
                    mData.put("id", "" + updateBean.getId());
                    MultipartBody body = mPresenter.getMultipartBody(mData, audioFile);
                    mPresenter.updataVoice(body);
                } else {
                    MultipartBody body = mPresenter.getMultipartBody(mData, audioFile);
                    mPresenter.applyVoice(body);
                }
                break;
            case R.id.dialog_recording_start://开始录音
                // Recording does not start here; it starts in onPermissionsGranted once request 11
                // succeeds.
                initPermission();
                break;
            case R.id.dialog_recording_complete:
                /*已完成录音*/
                //判断是否大于1秒结束录制
                if (mElapsedSeconds > 1) {
                    // The length must be more than one second: at 1 s the click only shows a
                    // toast, at 2 s it completes.
                    isSuccess = true;//录音结束标记进行录音成功
                    dialog_recording_timer.setVisibility(View.VISIBLE);
                    dialog_recording_complete.setVisibility(View.GONE);
                    dialog_recording_layout3.setVisibility(View.VISIBLE);
                    /*调用暂停录制,获取开始录制的file*/

                    stopTimer();
                    // stopTimer has reset the display to "00:00", so the stored length is written
                    // back below.
                    mContext.stopService(recordIntent);

                    /*暂存录音时长*/
                    SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } else {
                    ToastUitl.showShort(mContext, "录音时间太短啦");
                }
                break;
            case R.id.dialog_recording_delete://删除录音,回到初始化
                /*清空录音,重新录制*/
                dialog_recording_timer.setText("00:00");
                // Clearing isUpdata makes later plays use the local file and makes submission
                // require a new recording.
                isUpdata = false;
                mElapsedSeconds = 0;
                dialog_recording_play.setText("播放");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (isPlaying && mMediaPlayer != null) {
                    stopPlaying();
                }
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                // Removes the local recording file; the layout then returns to the initial
                // start-button state.
                StringUtils.deleteFile(RecordService.AUDIO_URL);
                isSuccess = false;

                dialog_recording_layout1.setVisibility(View.VISIBLE);
                dialog_recording_timer.setVisibility(View.GONE);
                dialog_recording_complete.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.GONE);
                break;
            // In update mode this streams the agreement's remote URL; otherwise it plays the local
            // file through onPlay. Both branches then sync the countdown with the new state.
            case R.id.dialog_recording_play:
                /*修改直接播放网络链接地址*/
                if (isUpdata) {
                    //播放或暂停
                    if (updateBean == null) {
                        showShortToast("获取数据失败,无法播放");
                        return;
                    }
                    // A missing player is created, prepared and started, a paused one is resumed,
                    // and a playing one is paused.
                    if (!isPlaying) {
                        if (mMediaPlayer == null) {
                            mMediaPlayer = new MediaPlayer();
                            dialog_recording_play.setText("暂停");
                            try {
                                mMediaPlayer.setDataSource(updateBean.getAudio().getUrl());
                                mMediaPlayer.prepare();
                                mMediaPlayer.start();
                            } catch (IOException e) {
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                                dialog_recording_play.setText("播放");
                                return;
                            }
                        } else {
                            mMediaPlayer.start();
                            dialog_recording_play.setText("暂停");
                        }
                    } else {
                        dialog_recording_play.setText("播放");
                        mMediaPlayer.pause();
                    }
                    // Only reached when play or pause succeeded; a preparation failure returned
                    // earlier, leaving isPlaying false.
                    isPlaying = !isPlaying;

                    // The button label shows the new state: the play label means playback is now
                    // paused, so the countdown stops and the full stored length is shown again.
                    if ("播放".equals(dialog_recording_play.getText().toString())) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                    } else {

                        // Each resume counts down the stored length minus the current playback
                        // position.
                        countDownTimer = new MyCountDownTimer(remainingPlayMillis(), 1000);
                        countDownTimer.start();
                    }


                } else {
                    // Playback of the local file proceeds when either permission is granted;
                    // otherwise the click is ignored.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        onPlay(isPlaying);
                        // A null player after onPlay means startPlaying failed, so the state is
                        // not toggled.
                        if (mMediaPlayer == null) {
                            return;
                        }
                    } else {
                        return;
                    }
                    isPlaying = !isPlaying;

                    if ("播放".equals(dialog_recording_play.getText().toString())) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                    } else {

                        countDownTimer = new MyCountDownTimer(remainingPlayMillis(), 1000);
                        countDownTimer.start();
                    }
                }

                break;
        }
    }

    private void initPermission() {
        // Request code 11; the result arrives in onPermissionsGranted or onPermissionsDenied
        // through FcPermissions.
        FcPermissions.requestPermissions("为方便您的使用，我们需要获取以下权限：\n1.麦克风权限：签约需要麦克风权限\n2.存储权限：需要存储权限保存录音文件", this, getString(R.string.receive_fc)
                , 11, Manifest.permission.RECORD_AUDIO//录音权限
                , Manifest.permission.WRITE_EXTERNAL_STORAGE//写入存储
        );
    }

    private void initPhonePermission() {
        // Request code 12, whose grant opens the contact picker.
        FcPermissions.requestPermissions("通讯录权限：选择接收方需要通讯录权限", this, getString(R.string.receive_fc)
                , 12, Manifest.permission.READ_CONTACTS//通讯录权限
                , Manifest.permission.WRITE_CONTACTS//通讯录权限
        );
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // RECORD_AUDIO is checked again; if it is still missing, the app's system settings page is
        // opened instead of recording.
        if (11 == requestCode) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri mUri = Uri.fromParts("package", mContext.getPackageName(), null);
                mIntent.setData(mUri);
                mContext.startActivity(mIntent);
                return;
            }
            recordIntent = new Intent(mContext, RecordService.class);//首先获取到intent对象
            /*没有更新过来,默认开始录音*/

            //调用开始录制.
            dialog_recording_layout1.setVisibility(View.GONE);
            dialog_recording_timer.setVisibility(View.VISIBLE);
            dialog_recording_complete.setVisibility(View.VISIBLE);
            /*清空录音文件,每次进这里先清空,录制成功后在保存*/
            File file1 = new File(RecordService.AUDIO_FOLDER);
            // The folder is created when missing; otherwise the previous file is deleted so each
            // recording starts from an empty file.
            if (!file1.exists()) {
                file1.mkdirs();
            } else {
                StringUtils.deleteFile(RecordService.AUDIO_URL);
            }

            // The service does the recording while startTimer only counts seconds for the display
            // and the length limit.
            mContext.startService(recordIntent);
            startTimer();
            isStart = true;

        } else if (12 == requestCode) {
            // Opens the system contact picker; its result comes back to onActivityResult under
            // request code 100.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result so FcPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Lets FcPermissions show the settings/cancel prompt for permissions that were permanently
        // refused.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps)
                , R.string.setting, R.string.cancle, perms);
    }

    /**
     * Receives messages posted from the timer thread so the views are only touched on the thread
     * that created this handler, the main thread. Message 1 refreshes the elapsed time; message 2
     * ends the recording at the maximum length.
     */
    private Handler mHandler1 = new Handler() {//刷新录音计时
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dialog_recording_timer.setText(mTimeFormat.format(mElapsedSeconds * 1000));
            } else if (msg.what == 2) {
                dialog_recording_timer.setVisibility(View.VISIBLE);
                dialog_recording_complete.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.VISIBLE);
                stopTimer();
                mContext.stopService(recordIntent);
                isSuccess = true;
                SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                ToastUitl.showShort(mContext, "录音最多30分钟");
            }
        }
    };

    private void startTimer() {//时间的定时器
        // 开始计时
        mTimer = new Timer();
        // Runs on the Timer's own thread, so it only changes the counter and posts to mHandler1
        // instead of updating views.
        mIncrementTimerTask = new TimerTask() {
            @Override
            public void run() {
                //严格按照1秒跳动一次表
                if (mElapsedSeconds < MAX_TIME) {//如果取得值没有超过半小时限制,继续运行
                    ++mElapsedSeconds;
                    mHandler1.sendEmptyMessage(1);//发送信息表,表示通知时间
                } else {//否者停止
                    // At 1800 seconds it posts message 2; handling that message calls stopTimer,
                    // which cancels this task.
                    mHandler1.sendEmptyMessage(2);
                }
            }
        };
        // The first run comes after one second and then every second at a fixed rate, so the
        // counter reads 1 after the first full second.
        mTimer.scheduleAtFixedRate(mIncrementTimerTask, 1000, 1000);//每一秒中执行一次
    }

    private void stopTimer() {//时间表停止函数
        // Null checks make repeated calls harmless. Callers that want the recorded length shown
        // must rewrite the text after the reset to "00:00".
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
        dialog_recording_timer.setText("00:00");
    }

    private void onPlay(boolean isPlaying) {//播放状态的回调
        // The flag is the state before the click: not playing starts or resumes, playing pauses.
        if (!isPlaying) {
            if (mMediaPlayer == null) {
                //开始播放;
                startPlaying();
            } else {

                //继续播放;
                resumePlaying();
            }
        } else {
            //暂停播放;
            pausePlaying();
        }
    }

    private void startPlaying() {//开始播放
        // The label switches to pause before preparing and back to play on failure. A null player
        // tells the caller that starting failed.
        mMediaPlayer = new MediaPlayer();
        dialog_recording_play.setText("暂停");
        try {
            mMediaPlayer.setDataSource(RecordService.AUDIO_URL);
            mMediaPlayer.prepare();
            mMediaPlayer.start();

        } catch (IOException e) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            dialog_recording_play.setText("播放");
            showShortToast("播放失败");
        }
    }

    private long remainingPlayMillis() {
        // The stored length in milliseconds minus the current position: a 65 s clip at position
        // 20000 ms gives 45000 ms. 1000L keeps the product in long arithmetic. A player must exist
        // when this is called.
        return SpUtil.init(mContext).readInt("record_timer_long") * 1000L - mMediaPlayer.getCurrentPosition();
    }

    private void pausePlaying() {
        dialog_recording_play.setText("播放");
        mMediaPlayer.pause();
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        dialog_recording_play.setText("暂停");
    }

    private void stopPlaying() {
        // The player is released and set to null, and isPlaying is flipped; callers must hold a
        // non-null player.
        mMediaPlayer.setOnErrorListener(null);//重播报错
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = !isPlaying;
    }

    // 销毁时释放播放器和计时器
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: the playback countdown, the player, the recording service, then the
        // recording timer.
        mElapsedSeconds = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A playing player is stopped, any player is released and a running recording is
        // stopped. The recording timer is cancelled below.
        if (isPlaying && mMediaPlayer != null) {
            stopPlaying();//音频和音频计时一起不要的
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (recordIntent != null) {
            mContext.stopService(recordIntent);
        }


        // Cancelling the Timer here keeps its thread from posting to mHandler1 after the views are
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
    }

    /**
     * input_receive_ed receives the phone number picked in onActivityResult.
     */
    PublicDialog selectPhoneDialog;
    EditText input_receive_ed;
    TextView dialog_prompt_confirm;
    TextView dialog_prompt_cancel;
    ImageView select_receive_img;
    boolean isConfirm = false;

    /**
     * Sends applyRelate with the agreement id, the login id and the stored SIGNMOBILE value;
     * success arrives in applyRelateSuc.
     */
    private void initSelectPhoneDialog(int id) {

        String mobile=SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
        Map<String, Object> mData = new HashMap<>();
        mData.put("mid", mLoginBean.getId());
        mData.put("id", id+"");
        mData.put("mobile", mobile);
        mPresenter.applyRelate(mData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker result with OK is handled.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            if (data != null) {
                Log.i("TAG", "回调开始");
                Uri uri = data.getData();
                Cursor cursor = null;
                // Reads the picked contact's display name and id, then looks up its first phone
                // number by that id in the phone table.
                cursor = getContentResolver()
                        .query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {

                    String name = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));

                    Cursor phone = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = "
                                    + cursor.getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)), null, null);
                    if (phone.moveToFirst()) {
                        String number = phone
                                .getString(phone
                                        .getColumnIndex(ContactsContract
                                                .CommonDataKinds
                                                .Phone.NUMBER));

                        //去掉携带的空格字符
                        number = number.replaceAll(" ", "").replaceAll("-", "");

                        // Spaces and hyphens have already been removed, so "12 34-56" becomes
                        // "123456" here.
                        input_receive_ed.setText(number);//接收人输入框
                        // Moves the cursor to the end when a number was found.
                        if (number.length() > 0) {
                            input_receive_ed.setSelection(number.length());
                        }
                    }
                    // Both cursors are closed after use.
                    phone.close();
                }
                cursor.close();
            }

        }
    }

    /**
     * Counts down the playback display from the remaining milliseconds, ticking once per interval
     * on the main thread, and stops the player when the time runs out.
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * 间隔多少毫秒调用一次 onTick()
         */
        private long countDownInterval;

        /**
         * @param millisInFuture    倒计时的总毫秒数
         * @param countDownInterval 间隔多少毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override//重写父类方法
        public void onTick(long millisUntilFinished) {
            if (isPlaying) {
                // Integer division by the interval (1000 in every use here) turns the remaining
                // milliseconds into whole seconds: 45800 becomes 45, formatted as "00:45".
                millisUntilFinished = millisUntilFinished / countDownInterval;
                dialog_recording_timer.setText(mTimeFormat.format(millisUntilFinished * 1000));
            }
        }

        @Override//重写父类方法
        public void onFinish() {
            // At the end of the countdown the player is released and isPlaying flipped back by
            // stopPlaying; then the full length and the play label are restored.
            dialog_recording_timer.setText("00:00");
            stopPlaying();
            dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
            dialog_recording_play.setText("播放");
        }
    }


    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // In new mode an error closes the screen; in update mode the user stays to retry.
        showShortToast(msg);
        if(!isDetails){
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void getApplyVoiceSuc(ApplyFastBean bean) {
        // Both branches lead to applyRelate with the new agreement id, the login id and the stored
        // SIGNMOBILE value.
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));

        //判断是否申请过来
        if(StringUtils.isNotEmpty(sing_moblie)) {
            String mobile=SPUtils.getInstance(getApplication()).getString("SIGNMOBILE");
            Map<String, Object> mData = new HashMap<>();
            mData.put("mid", mLoginBean.getId());
            mData.put("id", bean.getId() + "");
            mData.put("mobile",mobile);
            mPresenter.applyRelate(mData);
        }else{
            initSelectPhoneDialog(bean.getId());
        }
    }

    @Override
    public void applyRelateSuc(String result) {
        // The list is notified, the user is told, and the screen closes.
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        showShortToast("已提交给对方阅");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void updataVoiceSuc(String msg) {
        // The status comes from the agreement loaded at start. "CREATED" goes on to applyRelate,
        // "REJECTED" closes the screen, and the other statuses leave it open.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        //状态说明
        String status = updateBean.getStatus();
        switch (status) {
            case "CREATED":
                //待邀请签约
                initSelectPhoneDialog(updateBean.getId());
                break;
            case "PAY_FAIL":
                break;
            case "WAIT_PAY":
                break;
            case "REJECTED":
                finish();
                fininshActivityAnim();
                break;
        }
    }

    private void swapEditTexts() {
        // Both views are removed, then re-inserted. The insertion at index 1 happens first, so
        // index 3 already counts the view just added.
        parentLayout.removeView(farmer_name_tv);
        parentLayout.removeView(tv_apply_guarantee_machine);

        if (rb_gynj.isChecked()) {
            parentLayout.addView(farmer_name_tv, 1);
            parentLayout.addView(tv_apply_guarantee_machine, 3);
        } else {
            parentLayout.addView(tv_apply_guarantee_machine, 1);
            parentLayout.addView(farmer_name_tv, 3);
        }
    }


}
