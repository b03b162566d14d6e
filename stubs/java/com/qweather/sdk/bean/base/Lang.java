// Stand-in for the QWeather SDK's language choice (see com.qweather.sdk.view.QWeather): the language of the
// provider's texts, sent as its "lang" parameter.
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS("zh");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
