// Stand-in for the QWeather SDK's current-weather answer (see com.qweather.sdk.view.QWeather): the members
// the app reads, filled by Gson from the provider's JSON.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

public class WeatherNowBean {
    private String code;
    private NowBaseBean now;

    /**
     * Unlike the SDK's enum Code, this Code is new on each call, so == against a constant never
     * matches.
     */
    public Code getCode() {
        return new Code(code);
    }

    public NowBaseBean getNow() {
        return now;
    }

    public static class NowBaseBean {
        private String temp, icon, text, windDir, windScale, humidity, precip, pressure, vis;

        public String getTemp() {
            return temp;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPrecip() {
            return precip;
        }

        public String getPressure() {
            return pressure;
        }

        public String getVis() {
            return vis;
        }
    }
}
