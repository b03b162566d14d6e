/*
 * Drives the weather screen under Robolectric against a stub server that is started before each
 * test and stopped after it. openWithAllFour builds the activity and polls until each of the four
 * asynchronous answers (current weather, hourly line, daily list, air) has filled its view, and
 * the tests then read the views through text. One test makes all four routes answer code 401 and
 * fires the refresh listener by reflection. Another gives the hourly route a three-entry answer
 * before the screen opens. The last test calls IconUtils directly, with no screen.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/**
 * The weather screen against the weather service of the stub server (its place 101160701 in
 * stubs/server/places.json): now, the 24 hours, 7 days and the air; a refresh answered with errors;
 * a short hourly answer; and the pictures of the weather codes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Casts the found view to TextView, so an id of any other view type fails with
     * ClassCastException; the result is a String, so assertEquals compares content.
     */
    private static String text(WeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WeatherActivity openWithAllFour() {
        // setup() runs the activity through create, start and resume, which is what sends the
        // weather requests; the answers arrive later, so the views are not filled yet when it
        // returns.
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.rv_forecast);
        // Checks one view per answer: tv_today_tmp for the current weather, tv_line_max_tmp for
        // the hours, the adapter for the days and tv_air_num for the air. All four must be filled
        // before a test reads any view, because they arrive in no fixed order.
        await("now, hours, days and air arrive", () -> text(activity, R.id.tv_today_tmp).equals("18°")
                && !text(activity, R.id.tv_line_max_tmp).isEmpty() && days.getAdapter() != null
                && !text(activity, R.id.tv_air_num).isEmpty());
        return activity;
    }

    @Test
    public void showsNowHoursDaysAndAirOfThePlace() {
        WeatherActivity activity = openWithAllFour();

        assertEquals("多云", text(activity, R.id.tv_today_cond));
        assertEquals("35%", text(activity, R.id.tv_today_hum));
        assertEquals("西北风", text(activity, R.id.tv_wind_dir));
        assertEquals("3级", text(activity, R.id.tv_wind_sc));
        assertEquals("21°", text(activity, R.id.tv_line_max_tmp));
        assertEquals("9°", text(activity, R.id.tv_line_min_tmp));
        assertEquals("22°", text(activity, R.id.tv_max_tmp));
        assertEquals("8°", text(activity, R.id.tv_min_tmp));
        // The shadow records which resource the ImageView's drawable was built from, so the day
        // and night icons are compared as resource ids, not as pixels.
        assertEquals(R.drawable.clear, shadowOf(((ImageView) activity.findViewById(R.id.iv_today_day)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.clear_night, shadowOf(((ImageView) activity.findViewById(R.id.iv_today_night)).getDrawable()).getCreatedFromResId());

        RecyclerView days = activity.findViewById(R.id.rv_forecast);
        assertEquals(7, days.getAdapter().getItemCount());
        // Row 0 must already be laid out, or findViewHolderForAdapterPosition returns null. Its
        // range pairs the same values as the header: tv_min_tmp 8° and tv_max_tmp 22° give "8° ~
        // 22°".
        View today = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("8° ~ 22°", ((TextView) today.findViewById(R.id.tv_tmp)).getText().toString());

        // The air grid is checked as VISIBLE because the air numbers below are only meaningful
        // once it shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grid_air).getVisibility());
        assertEquals("56", text(activity, R.id.tv_air_num));
        assertEquals("28", text(activity, R.id.tv_today_pm25));
    }

    @Test
    public void aRefreshAnsweredWithErrorsKeepsTheScreen() throws Exception {
        WeatherActivity activity = openWithAllFour();
        // Every one of the four services now answers {"code":"401"}, so the refresh below must
        // fail on each call.
        for (String path : new String[]{"/v7/weather/now", "/v7/weather/24h", "/v7/weather/7d", "/v7/air/now"}) {
            server.raw(path, p -> JsonParser.parseString("{\"code\":\"401\"}"));
        }
        // Clears the log so that only the onError lines of this refresh count towards the four
        // awaited below, and none from the first load.
        ShadowLog.clear();

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_layout);
        // SwipeRefreshLayout has no public getter for its listener, so it is read from the private
        // field mListener. A rename of that field in the library would make this throw
        // NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on first, so that the final await can see the error path turn it
        // off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Four onError lines under tag "ghh" means one per failed path. Counting stops the test
        // from reading the views before every call has failed.
        await("each call reaches onError", () -> ShadowLog.getLogsForTag("ghh").stream()
                .filter(log -> log.msg.contains("onError")).count() == 4);

        // Each of the four parts keeps its first-load value, so a failed answer must not clear the
        // views.
        assertEquals("18°", text(activity, R.id.tv_today_tmp));
        assertEquals("21°", text(activity, R.id.tv_line_max_tmp));
        assertEquals("22°", text(activity, R.id.tv_max_tmp));
        assertEquals("56", text(activity, R.id.tv_air_num));
        await("the failed current-weather call ends the refresh", () -> !swipe.isRefreshing());
    }

    @Test
    public void anAnswerOfFewerThan24HoursStillShowsAndDraws() {
        // The route is replaced before the activity opens, so the first load already gets three
        // hours. With temperatures 20, 22 and 21, the line shows a maximum of 22° and a minimum of
        // 20°.
        server.raw("/v7/weather/24h", p -> JsonParser.parseString("{\"code\":\"200\",\"hourly\":["
                + "{\"fxTime\":\"2024-05-01T13:00+08:00\",\"temp\":\"20\",\"icon\":\"100\",\"text\":\"晴\"},"
                + "{\"fxTime\":\"2024-05-01T14:00+08:00\",\"temp\":\"22\",\"icon\":\"100\",\"text\":\"晴\"},"
                + "{\"fxTime\":\"2024-05-01T15:00+08:00\",\"temp\":\"21\",\"icon\":\"101\",\"text\":\"多云\"}]}"));
        WeatherActivity activity = openWithAllFour();

        assertEquals("22°", text(activity, R.id.tv_line_max_tmp));
        assertEquals("20°", text(activity, R.id.tv_line_min_tmp));
        Today24HourView hourly = activity.findViewById(R.id.hourly);
        // Drawing onto a bitmap of the view's size passes if no exception is thrown, that is, if
        // the hourly view copes with fewer than 24 points. createBitmap refuses a zero width or
        // height, so the view must have been laid out.
        hourly.draw(new Canvas(Bitmap.createBitmap(hourly.getWidth(), hourly.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void weatherCodesPickTheirPicture() {
        // Day and night use separate lookups. Code 100 yields a different picture in each, while
        // the other codes asserted here share one drawable across several codes.
        assertEquals(R.drawable.clear, IconUtils.getDayIconDark("100"));
        assertEquals(R.drawable.clear_night, IconUtils.getNightIconDark("100"));
        assertEquals(R.drawable.cloudy, IconUtils.getDayIconDark("104"));
        assertEquals(R.drawable.cloudy, IconUtils.getNightIconDark("151"));
        assertEquals(R.drawable.rainy, IconUtils.getDayIconDark("305"));
        assertEquals(R.drawable.snow, IconUtils.getNightIconDark("400"));
        assertEquals(R.drawable.cloudy, IconUtils.getDayIconDark("501"));
    }
}
