/*
 * Opens the main screen under Robolectric at a fixed 360x640dp size and exercises its home tab
 * against a stub server that each test starts and stops. setUp registers an external directory and
 * grants all-files access, which the tile taps check before anything else; a test that needs the
 * opposite overrides it before openMain. A logged-in state is made by registering a member through
 * the app's Api, with the SMS code read from the server log, and handing the result to
 * UserLoginBiz. Taps go through tap, which idles the main looper and returns the next started
 * intent.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.ytnf;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.ChooseWorkTypeActivity;
import com.norvovel.android.tuba40.allActivity.weather.WeatherActivity;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.machineDirectory.AgriculturalMaterialProcurementAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.AgriculturalTechnologyGuidanceAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.FindAgriculturalAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.FindAgriculturalWorkAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.FindFindPersonnelActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.LandTrusteeshipAllTypeActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.WeatherDetailsActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.XxtdOrXwzxDetailsActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The home tab as the main screen shows it, against the stub server: the weather strip, the two
 * article lists, and the tiles behind all-files access and login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTabTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        // Registered before any activity is built, so the external directory exists when the main
        // screen starts.
        ShadowEnvironment.addExternalDir("ext");
        // Granted by default so tile taps reach their screens;
        // withoutAllFilesAccessATapAsksForItFirst revokes it before opening the main screen.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Android's answer to the app's all-files access (app op MANAGE_EXTERNAL_STORAGE, 92). */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this process's uid and this package, which is the pair a check of
        // the app's own access looks up.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(92, Process.myUid(), app.getPackageName(), mode);
    }

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup left posted on the main looper, so the tab's first UI updates
        // happen before a test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private RecyclerView articles() {
        return main.findViewById(R.id.rv_xxtd_or_xwzx);
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each tap returns only what its own click
        // started, or null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static LoginBean register(StubServer server, String mobile) {
        // Requests a REGISTER code first so the stub server logs it; TestUtil.smsCode then reads
        // that code back from the log for this mobile.
        Api.getInstance().service.getGoVerifyCode(mobile, "REGISTER").blockingFirst();
        // blockingFirst waits for the answer on the test thread, so the member exists on the
        // server before any screen opens.
        return Api.getInstance().service.getRegister(mobile, "REGISTER", "secret1", TestUtil.smsCode(server.log(), mobile), "")
                .blockingFirst().getData();
    }

    private static void logIn(LoginBean member) {
        // Stores the member with the same call a successful login makes, without going through the
        // login screen.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(member);
    }

    @Test
    public void theWeatherStripShowsQWeathersNow() {
        openMain();
        // The combined weather text arrives after openMain returns, so it is awaited rather than
        // read at once.
        await("QWeather's now arrives", () -> text(R.id.tv_weather).equals("多云 18°C"));
        assertTrue(server.log().contains("GET /v7/weather/now"));
        // An empty tv_mWeather shows that the fallback path below was not used.
        assertEquals("", text(R.id.tv_mWeather));
    }

    @Test
    public void qweatherFailingFallsBackToTheMapProvidersWeather() {
        // Answering code 401 makes the first weather call fail, so the screen has to fetch the
        // live weather from the map provider instead.
        server.raw("/v7/weather/now", p -> JsonParser.parseString("{\"code\":\"401\"}"));
        openMain();
        // tv_wind_power is awaited because only the fallback fills it in these tests; the other
        // fields are asserted once it has text.
        await("the map provider's live weather arrives", () -> !text(R.id.tv_wind_power).isEmpty());
        assertEquals("多云 18°C", text(R.id.tv_weather));
        assertEquals("多云", text(R.id.tv_mWeather));
        assertEquals("西北风", text(R.id.tv_wind_direction));
        assertEquals("3级", text(R.id.tv_wind_power));
        assertEquals("35%", text(R.id.tv_humidity));
    }

    @Test
    public void theArticleListsSwitchAndAnArticleOpens() {
        logIn(register(server, "13944445555"));
        openMain();
        // getChildCount counts rows that are laid out; the stub server's list for the default tab
        // has two articles.
        await("the 信息推动 articles arrive", () -> articles().getAdapter() != null && articles().getChildCount() == 2);
        assertEquals("春耕农机作业对接会下周召开", ((TextView) articles().getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        tap(R.id.tv_xwzx);
        await("the 新闻资讯 articles arrive", () -> articles().getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_xwzx_bottom_line).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_xxtd_bottom_line).getVisibility());
        // Idles again so the new rows are laid out before getChildAt reads them, since
        // getItemCount can already be 1 before the child views are rebound.
        shadowOf(Looper.getMainLooper()).idle();
        View row = articles().getChildAt(0);
        assertEquals("本周气温回升，注意春季防风", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.ll_all).performClick();
        // The row's click starts the details screen directly, so the intent is read here without
        // going through tap.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(XxtdOrXwzxDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Category 2 matches the news list the row came from, the same value HomeScreensTest
        // passes to that screen.
        assertEquals(2, ((XxtdOrXwzxBean) opened.getSerializableExtra("xxtdOrXwzxBean")).category);
    }

    @Test
    public void aRefusedArticleListShowsWhyUnlessNothingWasFound() {
        logIn(register(server, "13944446666"));
        openMain();
        await("the first list arrives", () -> articles().getAdapter() != null);
        // Routing jzy/news to a Fail only after the first list has loaded makes the next tab
        // switch get a refusal carrying this message.
        server.route("jzy/news", p -> {
            throw new StubServer.Fail("记录没有找到");
        });
        // Reset so that the toast count below covers only what is shown from here on.
        ShadowToast.reset();
        tap(R.id.tv_xwzx);
        // The await is on the server log rather than a toast, because this message must never be
        // shown.
        await("the refusal is sent", () -> server.log().stream().anyMatch(l -> l.contains("记录没有找到")));

        server.route("jzy/news", p -> {
            throw new StubServer.Fail("服务繁忙");
        });
        tap(R.id.tv_xxtd);
        await("the refusal is shown", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast in total: the second message was shown and the first was not.
        assertEquals("nothing found is not shown", 1, ShadowToast.shownToastCount());
        // The list keeps the two rows it had before both refusals.
        assertEquals(2, articles().getAdapter().getItemCount());
    }

    @Test
    public void aTileTappedLoggedOutOpensLogin() {
        openMain();
        // No member is logged in, so each tile starts the login screen instead of its own.
        Intent opened = tap(R.id.ll_znj);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        opened = tap(R.id.tv_job_monitoring);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void withoutAllFilesAccessATapAsksForItFirst() {
        // MODE_ERRORED replaces the access granted in setUp, before the main screen exists.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        openMain();
        Intent opened = tap(R.id.ll_tdtg);
        // The tap opens the system settings page for this package, addressed with a package: URI.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, opened.getAction());
        assertEquals("package:" + main.getPackageName(), opened.getDataString());
    }

    @Test
    public void eachTileOpensItsScreenWhenLoggedIn() {
        logIn(register(server, "13944447777"));
        openMain();
        Object[][] tiles = {
                {R.id.ll_tdtg, LandTrusteeshipAllTypeActivity.class},
                {R.id.ll_zry, FindFindPersonnelActivity.class},
                {R.id.tv_weather, WeatherActivity.class},
                {R.id.ll_weather, WeatherDetailsActivity.class},
                {R.id.ll_nzcg, AgriculturalMaterialProcurementAllTypeActivity.class},
                {R.id.ll_znj, FindAgriculturalAllTypeActivity.class},
                {R.id.ll_znh, FindAgriculturalWorkAllTypeActivity.class},
                {R.id.ll_njzd, AgriculturalTechnologyGuidanceAllTypeActivity.class},
                {R.id.tv_job_monitoring, ChooseWorkTypeActivity.class},
        };
        for (Object[] tile : tiles) {
            // Each iteration consumes its own started intent through tap, so a tile that started
            // nothing fails on getComponent with a null intent.
            Intent opened = tap((Integer) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), opened.getComponent().getClassName());
            // Only the job monitoring tile is checked for a plant extra, and its value must be
            // Plant.CORN.
            if (tile[1] == ChooseWorkTypeActivity.class) {
                assertEquals(Plant.CORN, opened.getSerializableExtra("plant"));
            }
        }
        // tap returns null when the click started no activity.
        assertNull("with no WeChat on the device the mini program opens nothing", tap(R.id.ll_jump_wx));
    }

    @Test
    public void loggingInFromTheHomeTabComesBackLoggedIn() {
        // Registers without logging in, so the first tile tap leads to the login screen.
        register(server, "13944448888");
        openMain();
        Intent login = tap(R.id.ll_njzd);
        // The login screen is built from the intent the tile started, as the system would launch
        // it.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.login_edit_phone, "13944448888");
        type(root, R.id.login_edit_pass, "secret1");
        root.findViewById(R.id.login_button).performClick();
        // Finishing is the login screen's sign that the login succeeded.
        await("login closes the screen", screen::isFinishing);

        // The same tile now opens its own screen, so the login stored the member where the home
        // tab reads it.
        Intent opened = tap(R.id.ll_njzd);
        assertEquals(AgriculturalTechnologyGuidanceAllTypeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
