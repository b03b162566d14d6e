/*
 * Turns any object into its JSON text, using a new Gson for each call.
 */
package com.jiarui.base.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }
}
