// Stand-in for the QWeather SDK's unit choice (see com.qweather.sdk.view.QWeather): metric, sent as the
// provider's "unit" parameter.
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC("m");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
