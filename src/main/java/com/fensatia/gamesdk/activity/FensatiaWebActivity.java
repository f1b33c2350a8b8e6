/*
 * Loads a web pay page with JavaScript on, the layout and the view found by name through BzUtils.
 */
package com.fensatia.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fensatia.gamesdk.utils.BzUtils;

/**
 * Shows the pay page named by the extra "pay_url". Back finishes it, which returns to the pay
 * dialog that opened it.
 */
public class FensatiaWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BzUtils.addRInfo("layout", "fensatia_webview_pay"));
        WebView webView = findViewById(BzUtils.addRInfo("id", "fensatia_wb_pay"));
        // A plain WebViewClient keeps page navigation inside this WebView rather than opening a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("pay_url"));
    }
}
