/*
 * Stand-in for okhttputils' PostStringBuilder (com.zhy.http.okhttp 2.x): a POST of a text body.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private String mUrl;
    private MediaType mMediaType = MediaType.parse("text/plain;charset=utf-8");
    private String mContent;

    public PostStringBuilder url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * Null sends no content type; okhttputils falls back to text/plain.
     */
    public PostStringBuilder mediaType(MediaType mediaType) {
        mMediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        mContent = content;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(OkHttpUtils.resolve(mUrl))
                .post(RequestBody.create(mMediaType, mContent)).build());
    }
}
