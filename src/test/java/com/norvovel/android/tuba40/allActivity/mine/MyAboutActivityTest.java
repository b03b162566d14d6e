/*
 * Tests MyAboutActivity against a stub server per test. It covers the introduction loaded into the
 * AgentWebView, the version text, the dial intent, the clipboard copy and its toast, and the
 * picture view opened by a thumbnail. It also checks that eleven quick taps on the logo export the
 * log, while taps 400 ms apart export nothing. findText searches the window's view tree for the
 * report and button texts, since these tests have no view ids for them.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.just.library.AgentWebView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * 联系我们 (MyAboutActivity): the company introduction from the server, the version, the calls,
 * copying the WeChat ids, the pictures, and the hidden log export.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAboutActivityTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The first text view under the view whose text passes the test, or null. */
    static TextView findText(View view, Predicate<String> test) {
        if (view instanceof TextView && test.test(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs everything already queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheIntroductionAndVersionCallsCopiesAndShowsThePictures() {
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        AgentWebView web = about.findViewById(R.id.agent_web_view);
        // The introduction arrives asynchronously through loadDataWithBaseURL, so the test waits
        // until the shadow has recorded that call.
        await("the introduction arrives", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("示例农业服务有限公司"));
        assertEquals("公司简介", about.tv_title.getText().toString());
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.act_about_tv_version)).getText().toString());

        about.findViewById(R.id.act_my_about_ll_mobile_2).performClick();
        idle();
        // ACTION_DIAL only hands the number to the dialer as a tel: URI; no call is placed.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000002", dial.getDataString());

        about.findViewById(R.id.act_my_about_lv_weixin).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_wx_001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,请打开微信添加为好友咨询吧~", ShadowToast.getTextOfLatestToast());

        View photo = about.findViewById(R.id.photo_view);
        // A thumbnail tap shows the full picture view, and a tap on that view hides it again.
        about.findViewById(R.id.iv_3).performClick();
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        assertEquals(View.GONE, photo.getVisibility());
    }

    @Test
    public void elevenQuickTapsOnTheLogoExportTheLogAndSendingItNeedsWeChat() throws Exception {
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        View logo = about.findViewById(R.id.iv_logo);
        // No looper idling happens between these clicks, so on Robolectric's clock all eleven land
        // at the same instant.
        for (int i = 0; i < 11; i++) {
            logo.performClick();
        }
        View decor = about.getWindow().getDecorView();
        await("the export is reported", () -> findText(decor, t -> t.startsWith("路径为")) != null);
        // The report text has a three-character prefix before the path; substring(3) leaves just
        // the file path.
        File report = new File(findText(decor, t -> t.startsWith("路径为")).getText().toString().substring(3));
        assertTrue(new String(Files.readAllBytes(report.toPath()), "UTF-8").startsWith("version: 1.0\n"));

        // The send button is found by its label; sending ends in a refusal toast instead of
        // leaving the app.
        findText(decor, "去微信发送"::equals).performClick();
        idle();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsOnTheLogoWithPausesExportNothing() {
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        View logo = about.findViewById(R.id.iv_logo);
        for (int i = 0; i < 11; i++) {
            logo.performClick();
            // Moving the clock 400 ms after each tap spaces the taps out, so 11 taps take 4.4 s in
            // all and never count as one quick series.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        // The logo is still clickable and no progress text is found, which shows the export never
        // started.
        assertTrue(logo.isClickable());
        assertNull(findText(about.getWindow().getDecorView(), t -> t.startsWith("日志信息导出中")));
    }
}
