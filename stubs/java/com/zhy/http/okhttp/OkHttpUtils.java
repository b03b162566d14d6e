/*
 * Stand-in for okhttputils (com.zhy.http.okhttp 2.x, before 2.6), which no registry here serves: its
 * builders hand the request on to OkHttp. The app's server host that the code names in full,
 * http://api.example/, is taken from the one server setting (Api.serverUrl()).
 */
package com.zhy.http.okhttp;

import com.norvovel.android.tuba40.api.Api;
import com.zhy.http.okhttp.request.GetBuilder;
import com.zhy.http.okhttp.request.PostFormBuilder;
import com.zhy.http.okhttp.request.PostStringBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final String SERVER_HOST = "http://api.example/";
    private static OkHttpClient sClient;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        }
        return sClient;
    }

    public static String resolve(String url) {
        return url.startsWith(SERVER_HOST) ? Api.serverUrl() + url.substring(SERVER_HOST.length()) : url;
    }
}
