/*
 * Stores values in the private SharedPreferences file "sp_util2", opened through the application
 * context. Each init builds a new wrapper over the same file.
 */
package com.jiarui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (SharedPreferences "sp_util2").
 */
public class SpUtil2 {

    private static final String NAME = "sp_util2";
    private final SharedPreferences mPreferences;

    private SpUtil2(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil2 init(Context context) {
        return new SpUtil2(context);
    }

    /** Stores a String, boolean, int, long or float (anything else as its text), at once. */
    public void commit(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Passing null to putString removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // commit writes synchronously, so a read right after it sees the new value.
        editor.commit();
    }

    public boolean readBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public String readString(String key) {
        // A missing key or a non-string value gives "".
        return mPreferences.getString(key, "");
    }

    public void removePref(Context context, String key) {
        mPreferences.edit().remove(key).commit();
    }
}
