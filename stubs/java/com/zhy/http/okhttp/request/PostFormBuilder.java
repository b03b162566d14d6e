/*
 * Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp 2.x): a form POST.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {

    private String mUrl;
    private final FormBody.Builder mForm = new FormBody.Builder();

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * Null posts as empty; in okhttputils, FormBody's add throws on null.
     */
    public PostFormBuilder addParams(String key, String value) {
        mForm.add(key, value == null ? "" : value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(OkHttpUtils.resolve(mUrl)).post(mForm.build()).build());
    }
}
