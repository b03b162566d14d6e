package com.jiarui.base.utils;

import android.text.TextUtils;

public class StringUtils {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || "null".contentEquals(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
