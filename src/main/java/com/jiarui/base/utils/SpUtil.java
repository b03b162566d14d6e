/*
 * Stores whole numbers in the private SharedPreferences file "sp_util" of the application context.
 * commit writes synchronously.
 */
package com.jiarui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store of numbers (SharedPreferences "sp_util").
 */
public class SpUtil {

    private final SharedPreferences mPreferences;

    private SpUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static SpUtil init(Context context) {
        return new SpUtil(context);
    }

    public void commit(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    public int readInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return mPreferences.getInt(key, 0);
    }
}
