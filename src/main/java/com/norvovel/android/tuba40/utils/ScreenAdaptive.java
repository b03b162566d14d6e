package com.norvovel.android.tuba40.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Scales a screen so that its width is 360dp whatever the device, as the layouts are drawn for.
 */
public class ScreenAdaptive {

    public static void resetDensity(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.widthPixels / 360f;
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        metrics.densityDpi = (int) (160 * density);
    }
}
