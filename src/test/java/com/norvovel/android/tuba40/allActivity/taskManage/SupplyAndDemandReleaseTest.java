package com.norvovel.android.tuba40.allActivity.taskManage;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.Publishing;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseLandSelectTypeActivity;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleasePresenter;
import com.norvovel.android.tuba40.allActivity.SupplyAndDemandReleaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/**
 * Supply and demand posts: a land post with its pickers and a photo reaches the server and comes
 * back in the list of the member's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyAndDemandReleaseTest {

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

    /** The member's posts as the lists ask for them (jzy/querySupplyDemandPublish). */
    private List<SupplyAndDemandReleaseBean> postsOf(String mid) {
        List<SupplyAndDemandReleaseBean> posts = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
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
        await("the list answers", () -> !posts.isEmpty());
        return posts;
    }

    @Test
    public void aLandPostWithItsPhotoIsStoredAndListed() {
        LoginBean member = Publishing.login(server, "13900000001");
        SupplyAndDemandReleaseLandActivity form = Robolectric.buildActivity(SupplyAndDemandReleaseLandActivity.class).setup().get();
        await("the upload token arrives", () -> server.log().contains("POST /app/gate/base/qiniu/getUploadToken"));
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.cb_fbgy).performClick();
        type(form.getWindow().getDecorView(), R.id.et_base_area, "120");
        form.findViewById(R.id.et_crops).performClick();
        ShadowActivity shadow = shadowOf(form);
        Intent crops = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SupplyAndDemandReleaseLandSelectTypeActivity.class.getName(), crops.getComponent().getClassName());
        SupplyAndDemandReleaseLandSelectTypeActivity picker = Robolectric.buildActivity(SupplyAndDemandReleaseLandSelectTypeActivity.class, crops).setup().get();
        picker.findViewById(R.id.cb_2).performClick();
        shadow.receiveResult(crops, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        form.findViewById(R.id.tv_agricultural_work_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        type(form.getWindow().getDecorView(), R.id.et_working_hours, "3");
        form.findViewById(R.id.et_time_on).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Publishing.pick(form, R.id.ll_select_pic, Publishing.media("field.jpg", "a photo of the field"));
        Publishing.awaitUploaded(form, "picString");
        form.findViewById(R.id.bt_release).performClick();
        await("publishing finishes the form", form::isFinishing);

        List<JsonObject> stored = server.store("supplyDemands");
        assertEquals(1, stored.size());
        JsonObject post = stored.get(0);
        assertEquals(member.getId(), post.get("mid").getAsString());
        assertEquals("土地", post.get("category").getAsString());
        assertEquals("发布供应", post.get("type").getAsString());
        String photo = post.get("pics").getAsString().split(",")[0];
        assertTrue(photo, photo.startsWith(Api.serverUrl() + "cdn/photo_"));
        assertEquals("a photo of the field", new String(StubServer.fileBytes(server.store("uploads").get(0))));
        assertTrue(post.get("detail").getAsString(), post.get("detail").getAsString().contains("\"crops\":\"小麦\""));

        SupplyAndDemandReleaseBean listed = postsOf(member.getId()).get(0);
        assertEquals(post.get("id").getAsString(), listed.getId());
        assertEquals("犁地", listed.getSupplyAndDemandReleaseDetailsBean().getAgriculturalWorkType());
        assertEquals(tomorrow.get(Calendar.YEAR) + "/" + (tomorrow.get(Calendar.MONTH) + 1) + "/" + tomorrow.get(Calendar.DAY_OF_MONTH),
                listed.getSupplyAndDemandReleaseDetailsBean().getTimeOn());
        assertTrue(listed.getSupplyAndDemandReleaseDetailsBean().isSupply());
    }
}
