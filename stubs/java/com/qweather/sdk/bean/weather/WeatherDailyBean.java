// Stand-in for the QWeather SDK's daily-forecast answer (see com.qweather.sdk.view.QWeather): the members
// the app reads, filled by Gson from the provider's JSON.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class WeatherDailyBean {
    private String code;
    private List<DailyBean> daily;

    /**
     * Each call makes a new Code holding a string, unlike the SDK, whose Code is an enum compared
     * with ==.
     */
    public Code getCode() {
        return new Code(code);
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    public static class DailyBean {
        private String fxDate, tempMax, tempMin, iconDay, textDay, iconNight, sunrise, sunset, moonrise, moonset;

        public String getFxDate() {
            return fxDate;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getIconNight() {
            return iconNight;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getMoonRise() {
            return moonrise;
        }

        public String getMoonSet() {
            return moonset;
        }
    }
}
