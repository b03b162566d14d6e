/*
 * Drives the account screens through real clicks against a stub server that is started for each
 * test and stopped after it. SMS codes are read from the server's request log with
 * TestUtil.smsCode. register goes through LoginActivity's register link into RegisterActivity and
 * returns the login controller in the stopped state, so a test can later replay the return to it.
 * Tests log out by clearing the "user_login" shared preferences, check login state through
 * UserLoginBiz, and catch the login event from the default EventBus with LoginEventCatcher.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.smsCode;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Accounts against the stub server: registering with the SMS code, logging in, its refusals,
 * and the password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Static, but replaced in startServer before each test and stopped after it, so each test
     * talks to its own server.
     */
    private static StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the login state the same way the app does, through UserLoginBiz.
     */
    private static boolean loggedIn() {
        return UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).detectUserLoginStatus();
    }

    /** Registers the mobile through LoginActivity's register link, as a person would. */
    private static ActivityController<LoginActivity> register(String mobile, String password) {
        // The login screen comes first so that the register screen is reached through the intent
        // its link really starts.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.login_tv_register).performClick();
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping models the login screen being covered by the register screen, so
        // restart().resume() can later replay coming back to it.
        login.pause().stop();

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        View root = register.getWindow().getDecorView();
        type(root, R.id.register_edit_phone, mobile);
        root.findViewById(R.id.register_get_but).performClick();
        // The code only appears in the log after the send request, and smsCode gives null until
        // then, so read it only once the wait passes.
        await("the SMS code is sent", () -> smsCode(server.log(), mobile) != null);
        type(root, R.id.register_edit_pcode, smsCode(server.log(), mobile));
        type(root, R.id.register_edit_pass, password);
        root.findViewById(R.id.cb_agreement).performClick();
        root.findViewById(R.id.pass_register_button).performClick();
        // The register screen finishing is taken as the sign that registration succeeded.
        await("registering finishes the screen", register::isFinishing);
        return login;
    }

    @Test
    public void registeringLogsInAndALaterLoginWorks() {
        ActivityController<LoginActivity> login = register("13911112222", "secret123");
        assertTrue(loggedIn());
        assertEquals("13911112222", UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getMobile());
        // Replays the return from registering; the assertions below expect the screen to close
        // with RESULT_OK because the user is now logged in.
        login.restart().resume();
        assertTrue("back from registering, the login screen closes", login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());

        // log out, then log in with the account just registered
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0).edit().clear().commit();
        // Created before the login click so that the event posted on success is caught; status
        // stays -1 if no event arrives.
        LoginEventCatcher events = new LoginEventCatcher();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        type(root, R.id.login_edit_phone, "13911112222");
        type(root, R.id.login_edit_pass, "secret123");
        root.findViewById(R.id.login_button).performClick();
        await("login finishes the screen", again::isFinishing);
        assertTrue(loggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(1, events.status);
        // Unregistered so that this catcher does not receive the events of later tests.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void registeringAnExistingMobileAgainIsRefusedAndSendsNoCode() {
        register("13944445555", "secret123");
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        type(root, R.id.register_edit_phone, "13944445555");
        // The log size before the click marks where this attempt's requests begin, so only later
        // entries are searched for a code.
        int sent = server.log().size();
        root.findViewById(R.id.register_get_but).performClick();
        await("the refusal is shown", () -> "该用户已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Searches only the entries logged after the mark; null means no code went to this mobile
        // after the refusal.
        assertEquals(null, smsCode(server.log().subList(sent, server.log().size()), "13944445555"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        register("13922223333", "secret123");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0).edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.login_edit_phone, "13922223333");
        type(root, R.id.login_edit_pass, "wrong-one");
        root.findViewById(R.id.login_button).performClick();
        await("the refusal is shown", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyMobileIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.login_edit_pass, "secret123");
        int requests = server.log().size();
        root.findViewById(R.id.login_button).performClick();
        // Runs the click's queued main-looper work; no wait is needed because the check happens
        // before any request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An unchanged log size shows that the click sent no request at all.
        assertEquals(requests, server.log().size());
        assertFalse(loggedIn());
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        register("13933334444", "secret123");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0).edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        // Switches the login screen into reset mode, which reuses the phone field, the password
        // field and the login button.
        root.findViewById(R.id.login_tv_forget).performClick();
        type(root, R.id.login_edit_phone, "13933334444");
        int sent = server.log().size();
        root.findViewById(R.id.login_get_code).performClick();
        // Both conditions are needed: the log must grow past the mark, and a code for this mobile
        // must appear among the new entries, so the code from registering does not satisfy the
        // wait.
        await("the reset code is sent", () -> server.log().size() > sent && smsCode(server.log().subList(sent, server.log().size()), "13933334444") != null);
        type(root, R.id.login_edit_code, smsCode(server.log(), "13933334444"));
        type(root, R.id.login_edit_pass, "newsecret1");
        root.findViewById(R.id.login_button).performClick();
        await("the reset is confirmed", () -> "密码已重置，请登录".equals(ShadowToast.getTextOfLatestToast()));
        // The hidden code row shows the screen is back in plain login mode, so the next click logs
        // in rather than resetting again.
        assertEquals(View.GONE, root.findViewById(R.id.login_ll_code).getVisibility());

        type(root, R.id.login_edit_pass, "newsecret1");
        root.findViewById(R.id.login_button).performClick();
        await("the new password logs in", login::isFinishing);
        assertTrue(loggedIn());
    }

    /**
     * Registers itself on the default EventBus when constructed; the test that creates it must
     * unregister it.
     */
    public static class LoginEventCatcher {
        /**
         * -1 means no login event has arrived yet.
         */
        int status = -1;

        LoginEventCatcher() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onLogin(LoginEventBean event) {
            status = event.getLoginStatus();
        }
    }
}
