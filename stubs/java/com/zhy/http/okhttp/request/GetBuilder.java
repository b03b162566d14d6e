/*
 * Stand-in for okhttputils' GetBuilder (com.zhy.http.okhttp 2.x): a GET.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

public class GetBuilder {

    private String mUrl;

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(OkHttpUtils.resolve(mUrl)).get().build());
    }
}
