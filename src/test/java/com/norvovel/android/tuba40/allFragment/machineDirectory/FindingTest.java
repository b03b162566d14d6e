/*
 * Walks the finding screens end to end under Robolectric against a stub server. Each test seeds
 * members and posts with the Finding helpers and acts on the screens by clicks, text or pulls. It
 * follows navigation by taking the next started intent with next and opening exactly that intent
 * with open, so each screen gets the extras its predecessor put. Results are read from view text,
 * toasts and the server's stores: collects, evaluates, members and supplyDemand. The signing test
 * receives its EventBus event in SignCatcher, registered before the click and unregistered after
 * it.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.awaitRows;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.machine;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.member;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.notes;
import static com.norvovel.android.tuba40.allFragment.machineDirectory.Finding.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.EvaluateActivity;
import com.norvovel.android.tuba40.allActivity.EvaluateDetailsActivity;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.SPUtils;
import com.norvovel.android.tuba40.utils.XMarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * The finding jobs, each through its real screens against the stub server: the type grids, the
 * lists, a post's details with its favourite, reviews, call, sign, my posts and a machine owner's
 * details.
 */
@RunWith(RobolectricTestRunner.class)
public class FindingTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * started screens in order. If nothing was started, it returns null and the class check
     * throws.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the screen with the given intent and runs it through setup(), so its first requests
     * are already sent.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aTileOfTheTypeGridOpensItsListFilteredAndTheMarqueeOpensAll() {
        LoginBean owner = member(server, "13800000001");
        machine(owner, true, "拖拉机", "LX904");
        machine(owner, true, "收割机", "4LZ");
        Finding.land(owner, "旋耕");
        FindAgriculturalAllTypeActivity grid = Robolectric.buildActivity(FindAgriculturalAllTypeActivity.class).setup().get();
        XMarqueeView marquee = grid.findViewById(R.id.mv_home_announcement);
        // Two children are the two machine supply posts; the land post does not appear on the
        // machinery marquee.
        await("the marquee shows both supply posts", () -> marquee.getChildCount() == 2);
        // Child 1 is the tractor post, and its text uses machine()'s number 2 and working hours 5.
        assertTrue(((TextView) marquee.getChildAt(1)).getText().toString().startsWith("有2台拖拉机供应，可工作5天"));

        // Tile index 3 is the 收割机 tile, and its intent carries that type as the "type" extra.
        rows(grid, R.id.rv_all_type).get(3).performClick(); // 收割机
        Intent tile = next(grid, FindAgriculturalMachineryActivity.class);
        assertEquals("收割机", tile.getStringExtra("type"));
        FindAgriculturalMachineryActivity list = open(FindAgriculturalMachineryActivity.class, tile);
        awaitRows(list, 1);
        assertEquals("有2台收割机供应，可工作5天", notes(list).get(0));

        marquee.getChildAt(0).performClick();
        // A marquee entry opens the unfiltered list, passing the type "all" rather than the post's
        // own type.
        assertEquals("all", next(grid, FindAgriculturalMachineryActivity.class).getStringExtra("type"));
        FindAgriculturalWorkAllTypeActivity work = Robolectric.buildActivity(FindAgriculturalWorkAllTypeActivity.class).setup().get();
        XMarqueeView works = work.findViewById(R.id.mv_home_announcement);
        await("the work marquee shows the land post", () -> works.getChildCount() == 1);
        works.getChildAt(0).performClick();
        assertEquals("all", next(work, FindAgriculturalWorkActivity.class).getStringExtra("type"));
    }

    @Test
    public void theMachineryListLoadsWithChipsSearchesAndRefreshes() {
        LoginBean owner = member(server, "13800000002");
        machine(owner, true, "拖拉机", "LX904");
        machine(owner, true, "植保机", "3WP");
        FindAgriculturalMachineryActivity list = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(list, 2);
        HorizontalSlidingMenuView chips = list.findViewById(R.id.horizontal_sliding_menu_view);
        // Nine chips: 全部 at index 0 and eight machinery types after it.
        assertEquals("全部 and the eight machinery categories", 9, chips.getAdapter().getItemCount());
        // The list narrows at once to the 植保机 post when its chip is clicked.
        rows(list, R.id.horizontal_sliding_menu_view).get(2).performClick(); // 植保机
        assertEquals(List.of("有2台植保机供应，可工作5天"), notes(list));

        EditText search = list.findViewById(R.id.et_search);
        // "LX9" matches the tractor's model LX904, and the tractor is found even though the 植保机
        // chip was picked before.
        search.setText("LX9");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, rows(list).size());
        assertTrue(notes(list).get(0).contains("拖拉机"));

        machine(owner, true, "去雄机", "QX1");
        // The 去雄机 post made after the list opened reaches the screen only through this refresh.
        Finding.pull(list, 400);
        await("the refresh brings the 植保机 row back", () -> notes(list).contains("有2台植保机供应，可工作5天"));
        // Although the new post is on the server, it stays hidden because the refresh keeps the
        // 植保机 chip's filter.
        assertTrue("the 植保机 chip stays applied", notes(list).stream().noneMatch(n -> n.contains("去雄机")));
        rows(list, R.id.horizontal_sliding_menu_view).get(0).performClick(); // 全部
        // 全部 lifts the filter, so all three machine posts show: 拖拉机, 植保机 and 去雄机.
        assertEquals(3, rows(list).size());
    }

    @Test
    public void aPostsDetailsShowItsFieldsAndItsPosterCanBeAFavourite() {
        LoginBean owner = member(server, "13800000003");
        machine(owner, true, "拖拉机", "LX904");
        // The farmer logs in after the owner and so acts as the viewer for the favourite.
        LoginBean farmer = member(server, "13800000004");
        FindAgriculturalMachineryActivity list = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(list, 1);
        rows(list).get(0).performClick();
        FindAgriculturalMachineryDetailActivity detail = open(FindAgriculturalMachineryDetailActivity.class, next(list, FindAgriculturalMachineryDetailActivity.class));
        assertEquals("型号：LX904", ((TextView) detail.findViewById(R.id.tv_model)).getText().toString());
        assertEquals("有2台拖拉机供应，可工作5天", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());

        detail.findViewById(R.id.frg_machine_directory_collection_cbx).performClick();
        await("the favourite is kept", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite stores the viewer's id as mid and the poster's sid as bizId, not the
        // post's id.
        assertEquals(farmer.getId(), server.store("collects").get(0).get("mid").getAsString());
        assertEquals(String.valueOf(owner.getSid()), server.store("collects").get(0).get("bizId").getAsString());
        detail.findViewById(R.id.frg_machine_directory_collection_cbx).performClick();
        // A second click on the same box removes the favourite, leaving the collects store empty.
        await("the favourite is dropped", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store("collects").isEmpty());
    }

    @Test
    public void aReviewOfAPosterIsSentAndListedAmongTheReviewsOfThem() {
        LoginBean owner = member(server, "13800000005");
        machine(owner, true, "拖拉机", "LX904");
        // A second member logs in, so the review comes from someone other than the poster.
        member(server, "13800000006");
        FindAgriculturalMachineryActivity list = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(list, 1);
        rows(list).get(0).findViewById(R.id.frg_evaluate).performClick();
        EvaluateActivity evaluate = open(EvaluateActivity.class, next(list, EvaluateActivity.class));
        ((CheckBox) evaluate.findViewById(R.id.cb_1)).setChecked(true);
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("准时到，干活细");
        evaluate.findViewById(R.id.tv_right).performClick();
        // The screen finishes once the server has accepted the review, so isFinishing shows that
        // it was sent.
        await("the review is sent", evaluate::isFinishing);
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());

        // Switching the login to the owner makes EvaluateDetailsActivity list the reviews about
        // them.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(owner);
        EvaluateDetailsActivity mine = Robolectric.buildActivity(EvaluateDetailsActivity.class).setup().get();
        await("the review of me is listed", () -> rows(mine, R.id.rv_evaluate).size() == 1);
        View row = rows(mine, R.id.rv_evaluate).get(0);
        assertEquals("准时到，干活细", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The reviewer is shown by their mobile, 13800000006.
        assertEquals("13800000006", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
        // Checking cb_1 is stored as the rating 非常好.
        assertEquals("非常好", server.store("evaluates").get(0).get("type").getAsString());
    }

    @Test
    public void callDialsTheHotlineOfTheStartUpData() {
        // The hotline must be in the preferences before the screen is used, because the call
        // button dials this number.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("global_phone", "4000000001");
        LoginBean owner = member(server, "13800000007");
        Finding.people(owner, true, "打药");
        FindFindPersonnelActivity list = Robolectric.buildActivity(FindFindPersonnelActivity.class).setup().get();
        awaitRows(list, 1);
        rows(list).get(0).findViewById(R.id.item_machine_directory_call_tv).performClick();
        // The dial intent is read from the application's shadow rather than the list activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());
    }

    @Test
    public void signingFromAPostAsksTheMainScreenForTheSigningPageWithThePost() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("global_phone", "4000000001");
        LoginBean owner = member(server, "13800000008");
        SupplyAndDemandReleaseBean post = machine(owner, true, "拖拉机", "LX904");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindAgriculturalMachineryDetailActivity.class).putExtra("data", post);
        FindAgriculturalMachineryDetailActivity detail = open(FindAgriculturalMachineryDetailActivity.class, intent);
        // The catcher registers in its constructor, so it must be created before the click to
        // receive the event.
        SignCatcher signs = new SignCatcher();
        detail.findViewById(R.id.item_machine_directory_work_sigin_tv).performClick();
        // A @Subscribe method with the default posting thread mode receives the event during
        // performClick itself, so unregistering here loses nothing. It also keeps the catcher off
        // the default EventBus for later tests.
        EventBus.getDefault().unregister(signs);
        // The event asks for main-screen index 2, carries the hotline from the preferences and
        // gives the poster's mobile as the name.
        assertEquals(2, signs.event.getIndex());
        assertEquals("4000000001", signs.event.getPhone());
        assertEquals("13800000008", signs.event.getName());
        // The post's id is also saved under sing_SupplyAndDemandReleaseBean_Id for the signing
        // page to read.
        assertEquals(post.getId(), SpUtil2.init(detail).readString("sing_SupplyAndDemandReleaseBean_Id"));
    }

    @Test
    public void myPostsOpenTheListsOfMyOwnPosts() {
        LoginBean other = member(server, "13800000009");
        machine(other, true, "拖拉机", "X1");
        // "me" logs in last, so the own-post lists are for this member only.
        LoginBean me = member(server, "13800000010");
        machine(me, true, "收割机", "4LZ");
        ActivitySelectMyPosts posts = Robolectric.buildActivity(ActivitySelectMyPosts.class).setup().get();
        // Each button's intent is taken in the order the buttons were clicked.
        posts.findViewById(R.id.tv_my_work).performClick();
        next(posts, FindOwnAgriculturalWorkActivity.class);
        posts.findViewById(R.id.tv_my_personnel).performClick();
        next(posts, FindFindOwnPersonnelActivity.class);
        posts.findViewById(R.id.tv_my_machinery).performClick();
        FindOwnAgriculturalMachineryActivity mine = open(FindOwnAgriculturalMachineryActivity.class, next(posts, FindOwnAgriculturalMachineryActivity.class));
        // Only my harvester post appears; the other member's tractor X1 is absent.
        awaitRows(mine, 1);
        assertEquals("有2台收割机供应，可工作5天", notes(mine).get(0));
        assertEquals("已发布", ((TextView) rows(mine).get(0).findViewById(R.id.tv_statue)).getText().toString());
        assertEquals(View.VISIBLE, rows(mine).get(0).findViewById(R.id.tv_working_hours).getVisibility());
    }

    @Test
    public void anOwnersMachineDetailsFromTheListAndTheOwnersOwnActions() {
        LoginBean owner = member(server, "13800000011");
        machine(owner, true, "拖拉机", "LX904");
        member(server, "13800000012");
        FindAgriculturalMachineryActivity list = Robolectric.buildActivity(FindAgriculturalMachineryActivity.class).setup().get();
        awaitRows(list, 1);
        // The poster's avatar, not the row itself, opens the owner's details screen.
        rows(list).get(0).findViewById(R.id.item_machine_directory_avatar_iv).performClick();
        MachineDirectoryDetailsActivity other = open(MachineDirectoryDetailsActivity.class, next(list, MachineDirectoryDetailsActivity.class));
        LinearLayout machines = other.findViewById(R.id.ll_machines);
        // The owner has one machine post, so the details screen shows one machine view.
        await("the owner's machines are shown", () -> machines.getChildCount() == 1);
        assertEquals("13800000011", ((TextView) other.findViewById(R.id.tv_phone)).getText().toString());
        other.findViewById(R.id.cb_collect).performClick();
        await("the owner is a favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(owner);
        // The extras open the details in editable self mode for the owner's own sid.
        Intent self = new Intent(RuntimeEnvironment.getApplication(), MachineDirectoryDetailsActivity.class)
                .putExtra("details_in_type", "3").putExtra("id", "" + owner.getSid()).putExtra("isSelf", true).putExtra("isEdit", true);
        MachineDirectoryDetailsActivity mine = open(MachineDirectoryDetailsActivity.class, self);
        CheckBox showPhone = mine.findViewById(R.id.cb_show_phone);
        // The box becomes checked once the owner's details have loaded, so showing the phone is
        // the starting state.
        await("the owner's details are shown", () -> showPhone.isChecked());
        showPhone.performClick();
        await("the phone is hidden from others", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unchecking the box saves showPhone as "NO" on the owner's member record.
        assertEquals("NO", server.store("members").get(0).get("showPhone").getAsString());
        LinearLayout own = mine.findViewById(R.id.ll_machines);
        own.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deleting removes the only machine view, and the server's supplyDemand store ends up
        // empty too.
        await("the machine is deleted", () -> own.getChildCount() == 0);
        assertTrue(server.store("supplyDemand").isEmpty());
    }

    /**
     * EventBus finds subscriber methods by reflection and requires them to be public, so onSign is
     * public.
     */
    public static class SignCatcher {
        /**
         * Stays null until a MainEventBean is posted, so the asserts throw NullPointerException if
         * the click posted nothing.
         */
        MainEventBean event;

        SignCatcher() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onSign(MainEventBean event) {
            this.event = event;
        }
    }
}
