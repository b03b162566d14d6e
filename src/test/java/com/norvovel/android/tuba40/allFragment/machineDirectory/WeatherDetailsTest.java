/*
 * Drives the weather details screen against a stub server that is started fresh for each test and
 * stopped after it. The first test waits until the list has an adapter and tv_mWeather has text.
 * It then reads the live values from the decor view and the first forecast row from the
 * RecyclerView. The second test replaces the server's weatherInfo answer with empty forecasts and
 * lives, and checks that the list ends up with no rows. Both tests wait with await because the
 * screen's requests complete after setup returns.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The weather details screen against the map provider's weatherInfo call of the stub server (city
 * 620700 in stubs/server/places.json): the live weather in its header, four days below.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailsTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(View root, int id) {
        // Searches from the given root, so the same helper serves the activity's decor view and a
        // single row's itemView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLiveWeatherAndTheForecast() {
        Activity activity = Robolectric.buildActivity(WeatherDetailsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView days = activity.findViewById(R.id.rv_cast);
        // Both conditions are awaited because an adapter alone does not show that the header's
        // live weather has been filled; asserting after only one of them would race the other.
        await("the forecast and the live weather arrive", () -> days.getAdapter() != null && !text(root, R.id.tv_mWeather).isEmpty());

        assertEquals("18°C", text(root, R.id.tv_temperature));
        assertEquals("西北风", text(root, R.id.tv_wind_direction));
        assertEquals("35%", text(root, R.id.tv_humidity));
        assertEquals(4, days.getAdapter().getItemCount());
        // Position 0 is the first forecast day. findViewHolderForAdapterPosition returns null for
        // a row that is not laid out, so this relies on the list having laid out its rows by the
        // time the await ends.
        View today = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晴", text(today, R.id.tv_dayweather));
        assertEquals("22", text(today, R.id.tv_daytemp));
        assertEquals("8", text(today, R.id.tv_nighttemp));
        assertEquals("西北风", text(today, R.id.tv_daywind));
    }

    @Test
    public void aForecastWithoutDaysShowsAnEmptyList() {
        // The override is installed before the activity is built, so the screen's first request
        // already gets the empty answer.
        server.raw("/v3/weather/weatherInfo", p -> JsonParser.parseString("{\"status\":\"1\",\"forecasts\":[],\"lives\":[]}"));
        Activity activity = Robolectric.buildActivity(WeatherDetailsActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.rv_cast);
        // Only the adapter is awaited here, because with an empty lives array there is no live
        // weather text to wait for.
        await("the forecast arrives", () -> days.getAdapter() != null);
        assertEquals(0, days.getAdapter().getItemCount());
    }
}
