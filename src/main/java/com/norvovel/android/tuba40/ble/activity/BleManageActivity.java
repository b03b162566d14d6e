/*
 * Lets the user choose one data-collection source (a wireless, wired or GPS-sensor Bluetooth
 * terminal, the phone itself, or a Bluetooth camera) and saves that choice to the server. onCreate
 * starts and binds BleDeviceService, and initPresenter registers a local receiver for
 * captured-image and timeout broadcasts. initView fills the checkboxes from extras passed back by
 * BleScanActivity, or from a server query when there are no extras. The parallel arrays checkBox
 * and textViews tie each source to its action link by index. For the camera, a scan menu leads to
 * a connection made through the service binder, then to photo-mode, location-mode and optional
 * test-photo dialogs, each step opening the next.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.SafeClickListener;
import com.jiarui.base.utils.StringUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.util.TextInfo;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.ble.BleUtils;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.h_ble.BleCaptureImage;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the check listener for the five source boxes in checkBox. The separate external-camera
 * box cbCamera gets its own listener in initView.
 */
public class BleManageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_save)
    Button btnsave;
    /**
     * Index mapping: 0 wireless, 1 wired, 2 GPS sensor, 3 phone, 4 Bluetooth camera. textViews[i]
     * is the action link for checkBox[i] and is shown only while that box is checked. Indices 0 to
     * 2 match the "type" values "1" to "3" used with BleScanActivity, and the server's setInfo
     * values "1" to "4" map to indices 0 to 3.
     */
    CheckBox[] checkBox = new CheckBox[5];
    TextView[] textViews = new TextView[5];
    @BindView(R.id.text_GpsSensorName)
    TextView textGpsSensorName;
    @BindView(R.id.text_GpsCameraName)
    TextView textGpsCameraName;
    @BindView(R.id.text_parameterName)
    TextView textparameterName;
    @BindView(R.id.text_sensorSeeting)
    TextView textsensorSeeting;
    @BindView(R.id.text_GpsCameraScan)
    TextView tvGpsCameraScan;
    /**
     * bundle holds the launching intent's extras and is null when the screen opens without any. In
     * that case initView takes the server-query path, and a save returns early unless the phone
     * box is checked. bundle1 is the outgoing bundle handed to BleScanActivity.
     */
    private Bundle bundle;
    private Bundle bundle1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_WiredName)
    TextView textWiredName;

    @BindView(R.id.text_WirelessName)
    TextView textWirelessName;
    /**
     * The external-camera-mode text and box. Checking the box stores CANTPLINK as true and closes
     * the screen.
     */
    private TextView cbText;
    private CheckBox cbCamera;
    private String TAG = "BleManageActivity";


    /**
     * Kept in a field so onDestroy can dismiss a photo dialog that is still open.
     */
    private CustomDialog mPicDialog;

    /**
     * Every broadcast first closes the wait dialog. A timeout action reports a transfer timeout.
     * Otherwise the image path is read from the extra, and an empty path counts as a failed
     * capture. A valid path opens a non-cancelable preview dialog.
     */
    private final BroadcastReceiver mPicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WaitDialog.dismiss();
            if (StringUtils.equals(intent.getAction(), BleCaptureImage.ACTION_IMAGE_CAPTURED_TIMEOUT)) {
                showShortToast("拍照失败，数据传输超时");
                return;
            }

            final String filePath = intent.getStringExtra(BleCaptureImage.Companion.getKEY_IMAGE_PATH());
            Log.d(TAG, "获得外置摄像头拍照: " + filePath);
            if (StringUtils.isEmpty(filePath)) {
                showShortToast("拍照失败");
                return;
            }

            mPicDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_ble_camera_photo_dialog) {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    ImageView ivPhoto = (ImageView) v.findViewById(R.id.iv_photo);
                    Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                    Button btnAgain = (Button) v.findViewById(R.id.btn_again);

                    Glide.with(BleManageActivity.this).load(filePath).into(ivPhoto);
                    // Accepting the photo ends the camera setup flow and closes this screen.
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showShortToast("蓝牙终端已连接");
                            finish();
                        }
                    });

                    // Asks the service for another photo. The result comes back as a new broadcast
                    // to this receiver, which opens a fresh preview dialog and replaces
                    // mPicDialog.
                    btnAgain.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View view) {
                            BleDeviceService.takePhoto(getApplicationContext());
                            WaitDialog.show("拍照中");
                        }
                    });
                }
            })
                    .setCancelable(false)
                    .setMaskColor(getResources().getColor(R.color.black30));
        }
    };


    /**
     * Both actions go to mPicReceiver through LocalBroadcastManager, so only in-process local
     * broadcasts arrive. The receiver is unregistered in onDestroy.
     */
    @Override
    public void initPresenter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleCaptureImage.ACTION_IMAGE_CAPTURED);
        intentFilter.addAction(BleCaptureImage.ACTION_IMAGE_CAPTURED_TIMEOUT);
        LocalBroadcastManager.getInstance(this).registerReceiver(mPicReceiver, intentFilter);
    }

    /**
     * Null until onServiceConnected runs. connectDevice and the mode and test-photo dialogs call
     * getService() on it without a check, so they rely on the binding having completed first.
     */
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;

    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindBleDeviceService();

    }

    /**
     * Starting the service before binding keeps it running after unbindService. onDestroy stops it
     * only when no device is connected, so a connected camera outlives this screen.
     */
    private void bindBleDeviceService() {
        Intent intent = new Intent(this, BleDeviceService.class);

        startService(intent);
        bindService(intent, mBleServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void initView() {
        setTitle();
        // The back arrow opens MainActivity explicitly and then finishes this screen.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MainActivity.class);
                finish();
            }
        });


        cbText = (TextView) findViewById(R.id.text_iphone_other);
        cbCamera = (CheckBox) findViewById(R.id.check_box_Iphone_other);
        // When checked, it unchecks all five source boxes and hides their links. Each
        // setChecked(false) reaches onCheckedChanged with false, which does nothing. It then
        // commits CANTPLINK as true and closes the screen. Unchecking only hides cbText.
        cbCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbText.setVisibility(View.GONE);

                    for (int i = 0; i < checkBox.length; i++) {
                        textViews[i].setVisibility(View.GONE);
                        checkBox[i].setChecked(false);
                    }
                    // commit() writes synchronously, so the flag is stored before finish() runs.
                    BleManageActivity.this.getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE).edit().putBoolean("CANTPLINK", true).commit();
                    Toast.makeText(BleManageActivity.this, "设置外置相机模式成功！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    cbText.setVisibility(View.GONE);
                }
            }
        });
        cbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvTitle.setText("设备管理");
        // The assignment order defines the index mapping in checkBox and textViews. cbText and
        // cbCamera are looked up above because the setChecked calls further down trigger
        // onCheckedChanged, which uses every array slot and both of those views.
        checkBox[0] = findViewById(R.id.check_box_Wireless);
        checkBox[1] = findViewById(R.id.check_box_Wired);
        checkBox[2] = findViewById(R.id.check_box_GpsSensor);
        checkBox[3] = findViewById(R.id.check_box_Iphone);
        checkBox[4] = findViewById(R.id.check_box_camera);
        textViews[0] = findViewById(R.id.text_WirelessScan);
        textViews[1] = findViewById(R.id.text_WiredScan);
        textViews[2] = findViewById(R.id.text_GpsSensorScan);
        textViews[3] = findViewById(R.id.text_iphone);
        textViews[4] = findViewById(R.id.text_GpsCameraScan);
        checkBox[0].setOnCheckedChangeListener(this);
        checkBox[1].setOnCheckedChangeListener(this);
        checkBox[2].setOnCheckedChangeListener(this);
        checkBox[3].setOnCheckedChangeListener(this);
        checkBox[4].setOnCheckedChangeListener(this);
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        if (!CollectionUtils.isEmpty(bleDevices)) {
            for (BleDevice device : bleDevices) {
                if ("BT-2210-31".equals(device.getName())) {
                    break;
                }
            }
        }


        // A camera that is already enabled with type 1 checks box 4. Through onCheckedChanged,
        // this unchecks the other boxes. The link text is also switched to "断开连接", and
        // onViewClicked reads that text to choose between disconnecting and scanning.
        if (MyBleDeviceManager.isBleCameraEnable()
                && MyBleDeviceManager.getMBleCameraType() == 1) {
            checkBox[4].setChecked(true);
            tvGpsCameraScan.setText("断开连接");
        }

        // Extras come back from BleScanActivity. "type" picks the box, and the result line shows
        // the MAC. Types "2" and "3" add number, angle and armLength. For example, type "2" with
        // number "3", angle "45" and armLength "120" gives "...已识别 3 号农机具: 起始角度45度,臂长120cm".
        bundle1 = new Bundle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            switch (bundle.getString("type")) {
                case "1":
                    checkBox[0].setChecked(true);
                    textWirelessName.setVisibility(View.VISIBLE);
                    textWirelessName.setText("与蓝牙连接成功  " + bundle.getString("mac"));
                    break;
                case "2":
                    checkBox[1].setChecked(true);
                    textWiredName.setVisibility(View.VISIBLE);
                    textWiredName.setText("与蓝牙连接成功  " + bundle.getString("mac") +
                            "\n已识别 " + bundle.getString("number") + " 号农机具:" +
                            " 起始角度" + bundle.getString("angle") + "度,臂长" + bundle.getString("armLength") + "cm");
                    break;
                case "3":
                    checkBox[2].setChecked(true);
                    textGpsSensorName.setVisibility(View.VISIBLE);
                    textGpsSensorName.setText("与蓝牙连接成功  " + bundle.getString("mac") +
                            "\n已识别 " + bundle.getString("number") + " 号农机具:" +
                            " 起始角度" + bundle.getString("angle") + "度,臂长" + bundle.getString("armLength") + "cm");
                    break;
            }
        } else {
            // With no extras, the saved configuration is fetched for the logged-in user, who is
            // identified by "mid". A network error only shows a toast, and every box stays
            // unchecked.
            OkHttpUtils.post()
                    .url("http://api.example/app/gate/mem/queryMac")
                    .addParams("mid", UserLoginBiz.getInstance(getApplicationContext()).readUserInfo().getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Toast.makeText(mContext, "获取设备配置失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jsonObjectAll = new JSONObject(s);
                                Log.e("请求回来的数据", "onResponse: " + jsonObjectAll.toString());
                                // data is parsed before msg is checked. An absent or non-object
                                // data value makes new JSONObject throw JSONException, which is
                                // caught below and only printed, so no box gets checked.
                                JSONObject jsonObject = new JSONObject(jsonObjectAll.optString("data"));
                                // The boxes are updated only when msg is "成功" and data is
                                // non-empty. setInfo "1" to "4" checks box 0 to 3. For "2" and
                                // "3", the server fields code, brachium and angle are shown in
                                // place of the extras' number, armLength and angle.
                                if (jsonObjectAll.optString("msg").equals("成功")) {
                                    if (!TextUtils.isEmpty(jsonObjectAll.optString("data"))) {
                                        if (jsonObject.optString("setInfo").equals("1")) {
                                            textWirelessName.setVisibility(View.VISIBLE);
                                            textWirelessName.setText("mac地址是  " + jsonObject.optString("mac"));
                                            checkBox[0].setChecked(true);

                                        } else if (jsonObject.optString("setInfo").equals("2")) {
                                            textWiredName.setVisibility(View.VISIBLE);
                                            textWiredName.setText("mac地址是:  " + jsonObject.optString("mac")
                                                    + "\n农机具号:   " + jsonObject.optString("code")
                                                    + "\n臂长: " + jsonObject.optString("brachium") + "\n起始角度:   " + jsonObject.optString("angle"));
                                            checkBox[1].setChecked(true);

                                        } else if (jsonObject.optString("setInfo").equals("3")) {
                                            textGpsSensorName.setVisibility(View.VISIBLE);
                                            textGpsSensorName.setText("mac地址是:  " + jsonObject.optString("mac")
                                                    + "\n农机具:   " + jsonObject.optString("code")
                                                    + "\n臂长: " + jsonObject.optString("brachium") + "\n起始角度:   " + jsonObject.optString("angle"));
                                            checkBox[2].setChecked(true);

                                        } else if (jsonObject.optString("setInfo").equals("4")) {
                                            checkBox[3].setChecked(true);

                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_ble_manage;
    }

    /**
     * Each of the three scan links passes its type ("1" to "3") to BleScanActivity in bundle1 and
     * closes this screen.
     */
    @OnClick({R.id.btn_save, R.id.text_WirelessScan, R.id.text_WiredScan, R.id.text_GpsSensorScan, R.id.text_sensorSeeting, R.id.text_GpsCameraScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_WirelessScan:
                bundle1.putString("type", "1");
                startActivity(BleScanActivity.class, bundle1);
                finish();
                break;
            case R.id.text_WiredScan:
                bundle1.putString("type", "2");
                startActivity(BleScanActivity.class, bundle1);
                finish();
                break;
            case R.id.text_GpsSensorScan:
                bundle1.putString("type", "3");
                startActivity(BleScanActivity.class, bundle1);
                finish();
                break;
            // Opens the scan screen for the first checked box among 0 to 2. The phone box only
            // gets a toast. When only the camera box (index 4) is checked, it falls through to the
            // "请选择设备类型" prompt.
            case R.id.text_sensorSeeting:
                if (checkBox[0].isChecked()) {
                    bundle1.putString("type", "1");
                    startActivity(BleScanActivity.class, bundle1);
                    finish();
                } else if (checkBox[1].isChecked()) {
                    bundle1.putString("type", "2");
                    startActivity(BleScanActivity.class, bundle1);
                    finish();
                } else if (checkBox[2].isChecked()) {
                    bundle1.putString("type", "3");
                    startActivity(BleScanActivity.class, bundle1);
                    finish();
                } else if (checkBox[3].isChecked()) {
                    Toast.makeText(mContext, "手机本身不需要设置参数", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "请选择设备类型", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.text_GpsCameraScan:
                // The link text is set to "断开连接" only in initView, and only when a type-1 camera
                // is already enabled. Any other text starts a scan.
                String text = tvGpsCameraScan.getText().toString();
                if ("断开连接".equals(text)) {
                    MyBleDeviceManager.disConnectDevice();
                    showShortToast("设备已断开连接");
                    finish();
                } else {
                    // Set before scanning. connectDevice stores this value in MyBleDeviceManager
                    // only after a successful connection.
                    mSelectedCameraType = 1;
                    showScanCameraSensorDialog();
                }
                break;

            /**
             * 蓝牙保存按钮
             */
            case R.id.btn_save:
                // Each stage of saving is recorded through BleUtils.writer into SAVA.txt under
                // BleUtils.path. The marker is written again just before the request is sent.
                BleUtils.writer("btn_save", BleUtils.path, "SAVA.txt");
                Map<String, String> paramesMap = new HashMap<>();
                // Boxes 0 to 2 read their values from bundle, so with no extras the save is
                // silently skipped unless the phone box is checked.
                if (!checkBox[3].isChecked() && bundle == null) {
                    return;
                }
                // The first checked box in index order decides setInfo. All six keys are always
                // sent, with "" for unused fields. A checked camera box alone falls through to the
                // "请最少选择一种采集方式" toast and sends nothing.
                if (checkBox[0].isChecked()) {
                    paramesMap.put("setInfo", "1");
                    paramesMap.put("mac", bundle.getString("mac", ""));
                    paramesMap.put("angle", "");
                    paramesMap.put("brachium", "");
                    paramesMap.put("photoUrl", "");
                    paramesMap.put("code", "");


                } else if (checkBox[1].isChecked()) {
                    paramesMap.put("setInfo", "2");
                    paramesMap.put("mac", bundle.getString("mac", ""));
                    paramesMap.put("angle", bundle.getString("angle", ""));
                    paramesMap.put("brachium", bundle.getString("armLength", ""));
                    paramesMap.put("photoUrl", bundle.getString("photoUrl", ""));
                    paramesMap.put("code", bundle.getString("number", ""));
                } else if (checkBox[2].isChecked()) {
                    paramesMap.put("setInfo", "3");
                    paramesMap.put("mac", bundle.getString("mac", ""));
                    paramesMap.put("angle", bundle.getString("angle", ""));
                    paramesMap.put("brachium", bundle.getString("armLength", ""));
                    paramesMap.put("photoUrl", bundle.getString("photoUrl", ""));
                    paramesMap.put("code", bundle.getString("number", ""));
                } else if (checkBox[3].isChecked()) {
                    paramesMap.put("setInfo", "4");
                    paramesMap.put("mac", "");
                    paramesMap.put("angle", "");
                    paramesMap.put("brachium", "");
                    paramesMap.put("photoUrl", "");
                    paramesMap.put("code", "");
                    // Choosing the phone as the source clears the CANTPLINK flag that the
                    // external-camera box set to true.
                    BleManageActivity.this.getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE).edit().putBoolean("CANTPLINK", false).commit();
                } else {
                    Toast.makeText(mContext, "请最少选择一种采集方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Gson turns the HashMap into a flat JSON object, for example
                // {"setInfo":"4","mac":"",...,"mid":"<user id>"}. Key order follows HashMap
                // iteration, not insertion order.
                paramesMap.put("mid", UserLoginBiz.getInstance(getApplicationContext()).readUserInfo().getId());
                String json = new Gson().toJson(paramesMap);
                Log.e(TAG, "onViewClicked: " + json);
                BleUtils.writer("btn_save", BleUtils.path, "SAVA.txt");
                // The map is posted as a UTF-8 JSON body. The response's "code" decides the
                // outcome.
                OkHttpUtils.postString().url("http://api.example/app/gate/mem/saveMac").mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(json)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BleUtils.writer(e.getMessage(), BleUtils.path, "SAVA.txt");
                        Toast.makeText(mContext, "保存异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Log.e(TAG, "onResponse: " + jsonObject.toString());
                            String code = jsonObject.getString("code");
                            // "0000" means the save succeeded and the screen closes. Any other
                            // code is shown in the failure toast. A response without "code" makes
                            // getString throw, which leads to the JSONException branch.
                            if (code.equals("0000")) {
                                BleUtils.writer("保存成功", BleUtils.path, "SAVA.txt");
                                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                                if (BleManageActivity.this != null) {
                                    BleManageActivity.this.finish();
                                }

                            } else {
                                BleUtils.writer("保存失败" + code, BleUtils.path, "SAVA.txt");
                                Toast.makeText(mContext, "保存失败" + code, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            BleUtils.writer("JSONException" + e.getMessage(), BleUtils.path, "SAVA.txt");
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Acts only when a box becomes checked. The chosen box is matched by its displayed text rather
     * than by identity. Every other box is unchecked and its link hidden, which calls back here
     * with false and is ignored. cbCamera is also unchecked, and its own listener then just hides
     * cbText.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            for (int i = 0; i < checkBox.length; i++) {
                if (checkBox[i].getText().toString().equals(compoundButton.getText().toString())) {
                    checkBox[i].setChecked(true);
                    textViews[i].setVisibility(View.VISIBLE);
                } else {
                    textViews[i].setVisibility(View.GONE);
                    checkBox[i].setChecked(false);
                    cbText.setVisibility(View.GONE);
                    cbCamera.setChecked(false);

                }
            }
        }
    }

    /**
     * The receiver is removed first so that no broadcast reaches a dialog or activity being torn
     * down.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPicReceiver);

        if (mPicDialog != null) {
            mPicDialog.dismiss();
        }

        // Stops the started service only when the binder exists and reports no connected device.
        // unbindService alone would leave a started service running.
        if (mBleDeviceServiceBinder != null && !mBleDeviceServiceBinder.getService().isBleDeviceConnected()) {
            Intent intent = new Intent(this, BleDeviceService.class);
            stopService(intent);
        }
        unbindService(mBleServiceConnection);
        super.onDestroy();
    }

    /**
     * Initialized from MyBleDeviceManager when the activity is constructed. The camera scan link
     * overwrites it with 1.
     */
    private int mSelectedCameraType = MyBleDeviceManager.getMBleCameraType();

    /**
     * Scans for devices and offers them in a bottom menu, with connected devices preselected.
     */
    private void showScanCameraSensorDialog() {
        WaitDialog.show("扫描设备中");

        // Keyed by MAC, so repeated sightings of one device replace its entry while LinkedHashMap
        // keeps the first-seen position. Devices with an empty name are skipped.
        Map<String, BleDevice> deviceMap = new LinkedHashMap<>();
        MyBleDeviceManager.scanDevice(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (StringUtils.isNotEmpty(bleDevice.getName())) {
                    deviceMap.put(bleDevice.getMac(), bleDevice);
                }
            }

            // The list is built from deviceMap, and scanResultList is ignored. With no named
            // device found, the user gets a toast and no menu opens.
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                WaitDialog.dismiss();
                if (deviceMap.isEmpty()) {
                    showShortToast("未扫描到设备");
                    return;
                }
                List<BleDevice> deviceList = new ArrayList(deviceMap.values());
                String[] deviceNames = new String[deviceList.size()];
                // The preselected index defaults to 0, and the last already-connected device wins.
                // For example, with three devices where only the second is connected, index 1 is
                // preselected and labeled "已连接".
                mSelectedDeviceIndex = 0;
                for (int i = 0; i < deviceList.size(); i++) {
                    deviceNames[i] = deviceList.get(i).getName() + "      (rssi:" + deviceList.get(i).getRssi() + ")";
                    if (BleManager.getInstance().isConnected(deviceList.get(i))) {
                        deviceNames[i] += "    已连接";
                        mSelectedDeviceIndex = i;
                    }
                }
                // Tapping an item only records its index. The "连接" button connects to the device
                // at the recorded index.
                BottomMenu.show(deviceNames)
                        .setTitle("请选择设备").setMessage("rssi代表信号强度，绝对值越低强度越好")
                        .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                            @Override
                            public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isSelected) {
                                mSelectedDeviceIndex = index;
                            }
                        })
                        .setCancelButton("连接", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                BleManageActivity.this.connectDevice(deviceList.get(mSelectedDeviceIndex));
                                return false;
                            }
                        })
                        .setSelection(mSelectedDeviceIndex);
            }
        });
    }

    /**
     * On success, the connection callback stores the camera type, moves to the photo-mode menu
     * (which closes the wait dialog), and saves the device name and MAC through
     * BleDeviceSettingUtil. On failure, it closes the wait dialog and shows the service's message.
     * Both Kotlin callbacks return null in place of Unit.
     */
    private void connectDevice(BleDevice device) {
        WaitDialog.show("连接设备中");

        mBleDeviceServiceBinder.getService().connectDevice(device, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // 设备连接成功
                MyBleDeviceManager.setMBleCameraType(mSelectedCameraType);
                showConfirmPhotoModeDialog();
                BleDeviceSettingUtil.saveDeviceName(device.getName());
                BleDeviceSettingUtil.saveDeviceMac(device.getMac());
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                WaitDialog.dismiss();
                BleManageActivity.this.showShortToast(s);
                return null;
            }
        });

    }

    /**
     * The index into the device list shown by showScanCameraSensorDialog. It is reset on each scan
     * and updated by menu taps.
     */
    private int mSelectedDeviceIndex;

    /**
     * Kept as a field so the previous choice is preselected if the menu is shown again. Index 0
     * means phone only, 1 terminal only, and 2 both.
     */
    int selectedPhotoModeIndex = 0;

    /**
     * The chosen index goes straight to setPhotoTakeMode. Any index above 0 involves the
     * terminal's camera, so a test photo is offered after the location step.
     */
    private void showConfirmPhotoModeDialog() {
        WaitDialog.dismiss();
        BottomMenu.show(new String[]{"仅手机拍照", "仅终端拍照", "手机 + 终端一起拍照"})
                .setTitle("选择拍照模式").setCancelable(false)
                .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                    @Override
                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isSelected) {
                        selectedPhotoModeIndex = index;
                    }
                })
                .setCancelButton("确定", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        mBleDeviceServiceBinder.getService().setPhotoTakeMode(selectedPhotoModeIndex);
                        showConfirmLocationModeDialog(selectedPhotoModeIndex > 0);
                        return false;
                    }
                }).setSelection(selectedPhotoModeIndex);
    }

    /**
     * Index 0 selects phone positioning and 1 selects terminal positioning. The value is passed
     * unchanged to setGpsMode.
     */
    int selectedLocationModeIndex = 0;

    /**
     * After the mode is set, the flow either offers a test photo or reports the camera as
     * connected and closes the screen.
     */
    private void showConfirmLocationModeDialog(boolean needTestTakePic) {
        WaitDialog.dismiss();
        BottomMenu.show(new String[]{"手机定位", "终端定位"})
                .setTitle("选择定位模式").setCancelable(false)
                .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                    @Override
                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isSelected) {
                        selectedLocationModeIndex = index;
                    }
                })
                .setCancelButton("确定", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        mBleDeviceServiceBinder.getService().setGpsMode(selectedLocationModeIndex);
                        if (needTestTakePic) {
                            showConfirmTakePicDialog();
                        } else {
                            showShortToast("蓝牙摄像头已连接");
                            finish();
                        }
                        return false;
                    }
                })
                .setSelection(selectedLocationModeIndex);
    }

    /**
     * Confirming runs testTakePic. Declining ends the setup and closes the screen.
     */
    private void showConfirmTakePicDialog() {
        WaitDialog.dismiss();
        new MessageDialog("是否测试拍照?", "您可以测试拍照获取样张，以便调整摄像头角度对准作业区域", "去测试拍照", "不用测试")
                .setCancelable(false)
                .setOkTextInfo(new TextInfo().setFontColor(0xFFFFFFFF).setBold(true))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        testTakePic();
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        showShortToast("蓝牙摄像头已连接");
                        finish();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Asks the service for a test photo after a 1000 ms delay posted on tvTitle, so it runs on the
     * main thread. If the photo cannot start, the wait dialog closes and the screen finishes. If
     * it starts, the wait dialog stays open until mPicReceiver gets a captured or timeout
     * broadcast.
     */
    private void testTakePic() {
        WaitDialog.show("测试拍照中");
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 测试拍照
                boolean startSuc = mBleDeviceServiceBinder.getService().testTakePhoto();
                if (!startSuc) {
                    WaitDialog.dismiss();
                    finish();
                }
            }
        }, 1000);
    }
}
