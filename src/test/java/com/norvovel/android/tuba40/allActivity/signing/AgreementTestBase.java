/*
 * Shared setup for the agreement tests. Each test gets a stub server, a fixed media length, the
 * audio and storage permissions, and two members registered through RegisterActivity, with
 * SIGNMOBILE set to B and A logged in. Every screen opened through start is remembered and
 * destroyed after the test, newest first. The helpers drive forms, list pages and the signature
 * pad through clicks and touch events, and read results back from the server's "agreements" store
 * as JSON objects.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.smsCode;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.RegisterActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Two members registered through the app: the farmer A, who creates agreements, and B, whose
 * mobile is the platform's signing number (SIGNMOBILE, which the forms relate every agreement to).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AgreementTestBase {
    static final String A = "13911110001";
    static final String B = "13911110002";

    /**
     * farmer and other hold the user info read right after each registration; loginAs later
     * reinstates it to switch members.
     */
    StubServer server;
    LoginBean farmer;
    LoginBean other;

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        // Robolectric's player knows no media: every source lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Granted up front so that recording and writing the audio file meet no permission
        // request.
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each registration leaves the new member logged in, so B is logged in after the next line
        // until loginAs(farmer) below.
        farmer = register(A);
        other = register(B);
        SPUtils.getInstance(app()).put("SIGNMOBILE", B); // as start-up keeps the server's value
        loginAs(farmer);
    }

    /**
     * Controllers in the order they were started; tearDown walks the list backwards.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // Going backwards destroys the newest screens first, for example a signature screen before
        // the details screen that opened it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).destroy(); // no screen of this test hears the next test's events
        }
        server.stop();
    }

    /** Builds and shows the screen, to be destroyed after the test. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through its lifecycle until it is shown; the controller is
        // kept so tearDown can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Goes through the same clicks as a person would; every member gets the password "secret123".
     */
    LoginBean register(String mobile) {
        RegisterActivity register = start(RegisterActivity.class, null);
        View root = register.getWindow().getDecorView();
        type(root, R.id.register_edit_phone, mobile);
        root.findViewById(R.id.register_get_but).performClick();
        await("the SMS code is sent", () -> smsCode(server.log(), mobile) != null);
        type(root, R.id.register_edit_pcode, smsCode(server.log(), mobile));
        type(root, R.id.register_edit_pass, "secret123");
        root.findViewById(R.id.cb_agreement).performClick();
        root.findViewById(R.id.pass_register_button).performClick();
        await("registering finishes the screen", register::isFinishing);
        // Read right after registering, while the new member is the one logged in.
        return UserLoginBiz.getInstance(app()).readUserInfo();
    }

    /**
     * Switches members without the login screen by storing the saved LoginBean as the logged-in
     * user.
     */
    static void loginAs(LoginBean member) {
        UserLoginBiz.getInstance(app()).loginSuccess(member);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so the work it posts has run before the next assertion.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches only the latest toast's exact text; an earlier toast with the same text also
     * satisfies the wait.
     */
    static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the activity started last, which must be of the class, set up. */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next intent from the shadow's queue of started activities; if nothing was
        // started, next is null and the following line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /**
     * The agreements the server stores, in the order that status(index) and the tests index them.
     */
    List<JsonObject> agreements() {
        return server.store("agreements");
    }

    String status(int index) {
        return agreements().get(index).get("status").getAsString();
    }

    /** The voice form as the chooser opens it, recorded for 2 s and submitted; A is logged in. */
    void createVoiceAgreement() {
        // bizerType BUYER matches what the chooser passes when it opens this form.
        ApplyVoiceAgreedActivity form = start(ApplyVoiceAgreedActivity.class, new Intent(app(), ApplyVoiceAgreedActivity.class).putExtra("bizerType", "BUYER"));
        click(form, R.id.dialog_recording_start);
        // The timer text changes as time passes; "00:02" means two seconds have been recorded.
        await("two seconds recorded", () -> "00:02".equals(text(form, R.id.dialog_recording_timer)));
        click(form, R.id.dialog_recording_complete);
        // Written after recording completes and before submitting, so that the file exists when
        // the form is sent.
        writeRecording();
        click(form, R.id.apply_voice_agreed_sure);
        await("the form is sent and closes", form::isFinishing);
    }

    /** What the recorder wrote (Robolectric's recorder writes nothing). */
    static void writeRecording() {
        // The folder is created first, because FileOutputStream fails when the parent directory is
        // missing.
        new File(RecordService.AUDIO_FOLDER).mkdirs();
        try (FileOutputStream out = new FileOutputStream(RecordService.AUDIO_URL)) {
            out.write("#!AMR\n recorded".getBytes());
        } catch (IOException e) {
            // Turns the checked IOException into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The list of my agreements (page 0 running, 1 ended) of "my agreements", once it shows rows. */
    static RecyclerView list(SigningActivity signing, int page, int rows) {
        // Each pager child holds one page's list. The list is measured and laid out at 1000 by
        // 2000 px on every poll, so that rows for newly loaded data are created as children before
        // they are counted; only rows that fit those 2000 px count.
        ViewPager pager = signing.findViewById(R.id.frg_signing_vp_view);
        RecyclerView list = pager.getChildAt(page).findViewById(R.id.signing_child_rv);
        await("the list shows " + rows, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == rows;
        });
        return list;
    }

    /** Opens "my agreements" from Mine's entry, and the row at index of the running list (of rows). */
    <T extends Activity> T openDetails(int index, int rows, Class<T> cls) {
        // Opens a new SigningActivity each time; for example, openDetails(0, 1, ...) waits for one
        // running row and taps it.
        SigningActivity signing = start(SigningActivity.class, null);
        list(signing, 0, rows).getChildAt(index).performClick();
        return follow(signing, cls);
    }

    /** The written form with its required fields, as the chooser opens it, submitted. */
    ApplyGuaranteeActivity fillGuarantee() {
        ApplyGuaranteeActivity form = start(ApplyGuaranteeActivity.class, new Intent(app(), ApplyGuaranteeActivity.class).putExtra("bizerType", "BUYER"));
        // Waiting for the fee text means the form's first load has finished before any field is
        // typed.
        await("the fee loads", () -> "5元".equals(text(form, R.id.apply_guarantee_service_charge_tv)));
        View root = form.getWindow().getDecorView();
        type(root, R.id.apply_guarantee_crops_et, "玉米");
        type(root, R.id.apply_guarantee_num_et, "30");
        type(root, R.id.apply_guarantee_machine_price_et, "200");
        // The arrive checkbox sets the deposit's return condition, which the written-agreement
        // test later reads back as BACK_BY_REACH.
        click(form, R.id.apply_guarantee_arrive_cbx);
        return form;
    }

    void createGuaranteeAgreement() {
        ApplyGuaranteeActivity form = fillGuarantee();
        click(form, R.id.apply_guarantee_bottom_full_btn);
        await("the form is sent and closes", form::isFinishing);
    }

    /** The member signs the slot of the detail screen, which reloads. */
    void sign(Activity details, int slot) {
        // The slot's sign label only shows once the details have loaded and this member may sign.
        await("the slot can be signed", () -> "点击签字".equals(text(details, slot)));
        click(details, slot);
        AgreementSignatureActivity signature = follow(details, AgreementSignatureActivity.class);
        // The drawing view is taken as the layout's first child.
        View pad = ((ViewGroup) signature.findViewById(R.id.signature_pad_layout)).getChildAt(0);
        // A down event and then a move event draw one stroke from (10,10) to (60,40), so the pad
        // holds a signature when it is confirmed.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
        click(signature, R.id.signature_sure_tv);
        await("the signature is sent", signature::isFinishing);
    }

    static void confirmPrompt() {
        // Uses the latest AlertDialog, so the caller must have just opened a confirmation prompt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
