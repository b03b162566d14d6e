/*
 * Connects WeatherActivity to WeatherModel: each public method starts one SDK request and supplies
 * its listener. On success the listener logs the status code and posts the bean to the view
 * through the view's main-looper handler, so the view callbacks run on the main thread. Only
 * getWeatherNow reports a failure to the view, through showErrorTip; the other three requests only
 * log theirs.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.content.Context;
import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

public class WeatherPresenter extends BasePresenter<WeatherView, WeatherModel> {

    public WeatherPresenter(WeatherView view) {
        setVM(view, new WeatherModel());
    }

    public void getWeather24Hourly(Context context, String loc) {
        mModel.getWeather24Hourly(context, loc, new QWeather.OnResultWeatherHourlyListener() {
            // Failures are only logged and the view is not told, so the screen keeps its old
            // values and a running refresh indicator stays on until getWeatherNow answers.
            @Override
            public void onError(Throwable throwable) {
                Log.d("ghh", "getWeather24Hourly onError: " + throwable.getLocalizedMessage());
            }

            @Override
            public void onSuccess(WeatherHourlyBean weatherHourlyBean) {
                Log.d("ghh", "getWeather24Hourly onSuccess: " + weatherHourlyBean.getCode().getCode());
                mView.getMainHandler().post(() -> mView.getWeather24Hourly(weatherHourlyBean));
            }
        });
    }

    public void getWeatherNow(Context context, String loc) {
        mModel.getWeatherNow(context, loc, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d("ghh", "getWeatherNow onError: " + throwable.getLocalizedMessage());
                // The error text is posted as well, so showErrorTip can end a running
                // pull-to-refresh on the main thread.
                mView.getMainHandler().post(() -> mView.showErrorTip(throwable.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(WeatherNowBean weatherNowBean) {
                Log.d("ghh", "getWeatherNow onSuccess: " + weatherNowBean.getCode().getCode());
                mView.getMainHandler().post(() -> mView.getWeatherNow(weatherNowBean));
            }
        });
    }

    public void getWeatherForecastDay(Context context, String loc) {
        mModel.getWeatherForecastDay(context, loc, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable throwable) {
                // As with hourly and air data, a failed forecast is only logged, and today's high,
                // low and the forecast list keep their previous values.
                Log.d("ghh", "getWeatherForecastDay onError: " + throwable.getLocalizedMessage());
            }

            @Override
            public void onSuccess(WeatherDailyBean weatherForecastBean) {
                Log.d("ghh", "getWeatherForecastDay onSuccess: " + weatherForecastBean.getCode().getCode());
                mView.getMainHandler().post(() -> mView.getWeatherForecastDay(weatherForecastBean));
            }
        });
    }

    public void getAirNow(Context context, String loc) {
        mModel.getAirNow(context, loc, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable throwable) {
                // A failed air request leaves the air section as it was; the section is hidden
                // only when a result arrives with no now block.
                Log.d("ghh", "getAirNow onError: " + throwable.getLocalizedMessage());
            }

            @Override
            public void onSuccess(AirNowBean airNowBean) {
                Log.d("ghh", "getAirNow onSuccess: " + airNowBean.getCode().getCode());
                mView.getMainHandler().post(() -> mView.getAirNow(airNowBean));
            }
        });
    }
}
