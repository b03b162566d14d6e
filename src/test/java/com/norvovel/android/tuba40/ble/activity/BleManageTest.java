/*
 * Runs the device-management screens end to end under Robolectric, against a stub HTTP server.
 * setUp starts the server, logs in user "7" and binds a BleDeviceService created in the test. Each
 * test opens screens through open, which records their controllers so that tearDown can destroy
 * them before the server stops. The first test follows the scan intent from the manage screen to
 * the scan screen and back, then checks the server's "devices" store and a fresh manage screen.
 * The second test clicks through the camera's dialogs by button text and advances the main looper
 * between clicks.
 */
package com.norvovel.android.tuba40.ble.activity;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Device management: a sensor scanned and saved (mem/saveMac) and shown again from the server
 * (mem/queryMac); the Bluetooth camera connected, tested and disconnected through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BleManageTest {

    private StubServer server;
    /**
     * Holds every controller opened in a test, in opening order, so that tearDown can destroy each
     * one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // Logs in a user whose JSON sets only the id, before any screen opens.
        UserLoginBiz.getInstance(app).loginSuccess(new com.google.gson.Gson().fromJson("{\"id\":\"7\"}", LoginBean.class));
        BleDeviceService service = Robolectric.buildService(BleDeviceService.class).create().get();
        // Registers the service's binder under its component name, so the screens' bindService
        // calls for BleDeviceService connect to this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, BleDeviceService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        // The screens' picture receivers are on a local broadcast manager that outlives the test.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Passing a null intent opens the screen with a default intent. setup() creates, starts and
     * resumes the activity before the controller is recorded.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Moves the main looper's clock forward and runs the messages that fall due in that span:
     * idle(2) runs posts delayed by up to 2000 ms.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aScannedSensorIsSavedAndShownAgain() {
        BleManageActivity manage = open(BleManageActivity.class, null);
        ((CheckBox) manage.findViewById(R.id.check_box_Wired)).setChecked(true);
        manage.findViewById(R.id.text_WiredScan).performClick();
        // Checking the wired box makes the scan click start the scan screen with type "2". The
        // saved record later carries the same value as setInfo.
        Intent scanIntent = shadowOf(manage).getNextStartedActivity();
        assertEquals("2", scanIntent.getStringExtra("type"));

        BleScanActivity scan = open(BleScanActivity.class, scanIntent);
        // Two seconds lets the scan fill the list before its first row is clicked.
        idle(2);
        ListView devices = scan.findViewById(R.id.lv_devices);
        shadowOf(devices).performItemClick(0);
        TestUtil.type(scan.getWindow().getDecorView(), R.id.et_number, "3");
        TestUtil.type(scan.getWindow().getDecorView(), R.id.et_angle, "15");
        TestUtil.type(scan.getWindow().getDecorView(), R.id.et_arm_length, "120");
        scan.findViewById(R.id.btn_confirm).performClick();

        // The confirm click starts the manage screen with the scan result. Opening it from that
        // intent shows the scanned MAC.
        BleManageActivity scanned = open(BleManageActivity.class, shadowOf(scan).getNextStartedActivity());
        assertTrue(((TextView) scanned.findViewById(R.id.text_WiredName)).getText().toString().contains("A4:C1:38:22:10:31"));
        scanned.findViewById(R.id.btn_save).performClick();
        // Waits until the save finishes the screen, and only then checks the toast and the stored
        // record.
        await("the device is saved", scanned::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Each field comes from an input: setInfo from the type "2", code from the number "3" and
        // brachium from the arm length "120".
        JsonObject saved = server.store("devices").get(0);
        assertEquals("2", saved.get("setInfo").getAsString());
        assertEquals("3", saved.get("code").getAsString());
        assertEquals("120", saved.get("brachium").getAsString());

        BleManageActivity again = open(BleManageActivity.class, null);
        // A fresh screen loads the saved device from the server, so the test waits for the box to
        // be checked.
        await("the saved device is shown", () -> ((CheckBox) again.findViewById(R.id.check_box_Wired)).isChecked());
        assertTrue(((TextView) again.findViewById(R.id.text_WiredName)).getText().toString().contains("臂长: 120"));
    }

    @Test
    public void theBluetoothCameraConnectsTakesAPictureAndDisconnects() {
        BleManageActivity manage = open(BleManageActivity.class, null);
        ((CheckBox) manage.findViewById(R.id.check_box_camera)).setChecked(true);
        manage.findViewById(R.id.text_GpsCameraScan).performClick();
        idle(2);
        View decor = manage.getWindow().getDecorView();
        withText(decor, "连接").performClick();
        idle(1);
        // Sets the field directly, as choosing that menu item would.
        manage.selectedPhotoModeIndex = 1; // 仅终端拍照, as its menu item sets it
        withText(decor, "确定").performClick();
        idle(1);
        withText(decor, "确定").performClick();
        idle(1);
        withText(decor, "去测试拍照").performClick();
        idle(2);
        // The test picture leaves the static camera flag set. The last dialog then confirms the
        // connection and finishes the screen.
        assertTrue(MyBleDeviceManager.isBleCameraEnable());
        withText(decor, "确定").performClick();
        idle(1);
        assertEquals("蓝牙终端已连接", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());

        // A fresh screen shows the live connection as a disconnect link. Clicking it clears the
        // camera flag.
        BleManageActivity connected = open(BleManageActivity.class, null);
        TextView cameraLink = connected.findViewById(R.id.text_GpsCameraScan);
        assertEquals("断开连接", cameraLink.getText().toString());
        cameraLink.performClick();
        idle(1);
        assertEquals("设备已断开连接", ShadowToast.getTextOfLatestToast());
        assertTrue(!MyBleDeviceManager.isBleCameraEnable());
    }
}
