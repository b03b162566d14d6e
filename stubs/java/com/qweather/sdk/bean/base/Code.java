// Stand-in for the QWeather SDK's answer code (see com.qweather.sdk.view.QWeather): the code the provider
// answered with, "200" when the answer holds data.
package com.qweather.sdk.bean.base;

public class Code {
    private final String code;

    public Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
