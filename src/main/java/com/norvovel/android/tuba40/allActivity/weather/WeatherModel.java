/*
 * Wraps four QWeather SDK requests, each for the fixed location code written in the call, in
 * simplified Chinese and, for weather data, metric units. The SDK hands the result or the error to
 * the listener it is given, and WeatherPresenter supplies those listeners.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.content.Context;

import com.jiarui.base.bases.BaseModel;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.view.QWeather;

public class WeatherModel implements BaseModel {
    /**
     * 24小时预报
     */
    public void getWeather24Hourly(Context context, String loc, QWeather.OnResultWeatherHourlyListener listener) {
        QWeather.getWeather24Hourly(context, "101160701", Lang.ZH_HANS, Unit.METRIC, listener);
    }

    /**
     * 实时更新
     */
    public void getWeatherNow(Context context, String loc, QWeather.OnResultWeatherNowListener listener) {
        QWeather.getWeatherNow(context, "101160701", Lang.ZH_HANS, Unit.METRIC, listener);
    }

    /**
     * 7日预报
     */
    public void getWeatherForecastDay(Context context, String loc, QWeather.OnResultWeatherDailyListener listener) {
        QWeather.getWeather7D(context, "101160701", Lang.ZH_HANS, Unit.METRIC, listener);
    }

    /**
     * 实时空气质量
     */
    public void getAirNow(Context context, String loc, QWeather.OnResultAirNowListener listener) {
        // Air-quality requests take no unit argument.
        QWeather.getAirNow(context, "101160701", Lang.ZH_HANS, listener);
    }
}
