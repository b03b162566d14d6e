/*
 * Scans for Bluetooth devices as soon as the view is set up, lets the user tap one, and on confirm
 * sends its mac and the typed-in fields to BleManageActivity, then closes. onScanning adds to
 * mDevices and to the adapter together, so a list position names the same device in both, and the
 * click handler relies on that. The state line shows scanning, then the tapped device, or a prompt
 * once the scan ends.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for the sensor of the type BleManageActivity asks for ("1" wireless, "2" wired, "3" GPS
 * sensor); the chosen device's mac, with the implement's number, start angle and arm length typed
 * in, goes back to BleManageActivity to be saved.
 */
public class BleScanActivity extends BaseActivity {

    /**
     * Kept parallel to the adapter's rows: entry i is the device shown at row i.
     */
    private final List<BleDevice> mDevices = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Null until a row is tapped; confirm stops with a toast while it is null.
     */
    private BleDevice mSelected;
    private TextView mState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_scan;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("扫描设备");
        mState = findViewById(R.id.tv_scan_state);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.lv_devices);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            mSelected = mDevices.get(position);
            mState.setText("已选择：" + mSelected.getName() + "  " + mSelected.getMac());
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        mState.setText("扫描设备中…");
        MyBleDeviceManager.scanDevice(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                mDevices.add(bleDevice);
                mAdapter.add(bleDevice.getName() + "  " + bleDevice.getMac() + "  (rssi:" + bleDevice.getRssi() + ")");
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Tests mDevices rather than scanResultList, so the text matches what the list
                // actually shows.
                mState.setText(mDevices.isEmpty() ? "未扫描到设备" : "请选择设备");
            }
        });
    }

    private void confirm() {
        if (mSelected == null) {
            showShortToast("请选择设备");
            return;
        }
        Bundle bundle = new Bundle();
        // The type is passed through unchanged from the intent that opened this screen, so the
        // result keeps the sensor type that was asked for.
        bundle.putString("type", getIntent().getStringExtra("type"));
        bundle.putString("mac", mSelected.getMac());
        bundle.putString("number", text(R.id.et_number));
        bundle.putString("angle", text(R.id.et_angle));
        bundle.putString("armLength", text(R.id.et_arm_length));
        // Always empty from this screen.
        bundle.putString("photoUrl", "");
        startActivity(BleManageActivity.class, bundle);
        // Finishing removes the scan screen, so going back from BleManageActivity does not return
        // here.
        finish();
    }

    private String text(int id) {
        // Trimmed, so blank input gives an empty string; no number check is made here.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
