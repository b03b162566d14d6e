/*
 * Wraps the private SharedPreferences file "sp_utils" for string values: put saves asynchronously
 * through apply, and getString returns "" for a key never stored.
 */
package com.norvovel.android.tuba40.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's store of server values such as the hotline numbers (SharedPreferences "sp_utils").
 */
public class SPUtils {

    private final SharedPreferences mPreferences;

    private SPUtils(Application application) {
        mPreferences = application.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper over the same preferences file, so all instances see the same
     * values.
     */
    public static SPUtils getInstance(Application application) {
        return new SPUtils(application);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }
}
