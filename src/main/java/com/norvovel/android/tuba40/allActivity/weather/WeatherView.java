/*
 * Callbacks the presenter delivers results to. Each receives one SDK bean, and getMainHandler
 * supplies the handler those deliveries are posted through.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.os.Handler;

import com.jiarui.base.bases.BaseView;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

public interface WeatherView extends BaseView {
    Handler getMainHandler();

    /**
     * Despite their names, these receive finished results rather than fetch them.
     */
    void getWeather24Hourly(WeatherHourlyBean weatherHourlyBean);
    void getWeatherNow(WeatherNowBean weatherNowBean);
    void getWeatherForecastDay(WeatherDailyBean weatherForecastBean);
    void getAirNow(AirNowBean airNowBean);
}
