// Stand-in for the QWeather SDK's air-quality answer (see com.qweather.sdk.view.QWeather): the members the
// app reads, filled by Gson from the provider's JSON.
package com.qweather.sdk.bean.air;

import com.qweather.sdk.bean.base.Code;

public class AirNowBean {
    private String code;
    private NowBean now;

    public Code getCode() {
        return new Code(code);
    }

    public NowBean getNow() {
        return now;
    }

    public static class NowBean {
        private String aqi, level, pm10, pm2p5, no2, so2, co, o3;

        public String getAqi() {
            return aqi;
        }

        public String getLevel() {
            return level;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public String getNo2() {
            return no2;
        }

        public String getSo2() {
            return so2;
        }

        public String getCo() {
            return co;
        }

        public String getO3() {
            return o3;
        }
    }
}
