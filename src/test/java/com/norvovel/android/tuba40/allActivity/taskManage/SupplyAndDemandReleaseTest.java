/*
 * Fills the supply-and-demand forms in Robolectric against a stub server, presses release and
 * checks the post the server stored. It then reads the post back through the same presenter call
 * the list screens use. Each test starts a fresh server and calls `Publishing.agree()` before it
 * logs a member in and builds a form. Picker screens opened for a result are built from the intent
 * the form started, and their result is fed back through the form's shadow. The shared helpers
 * drive those pickers, the date dialog and the read-back.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.Publishing;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseLandSelectTypeActivity;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePersonSelectTypeActivity;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.api.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/**
 * Supply and demand posts: a land post with its pickers and a photo, and a labour demand with its
 * pickers, reach the server and come back in the list of the member's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyAndDemandReleaseTest {

    /**
     * A new stub server is started before each test and stopped after it, so `store(...)` only
     * ever holds what the current test posted.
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

    /** The post's form fields, read from its "detail" as the lists read them. */
    private static SupplyAndDemandReleaseDetailsBean detailOf(SupplyAndDemandReleaseBean post) {
        // The server keeps the form fields as a JSON string inside the post, so this second parse
        // is needed to reach them; the land test checks for crops inside that string.
        return new Gson().fromJson(post.getDetail(), SupplyAndDemandReleaseDetailsBean.class);
    }

    /** The member's posts as the lists ask for them (jzy/querySupplyDemandPublish). */
    private List<SupplyAndDemandReleaseBean> postsOf(String mid) {
        List<SupplyAndDemandReleaseBean> posts = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous view only collects the success list; loading and error callbacks are
        // ignored, so a failed request shows up only as the await below giving up.
        new SupplyAndDemandReleasePresenter(new SupplyAndDemandReleaseView() {
            public void requestSupplyAndDemandReleaseSuccess(List<SupplyAndDemandReleaseBean> list) {
                posts.addAll(list);
            }

            public void showLoading(String msg) {
            }

            public void stopLoading() {
            }

            public void showErrorTip(String msg) {
            }
        }).requestSupplyAndDemandRelease(mid, mid, 1, 10, "", "");
        // Waits until at least one post arrives, so this helper is only used after something has
        // been published for that member.
        await("the list answers", () -> !posts.isEmpty());
        return posts;
    }

    @Test
    public void aLandPostWithItsPhotoIsStoredAndListed() {
        LoginBean member = Publishing.login(server, "13900000001");
        SupplyAndDemandReleaseLandActivity form = Robolectric.buildActivity(SupplyAndDemandReleaseLandActivity.class).setup().get();
        // The form must have its `mToken` before release can send anything, so every publishing
        // test waits for it first.
        Publishing.awaitSet(form, "mToken");

        form.findViewById(R.id.cb_fbgy).performClick();
        type(form.getWindow().getDecorView(), R.id.et_base_area, "120");
        form.findViewById(R.id.et_crops).performClick();
        ShadowActivity shadow = shadowOf(form);
        // Tapping the crops field starts the type picker for a result; the picker is then built
        // from that same intent, so it gets whatever extras the form passed.
        Intent crops = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SupplyAndDemandReleaseLandSelectTypeActivity.class.getName(), crops.getComponent().getClassName());
        SupplyAndDemandReleaseLandSelectTypeActivity picker = Robolectric.buildActivity(SupplyAndDemandReleaseLandSelectTypeActivity.class, crops).setup().get();
        picker.findViewById(R.id.cb_2).performClick();
        // Feeding the picker's result intent back to the form stands in for the picker finishing;
        // the crops value later stored comes from this result.
        shadow.receiveResult(crops, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        form.findViewById(R.id.tv_agricultural_work_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        type(form.getWindow().getDecorView(), R.id.et_working_hours, "3");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is used because the tractor test shows that the date dialog refuses today.
        pickDate(form, tomorrow);

        Publishing.pick(form, R.id.ll_select_pic, Publishing.media("field.jpg", "a photo of the field"));
        // Release waits until the photo has produced `picString`; pressing release earlier would
        // not carry the upload's address.
        Publishing.awaitSet(form, "picString");
        form.findViewById(R.id.bt_release).performClick();
        await("publishing finishes the form", form::isFinishing);

        List<JsonObject> stored = server.store("supplyDemand");
        assertEquals(1, stored.size());
        JsonObject post = stored.get(0);
        assertEquals(member.getId(), post.get("mid").getAsString());
        assertEquals("土地", post.get("category").getAsString());
        assertEquals("发布供应", post.get("type").getAsString());
        // `pics` is a comma-separated string, and its first entry must be an address on the
        // server's `cdn/photo_` path.
        String photo = post.get("pics").getAsString().split(",")[0];
        assertTrue(photo, photo.startsWith(Api.serverUrl() + "cdn/photo_"));
        // The uploaded bytes must match the picked media's content, which shows the file itself
        // went up and not only a name.
        assertEquals("a photo of the field", new String(StubServer.fileBytes(server.store("uploads").get(0))));
        assertTrue(post.get("detail").getAsString(), post.get("detail").getAsString().contains("\"crops\":\"小麦\""));

        SupplyAndDemandReleaseBean listed = postsOf(member.getId()).get(0);
        assertEquals(post.get("id").getAsString(), listed.getId());
        SupplyAndDemandReleaseDetailsBean listedDetail = detailOf(listed);
        assertEquals("犁地", listedDetail.getAgriculturalWorkType());
        // `Calendar.MONTH` counts from zero, so one is added: a month index of 4 must appear as 5
        // between the slashes, with no zero padding.
        assertEquals(tomorrow.get(Calendar.YEAR) + "/" + (tomorrow.get(Calendar.MONTH) + 1) + "/" + tomorrow.get(Calendar.DAY_OF_MONTH),
                listedDetail.getTimeOn());
        assertTrue(listedDetail.isSupply());
    }

    @Test
    public void aPhotoTakenBackIsNotPublished() {
        Publishing.login(server, "13900000003");
        SupplyAndDemandReleaseLandActivity form = Robolectric.buildActivity(SupplyAndDemandReleaseLandActivity.class).setup().get();
        Publishing.awaitSet(form, "mToken");
        Publishing.pick(form, R.id.ll_select_pic, Publishing.media("fence.jpg", "a photo taken back"));
        Publishing.awaitSet(form, "picString");
        GridView grid = form.findViewById(R.id.act_machine_diretory_add_view_gv);
        // The grid's cell 0 is rebuilt through the adapter so that its delete control can be
        // clicked; this takes back the only photo.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.picture_or_video_delete).performClick();

        // the fields the pickers fill (the case above drives them) are filled as they fill them
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_base_area, "80");
        type(root, R.id.et_crops, "玉米");
        type(root, R.id.tv_agricultural_work_type, "旋耕");
        type(root, R.id.et_working_hours, "2");
        // The date is typed as text in year/month/day form, which bypasses the dialog and its
        // today check.
        type(root, R.id.et_time_on, "2030/5/1");
        form.findViewById(R.id.bt_release).performClick();
        await("publishing finishes the form", form::isFinishing);
        // With the photo taken back, the stored `pics` is an empty string rather than the removed
        // upload's address.
        assertEquals("", server.store("supplyDemand").get(0).get("pics").getAsString());
    }

    /** Opens the picker of the field, waits for its list and picks the item at the position. */
    private static void choose(Activity form, int field, int position) {
        // Pending main-thread work, such as a previous picker's result, must run before the next
        // field is tapped, or the tap could see stale form state.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(field).performClick();
        ShadowActivity shadow = shadowOf(form);
        Intent open = shadow.getNextStartedActivityForResult().intent;
        SelectItemActivity picker = Robolectric.buildActivity(SelectItemActivity.class, open).setup().get();
        ListView items = picker.findViewById(R.id.lv_items);
        // The picker fills its list asynchronously, so it waits until the list has more items than
        // the position to pick.
        await("the picker's list arrives", () -> items.getAdapter().getCount() > position);
        // The clicked view is taken from the adapter so the click carries a real row, as a user's
        // tap would.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadow.receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static void pickDate(Activity form, Calendar day) {
        form.findViewById(R.id.et_time_on).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog.updateDate` also counts months from zero, so the calendar's fields
        // pass through unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handling is posted to the main looper, so it must be idled before
        // the caller checks the field or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMachineryListsFollowTheTypeChosenAndATractorDemandNeedsItsWorkAndALaterDay() {
        LoginBean member = Publishing.login(server, "13900000008");
        SupplyAndDemandReleaseAgriculturalActivity form = Robolectric.buildActivity(SupplyAndDemandReleaseAgriculturalActivity.class).setup().get();
        form.findViewById(R.id.et_brand).performClick();
        // Tapping brand before a type is chosen is refused, which shows that the brand list
        // depends on the type.
        assertEquals("请选择农机类别", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.et_type, 0);
        assertEquals("拖拉机", ((TextView) form.findViewById(R.id.et_type)).getText().toString());
        // Choosing the first type shows the work-type row, and the release below is refused while
        // that row is empty.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_agricultural_work_type).getVisibility());
        choose(form, R.id.et_brand, 1);
        choose(form, R.id.et_model, 0);
        assertEquals("M1104-D", ((TextView) form.findViewById(R.id.et_model)).getText().toString());
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_number, "2");
        type(root, R.id.et_working_hours, "5");
        pickDate(form, Calendar.getInstance());
        // Today is refused and the field is left blank, so only tomorrow's pick fills it.
        assertEquals("请选择今天之后的日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.et_time_on)).getText().toString());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, tomorrow);

        form.findViewById(R.id.bt_release).performClick();
        assertEquals("请输入农活类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_agricultural_work_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        form.findViewById(R.id.bt_release).performClick();
        await("publishing finishes the form", form::isFinishing);
        assertEquals(1, server.store("supplyDemand").size());
        SupplyAndDemandReleaseDetailsBean detail = detailOf(postsOf(member.getId()).get(0));
        assertEquals("雷沃", detail.getAgriculturalMachineryBrand());
        assertEquals("深松", detail.getAgriculturalWorkType());
        assertEquals("农机", server.store("supplyDemand").get(0).get("category").getAsString());
    }

    @Test
    public void aLabourDemandWithItsPickersIsStoredAndListed() {
        LoginBean member = Publishing.login(server, "13900000009");
        SupplyAndDemandReleasePersonActivity form = Robolectric.buildActivity(SupplyAndDemandReleasePersonActivity.class).setup().get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_number_of_people, "4");
        form.findViewById(R.id.et_age_range).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        form.findViewById(R.id.et_gender).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        form.findViewById(R.id.tv_agricultural_work_type).performClick();
        ShadowActivity shadow = shadowOf(form);
        Intent works = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SupplyAndDemandReleasePersonSelectTypeActivity.class.getName(), works.getComponent().getClassName());
        SupplyAndDemandReleasePersonSelectTypeActivity picker = Robolectric.buildActivity(SupplyAndDemandReleasePersonSelectTypeActivity.class, works).setup().get();
        // The person picker's third checkbox is the work type stored in the detail.
        picker.findViewById(R.id.cb_3).performClick();
        shadow.receiveResult(works, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        type(root, R.id.et_working_hours, "8");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, tomorrow);

        form.findViewById(R.id.bt_release).performClick();
        await("publishing finishes the form", form::isFinishing);
        List<JsonObject> stored = server.store("supplyDemand");
        assertEquals(1, stored.size());
        assertEquals(member.getId(), stored.get(0).get("mid").getAsString());
        assertEquals("人员", stored.get(0).get("category").getAsString());
        assertEquals("发布需求", stored.get(0).get("type").getAsString());
        SupplyAndDemandReleaseDetailsBean detail = detailOf(postsOf(member.getId()).get(0));
        // The number of people comes back as a float, so the four typed becomes 4f and is compared
        // with no tolerance.
        assertEquals(4f, detail.getNumberOfPeople(), 0f);
        assertEquals("35-50岁", detail.getAgeRange());
        assertEquals("男和女", detail.getGender());
        assertEquals("打药", detail.getAgriculturalWorkType());
        assertEquals("8", detail.getWorkingHours());
        // A labour demand is stored with the demand type, and its detail must not be marked as
        // supply.
        assertFalse(detail.isSupply());
    }
}
