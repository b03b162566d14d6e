/*
 * Static helpers that read the device's display size in pixels from the context's resources and
 * the app's own version name from its package manager.
 */
package com.jiarui.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class TUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The app's versionName, "" when it can't be read. */
    public static String getLocalVersionName(Context context) {
        try {
            // Flag 0 asks the package manager for no extra package details, since only versionName
            // is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
