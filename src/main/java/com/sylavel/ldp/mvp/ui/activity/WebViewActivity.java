/*
 * Shows either an HTML string or a URL in a WebView under a TitleBar whose back button closes the
 * screen. BaseActivity.onCreate binds the views and then calls initData. initData reads the intent
 * extras, sets the title and back listener, configures the WebView and loads htmlData in
 * preference to webUrl. TitleChromeClient keeps the title bar in step with the page title unless a
 * title was passed in. PageWebViewClient shows a loading dialog and blocks network images from
 * page start to page finish. The back key steps back through WebView history before closing the
 * activity.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.TitleBar;

/**
 * 带自定义头，返回按钮的WebView
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Replaced in initData by the titleName extra; a non-empty value there wins over the page's
     * own title in TitleChromeClient.
     */
    private String titleName = "";
    private WebSettings webSettings;
    private String webUrl;
    private String cookie;

    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so callers must always attach a bundle.
        Bundle extras = getIntent().getExtras();
        String htmlData = extras.getString("htmlData");
        webUrl = extras.getString("webUrl");
        android.util.Log.d("WebViewActivity", "weburl:" + webUrl);
        titleName = extras.getString("titleName");
        cookie = extras.getString("cookie_cotent");
        // backListener comes from BaseActivity and finishes this activity when the title bar's
        // back button is tapped.
        titleBar.setTitle(titleName).setBackListener(backListener);
        // Settings and clients are set before either load call so the first page already uses
        // them.
        initWebView();
        // htmlData has priority: if both extras are present, webUrl is only logged and kept, not
        // loaded; if neither is non-empty, nothing loads.
        if (StringUtils.isNotEmpty(htmlData)) {
            loadHtmlData(htmlData);
        } else if (StringUtils.isNotEmpty(webUrl)) {
            loadUrl(webUrl);
        }
    }


    private void loadHtmlData(String html) {
        // With a null base URL the content loads as about:blank, so relative links in the markup
        // have no base to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webSettings = webView.getSettings();
        // Form data and passwords are not saved, JavaScript is on, and LOAD_NO_CACHE makes every
        // load go to the network.
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        // Mixed-content mode exists only from API 21; from there on, HTTP subresources on HTTPS
        // pages are refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        // The inner check implies the outer one, so the interface with this exact name is removed
        // only on API 17 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface("searchBoxJavaBredge_");
            }
        }

    }

    class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // With no title passed in, a non-empty page title is shown; otherwise the passed title
            // is re-applied, so navigating to other pages never replaces it.
            if (StringUtils.isEmpty(titleName)) {
                if (StringUtils.isNotEmpty(title)) {
                    titleBar.setTitle(title);
                }
            } else {
                titleBar.setTitle(titleName);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    class PageWebViewClient extends WebViewClient {

        /**
         * tel: URLs open the dialer. Every other URL is loaded in this same WebView. Both are
         * consumed by returning true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link opens the dialer with the number filled in rather than placing the call;
            // returning true means the WebView does no loading of its own.
            if (url.startsWith("tel:")) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Skipped while the activity is finishing, so no loading dialog is opened on a window
            // that is going away.
            if (!isFinishing()) {
                showLoading(getString(R.string.tip_loading_data));
                // Images stay blocked until onPageFinished, so page text appears before images are
                // fetched.
                webSettings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                hideLoading();
                // Unblocking here lets the images deferred since onPageStarted load now.
                webSettings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    }

    @Override
    public void onBackPressed() {

        goBackOrFinish();
        this.setResult(RESULT_CANCELED);
    }

    /**
     * History is walked back one page per back press; the activity closes only when the WebView
     * has no earlier page.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Passing true also deletes the cache's disk files; this runs before super.onDestroy,
        // while the WebView is still usable.
        webView.clearCache(true);
        webView.clearHistory();
        super.onDestroy();
    }
}
