/*
 * Runs the launcher under Robolectric against the stub server and agrees to the consent dialog if
 * one is showing. It then waits for the launcher to start another screen and builds that screen
 * from the started intent. Once the screen's first network answers are in, it prints every visible
 * non-empty text and draws the decor view into a PNG. Each wait sleeps in real time, because
 * answers arrive on other threads, and then runs the main looper so the work they post is handled.
 * start() owns the server for the whole run, and run() does the work.
 */
package com.norvovel.android.tuba40;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvovel.android.tuba40.allActivity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The README's start command: runs the launcher as a person would (agreeing to the consent
 * dialog) with the stub server on loopback, follows it to the screen it reaches, prints that
 * screen's texts and leaves its picture in target/start-screen.png. Not one of the tests (mvn test
 * skips it by its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server has to be up before the launcher is built, because start-up already calls it;
        // the finally block stops it whether run() returns or throws.
        StubServer server = TestUtil.startServer();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog can be null, or return a dialog already closed, when consent was
        // remembered; only a showing dialog is tapped.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("START consent dialog: agreeing");
            consent.findViewById(R.id.tv_agree).performClick();
        }
        // Waits at most 100 rounds, each sleeping 100 ms and advancing the looper clock by 100 ms,
        // so about 10 s on each clock. Advancing the clock is what delivers a delayed hand-off. If
        // nothing starts in that time, screen stays the launcher and the launcher is what gets
        // reported.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The intent names its target only as a string; asSubclass makes sure the class is
                // an Activity before it is built with that same intent, so its extras reach the
                // new screen.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
        }
        // Twenty rounds of 50 ms give the answers about one second of real time.
        for (int i = 0; i < 20; i++) { // the screen's first network answers (the home tab's weather and articles)
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("START screen reached: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist there or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START picture: target/start-screen.png");
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE ends the walk for its whole subtree,
     * so no text under a hidden parent is printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("START text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
