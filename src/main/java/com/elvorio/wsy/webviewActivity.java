/*
 * Loads the URL from the starting intent's extra into the layout's WebView; setContentView must
 * run first, or findViewById finds no view.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page named by the intent's GlobalConst.WEB_LOAD_URL.
 */
public class webviewActivity extends UIBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
    }
}
