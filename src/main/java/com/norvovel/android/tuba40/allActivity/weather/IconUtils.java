package com.norvovel.android.tuba40.allActivity.weather;

import com.norvovel.android.tuba40.R;

/**
 * The pictures for QWeather's weather codes: 100 (sunny) and 150 (clear night) are clear, the other
 * 1xx cloudy, 3xx rain, 4xx snow, and the rest (fog, haze, dust, unknown) cloudy. At night clear
 * shows the moon; the backgrounds differ by day and night only.
 */
public class IconUtils {

    public static int getDayIconDark(String code) {
        return icon(code, R.drawable.clear);
    }

    public static int getNightIconDark(String code) {
        return icon(code, R.drawable.clear_night);
    }

    public static int getDayBack(String code) {
        return R.drawable.back_day;
    }

    public static int getNightBack(String code) {
        return R.drawable.back_night;
    }

    private static int icon(String code, int clear) {
        if (code.equals("100") || code.equals("150")) {
            return clear;
        }
        switch (code.charAt(0)) {
            case '3':
                return R.drawable.rainy;
            case '4':
                return R.drawable.snow;
            default:
                return R.drawable.cloudy;
        }
    }
}
