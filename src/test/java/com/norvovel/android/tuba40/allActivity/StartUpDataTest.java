/*
 * Checks under Robolectric that agreeing to privacy and then launching WelcomeActivity fills
 * SPUtils and three TubaDatabase tables from the stub server. It also checks that with no server
 * started the launch still gets as far as awaitMainScheduled waits for. The two query helpers
 * return the first column of the first row, and try-with-resources closes the cursor.
 */
package com.norvovel.android.tuba40.allActivity;

import static com.norvovel.android.tuba40.allActivity.StartTest.awaitMainScheduled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.jiarui.base.manager.PrivacyManager;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start-up data the launcher fetches once consent is given: the hotlines into SPUtils, the
 * machine categories, tracking params and work widths into the database.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpDataTest {

    /**
     * COUNT(*) always yields one row, even on an empty table, so moveToFirst always finds a row
     * here.
     */
    private static int count(String sql) {
        try (Cursor cursor = TubaDatabase.getInstance().query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * If no row matches, moveToFirst returns false and getString throws, so the test errors
     * instead of failing an assertion.
     */
    private static String value(String sql) {
        try (Cursor cursor = TubaDatabase.getInstance().query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void startUpDataReachesTheDatabaseAndTheStore() throws Exception {
        StubServer server = TestUtil.startServer();
        try {
            // Consent is granted before the launcher is built, so its setup already sees it given.
            PrivacyManager.onPrivacyAgreed();
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The assertions below rely on the start-up writes having finished by the time this
            // returns.
            awaitMainScheduled(welcome);
            SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
            assertEquals("4000000001", sp.getString("global_phone"));
            assertEquals("4000000002", sp.getString("SIGNMOBILE"));
            assertTrue(count("SELECT COUNT(*) FROM machine_category WHERE code = 'GENGDI'") == 1);
            assertEquals("30.0", value("SELECT value FROM param WHERE param_key = 'p_interval'"));
            assertTrue(count("SELECT COUNT(*) FROM work_width_param") > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheMainScreenStillOpens() throws Exception {
        PrivacyManager.onPrivacyAgreed();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        awaitMainScheduled(welcome);
        // No server was started in this test, so nothing was fetched for the hotline key.
        assertEquals("", SPUtils.getInstance(RuntimeEnvironment.getApplication()).getString("global_phone"));
    }
}
