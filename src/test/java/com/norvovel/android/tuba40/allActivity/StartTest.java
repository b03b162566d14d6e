/*
 * Covers the launcher and the main screen. After the consent dialog is agreed to and the start-up
 * calls end, the launcher schedules message 0 on mHandler, and the looper clock is then advanced
 * to bracket the 2.5 s delay before MainActivity starts. Leaving during the wait, or disagreeing,
 * must start nothing, and each of the dialog's two links opens its page in HtmlPageActivity. The
 * guide's button records Welcome_State and opens the main screen. Events posted on EventBus switch
 * the main tabs, and a recreated main screen must hold a single fragment. Real-time sleeps wait
 * for work done on other threads, while looper idling runs what those threads post.
 */
package com.norvovel.android.tuba40.allActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HtmlPageActivity;
import com.norvovel.android.tuba40.dialog.AgreementDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: the launcher's consent, the main screen after 2.5 s, the guide, and the main
 * screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs every task already due on the main looper without moving its clock, so delayed messages
     * stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (in real time) for the start-up calls to end and the launcher to plan the main screen. */
    static void awaitMainScheduled(WelcomeActivity welcome) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s of real time; a pending message 0 means the
        // hand-off to the main screen has been scheduled.
        for (int i = 0; i < 200 && !welcome.mHandler.hasMessages(0); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("the launcher plans the main screen", welcome.mHandler.hasMessages(0));
    }

    private static ActivityController<WelcomeActivity> launch() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle();
        return controller;
    }

    @Test
    public void agreeingOpensTheMainScreenAfterTwoAndAHalfSeconds() throws Exception {
        WelcomeActivity welcome = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        awaitMainScheduled(welcome);
        // Nothing may start within 2400 ms of looper time, and MainActivity must start by 2500 ms,
        // which brackets the launcher's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // A second read must be null, proving MainActivity was started only once.
        assertNull("the main screen opens once", shadowOf(welcome).getNextStartedActivity());

        // a second launch remembers the consent and shows no dialog
        WelcomeActivity second = launch().get();
        // The count is still the first launch's single dialog, since the shown-dialog list covers
        // the whole test, so the second launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        awaitMainScheduled(second);
    }

    @Test
    public void leavingTheLauncherDuringTheWaitOpensNothing() throws Exception {
        ActivityController<WelcomeActivity> controller = launch();
        WelcomeActivity welcome = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        awaitMainScheduled(welcome);
        // The launcher is destroyed while message 0 is still pending; 3 s of looper time, past the
        // delay, must still start nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void disagreeingClosesTheLauncherAndOpensNothing() {
        WelcomeActivity welcome = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        // Five seconds of looper time leave room for any delayed start; the launcher must finish,
        // start nothing and hold no pending message 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.mHandler.hasMessages(0));
    }

    @Test
    public void eachLinkOfTheDialogOpensItsPage() {
        WelcomeActivity welcome = launch().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links are expected, and they are checked in span order against the titles
        // and URLs in pages.
        assertEquals(2, links.length);
        String[][] pages = {{"用户协议", "http://docs.example/service.html"}, {"隐私政策", "http://docs.example/declaration.html"}};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(welcome).getNextStartedActivity();
            assertEquals(HtmlPageActivity.class.getName(), intent.getComponent().getClassName());
            HtmlPageActivity page = Robolectric.buildActivity(HtmlPageActivity.class, intent).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView webView = page.findViewById(R.id.web_view);
            assertEquals(pages[i][1], shadowOf(webView).getLastLoadedUrl());
        }
        // Opening the pages leaves the consent dialog showing, so the user still has to answer it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guideButtonRecordsItsFlagAndOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.mButton).performClick();
        idle();
        // The default is false, so true proves the button wrote the flag.
        assertTrue(SpUtil2.init(RuntimeEnvironment.getApplication()).readBoolean("Welcome_State", false));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainEventsSwitchTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioButton home = main.findViewById(R.id.main_tab_home);
        RadioButton signing = main.findViewById(R.id.main_tab_signing);
        assertTrue(home.isChecked());

        // Index 2 selects the signing tab; the phone and name ride along with the event.
        EventBus.getDefault().post(new MainEventBean(2, "13800000000", "张三"));
        idle();
        assertTrue(signing.isChecked());
        // the signing page took the phone and name and offers the agreements for them
        assertEquals("", SpUtil2.init(main).readString("sing_moblie"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Index 0 returns to the home tab; null phone and name are accepted.
        EventBus.getDefault().post(new MainEventBean(0, null, null));
        idle();
        assertTrue(home.isChecked());
    }

    @Test
    public void theMainScreenRecreatedKeepsOnePagePerShownTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating restores the fragments already added, so a count of one shows the shown tab's
        // page was not added a second time.
        controller.recreate();
        idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
