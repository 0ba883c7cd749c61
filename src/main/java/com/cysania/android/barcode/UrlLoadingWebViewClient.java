/*
 * Makes a WebView load each link it is asked to follow inside itself, by calling loadUrl and
 * returning false.
 */
package com.cysania.android.barcode;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return false;
    }
}
