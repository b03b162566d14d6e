package com.jiarui.base.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

public class StringUtils {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || "null".contentEquals(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Deletes the file at the path, if there is one. */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
