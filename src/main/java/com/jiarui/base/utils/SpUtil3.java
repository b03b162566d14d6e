/*
 * Stores int and float results in the private SharedPreferences file "sp_util3". apply writes
 * asynchronously, unlike SpUtil2's commit.
 */
package com.jiarui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The results kept by the GPS precision self-test (SharedPreferences "sp_util3").
 */
public class SpUtil3 {

    private final SharedPreferences mPreferences;

    private SpUtil3(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("sp_util3", Context.MODE_PRIVATE);
    }

    public static SpUtil3 init(Context context) {
        return new SpUtil3(context);
    }

    public int readInt(String key) {
        // A missing key gives 0, so "never saved" and a saved 0 cannot be told apart.
        return mPreferences.getInt(key, 0);
    }

    public float readFloat(String key) {
        return mPreferences.getFloat(key, 0);
    }

    public void saveInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void saveFloat(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }
}
