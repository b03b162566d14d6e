/*
 * Stand-in for okhttputils' StringCallback (com.zhy.http.okhttp 2.x), which no registry here serves:
 * the answer's text, or the failure, on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
