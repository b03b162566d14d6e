/*
 * Drives the Mine tab of the main screen against a stub server. Each test starts the server, opens
 * MainActivity through an ActivityController and switches to the Mine tab; teardown destroys the
 * last controller before stopping the server. Members are registered through the app's Api with
 * the SMS code read from the server log, then stored with UserLoginBiz.loginSuccess, and with()
 * rewrites stored fields through a Gson round trip to set states the server does not give. Taps
 * idle the main looper. started() consumes the next started intent, while peekNextStartedActivity
 * reads it without consuming, so tests peek before assertStarted when they need the extras.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.smsCode;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jiarui.base.network.CommonObserver;
import com.jiarui.base.utils.SpUtil3;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.MyEvidenceActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MyCollectionActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageActivity;
import com.norvovel.android.tuba40.allActivity.mine.AgentMachineInfoActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.DisplayQRCodeActivity;
import com.norvovel.android.tuba40.allActivity.mine.GetEvidenceRecordActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAboutActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.OperationGuideVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.SceneForensicsNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.SettingActivity;
import com.norvovel.android.tuba40.allActivity.mine.VideoListActivity;
import com.norvovel.android.tuba40.allActivity.mine.VillageMassifMapActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.ManualModeEviActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MeasurePrecisionActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoActivity;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.allFragment.machineDirectory.ActivitySelectMyPosts;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UpdataUserEvent;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.activity.BleDeviceDetailActivity;
import com.norvovel.android.tuba40.ble.activity.BleManageActivity;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.eventbean.ApplyVillageEvent;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/**
 * The Mine tab as the main screen shows it, against the stub server: the header, the profile
 * refresh and station label, each menu entry, the share, measuring an area and the events it
 * listens to; then the rules and refusals these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * JUnit makes a new instance for each test, so this is that test's Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stop() {
        // Only the controller from the last openMine is destroyed here; tests that open the screen
        // twice destroy the first controller themselves.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A member registered on the stub server (its nickname is its mobile), password secret123. */
    private LoginBean register(String mobile) {
        // The code is requested first so the server logs it, and smsCode finds it in the log for
        // this mobile.
        Api.getInstance().service.getGoVerifyCode(mobile, "1").blockingFirst();
        return Api.getInstance().service.getRegister(mobile, "1", "secret123", smsCode(server.log(), mobile), "1")
                .blockingFirst().getData();
    }

    private LoginBean logIn(String mobile) {
        LoginBean user = register(mobile);
        // Stores the member as a successful login would, without the login screen, and returns it
        // for tests that need its id or sid.
        UserLoginBiz.getInstance(app).loginSuccess(user);
        return user;
    }

    /** The member with some of its fields changed, as the app would have stored it. */
    private static LoginBean with(LoginBean user, String... fields) {
        // Fields come as name/value pairs, so with(user, "nickname", a, "isRelate", "YES") sets
        // two properties and an odd count throws ArrayIndexOutOfBoundsException on the last name.
        // Every value is added as a JSON string.
        JsonObject json = new Gson().toJsonTree(user).getAsJsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            json.addProperty(fields[i], fields[i + 1]);
        }
        // A new bean is built from the edited JSON, so the bean passed in is left unchanged.
        return new Gson().fromJson(json, LoginBean.class);
    }

    /** Whether the app may use all files (Android's MANAGE_EXTERNAL_STORAGE app op). */
    private void allFiles(int mode) {
        // Adds the external directory each time the mode is set, so either mode can be tested with
        // a directory present.
        ShadowEnvironment.addExternalDir("ext");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, Process.myUid(), app.getPackageName(), mode);
    }

    private void allowAllFiles() {
        allFiles(AppOpsManager.MODE_ALLOWED);
    }

    /** The main screen with its Mine tab chosen. */
    private void openMine() {
        // setup() takes the activity through create, start, resume and visible, so the tab is
        // tapped on a shown screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.main_tab_mine).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertStarted(Class<?> type) {
        Intent intent = started();
        assertNotNull(type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // resolveActivity returns null for a class missing from the manifest. Because started()
        // consumes the intent, each start can be asserted only once.
        assertNotNull("registered: " + type.getSimpleName(), app.getPackageManager().resolveActivity(intent, 0));
    }

    private void awaitLabel(String label) {
        // The label is filled after the station status request answers, so its text is awaited
        // first and the label must then be visible.
        await("label " + label, () -> label.equals(text(R.id.apply_status_tv)));
        assertEquals(View.VISIBLE, visibility(R.id.apply_status_tv));
    }

    private static void awaitToast(String text) {
        // Passes at once if the latest toast already has this text, which is why tests reset
        // ShadowToast before expecting the same text again.
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static AlertDialog prompt() {
        // Idles first so a dialog the tap posted is showing before it is read; the cast fails if
        // the latest dialog is not an AlertDialog.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void loggedOutTheHeaderSaysSoAndLoggingInFromTheTabFillsIt() throws Exception {
        File cache = new File(app.getCacheDir(), "ACache/info_websocket");
        cache.getParentFile().mkdirs();
        // A cached websocket info file with total 7 is written before the screen opens, and the
        // badge asserted after login shows that 7.
        Files.write(cache.toPath(), "{\"total\":7,\"infos\":[{}]}".getBytes(StandardCharsets.UTF_8));
        // The member is only registered, not stored, so the tab opens logged out.
        register("13966661001");
        openMine();
        assertEquals("未登录", text(R.id.myself_name));
        assertEquals(View.GONE, visibility(R.id.myself_photo_num));
        assertEquals(View.INVISIBLE, visibility(R.id.ll_agent));
        assertEquals(View.GONE, visibility(R.id.apply_status_tv));
        // the signing tab, opened once, shows the unread badge the Mine tab posts at login
        main.findViewById(R.id.main_tab_signing).performClick();
        idle();
        main.findViewById(R.id.main_tab_mine).performClick();
        idle();

        tap(R.id.myself_sing);
        Intent intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login.getWindow().getDecorView(), R.id.login_edit_phone, "13966661001");
        type(login.getWindow().getDecorView(), R.id.login_edit_pass, "secret123");
        login.findViewById(R.id.login_button).performClick();
        await("logged in", login::isFinishing);

        assertEquals("13966661001", text(R.id.myself_name));
        // The header shows the nickname, which registration sets to the mobile. It also shows the
        // mobile with its first three and last four digits kept and the middle four replaced by
        // asterisks.
        assertEquals("139****1001", text(R.id.myself_photo_num));
        assertEquals(View.VISIBLE, visibility(R.id.myself_photo_num));
        assertEquals(View.INVISIBLE, visibility(R.id.ll_agent));
        awaitLabel("(申请开通)");
        assertEquals("7", text(R.id.act_main_menu_badge));
        assertEquals(View.VISIBLE, visibility(R.id.act_main_menu_badge));
    }

    @Test
    public void showingTheTabAgainRefreshesTheProfileAndTheStationLabel() {
        LoginBean user = logIn("13966660001");
        // Overwrites the stored member with an old nickname and isRelate YES. The first show must
        // use these stored values, and the refresh must replace them with the server's.
        UserLoginBiz.getInstance(app).loginSuccess(with(user, "nickname", "旧名", "isRelate", "YES"));
        openMine();
        assertEquals("旧名", text(R.id.myself_name));
        assertEquals("(已加入)", text(R.id.apply_status_tv));

        main.findViewById(R.id.main_tab_home).performClick();
        idle();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Showing the tab again refreshes from the server, and the label changes to the station
        // number.
        awaitLabel("(编号：JX-0007)");
        LoginBean stored = UserLoginBiz.getInstance(app).readUserInfo();
        // The refresh also writes the server's member back to storage, replacing both fields
        // changed above.
        assertEquals("13966660001", stored.getNickname());
        assertEquals("NO", stored.getIsRelate());
    }

    @Test
    public void eachEntryOpensItsScreenWithTheExtrasTheTabPasses() {
        LoginBean user = logIn("13966660001");
        allowAllFiles();
        // Bluetooth is enabled so the device entry opens its screen instead of turning Bluetooth
        // on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        openMine();
        // Awaiting the station number makes sure the station entry holds its siteId and number
        // before it is tapped.
        awaitLabel("(编号：JX-0007)");
        // Each row holds the entry's view id, the expected activity, then extra key/value pairs.
        // ll_gzh and ll_live_broadcast both open LiveBroadcastActivity, and the two video entries
        // differ only in isDownload.
        Object[][] entries = {
                {R.id.myself_icon_layout, MyselfMeansActivity.class},
                {R.id.ll_gzh, LiveBroadcastActivity.class},
                {R.id.ll_live_broadcast, LiveBroadcastActivity.class},
                {R.id.ll_operation_guide, OperationGuideVideoActivity.class},
                {R.id.ll_qr_code, DisplayQRCodeActivity.class},
                {R.id.ll_wdfb, ActivitySelectMyPosts.class},
                {R.id.myself_gr_qb_liner, WalletActivity.class},
                {R.id.myself_gr_my_farmer, FarmerDirectoryActivity.class},
                {R.id.go_to_quzheng, SceneForensicsNewActivity.class, "type", "28"},
                {R.id.myself_gr_zy_liner, HomepageActivity.class, "id", user.getId(), "headUrl", "", "nickname", "13966660001", "isStation", "NO"},
                {R.id.myself_sing, SigningActivity.class},
                {R.id.myself_gg_liner, AnnouncementActivity.class},
                {R.id.mydevice_liner, BleManageActivity.class},
                {R.id.myself_service_order, SchedulingManageActivity.class},
                {R.id.myself_nj, MachineDirectoryDetailsActivity.class, "details_in_type", "3", "id", user.getSid() + "", "isSelf", true, "isEdit", true},
                {R.id.ll_agent, AgentMachineInfoActivity.class},
                {R.id.myself_wdsc, MyCollectionActivity.class},
                {R.id.myself_service_station, MyServiceStationActivity.class, "siteId", "7", "number", "JX-0007"},
                {R.id.myself_sz_jdzc, MeasurePrecisionActivity.class},
                {R.id.go_to_address, VillageMassifMapActivity.class},
                {R.id.go_to_video_play_before, VideoListActivity.class, "isDownload", false},
                {R.id.go_to_video_play_after, VideoListActivity.class, "isDownload", true},
                {R.id.myself_sz_lxwm_liner, MyAboutActivity.class},
                {R.id.myself_sz_sz_liner, SettingActivity.class},
                {R.id.myself_zyjl, MyEvidenceActivity.class},
        };
        for (Object[] entry : entries) {
            tap((Integer) entry[0]);
            // Peeked before assertStarted consumes it, so its extras can still be read afterwards.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertStarted((Class<?>) entry[1]);
            Bundle extras = intent.getExtras();
            // The pair count must equal the extras count: the myself_nj row has 10 elements, so
            // (10 - 2) / 2 = 4 extras. A two-element row expects none, and a null Bundle counts as
            // zero.
            assertEquals(entry[1] + " extras", (entry.length - 2) / 2, extras == null ? 0 : extras.size());
            for (int i = 2; i < entry.length; i += 2) {
                // Values are compared with equals, so types must match: isSelf and isEdit must be
                // Boolean true, and id must be a String built from getSid().
                assertEquals((String) entry[i], entry[i + 1], extras.get((String) entry[i]));
            }
        }
        // After all entries, no further activity was started.
        assertNull(started());
    }

    @Test
    public void sharingWithoutWeChatSaysToInstallIt() {
        logIn("13966661002");
        allowAllFiles();
        openMine();
        tap(R.id.myself_sz_fx_liner);
        // The dialog is awaited because it appears after a request to the server; with the server
        // gone, the last test sees no dialog at all.
        await("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.dialog_share_wenxin).performClick();
        // Choosing a target closes the dialog before the toast appears.
        assertFalse(share.isShowing());
        awaitToast("请先安装微信客户端");

        ShadowToast.reset();
        tap(R.id.myself_sz_fx_liner);
        // The tap shows the same Dialog instance again, so the earlier reference is reused.
        await("the share dialog again", share::isShowing);
        share.findViewById(R.id.dialog_share_wenxin_firenden).performClick();
        awaitToast("请先安装微信客户端");
        // The share info request was made, which the logged-out test checks never happens.
        assertTrue(server.log().contains("POST /app/gate/base/share/info"));
    }

    @Test
    public void measuringAnAreaCreatesAPlotAndOpensManualEvidenceOnIt() {
        LoginBean user = logIn("13966661003");
        allowAllFiles();
        // CANGOOK true in SHARE_APP_TAG makes the measure entry skip the GPS self-test that
        // measuringWithoutTheFlagGoesThroughTheGpsSelfTest goes through.
        app.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE).edit().putBoolean("CANGOOK", true).commit();
        // The runtime permissions the measuring path uses are granted up front, so no permission
        // request interrupts it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        openMine();
        tap(R.id.measure_liner);
        // Awaited because the screen starts only after the server has created the plot.
        await("the manual evidence screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertStarted(ManualModeEviActivity.class);
        // The stub server stores the plot the app created. Exactly one must exist, owned by the
        // member, with the area id and the measure work type.
        List<JsonObject> plots = server.store("plots");
        assertEquals(1, plots.size());
        JsonObject plot = plots.get(0);
        assertEquals(user.getId(), plot.get("mid").getAsString());
        assertEquals("360402001000", plot.get("areaId").getAsString());
        assertEquals(WorkTypeEnum.MEASURE_AREA.getValue() + "", plot.get("workType").getAsString());
        // The started screen gets the plot's id and oid from the server's answer, the measure work
        // type as an int, and formula_mode 0.
        assertEquals(plot.get("id").getAsString(), intent.getStringExtra("id"));
        assertEquals(plot.get("oid").getAsString(), intent.getStringExtra("oid"));
        assertEquals(WorkTypeEnum.MEASURE_AREA.getValue(), intent.getIntExtra("workType", -1));
        assertEquals(0, intent.getIntExtra("formula_mode", -1));
    }

    @Test
    public void theEventsItListensToRefreshTheHeader() {
        LoginBean user = logIn("13966661004");
        openMine();
        awaitLabel("(申请开通)");
        UserLoginBiz users = UserLoginBiz.getInstance(app);

        // Each step writes the stored member first and then posts the event, because the tab
        // rereads the member when the event arrives.
        users.loginSuccess(with(user, "nickname", "李四", "isAgent", "YES"));
        EventBus.getDefault().post(new UpdataUserEvent(true));
        idle();
        assertEquals("李四", text(R.id.myself_name));
        assertEquals(View.VISIBLE, visibility(R.id.ll_agent));

        users.loginSuccess(with(user, "isRelate", "YES"));
        // isAgent is back to its original value and isRelate is YES, so this event relabels the
        // station as joined and hides the agent row again.
        EventBus.getDefault().post(new LoginEventBean((byte) 2));
        idle();
        assertEquals("(已加入)", text(R.id.apply_status_tv));
        assertEquals(View.INVISIBLE, visibility(R.id.ll_agent));

        // The village-apply success event sets isVillAuditor to YES in the stored member.
        EventBus.getDefault().post(new ApplyVillageEvent("APPLY_VILLAGE_SUC"));
        idle();
        assertEquals("YES", users.readUserInfo().getIsVillAuditor());

        users.loginSuccess(user);
        // With the original member restored, the station change event makes the tab ask the server
        // again, which brings back the apply label.
        EventBus.getDefault().post(new CommonEvent("SERVICE_STATION_CHANGE_SUC"));
        awaitLabel("(申请开通)");

        // Clearing the user_login preferences removes the stored member; the logout event then
        // resets the header to its logged-out state.
        app.getSharedPreferences("user_login", Context.MODE_PRIVATE).edit().clear().commit();
        EventBus.getDefault().post(new LoginEventBean((byte) 1));
        idle();
        assertEquals("未登录", text(R.id.myself_name));
        assertEquals(View.GONE, visibility(R.id.apply_status_tv));
    }

    /** Logged out, every entry opens the login (for its answer) and nothing else. */
    @Test
    public void anEntryTappedWhileLoggedOutOpensLoginAndNothingElse() {
        // All-files access is granted so that the login screen, not the settings page, is what
        // each tap starts.
        allowAllFiles();
        openMine();
        int[] entries = {R.id.measure_liner, R.id.myself_gr_my_farmer, R.id.myself_gr_zy_liner, R.id.myself_gr_qb_liner,
                R.id.myself_gg_liner, R.id.mydevice_liner, R.id.myself_sz_sz_liner, R.id.myself_icon_layout,
                R.id.ll_live_broadcast, R.id.ll_agent, R.id.myself_nj, R.id.myself_wdsc, R.id.ll_gzh, R.id.myself_zyjl,
                R.id.myself_zybt_liner, R.id.myself_service_order, R.id.myself_sing, R.id.ll_operation_guide,
                R.id.myself_sz_fx_liner, R.id.myself_sz_lxwm_liner, R.id.go_to_address, R.id.go_to_video_play_before,
                R.id.ll_qr_code, R.id.go_to_video_play_after, R.id.ll_wdfb, R.id.myself_service_station,
                R.id.myself_sz_jdzc, R.id.go_to_quzheng};
        for (int entry : entries) {
            tap(entry);
            // requestCode 0 shows the login was started for a result. The null from the second
            // started() below shows the tap started nothing else.
            assertEquals(0, shadowOf(main).getNextStartedActivityForResult().requestCode);
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
            assertNull(started());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Besides showing no dialog, none of the member's requests reached the server: each log
        // line is matched against the station, profile, share and measure paths.
        for (String line : server.log()) {
            assertFalse(line, line.matches(".*(mem/queryId|detailByMid|applyDetailByMid|share/info|createMeasureLand).*"));
        }
    }

    @Test
    public void withoutAllFilesAccessAnEntryAsksForItAndOpensNothing() {
        logIn("13966661005");
        // Revoked after login but before the screen opens.
        allFiles(AppOpsManager.MODE_ERRORED);
        openMine();
        tap(R.id.myself_sz_lxwm_liner);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started().getAction());
        // The entry opens only the settings page and no second activity.
        assertNull(started());
    }

    @Test
    public void theStationEntryFollowsItsStatus() {
        logIn("13966660004");
        allowAllFiles();
        openMine();
        // The stub server holds a station for this mobile whose status is AUDITING, as the label
        // and the bean below show.
        awaitLabel("(审核中)");
        tap(R.id.myself_service_station);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertStarted(MyServiceStationApplyActivity.class);
        assertEquals("AUDITING", ((ServiceSiteBean)
                intent.getSerializableExtra("dataBean")).getStatus());
        // Destroyed by hand because openMine replaces controller, and teardown destroys only the
        // last one.
        controller.destroy();

        // no station yet: the label offers to apply and the entry opens the application
        logIn("13966661006");
        openMine();
        awaitLabel("(申请开通)");
        tap(R.id.myself_service_station);
        intent = shadowOf(main).peekNextStartedActivity();
        assertStarted(MyServiceStationApplyActivity.class);
        // With no station, the application screen opens without any extras.
        assertNull(intent.getExtras());
        controller.destroy();

        // the status can't be had: the refusal is shown and the entry asks to come again
        server.stop();
        openMine();
        // With the server stopped, the status request ends in the network error toast, and the
        // entry then refuses to open anything.
        awaitToast(CommonObserver.NETWORK_ERROR);
        tap(R.id.myself_service_station);
        assertEquals("获取开通结果失败,请重新进入", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // Restarted so that teardown has a running server to stop.
        server = TestUtil.startServer();
    }

    @Test
    public void theWorkSubsidyEntryAsksWhoYouAreAndLetsOnlyACertifiedApproverApprove() {
        logIn("13966660001");
        allowAllFiles();
        openMine();
        tap(R.id.myself_zybt_liner);
        // The identity dialog appears after the approver status request, so it is awaited; for
        // this member its second row reads as certified.
        await("the identity dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog identity = ShadowDialog.getLatestDialog();
        ListView rows = identity.findViewById(R.id.dialog_scene_forensics_new_list_itme_lv);
        View confirm = identity.findViewById(R.id.dialog_prompt_confirm);
        assertEquals("我是审批者(已认证)", ((TextView) rows.getAdapter().getView(1, null, rows)).getText().toString());
        confirm.performClick();
        // Confirming with no row selected shows a toast and keeps the dialog open.
        assertEquals("请选择您的身份~", ShadowToast.getTextOfLatestToast());
        assertTrue(identity.isShowing());
        // Row 1 is the approver and opens the approval screen; row 0, chosen below, opens the
        // evidence record screen.
        shadowOf(rows).performItemClick(1);
        confirm.performClick();
        assertStarted(JobSubsidyApprovalActivity.class);

        tap(R.id.myself_zybt_liner);
        // The same dialog is shown again, so rows and confirm are still usable.
        await("the identity dialog again", identity::isShowing);
        shadowOf(rows).performItemClick(0);
        confirm.performClick();
        assertStarted(GetEvidenceRecordActivity.class);
        controller.destroy();

        // without an approver application (the server's 4001) the approver is not certified
        logIn("13966661007");
        openMine();
        tap(R.id.myself_zybt_liner);
        // Awaits a dialog other than the first, since the new MainActivity builds its own.
        await("the identity dialog", () -> ShadowDialog.getLatestDialog() != identity && ShadowDialog.getLatestDialog().isShowing());
        Dialog other = ShadowDialog.getLatestDialog();
        ListView otherRows = other.findViewById(R.id.dialog_scene_forensics_new_list_itme_lv);
        shadowOf(otherRows).performItemClick(1);
        other.findViewById(R.id.dialog_prompt_confirm).performClick();
        // This member is uncertified, so choosing the approver row only shows a toast and starts
        // nothing.
        assertEquals("您登录的账号不是管理员账号，请更换正确账号重新登陆~", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void theDeviceEntryTurnsBluetoothOnFirstAndOpensTheRunningDevice() {
        logIn("13966661008");
        allowAllFiles();
        openMine();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);
        tap(R.id.mydevice_liner);
        // With Bluetooth off, the tap turns it on and opens nothing.
        assertTrue(bluetooth.isEnabled());
        assertNull(started());

        // Creating the service makes the entry take the running-device path to the detail screen;
        // it is destroyed at the end of the test.
        ServiceController<BleDeviceService> service = Robolectric.buildService(BleDeviceService.class).create();
        tap(R.id.mydevice_liner);
        assertStarted(BleDeviceDetailActivity.class);
        service.destroy();
    }

    @Test
    public void measuringWithoutTheFlagGoesThroughTheGpsSelfTest() {
        logIn("13966661009");
        allowAllFiles();
        openMine();
        // SpUtil3 holds the self-test results the measure entry reads. measure_gps_value is unset,
        // then 1, then 2 in this test, and the max and mean distances are stored for display.
        SpUtil3 results = SpUtil3.init(app);
        // never tested: the self-test is offered
        tap(R.id.measure_liner);
        AlertDialog offer = prompt();
        assertEquals("进行自测", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertStarted(MeasurePrecisionActivity.class);

        // failed before: a re-test is offered, then the last results with their own re-test
        results.saveInt("measure_gps_value", 1);
        results.saveFloat("measure_gps_value_max", 4.5f);
        results.saveFloat("measure_gps_value_mean", 2.5f);
        tap(R.id.measure_liner);
        AlertDialog again = prompt();
        assertEquals("再次自测", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog last = prompt();
        // The saved floats 4.5 and 2.5 appear unchanged, in metres, in the results dialog's
        // message.
        assertTrue(shadowOf(last).getMessage().toString().contains("最大距离平均值：4.5(米)\n距离平均值：2.5(米)"));
        // Nothing starts until the results dialog's positive button is pressed.
        assertNull(started());
        last.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertStarted(MeasurePrecisionActivity.class);

        // passed: the work's details are written straight away
        results.saveInt("measure_gps_value", 2);
        tap(R.id.measure_liner);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertStarted(SceneForensicsWriteInfoActivity.class);
        assertEquals(WorkTypeEnum.RICE_TRANSPLANTING.getValue(), intent.getIntExtra("workType", -1));

        // the GPS self-test entry shows the last results first
        tap(R.id.myself_sz_jdzc);
        // This entry starts nothing until its results dialog's positive button is pressed.
        assertNull(started());
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertStarted(MeasurePrecisionActivity.class);
    }

    @Test
    public void theServersRefusalsAreShownAndOpenNothing() {
        // a member the server does not hold
        UserLoginBiz.getInstance(app).loginSuccess(new Gson().fromJson(
                "{\"id\":\"999\",\"mobile\":\"13966661010\",\"isRelate\":\"NO\",\"isVillAuditor\":\"NO\"}", LoginBean.class));
        allowAllFiles();
        openMine();
        awaitToast("会员不存在");
        // The refused status leaves the label hidden.
        assertEquals(View.GONE, visibility(R.id.apply_status_tv));

        ShadowToast.reset();
        main.findViewById(R.id.main_tab_home).performClick();
        idle();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Showing the tab again repeats the request, and with it the refusal.
        awaitToast("会员不存在");

        // a refusal other than 4001 is shown, not taken for "no application"
        ShadowToast.reset();
        tap(R.id.myself_zybt_liner);
        // The approver status refusal is shown as a toast rather than being treated as the
        // uncertified case.
        awaitToast("会员不存在");

        // with the server gone the approver status only stops loading; the share says so
        server.stop();
        ShadowToast.reset();
        tap(R.id.myself_zybt_liner);
        tap(R.id.myself_sz_fx_liner);
        // Both taps happen with the server gone. Only one toast is shown, from the share, and
        // neither a dialog nor an activity follows.
        awaitToast(CommonObserver.NETWORK_ERROR);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started());
        // Restarted so that teardown has a running server to stop.
        server = TestUtil.startServer();
    }
}
