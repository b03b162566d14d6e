/*
 * Checks the rules behind the finding lists under Robolectric against a stub server. Each test
 * first creates members and posts through the Finding helpers, which call the app's real service.
 * It then opens a list or details activity and waits for the asynchronous load with awaitRows or
 * await. Paging is measured by counting QUERY lines in server.log() before and after pulls, and
 * settle is called before a count or row check so that late answers have landed. Some tests swap a
 * route for one that throws StubServer.Fail, post a detail that is not valid JSON, or clear the
 * login to reach the refusals.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.QUERY;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.awaitRows;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.count;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.land;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.machine;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.member;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.notes;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.people;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.pull;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.EvaluateActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.api.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/**
 * The rules the finding lists rest on (type filters, search, the supply/demand split, the end of
 * paging, read and favourite marks) and their refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class FindingRulesTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets answers in flight arrive. */
    private static void settle() {
        // Twenty rounds of a 25 ms sleep followed by an idle, about half a second in all. The
        // sleep lets answers come back on background threads, and idle then runs the callbacks
        // they posted to the main looper. A single idle would miss answers that had not yet
        // arrived.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting it go on with answers still
                // missing.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The list activities read the "type" extra to pick their filter; tests that pass no intent
     * open a list without it.
     */
    private static Intent typed(Class<?> list, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), list).putExtra("type", type);
    }

    @Test
    public void aTypeKeepsSupplyOfThatMachineAndWorkOfThatKindWithItsSynonyms() {
        LoginBean owner = member(server, "13900000001");
        machine(owner, true, "拖拉机", "LX904");
        machine(owner, false, "拖拉机", "LX1000");
        machine(owner, true, "收割机", "4LZ");
        Finding.land(owner, "旋耕");
        Finding.land(owner, "播种");
        // Of the five posts, only the tractor on offer (LX904) fits type 拖拉机. LX1000 is a demand,
        // 4LZ is a harvester and the two land posts are work.
        FindAgriculturalMachineryActivity machines = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class, typed(FindAgriculturalMachineryActivity.class, "拖拉机")).setup().get();
        awaitRows(machines, 1);
        assertEquals("型号：LX904", ((android.widget.TextView) rows(machines).get(0).findViewById(R.id.tv_model)).getText().toString());

        // 整地 keeps two rows: the land post needing 旋耕, and the tractor demand LX1000, whose work
        // type machine() sets to 旋耕. The land post needing 播种 is left out.
        FindAgriculturalWorkActivity work = Robolectric.buildActivity(FindAgriculturalWorkActivity.class, typed(FindAgriculturalWorkActivity.class, "整地")).setup().get();
        awaitRows(work, 2);
        assertTrue(notes(work).get(0).startsWith("有30亩玉米地,需要旋耕"));
        // The note is built from machine()'s fields: number 2, type 拖拉机, work 旋耕 and working hours
        // 5.
        assertEquals("需要2台拖拉机旋耕，需工作5天", notes(work).get(1));
    }

    @Test
    public void searchLooksInTheFormsFieldsAndAnEmptySearchRestoresTheList() {
        LoginBean owner = member(server, "13900000002");
        Finding.land(owner, "旋耕");
        Finding.post(owner, "土地", false, d -> {
            d.setCrops("小麦");
            d.setAgriculturalWorkType("收获");
        });
        FindAgriculturalWorkActivity work = Robolectric.buildActivity(FindAgriculturalWorkActivity.class).setup().get();
        awaitRows(work, 2);
        EditText search = work.findViewById(R.id.et_search);
        search.setText("小麦");
        // The search runs on the editor action, not on the text change. The count is checked at
        // once with no wait, so the narrowing has to happen within this call.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Only the second land post has 小麦 as its crop, so exactly one row remains.
        assertEquals(1, rows(work).size());
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, rows(work).size());
    }

    @Test
    public void theLabourListSplitsSupplyFromDemandAndAReloadRepeatsNoRow() {
        LoginBean owner = member(server, "13900000003");
        people(owner, true, "打药");
        people(owner, false, "收获");
        // A second member logs in, so the viewer is not the poster; a favourite on one's own post
        // is refused, as the last-but-one test shows.
        member(server, "13900000004");
        FindFindPersonnelActivity list = Robolectric.buildActivity(FindFindPersonnelActivity.class).setup().get();
        awaitRows(list, 1);
        assertTrue(notes(list).get(0).endsWith("有3人，可以打药"));
        // The tab switch is checked without waiting, so the demand row must already be held by the
        // list.
        list.findViewById(R.id.tv_demand).performClick();
        assertTrue(notes(list).get(0).endsWith("需要3人收获"));

        rows(list).get(0).findViewById(R.id.frg_machine_directory_collection_cbx).performClick();
        // Two queries means the first load plus the reload that follows the favourite; the tab
        // clicks asked for nothing.
        await("the favourite is kept and the list reloaded", () -> count(server.log(), QUERY) == 2);
        settle();
        list.findViewById(R.id.tv_supply).performClick();
        // After the reload has settled, the supply tab still has exactly one row, so reloading
        // replaced the rows instead of appending to them.
        assertEquals(1, rows(list).size());
    }

    @Test
    public void loadingMoreStopsAtTheEndUntilTheNextRefresh() {
        LoginBean owner = member(server, "13900000005");
        Finding.land(owner, "旋耕");
        FindAgriculturalWorkActivity list = Robolectric.buildActivity(FindAgriculturalWorkActivity.class).setup().get();
        awaitRows(list, 1);
        settle();
        // The baseline is taken only after settle, so the first load's query is already in the
        // log.
        long asked = count(server.log(), QUERY);
        // A negative dy pulls upwards, which loads more; it adds exactly one query.
        pull(list, -400);
        await("the next page is asked for", () -> count(server.log(), QUERY) == asked + 1);
        settle();
        pull(list, -400);
        settle();
        // With one post, the single page ends the list, so a second load-more sends nothing and
        // the count stays at asked + 1.
        assertEquals("past the end no page is asked for", asked + 1, count(server.log(), QUERY));

        // A pull down refreshes and sends a query (asked + 2). Load-more then works again and
        // sends one more (asked + 3).
        pull(list, 400);
        await("a refresh asks again", () -> count(server.log(), QUERY) == asked + 2);
        settle();
        pull(list, -400);
        await("after a refresh more can be loaded", () -> count(server.log(), QUERY) == asked + 3);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        LoginBean me = member(server, "13900000011");
        people(me, true, "打药");
        FindFindOwnPersonnelActivity list = Robolectric.buildActivity(FindFindOwnPersonnelActivity.class).setup().get();
        awaitRows(list, 1);
        List<String> pages = new CopyOnWriteArrayList<>();
        // The replaced route records the page it was asked for and fails every time with the
        // message 服务繁忙, which the screen shows as a toast.
        server.route("jzy/querySupplyDemandPublish", p -> {
            pages.add(p.get("page").getAsString());
            throw new StubServer.Fail("服务繁忙");
        });
        pull(list, -400);
        await("the failure is shown", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        pull(list, -400);
        await("more is asked for again", () -> pages.size() == 2);
        // Both attempts ask for page "2", so a failed page is not counted as loaded and the next
        // pull repeats it.
        assertEquals(List.of("2", "2"), pages);
    }

    @Test
    public void aWorkTypeTabStaysAppliedAfterARefresh() {
        LoginBean me = member(server, "13900000012");
        Finding.land(me, "播种");
        Finding.land(me, "收获");
        FindOwnAgriculturalWorkActivity list = Robolectric.buildActivity(FindOwnAgriculturalWorkActivity.class).setup().get();
        awaitRows(list, 2);
        // rows lays out the chip bar the same way it lays out the list; index 2 of the bar is the
        // 播种 chip.
        rows(list, R.id.horizontal_sliding_menu_view).get(2).performClick(); // 播种
        awaitRows(list, 1);
        // Counting from here checks that the refresh sends a query, and settle lets its answer
        // land before the rows are counted.
        long asked = count(server.log(), QUERY);
        pull(list, 400);
        await("a refresh asks again", () -> count(server.log(), QUERY) == asked + 1);
        settle();
        assertEquals(1, rows(list).size());
        // Of the two land posts, only the one needing 播种 survives the refresh, because the tab
        // filter is applied again to the new rows.
        assertTrue(notes(list).get(0).contains("需要播种"));
    }

    @Test
    public void aPostWhoseDetailsDoNotParseIsNotListed() {
        LoginBean me = member(server, "13900000009");
        land(me, "旋耕");
        // This post skips the Finding helpers, so its detail is the cut-off JSON text {"baseArea":
        // rather than Gson output.
        SupplyAndDemandReleaseBean broken = new SupplyAndDemandReleaseBean();
        broken.setCategory("土地");
        broken.setMid(me.getId());
        broken.setDetail("{\"baseArea\":");
        Api.getInstance().service.supplyAndDemandRelease(broken).blockingFirst();
        FindOwnAgriculturalWorkActivity mine = Robolectric.buildActivity(FindOwnAgriculturalWorkActivity.class).setup().get();
        awaitRows(mine, 1);
        settle();
        // Checked again after settle, so a late row from the broken post would also be caught;
        // only the valid land post is listed.
        assertEquals(1, rows(mine).size());
    }

    @Test
    public void openingAPostMarksItReadAndARefusedFavouriteShowsTheServersReason() {
        LoginBean owner = member(server, "13900000006");
        SupplyAndDemandReleaseBean post = machine(owner, true, "拖拉机", "LX904");
        // The second member logs in last and becomes the viewer, for whom the post is still
        // unread.
        member(server, "13900000007");
        FindAgriculturalMachineryActivity list = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(list, 1);
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.iv_unread).getVisibility());
        rows(list).get(0).findViewById(R.id.frg_machine_directory_collection_cbx).performClick();
        await("the favourite is kept", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The intent carries the post as it was returned at creation, before the favourite made
        // from the list. So the details screen offers the favourite again, and the server answers
        // the repeat with 已收藏.
        Intent stale = new Intent(RuntimeEnvironment.getApplication(), FindAgriculturalMachineryDetailActivity.class).putExtra("data", post);
        FindAgriculturalMachineryDetailActivity detail = Robolectric.buildActivity(FindAgriculturalMachineryDetailActivity.class, stale).setup().get();
        detail.findViewById(R.id.frg_machine_directory_collection_cbx).performClick();
        await("the server refuses a second favourite", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        FindAgriculturalMachineryActivity again = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(again, 1);
        settle();
        // A fresh list of the same posts now shows the unread mark as GONE, because opening the
        // details marked the post as read.
        assertEquals(View.GONE, rows(again).get(0).findViewById(R.id.iv_unread).getVisibility());
    }

    @Test
    public void onesOwnPostIsNoFavouriteAndALoggedOutPersonIsSentToLogin() {
        LoginBean owner = member(server, "13900000008");
        SupplyAndDemandReleaseBean post = machine(owner, true, "拖拉机", "LX904");
        FindAgriculturalMachineryActivity list = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(list, 1);
        // The log size is noted so that the refused favourite can be shown to send no request at
        // all.
        int requests = server.log().size();
        rows(list).get(0).findViewById(R.id.frg_machine_directory_collection_cbx).performClick();
        assertEquals("不能收藏自己", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log().size());

        // Clearing the "user_login" preferences logs the member out before the next screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0).edit().clear().commit();
        FindFindPersonnelActivity out = Robolectric.buildActivity(FindFindPersonnelActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        // Both details screens redirect to LoginActivity. After settle, no request for a single
        // post by id appears in the log.
        for (Class<? extends Activity> details : List.of(FindAgriculturalMachineryDetailActivity.class, FindAgriculturalWorkDetailActivity.class)) {
            Activity detail = Robolectric.buildActivity(details, new Intent(RuntimeEnvironment.getApplication(), details).putExtra("data", post)).setup().get();
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        settle();
        assertTrue(server.log().stream().noneMatch(line -> line.contains("querySupplyDemandPublishById")));
    }

    @Test
    public void anEmptyReviewIsRefusedAndNothingIsSent() {
        LoginBean owner = member(server, "13900000009");
        SupplyAndDemandReleaseBean post = machine(owner, true, "拖拉机", "LX904");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("data", post);
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        // As at the favourite check, a log size that does not change proves that the refused
        // review sent nothing.
        int requests = server.log().size();
        evaluate.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log().size());
        assertTrue(server.store("evaluates").isEmpty());
    }
}
