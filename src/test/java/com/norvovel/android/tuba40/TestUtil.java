package com.norvovel.android.tuba40;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvovel.android.tuba40.api.Api;

import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Helpers of the screen tests: waiting for network answers, typing, and reading the stub
 * server's SMS codes.
 */
public class TestUtil {

    /** Starts the stub server at the app's server setting (R.string.server_url). */
    public static StubServer startServer() {
        return StubServer.start(URI.create(Api.serverUrl()).getPort());
    }

    /** Runs the main looper until the condition holds; network answers come from io threads. */
    public static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The last code the stub server's SMS gateway sent to the mobile. */
    public static String smsCode(List<String> log, String mobile) {
        String code = null;
        for (String line : log) {
            if (line.startsWith("SMS to " + mobile + ": ")) {
                code = line.substring(("SMS to " + mobile + ": ").length());
            }
        }
        return code;
    }
}
