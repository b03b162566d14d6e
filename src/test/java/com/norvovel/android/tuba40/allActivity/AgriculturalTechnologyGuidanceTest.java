/*
 * Covers technical guidance against the stub server: a logged-in member taps a topic tile, fills
 * the application form that opens, and submits it. The first test picks a photo and a video,
 * commits, then checks the stored record and what the list and detail screens show. The second
 * test restarts the server under the open form so its upload token is no longer known. It checks
 * that the upload is refused, that a commit without a description is stopped before any request,
 * and that the later commit carries no photo. formFor holds the grid-to-form steps both tests
 * share.
 */
package com.norvovel.android.tuba40.allActivity;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allFragment.machineDirectory.AgriculturalTechnologyGuidanceAllTypeActivity;
import com.norvovel.android.tuba40.api.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Technical guidance: an application for a topic with a photo and a video uploaded through Qiniu,
 * listed and opened; a refused upload sends no photo; a form without its description sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AgriculturalTechnologyGuidanceTest {

    private StubServer server;

    @Before
    public void startServer() {
        // A fresh server per test means its stores start empty, which lets the tests read get(0)
        // and isEmpty() directly.
        server = TestUtil.startServer();
        Publishing.agree();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The form for the topic of the grid's tile, once its upload token has come. */
    private ApplicationAgriculturalTechnologyGuidanceActivity formFor(int tile) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // tile has to be among the rows bound by setup(), or the click throws.
        AgriculturalTechnologyGuidanceAllTypeActivity grid = Robolectric.buildActivity(AgriculturalTechnologyGuidanceAllTypeActivity.class).setup().get();
        ((RecyclerView) grid.findViewById(R.id.rv_all_type)).findViewHolderForAdapterPosition(tile).itemView.performClick();
        // The form is built from the intent the tile started, so whatever the grid put there, such
        // as the topic shown in tv_title, reaches the form.
        ApplicationAgriculturalTechnologyGuidanceActivity form = Robolectric.buildActivity(
                ApplicationAgriculturalTechnologyGuidanceActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        // The token is awaited before anything is picked, so later picks have a token to upload
        // with.
        Publishing.awaitSet(form, "qiniuToken");
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_username, "李四");
        type(root, R.id.et_phone, "13900000005");
        return form;
    }

    @Test
    public void anApplicationWithAPhotoIsStoredListedAndOpened() {
        // Each test registers its own mobile number, so the SMS code read from the server log
        // belongs to that registration.
        Publishing.login(server, "13900000005");
        ApplicationAgriculturalTechnologyGuidanceActivity form = formFor(2);
        assertEquals("植物保健", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        type(form.getWindow().getDecorView(), R.id.et_notes, "叶片发黄");
        // Each pick is followed by awaitSet so the upload's URL is in the form before the next
        // pick or the commit; pick also spaces taps at least 850 ms apart.
        Publishing.pick(form, R.id.ll_select_pic, Publishing.media("leaf.jpg", "a yellow leaf"));
        Publishing.awaitSet(form, "picString");
        Publishing.pick(form, R.id.ll_select_video, Publishing.media("field.mp4", "a video"));
        Publishing.awaitSet(form, "videosString");
        form.findViewById(R.id.bt_commit).performClick();
        // The form finishing is the sign that the commit went through; await fails after 200
        // rounds of 25 ms, about 5 s.
        await("the application finishes the form", form::isFinishing);

        JsonObject stored = server.store("agTechGuides").get(0);
        assertEquals("植物保健", stored.get("project").getAsString());
        // detail is JSON carried as a string inside the stored record, so it is parsed a second
        // time.
        JsonObject detail = JsonParser.parseString(stored.get("detail").getAsString()).getAsJsonObject();
        assertEquals("叶片发黄", detail.get("note").getAsString());
        // Uploaded media are served from the stub server's base URL under media/photo_ and
        // media/video_.
        assertTrue(detail.get("pics").getAsString().startsWith(Api.serverUrl() + "media/photo_"));
        assertTrue(detail.get("videos").getAsString().startsWith(Api.serverUrl() + "media/video_"));

        OwnAgriculturalTechnologyGuidanceActivity list = Robolectric.buildActivity(OwnAgriculturalTechnologyGuidanceActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_agricultural_technology_guidance);
        // Requires both one item and a bound holder for it, because the count can change before
        // the row is laid out and clicked.
        await("the list shows the application", () -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all).performClick();
        AgriculturalTechnologyGuidanceDetailActivity page = Robolectric.buildActivity(
                AgriculturalTechnologyGuidanceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail page shows the note behind a fixed label, so the whole text is compared.
        assertEquals("具体情况：叶片发黄", ((TextView) page.findViewById(R.id.tv_note)).getText().toString());
        assertEquals("申请中", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());
        // One uploaded photo must give exactly one child view in ll_pics.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.ll_pics)).getChildCount());
    }

    @Test
    public void aRefusedUploadSendsNoPhotoAndAMissingDescriptionSendsNothing() {
        Publishing.login(server, "13900000006");
        ApplicationAgriculturalTechnologyGuidanceActivity form = formFor(0);
        // the upload host no longer knows the token the form holds: a server that started afresh
        server.stop();
        // Restarting the server drops every token it had issued, so the token the form still holds
        // gets the 401 awaited next.
        server = TestUtil.startServer();
        Publishing.pick(form, R.id.ll_select_pic, Publishing.media("soil.jpg", "dry soil"));
        await("the upload is refused", () -> server.log().contains("POST /qiniu/upload -> 401"));

        // Nothing is sent when the description is missing, so the toast, the empty store and the
        // open form can all be checked right away without waiting.
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入具体情况", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store("agTechGuides").isEmpty());
        assertFalse(form.isFinishing());

        // With the description typed the commit goes through, but the refused upload never set
        // picString, so pics is stored as an empty string and the uploads store stays empty.
        type(form.getWindow().getDecorView(), R.id.et_notes, "土壤板结");
        form.findViewById(R.id.bt_commit).performClick();
        await("the application finishes the form", form::isFinishing);
        JsonObject detail = JsonParser.parseString(server.store("agTechGuides").get(0).get("detail").getAsString()).getAsJsonObject();
        assertEquals("", detail.get("pics").getAsString());
        assertTrue(server.store("uploads").isEmpty());
    }
}
