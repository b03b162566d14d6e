/*
 * Covers land trusteeship against the stub server. A form is opened either from the list screen's
 * button or from a plan tile of the grid, and apply() taps the option views given, types a name
 * and phone, commits, and waits for the form to finish. Each test then checks the stored record
 * and, where the list is involved, the row count under each filter radio button. The list is
 * paused and stopped while the form runs and restarted afterwards, so its reload is what shows the
 * new application. The last test checks the dial intent built from the global_phone setting and
 * the redirect to login when no member is logged in.
 */
package com.norvovel.android.tuba40.allActivity;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.LandTrusteeshipAllTypeActivity;
import com.norvovel.android.tuba40.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Land trusteeship: applications made from the list's form or the plan grid, listed under the
 * four filters; the call button and the login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class LandTrusteeshipTest {

    /**
     * Started and stopped around each test, so the landTrusteeships store is empty when a test
     * begins and its first record is that test's application.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
        Publishing.agree();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills in who applies and submits the form the intent opens; waits until it is stored. */
    private ApplicationLandTrusteeshipActivity apply(Intent open, int... taps) {
        // Uses a default name for tests that do not check the name.
        return apply(open, "张三", taps);
    }

    /**
     * Clicks the view ids in taps in the given order before typing; every call sends the same
     * phone number.
     */
    private ApplicationLandTrusteeshipActivity apply(Intent open, String name, int... taps) {
        ApplicationLandTrusteeshipActivity form = Robolectric.buildActivity(ApplicationLandTrusteeshipActivity.class, open).setup().get();
        for (int tap : taps) {
            form.findViewById(tap).performClick();
        }
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_username, name);
        type(root, R.id.et_phone, "13900000003");
        form.findViewById(R.id.bt_commit).performClick();
        // Finishing is the only sign of success awaited; await gives up after about 5 s (200
        // rounds of 25 ms) and fails the test.
        await("the application finishes the form", form::isFinishing);
        return form;
    }

    /**
     * Clicks a filter and reads the adapter count straight after, with no wait, so the asserted
     * counts are the ones present right after the click.
     */
    private static int rows(LandTrusteeshipActivity list, int filter) {
        list.findViewById(filter).performClick();
        return ((RecyclerView) list.findViewById(R.id.rv_land_trusteeship)).getAdapter().getItemCount();
    }

    @Test
    public void anApplicationIsStoredAndListedUnderItsFilter() {
        Publishing.login(server, "13900000003");
        // The controller is kept so the list can be stopped and restarted around the form, as when
        // the user leaves it and comes back.
        ActivityController<LandTrusteeshipActivity> controller = Robolectric.buildActivity(LandTrusteeshipActivity.class).setup();
        LandTrusteeshipActivity list = controller.get();
        list.findViewById(R.id.bt_application_land_trusteeship).performClick();
        controller.pause().stop();
        // cb_2 and then tjtc_3 choose the plan; the type and project strings asserted next are
        // what those two taps produce.
        apply(shadowOf(list).getNextStartedActivity(), R.id.cb_2, R.id.tjtc_3);

        JsonObject stored = server.store("landTrusteeships").get(0);
        assertEquals("推荐套餐", stored.get("type").getAsString());
        assertEquals("铺膜+复式播种", stored.get("project").getAsString());
        // Restarting the list makes it load again; the count is awaited because the answer comes
        // on an io thread.
        controller.restart().resume();
        RecyclerView rv = list.findViewById(R.id.rv_land_trusteeship);
        await("the list shows the application", () -> rv.getAdapter().getItemCount() == 1);
        // One package-plan application: 1 under package and under all, 0 under single and under
        // whole course.
        assertEquals(1, rows(list, R.id.rb_package));
        assertEquals(0, rows(list, R.id.rb_single));
        assertEquals(0, rows(list, R.id.rb_whole_course));
        assertEquals(1, rows(list, R.id.rb_all));
    }

    @Test
    public void aCustomPlanFromTheGridJoinsItsItemsAndAFilteredListTakesNewApplications() {
        Publishing.login(server, "13900000004");
        ActivityController<LandTrusteeshipActivity> controller = Robolectric.buildActivity(LandTrusteeshipActivity.class).setup();
        LandTrusteeshipActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.rv_land_trusteeship);
        // The single filter is chosen here while the list is still empty, and it is still selected
        // when the list restarts; that is why 1 is awaited while all gives 2.
        assertEquals(0, rows(list, R.id.rb_single));
        controller.pause().stop();

        LandTrusteeshipAllTypeActivity grid = Robolectric.buildActivity(LandTrusteeshipAllTypeActivity.class).setup().get();
        RecyclerView tiles = grid.findViewById(R.id.rv_all_type);
        // Tile 3 opens the custom plan, and its intent carries the project extra checked next.
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent custom = shadowOf(grid).getNextStartedActivity();
        assertEquals("定制", custom.getStringExtra("project"));
        // Tapping dztg_2 and then dztg_5 gives one project string with the two item names joined
        // by "/", as asserted next.
        apply(custom, R.id.dztg_2, R.id.dztg_5);
        assertEquals("联合整地/打药(高杆喷雾机)", server.store("landTrusteeships").get(0).get("project").getAsString());

        // Tile 0 opens a single-item form; the grid's next started intent is the one this tap
        // produced.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        apply(shadowOf(grid).getNextStartedActivity(), R.id.dxtg_4);
        controller.restart().resume();
        await("the single-item filter shows the new single-item application", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(2, rows(list, R.id.rb_all));
    }

    @Test
    public void aNameWithQuotesAndBackslashesIsStoredAsTyped() {
        Publishing.login(server, "13900000005");
        // A name with a quote and a trailing backslash must come back from the server unchanged,
        // so request encoding and the stored JSON both keep it as typed.
        apply(new Intent(RuntimeEnvironment.getApplication(), ApplicationLandTrusteeshipActivity.class), "张\"三\\", R.id.cb_2);
        JsonObject stored = server.store("landTrusteeships").get(0);
        assertEquals("张\"三\\", stored.get("username").getAsString());
        assertEquals("推荐套餐", stored.get("type").getAsString());
    }

    @Test
    public void theCallButtonDialsTheHotlineAndTheListAsksForLogin() {
        // The hotline is put in the setting before the form is built; the dial intent's data is
        // "tel:" followed by that value.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("global_phone", "4000000001");
        ApplicationLandTrusteeshipActivity form = Robolectric.buildActivity(ApplicationLandTrusteeshipActivity.class).setup().get();
        form.findViewById(R.id.bt_call).performClick();
        Intent dial = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());

        // No member is logged in in this test, so building the list sends it straight to
        // LoginActivity and finishes it.
        LandTrusteeshipActivity list = Robolectric.buildActivity(LandTrusteeshipActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
