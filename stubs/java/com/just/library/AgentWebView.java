/*
 * Stand-in for AgentWeb 1.x's com.just.library.AgentWebView, which no registry serves: the screens
 * use it as a plain WebView, so it is one.
 */
package com.just.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
