/*
 * Checks the rules beneath the work monitor directly, without its screens. A machine validator is
 * built from a plant and work code and asked about a category code. History rows are written and
 * read through the DAO under a count cap set as a param. The service is driven by direct calls
 * through a finish whose upload the stub server rejects. GPS precision is measured by feeding
 * positions to its screen. Database calls and positions reuse WorkMonitorTest's static helpers, so
 * the same worker-thread calls and 2 s clock steps apply.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorTest.category;
import static com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorTest.feed;
import static com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorTest.inDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.jiarui.base.utils.SpUtil3;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.db.dao.WorkHistoryDao;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.filter.WorkMachineValidator;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The rules the work monitor rests on: which machine may do which work, the work history queries,
 * the service's state changes and a refused upload; and the GPS precision self-test.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkRulesTest {

    /**
     * Builds a new validator for each call from the plant's value and the work code, then asks
     * whether the category code may do that work.
     */
    private static boolean allowed(Plant plant, int work, String category) {
        return new WorkMachineValidator(plant.getValue(), work).validateMachine(category);
    }

    @Test
    public void machinesAreMatchedToTheWork() {
        // Corn works: only the listed machines.
        assertTrue(allowed(Plant.CORN, OtherPlantWorkType.JIGENG.getValue(), "GZJX"));
        assertFalse(allowed(Plant.CORN, OtherPlantWorkType.JIGENG.getValue(), "BZJ"));
        assertTrue(allowed(Plant.CORN, OtherPlantWorkType.JIZHONG.getValue(), "PMJ"));
        // Sugarcane leaf baling takes a baler or a plough.
        assertTrue(new WorkMachineValidator(Plant.SUGARCANE.getValue(), WorkType.ZYSHOUJIDAKUN.getType()).isZYSJDK());
        // DKJ is accepted for sugarcane leaf baling.
        assertTrue(allowed(Plant.SUGARCANE, WorkType.ZYSHOUJIDAKUN.getValue(), "DKJ"));
        // A specialised machine serves only its own work.
        assertTrue(allowed(Plant.NORMAL, WorkTypeEnum.RICE_TRANSPLANTING.getValue(), "CHAYANG"));
        assertFalse(allowed(Plant.NORMAL, WorkTypeEnum.SHOUGE.getValue(), "CHAYANG"));
        assertTrue(allowed(Plant.SOYBEAN, OtherPlantWorkType.JIFANG.getValue(), "ZHIBAO"));
        // Other machines: any work but transplanting and drone work.
        assertTrue(allowed(Plant.NORMAL, WorkTypeEnum.SHOUGE.getValue(), "SHOUGE"));
        assertFalse(allowed(Plant.NORMAL, WorkTypeEnum.RICE_TRANSPLANTING.getValue(), "SHOUGE"));
        assertFalse(allowed(Plant.MANGO, 1, "GENGDI"));
    }

    /**
     * Only the user and the online flag are set; the queries below select on the user.
     */
    private static WorkHistory history(String user, int online) {
        WorkHistory h = new WorkHistory();
        h.userId = user;
        h.online = online;
        return h;
    }

    @Test
    public void theWorkHistoryQueriesKeepTheirOrderAndCap() throws Exception {
        WorkHistoryDao dao = TubaDatabase.getInstance().workHistoryDao();
        // The cap param is inserted before the rows. Four histories follow in insert order: three
        // for dao-u1 with online 0, 1, 0, and one for dao-u2.
        long[] ids = inDatabase(() -> {
            TubaDatabase.getInstance().paramDao().insertParams(Arrays.asList(new Param("work_history_max_count", "2")));
            return new long[]{dao.insertWorkHistory(history("dao-u1", 0)), dao.insertWorkHistory(history("dao-u1", 1)),
                    dao.insertWorkHistory(history("dao-u1", 0)), dao.insertWorkHistory(history("dao-u2", 1))};
        });
        // Online first, then the newest; two rows at most.
        List<WorkHistory> local = inDatabase(() -> dao.queryLocalWorkHistory("dao-u1").blockingGet());
        assertEquals(2, local.size());
        assertEquals(ids[1], local.get(0).getId());
        assertEquals(ids[2], local.get(1).getId());
        // This query counts all three of dao-u1's rows, online 0 and 1 alike, without the cap, and
        // none of dao-u2's.
        assertEquals(3, (int) inDatabase(() -> dao.queryUnUploadedOnlineWorkHistory("dao-u1").size()));
        // Delete returns the number of rows removed: 1 the first time, and 0 once the row is gone.
        assertEquals(1, (int) inDatabase(() -> dao.deleteWorkHistoryById(ids[0])));
        assertEquals(0, (int) inDatabase(() -> dao.deleteWorkHistoryById(ids[0])));
    }

    @Test
    public void theServiceChangesStateInOrderAndKeepsARefusedRecord() throws Exception {
        // The server is started here and stopped in finally, so it stops even when an assertion
        // fails.
        StubServer server = TestUtil.startServer();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ServiceController<WorkMonitorForegroundService> controller = Robolectric.buildService(WorkMonitorForegroundService.class).create();
            WorkMonitorForegroundService service = controller.get();
            WorkRecordParam param = WorkRecordParam.buildLocalRecordParam("rules-7", Plant.CORN.getValue(),
                    OtherPlantWorkType.JISHOU.getValue(), category("SHOUGE", "收割机"));
            // The stub server does not recognise this token, so the finish's upload is refused.
            param.setUploadToken("not-given-by-the-server");
            service.initWork(param);
            assertTrue(WorkMonitorForegroundService.isWorking());
            // Pausing before the work has started leaves the status at INIT.
            service.pauseWork();
            assertEquals(WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT, service.getWorkStatus());
            service.startWork();
            feed(30.0, 110.0);
            // After startWork and a fix, resumeWork leaves the work STARTED.
            service.resumeWork();
            assertEquals(WorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED, service.getWorkStatus());
            service.pauseWork();
            feed(30.1, 110.1);
            // The fix fed after pausing is not recorded; only the one fed while started is in the
            // list.
            assertEquals(1, service.getWorkLocationRecordList().size());

            // A one-element array lets the anonymous observer store the message that the test then
            // reads.
            String[] failure = new String[1];
            service.registerServiceObserver("test", new ObserverAdapter() {
                @Override
                public void onUploadWorkHistoryFail(String message) {
                    failure[0] = message;
                }
            });
            service.onRequestFinishWork(null);
            await("the upload is refused", () -> failure[0] != null);
            assertEquals("上传凭证无效", failure[0]);
            // The refused upload leaves the work PAUSED. The history stays in the database as
            // FINISH_TO_UPLOAD.
            assertEquals(WorkMonitorForegroundService.WorkStatus.WORK_STATUS_PAUSED, service.getWorkStatus());
            List<WorkHistory> unsent = inDatabase(() -> TubaDatabase.getInstance().workHistoryDao().queryUnUploadedOnlineWorkHistory("rules-7"));
            assertEquals(1, unsent.size());
            assertEquals(WorkHistory.Status.FINISH_TO_UPLOAD.getStatus(), unsent.get(0).status);
            controller.destroy();
            // Destroying the service clears the flag that isWorking reports.
            assertFalse(WorkMonitorForegroundService.isWorking());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theGpsSelfTestKeepsItsResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MeasurePrecisionActivity measure = Robolectric.buildActivity(MeasurePrecisionActivity.class).setup().get();
        for (int i = 0; i < MeasurePrecisionActivity.SAMPLES; i++) {
            // Positions alternate by 0.00001 degrees of latitude, about 1.1 m. From these the
            // screen saves a value of 2 and a maximum within 0.05 of 0.56.
            feed(30.0 + (i % 2) * 0.00001, 110.0);
        }
        // A final idle lets the screen handle the last fix before its saved results are read.
        shadowOf(Looper.getMainLooper()).idle();
        SpUtil3 sp = SpUtil3.init(measure);
        assertEquals(2, sp.readInt("measure_gps_value"));
        assertEquals(0.56f, sp.readFloat("measure_gps_value_max"), 0.05f);
        assertTrue(((TextView) measure.findViewById(R.id.tv_message)).getText().toString().contains("合格"));
    }

    /**
     * Supplies no-op implementations of the observer's callbacks, so the test overrides only the
     * upload failure.
     */
    private static class ObserverAdapter implements WorkMonitorForegroundService.WorkLocationServiceObserver {
        public void onLocationChange(com.norvovel.android.tuba40.work.WorkLocationRecord record) {
        }

        public void onStatusChange(WorkMonitorForegroundService.WorkGpsStatus gpsStatus, WorkMonitorForegroundService.WorkStatus workStatus) {
        }

        public void captureWorkMedia(com.norvovel.android.tuba40.db.entity.WorkMediaHistory.MediaType mediaType,
                                     com.norvovel.android.tuba40.work.WorkLocationRecord record) {
        }

        public void onAngleChanged(float fromDegrees, float toDegrees) {
        }

        public void onUploadingMedia() {
        }

        public void onUploadingWorkToServer() {
        }

        public void onUploadWorkHistoryFail(String message) {
        }
    }
}
