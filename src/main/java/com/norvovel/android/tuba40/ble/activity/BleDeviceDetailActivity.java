/*
 * Shows one text block with the saved camera name and mac, and whether MyBleDeviceManager reports
 * the camera as enabled.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;

/**
 * The Bluetooth camera terminal in use: its name, mac and whether it is connected.
 */
public class BleDeviceDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_message;
    }

    /**
     * Nothing is fetched from the server, so no presenter is set up.
     */
    @Override
    public void initPresenter() {
    }

    /**
     * The text is built once here; nothing in this class refreshes it if the connection changes
     * while the screen is open.
     */
    @Override
    public void initView() {
        setTitle("设备详情");
        ((TextView) findViewById(R.id.tv_message)).setText("设备名称：" + BleDeviceSettingUtil.getDeviceName()
                + "\nmac地址：" + BleDeviceSettingUtil.getDeviceMac()
                + "\n状态：" + (MyBleDeviceManager.isBleCameraEnable() ? "已连接" : "未连接"));
    }
}
