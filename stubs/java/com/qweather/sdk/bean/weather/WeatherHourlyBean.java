// Stand-in for the QWeather SDK's hourly-forecast answer (see com.qweather.sdk.view.QWeather): the members
// the app reads, filled by Gson from the provider's JSON.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class WeatherHourlyBean {
    private String code;
    private List<HourlyBean> hourly;

    public Code getCode() {
        return new Code(code);
    }

    public List<HourlyBean> getHourly() {
        return hourly;
    }

    public static class HourlyBean {
        private String fxTime, temp, icon, text;

        public String getFxTime() {
            return fxTime;
        }

        public String getTemp() {
            return temp;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }
    }
}
