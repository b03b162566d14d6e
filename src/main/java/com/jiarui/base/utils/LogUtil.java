package com.jiarui.base.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void eNormal(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs a long text whole, in pieces of the size logcat keeps. */
    public static void eSuper(String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += 3000) {
            Log.e(TAG, text.substring(i, Math.min(text.length(), i + 3000)));
        }
    }
}
