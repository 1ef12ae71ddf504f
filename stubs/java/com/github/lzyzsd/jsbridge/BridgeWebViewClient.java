// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebViewClient (JsBridge, not served): gives each
// loaded page of its BridgeWebView the script side of the bridge.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.loadUrl(BridgeWebView.BRIDGE_JS);
    }
}
