package com.jiarui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store of measured values (SharedPreferences "sp_util3"); an absent value reads as 0.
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
        return mPreferences.getInt(key, 0);
    }

    public float readFloat(String key) {
        return mPreferences.getFloat(key, 0f);
    }
}
