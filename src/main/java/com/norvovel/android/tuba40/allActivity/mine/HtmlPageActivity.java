/*
 * Loads the url extra into a WebView with the title extra as the screen title; getBundle builds
 * both extras under the same keys initView reads them by.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * A web page under the title bar, such as the user agreement and the privacy policy.
 */
public class HtmlPageActivity extends BaseActivity {

    /**
     * Keys shared by getBundle and initView, so extras built by getBundle are the ones this screen
     * finds.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static Bundle getBundle(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra(TITLE));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
