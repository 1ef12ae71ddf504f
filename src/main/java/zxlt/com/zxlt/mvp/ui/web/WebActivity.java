/*
 * In-app browser screen. initView returns the layout, and initData then finds the title, web view
 * and back button in it, so it needs that layout already in place. The page's own title fills the
 * header. Back first walks the web history, and the WebView is destroyed with the activity.
 */
package zxlt.com.zxlt.mvp.ui.web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;

/**
 * 应用内网页：加载启动时传入的 "url"，标题栏显示网页标题，返回键先在网页内后退。
 */
public class WebActivity extends BaseActivityNew {

    private WebView mWebView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_title_web_activity);
        mWebView = findViewById(R.id.web_view_web_activity);
        findViewById(R.id.iv_back_web_activity).setOnClickListener(v -> finish());
        // JavaScript and DOM storage are both switched on for the pages loaded here.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 链接在本页打开，不跳到外部浏览器
        mWebView.setWebViewClient(new WebViewClient());
        // The title comes from the loaded page, so the header stays empty until the page reports
        // one.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        // Without a "url" extra nothing is loaded and the WebView stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the view; only at its first page does back close
        // the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy while the activity's views still exist; mWebView is
        // only set in initData, so both here and in onBackPressed it must already have run.
        mWebView.destroy();
        super.onDestroy();
    }
}
