// Stand-in for the QWeather Android SDK (com.qweather.sdk), which no registry serves: the four calls the
// app makes. Each fetches the provider's answer over HTTP from the weather service at the app's one server
// setting (its string resource server_url; the stub server answers there), parses it with Gson and hands
// it to the listener on OkHttp's thread. A failed call, or an answer whose code is not "200", reaches the
// listener's onError.
package com.qweather.sdk.view;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QWeather {

    /** What every listener is told: the parsed answer, or why there is none. */
    public interface OnResultListener<T> {
        void onError(Throwable e);

        void onSuccess(T bean);
    }

    public interface OnResultWeatherNowListener extends OnResultListener<WeatherNowBean> {
    }

    public interface OnResultWeatherHourlyListener extends OnResultListener<WeatherHourlyBean> {
    }

    public interface OnResultWeatherDailyListener extends OnResultListener<WeatherDailyBean> {
    }

    public interface OnResultAirNowListener extends OnResultListener<AirNowBean> {
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit, OnResultWeatherNowListener listener) {
        get(context, "v7/weather/now", location, lang, unit, WeatherNowBean.class, listener);
    }

    public static void getWeather24Hourly(Context context, String location, Lang lang, Unit unit, OnResultWeatherHourlyListener listener) {
        get(context, "v7/weather/24h", location, lang, unit, WeatherHourlyBean.class, listener);
    }

    public static void getWeather7D(Context context, String location, Lang lang, Unit unit, OnResultWeatherDailyListener listener) {
        get(context, "v7/weather/7d", location, lang, unit, WeatherDailyBean.class, listener);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        get(context, "v7/air/now", location, lang, null, AirNowBean.class, listener);
    }

    private static <T> void get(Context context, String path, String location, Lang lang, Unit unit, Class<T> type,
                                OnResultListener<T> listener) {
        Resources res = context.getResources();
        String server = res.getString(res.getIdentifier("server_url", "string", context.getPackageName()));
        HttpUrl.Builder url = HttpUrl.get(server).newBuilder(path)
                .addQueryParameter("location", location)
                .addQueryParameter("lang", lang.getCode());
        if (unit != null) {
            url.addQueryParameter("unit", unit.getCode());
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                try (ResponseBody body = response.body()) {
                    JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                    JsonElement code = json.get("code");
                    if (code == null || !"200".equals(code.getAsString())) {
                        throw new IOException("QWeather answered code " + code);
                    }
                    bean = GSON.fromJson(json, type);
                } catch (Exception e) {
                    listener.onError(e);
                    return;
                }
                listener.onSuccess(bean);
            }
        });
    }
}
