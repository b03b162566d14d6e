/*
 * Runs the field work flow end to end. setUp logs in member 7, grants location, camera and audio
 * permissions, and seeds two machine categories and the tracking params. It also routes every bind
 * of the work service to one instance the test holds, so tests read its status and media lists
 * directly. Positions enter through the shadowed LocationManager via feed, and time moves only
 * when the main looper is idled. Each timed step, such as the photo and video intervals or the
 * start tip, is therefore advanced explicitly. The main test runs from choosing the work type to
 * the sent record; the others cover refusals and leaving early.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/**
 * Recording a field work: the work type chosen for corn, GPS fed through Android's location
 * service, start, photos and a video at the tracking params' intervals, pause, resume, finish; the
 * record ends in the database and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkMonitorTest {

    private StubServer server;
    /**
     * Created in setUp and destroyed in tearDown; its single instance serves every bind the app
     * makes during a test, including both pages built by the leaving test.
     */
    private ServiceController<WorkMonitorForegroundService> serviceController;
    private WorkMonitorForegroundService service;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // Only the id is set. The leaving test later looks up unsent histories for this same user
        // id 7.
        LoginBean member = new com.google.gson.Gson().fromJson("{\"id\":\"7\"}", LoginBean.class);
        UserLoginBiz.getInstance(app).loginSuccess(member);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Any media the app plays reports a 400 ms duration and no preparation delay, so players
        // prepare at once under the idled looper.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        MachineCategory gengdi = category("GENGDI", "耕地机");
        MachineCategory shouge = category("SHOUGE", "收割机");
        // Seeding runs through inDatabase, off the main thread. The main test's idles are sized
        // against these params. With a photo interval of 30 and a video interval of 60, two photos
        // and one video are due by the 61 s idle after start. The further 7 s covers the video
        // length of 5.
        inDatabase(() -> {
            TubaDatabase.getInstance().machineCategoryDao().replaceAll(Arrays.asList(gengdi, shouge));
            TubaDatabase.getInstance().paramDao().insertParams(Arrays.asList(new Param("p_interval", "30.0"),
                    new Param("v_interval", "60.0"), new Param("v_time", "5.0")));
            return null;
        });
        // The app binds the work service; Robolectric hands the activity this instance's binder.
        serviceController = Robolectric.buildService(WorkMonitorForegroundService.class).create();
        service = serviceController.get();
        // The binder from onBind(null) is what any bindService call naming this component
        // receives.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, WorkMonitorForegroundService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        serviceController.destroy();
        server.stop();
    }

    /**
     * Builds a category with only code and name set. The code is what a work stores (SHOUGE in the
     * main test), and the name is the text the category choices are found by.
     */
    public static MachineCategory category(String code, String name) {
        MachineCategory category = new MachineCategory();
        category.code = code;
        category.name = name;
        return category;
    }

    /**
     * Submits the work to a new single-thread executor and blocks for its result, so database
     * calls run off the main thread. A failure in the work surfaces as an ExecutionException
     * thrown from get.
     */
    public static <T> T inDatabase(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** A GPS position, 2 s after the last (the app asks for one a second at most). */
    public static void feed(double lat, double lng) {
        // Advancing the clock before stamping the fix also fires any timers due in those 2 s. Each
        // feed therefore moves the work's time forward by 2 s as well as adding a position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Both timestamps come from the shadowed clock that was just advanced, so the fix is as
        // new as the current elapsed realtime.
        location.setTime(SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The position is delivered to listeners registered with the manager. The idle afterwards
        // runs anything those listeners posted to the main looper.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or
     * null. Buttons and radio buttons are TextViews, so they match too. The root is checked before
     * its children, and children are checked in index order.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * If no view has the text, this throws a NullPointerException. If the match is not a
     * RadioButton, it throws a ClassCastException. Either way the test fails at that choice.
     */
    private static void check(RadioGroup group, String text) {
        ((RadioButton) withText(group, text)).setChecked(true);
    }

    @Test
    public void aWorkIsChosenRecordedAndSent() throws Exception {
        // A plain Activity is the caller, so the intent that launch starts can be read from its
        // shadow and used to build the chooser.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseWorkTypeActivity.launch(home, Plant.CORN);
        ChooseWorkTypeActivity choose = Robolectric.buildActivity(ChooseWorkTypeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RadioGroup categories = choose.findViewById(R.id.rg_machine_category);
        // The category choices fill in after setup; two children means both seeded categories have
        // been read.
        await("the categories are read", () -> categories.getChildCount() == 2);
        check(choose.findViewById(R.id.rg_work_type), "机收");
        check(categories, "收割机");
        choose.findViewById(R.id.btn_start_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start button must have started the monitor page; the same intent carries the chosen
        // work into it.
        Intent work = shadowOf(choose).getNextStartedActivity();
        assertEquals(WorkMonitorActivity.class.getName(), work.getComponent().getClassName());

        WorkMonitorActivity monitor = Robolectric.buildActivity(WorkMonitorActivity.class, work).setup().get();
        // The activity binds the service and passes it the record param. Until that is set and a
        // first fix arrives, the start button stays hidden, as the next lines check.
        await("the work is set up", service::isWorkRecordParamInitialized);
        assertEquals(View.GONE, monitor.findViewById(R.id.btn_start).getVisibility());
        feed(30.0, 110.0);
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.btn_start).getVisibility());

        monitor.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start tip's 4.5 s timer starts after its tick animation, which Robolectric doesn't
        // draw: the tip is closed here as its timer would.
        WaitDialog.dismiss();
        // One more second on the clock lets the start complete, so the service reports STARTED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(WorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED, service.getWorkStatus());
        // Two moving fixes during the started work. Of all the positions fed in this test, three
        // end up as GPS points in the sent record and in the database.
        feed(30.0001, 110.0);
        feed(30.0002, 110.0001);
        // The 61 s idle passes both photo marks and the video mark, counted from the start. The 7
        // s idle lets the video of length 5 finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Awaited rather than asserted at once, because the media lists may still be filling after
        // the idles return.
        await("two photos and a video are taken", () -> service.getWorkPhotoHistoryList().size() == 2
                && service.getWorkVideoHistoryList().size() == 1);

        monitor.findViewById(R.id.btn_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This fix arrives while the work is paused, between the pause and resume taps.
        feed(30.0009, 110.0009);
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.btn_resume).getVisibility());
        monitor.findViewById(R.id.btn_resume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feed(30.0003, 110.0002);

        monitor.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing asks for confirmation in a dialog; its button is found by its text in the
        // window's view tree.
        withText(monitor.getWindow().getDecorView(), "确认结束").performClick();
        // The test waits for both the stored upload and the page closing, since the upload
        // completes outside these looper steps.
        await("the work is sent", () -> !server.store("works").isEmpty() && monitor.isFinishing());

        JsonObject sent = server.store("works").get(0);
        assertEquals(3, sent.getAsJsonArray("gps").size());
        // Two photos and one video were sent; the three media rows checked below in the database
        // are these same three.
        assertEquals(2, sent.get("picsCount").getAsInt());
        assertEquals(1, sent.get("videosCount").getAsInt());
        assertEquals(1, sent.get("trackPicCount").getAsInt());
        assertEquals(Plant.CORN.getValue(), sent.getAsJsonObject("history").get("plantType").getAsInt());
        // The id comes from the service's own record, which ties the stored GPS and media rows to
        // this work.
        long id = service.getWorkHistoryRecord().getId();
        WorkHistory saved = inDatabase(() -> TubaDatabase.getInstance().workHistoryDao().queryWorkHistoryByHistoryId(id));
        // isUpload 1 marks the history as sent. The stored category is the code SHOUGE, not the
        // name picked on screen.
        assertEquals(1, saved.isUpload);
        assertEquals("SHOUGE", saved.machineCategory);
        assertEquals(3, (int) inDatabase(() -> TubaDatabase.getInstance().workGpsHistoryDao().queryByHistoryId(id).size()));
        assertEquals(3, (int) inDatabase(() -> TubaDatabase.getInstance().workMediaHistoryDao().queryByHistoryId(id).size()));
        // After sending, the monitor page starts the evidence message screen.
        Intent next = shadowOf(monitor).getNextStartedActivity();
        assertEquals(SceneForensicsMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMachineThatCannotDoTheWorkIsRefused() throws Exception {
        // The chooser is built straight from an intent with the plant extra, without going through
        // launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseWorkTypeActivity.class).putExtra("plant", Plant.CORN);
        ChooseWorkTypeActivity choose = Robolectric.buildActivity(ChooseWorkTypeActivity.class, intent).setup().get();
        RadioGroup categories = choose.findViewById(R.id.rg_machine_category);
        await("the categories are read", () -> categories.getChildCount() == 2);
        check(choose.findViewById(R.id.rg_work_type), "机收");
        // GENGDI combined with the same work type as the main test fails validation on the tap.
        check(categories, "耕地机");
        choose.findViewById(R.id.btn_start_work).performClick();
        assertEquals("耕地机不能进行机收作业", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity is null because the refusal starts no screen.
        assertTrue(shadowOf(choose).getNextStartedActivity() == null);
    }

    /** A launcher given a machine that can't do the work. */
    @Test
    public void startingWithAnInvalidRecordParamIsRefused() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // GENGDI with work type 5 fails the param check, so the page shows a toast and finishes
        // before any work is set up.
        WorkMonitorActivity.launchOfflineWork(home, category("GENGDI", "耕地机"), Plant.CORN.getValue(), 5, false);
        WorkMonitorActivity monitor = Robolectric.buildActivity(WorkMonitorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无效的离线作业参数", ShadowToast.getTextOfLatestToast());
        assertTrue(monitor.isFinishing());
        // Nothing reaches the server's works store.
        List<JsonObject> none = server.store("works");
        assertTrue(none.isEmpty());
    }

    /** A work set up and its GPS found, not yet started: the title bar's back and the system back. */
    private WorkMonitorActivity readyMonitor() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // SHOUGE with JISHOU passes the param check, unlike the GENGDI launch above, so the page
        // gets as far as a first fix.
        WorkMonitorActivity.launchOfflineWork(home, category("SHOUGE", "收割机"), Plant.CORN.getValue(),
                OtherPlantWorkType.JISHOU.getValue(), false);
        WorkMonitorActivity monitor = Robolectric.buildActivity(WorkMonitorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await("the work is set up", service::isWorkRecordParamInitialized);
        feed(30.0, 110.0);
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.btn_start).getVisibility());
        return monitor;
    }

    @Test
    public void leavingBeforeStartingStopsTheWorkAndRecordsNothing() throws Exception {
        WorkMonitorActivity monitor = readyMonitor();
        // The title bar's back finishes at once and stops the work service, with no confirmation.
        monitor.findViewById(R.id.iv_left).performClick();
        assertTrue(monitor.isFinishing());
        // getNextStoppedService pops the stop request, so the later check sees only the second
        // page's stop.
        assertEquals(WorkMonitorForegroundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // The second page binds the same service instance, because setUp's bind routing still
        // points at it.
        monitor = readyMonitor();
        monitor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The system back only opens a confirmation dialog; the page finishes after its button is
        // tapped.
        assertFalse(monitor.isFinishing());
        withText(monitor.getWindow().getDecorView(), "确认退出").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(monitor.isFinishing());
        assertEquals(WorkMonitorForegroundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Because no work was started, the status is still INIT, no unsent history exists for user
        // 7, and nothing was sent.
        assertEquals(WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT, service.getWorkStatus());
        assertTrue(inDatabase(() -> TubaDatabase.getInstance().workHistoryDao().queryUnUploadedOnlineWorkHistory("7")).isEmpty());
        assertTrue(server.store("works").isEmpty());
    }

    @Test
    public void leavingBeforeTheWorkServiceAnswersClosesThePage() {
        Context app = RuntimeEnvironment.getApplication();
        // Binding this component now fails, so the page never gets the service. Back must still
        // close it immediately.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(app, WorkMonitorForegroundService.class));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WorkMonitorActivity.launchOfflineWork(home, category("SHOUGE", "收割机"), Plant.CORN.getValue(),
                OtherPlantWorkType.JISHOU.getValue(), false);
        WorkMonitorActivity monitor = Robolectric.buildActivity(WorkMonitorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        monitor.onBackPressed();
        assertTrue(monitor.isFinishing());
    }
}
