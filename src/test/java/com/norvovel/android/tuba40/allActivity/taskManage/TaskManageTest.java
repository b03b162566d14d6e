/*
 * Drives the task menu screen against a stub server. A member logs in by phone number, the menu is
 * built, and the test waits until the server's visibility flags have been fetched and applied to
 * the views. Each entry is then tapped, and the test reads which screen's intent was started. The
 * helper opened pops one started intent per tap, so every tap it makes must start an activity;
 * otherwise getComponent fails on a null intent. Clearing the login preferences at the end makes
 * the same entry open the login screen instead.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.Publishing;
import com.norvovel.android.tuba40.allActivity.auction.MyAuctionActivity;
import com.norvovel.android.tuba40.allActivity.auction.MyBiddingActivity;
import com.norvovel.android.tuba40.allActivity.emergency.MyEmergencyActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerGroupServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The task menu: the entries the server shows a member who is no service provider, each opening
 * its screen, and a tap after logging out asking for login.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManageTest {

    private StubServer server;

    /**
     * A new server is assigned here before each test and stopped in stopServer after it.
     */
    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Clicks one entry and returns the class name of the screen it started. getNextStartedActivity
     * removes that intent from the shadow's queue, so the next call reads the next tap's intent
     * rather than this one again.
     */
    private static String opened(TaskManageActivity menu, int entry) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a click again once the looper has run
        menu.findViewById(entry).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void theEntriesShownOpenTheirScreensAndAskForLoginOnceLoggedOut() {
        // The member logs in before the menu is built, so the entries act as for a signed-in
        // member. The test later clears that login, and the same entry then opens the login
        // screen.
        Publishing.login(server, "13900000007");
        TaskManageActivity menu = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        assertEquals("任务管理", ((TextView) menu.findViewById(R.id.tv_title)).getText().toString());
        // The wait covers both the request in the server log and the view changes it causes.
        // Checking the log alone would pass before the response has been applied to the entries'
        // visibility.
        await("the server's flags arrive", () -> server.log().contains("POST /app/gate/base/bizbase/hideOrDisplay")
                && menu.findViewById(R.id.act_task_manage_fertilizer_bid).getVisibility() == View.VISIBLE
                && menu.findViewById(R.id.null_group_tv).getVisibility() == View.GONE);
        // Once the flags are in, the group purchase entry stays hidden and the joined-group entry
        // shows.
        assertEquals(View.GONE, menu.findViewById(R.id.group_purchase_tv).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.my_partin_group_tv).getVisibility());

        assertEquals(FarmerGroupServiceActivity.class.getName(), opened(menu, R.id.my_partin_group_tv));
        assertEquals(MyServiceDemandActivity.class.getName(), opened(menu, R.id.act_task_manage_my_machine_reserve));
        assertEquals(QuoteAllServiceActivity.class.getName(), opened(menu, R.id.act_task_manage_my_machine_order));
        assertEquals(MyPurchaseDemandActivity.class.getName(), opened(menu, R.id.act_task_manage_fertilizer_demand));
        assertEquals(QuoteAllPurchaseActivity.class.getName(), opened(menu, R.id.act_task_manage_fertilizer_bid));
        assertEquals(MyAuctionActivity.class.getName(), opened(menu, R.id.act_task_manage_crop_sell));
        assertEquals(MyBiddingActivity.class.getName(), opened(menu, R.id.act_task_manage_crop_buy));
        // The emergency entry is tapped by hand rather than through opened, because its intent is
        // kept to build the emergency screen and check its title text.
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.act_task_manage_temp_emergency).performClick();
        Intent emergency = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyEmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        MyEmergencyActivity screen = Robolectric.buildActivity(MyEmergencyActivity.class, emergency).setup().get();
        assertEquals("我的应急", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // Clearing user_login logs the member out under the menu that is already built. For the
        // next assertion to pass, the tap itself must read the login state and open the login
        // screen instead of the buyer screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0).edit().clear().commit();
        assertEquals(LoginActivity.class.getName(), opened(menu, R.id.act_task_manage_crop_buy));
    }
}
