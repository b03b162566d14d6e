/*
 * Covers one product end to end against the stub server. The list's release button opens the form,
 * which waits for its upload token; the test then types the fields, picks a date in the dialog,
 * uploads a photo and a video, and releases. The stored record is checked, and the restarted list
 * must show the product. Opening it shows a details page whose banner click starts a VIEW intent
 * for the video. Deleting the product removes it from the server store and from the reloaded list.
 * The list controller stays alive throughout, so the row used to open and delete belongs to the
 * same list.
 */
package com.norvovel.android.tuba40.allActivity;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.taskManage.ReleaseProductActivityDetail;
import com.norvovel.android.tuba40.api.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Products: one published with a photo, a video and the date picked, listed as the member's,
 * opened (its banner's video goes to a player) and withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * A fresh server per test, so the products store holds only what this test publishes.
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

    /**
     * Waits until the adapter exists, holds more than position items and has a bound holder at
     * that position, then returns that holder for clicks on its child views.
     */
    private static RecyclerView.ViewHolder row(ReleasepProductActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_release_product);
        await("the list shows the product", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position
                && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aProductIsPublishedListedOpenedAndWithdrawn() {
        Publishing.login(server, "13900000002");
        ActivityController<ReleasepProductActivity> controller = Robolectric.buildActivity(ReleasepProductActivity.class).setup();
        ReleasepProductActivity list = controller.get();
        list.findViewById(R.id.bt_release_product).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ReleaseProductActivityDetail.class.getName(), open.getComponent().getClassName());
        // The list is stopped while the form is in front, so restarting it later is what reloads
        // it.
        controller.pause().stop();

        ReleaseProductActivityDetail form = Robolectric.buildActivity(ReleaseProductActivityDetail.class, open).setup().get();
        // The token must be in the form before the picks, or there is nothing to upload with.
        Publishing.awaitSet(form, "qiniuToken");
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_name, "黑色地膜");
        type(root, R.id.et_price, "35");
        type(root, R.id.et_manufacturer, "丰收农膜厂");
        type(root, R.id.et_highLight, "耐老化");
        type(root, R.id.et_detail, "宽1.2米");
        // Clicking the date field opens a DatePickerDialog, which is taken as the latest dialog
        // shown.
        form.findViewById(R.id.et_manufacturerDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so 2 means March; the form stores the month plus
        // one with no zero padding, giving "2024-3-5".
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Publishing.pick(form, R.id.ll_select_pic, Publishing.media("film.jpg", "film"));
        Publishing.awaitSet(form, "picString");
        Publishing.pick(form, R.id.ll_select_video, Publishing.media("film.mp4", "a video"));
        Publishing.awaitSet(form, "videosString");
        form.findViewById(R.id.bt_release).performClick();
        await("publishing finishes the form", form::isFinishing);

        JsonObject stored = server.store("products").get(0);
        assertEquals("2024-3-5", stored.get("manufacturerDate").getAsString());
        // No category is chosen in this test, so the asserted value is the one the form sends when
        // none is picked.
        assertEquals("滴灌带", stored.get("category").getAsString());
        // Commas between entries are dropped; with one uploaded video what remains is its URL,
        // which must sit under media/video_ on the stub server and end in .mp4.
        String video = stored.get("videos").getAsString().replace(",", "");
        assertTrue(video, video.startsWith(Api.serverUrl() + "media/video_") && video.endsWith(".mp4"));

        // Restarting the list reloads it from the server, and row() waits for the answer.
        controller.restart().resume();
        RecyclerView.ViewHolder product = row(list, 0);
        assertEquals("黑色地膜", ((TextView) product.itemView.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("待审核", ((TextView) product.itemView.findViewById(R.id.tv_status)).getText().toString());

        product.itemView.findViewById(R.id.ll_wrap).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get();
        assertEquals("2024-3-5", ((TextView) page.findViewById(R.id.tv_manufacturerDate)).getText().toString());
        ViewGroup banner = page.findViewById(R.id.xbanner_view);
        // The banner fills its pages when the looper runs, so it is idled before the two children
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banner.getChildCount());
        // Every banner child is clicked, so the test does not depend on which position holds the
        // video; the started intent must then be a VIEW of the stored video URL.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
        }
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(video, player.getDataString());

        // Deletes through the row held since before the details page; the server store is awaited
        // first, then the list's reload.
        product.itemView.findViewById(R.id.tv_delete).performClick();
        await("the product is withdrawn", () -> server.store("products").isEmpty());
        RecyclerView rv = list.findViewById(R.id.rv_release_product);
        await("the list is reloaded without it", () -> rv.getAdapter().getItemCount() == 0);
    }
}
