/*
 * Shows either an HTML string or a URL passed in the intent extras, inside a WebView under a title
 * bar. Every page start is logged to visitedUrls and brackets a loading indicator with blocked
 * network images until the page finishes. tmast: links and downloads are handed to other apps via
 * ACTION_VIEW, and any SSL error cancels the load. On destroy, the injected presenter receives the
 * promotion id, type, title, URL and a capped text list of visited URLs.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.presenter.ProductListPresenter;
import com.sylavel.ldp.mvp.presenter.impl.ProductListPresenterImpl;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.utils.ListUtils;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PromotionWebActivity extends BaseActivity<ProductListPresenter> {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Stays "" when the extra is missing, which lets the page's own title show in the title bar.
     */
    private String titleName = "";
    /**
     * Default used when the promote_type extra is absent.
     */
    private String promoteType = "1";
    private String promoteId;
    private String webUrl;
    ProductListPresenterImpl statisticsLogger;
    /**
     * Grows by one entry per page start, including repeats and redirects, and is read only in
     * onDestroy.
     */
    private List<String> visitedUrls = new ArrayList<>();
    private WebSettings webSettings;


    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    public void initView() {
        component.injectPromotionWeb(this);
    }

    @Override
    public void initData() {
        // onDestroy calls presenter, so it must be set here, after injection in initView.
        presenter = statisticsLogger;
        Bundle bundle = getIntent().getExtras();
        String htmlData = bundle.getString("htmlData");
        webUrl = bundle.getString("webUrl");
        titleName = bundle.getString("titleName", titleName);
        promoteId = bundle.getString("promote_id");
        promoteType = bundle.getString("promote_type", promoteType);
        titleBar.setTitle(titleName).setBackListener(backListener);
        initWebView();
        // Inline HTML wins over webUrl. If both are empty, nothing is loaded.
        if (StringUtils.isNotEmpty(htmlData)) {
            loadHtml(htmlData);
        } else if (StringUtils.isNotEmpty(webUrl)) {

            loadUrl(webUrl);

        }

    }


    private void loadHtml(String htmlData) {
        // A null base URL loads the HTML without an origin, so its relative links have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    private void loadUrl(String url) {

        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);// 设置缓存大小，我们设置为8M
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false); // 不存储密码

        // Mixed-content mode exists only from API 21. From then on, HTTP subresources on HTTPS
        // pages are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebChromeClient(new PromotionChromeClient());
        PromotionWebViewClient webViewClient = new PromotionWebViewClient();
        // One client object serves both as WebViewClient and as download listener.
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(webViewClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The condition reduces to API 17 or later, where removeJavascriptInterface is called
            // for this name.
            webView.removeJavascriptInterface("searchBoxJavaBredge_");
        }
    }

    class PromotionWebViewClient extends WebViewClient implements DownloadListener {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            android.util.Log.d("PromotionWebActivity", "shouldOverrideUrlLoading:" + url);
            // URLs with the tmast: scheme go to an external app. If no activity can take them,
            // startActivity throws and the install prompt is shown. Returning true stops the
            // WebView from loading them.
            if (url.startsWith("tmast:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception ignore) {
                    showMessage("请先安装应用宝");
                }
                return true;
            }
            // Returning false lets the WebView load all other URLs itself.
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The URL is recorded even while finishing, before the isFinishing check.
            visitedUrls.add(url);
            if (!isFinishing()) {
                showLoading(getString(R.string.tip_loading_data));
                // Images stay blocked until onPageFinished unblocks them, so text renders first.
                webSettings.setBlockNetworkImage(true);
            }

        }

        @Override
        @SuppressLint("JavascriptInterface")
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                hideLoading();
                webSettings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means any page with a certificate error does not load, with no prompt.
            handler.cancel();
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Download links are not fetched here but opened by whichever app handles the URL.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and finishes only when there is none.
        // RESULT_CANCELED is set in both cases.
        goBackOrFinish();
        setResult(RESULT_CANCELED);
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        webView.clearCache(true);
        webView.clearHistory();
        // Runs before super.onDestroy. presenter must already be set, which initData does.
        presenter.submitFeedback(promoteId, promoteType, getVisitedUrlsText(), titleName, webUrl);
        super.onDestroy();
    }

    /**
     * Joins up to 50 entries of the list returned by ListUtils.sortList. For standard lists,
     * toString gives "[a, b]", and dropping the first and last characters gives "a, b".
     */
    public String getVisitedUrlsText() {
        if (visitedUrls == null || visitedUrls.size() == 0) {
            return "";
        }
        String result = "";
        List<String> sortList = ListUtils.sortList(visitedUrls);
        // subList(0, 50) keeps the first 50 entries, for example 50 of 80 visits.
        sortList = sortList.size() > 50 ? sortList.subList(0, 50) : sortList;
        result = sortList.toString();
        // An empty rendering "[]" has length 2 and yields "". A single URL u renders as "[u]",
        // length 3, and yields "u".
        if (result != null && result.length() >= 3) {
            result = result.substring(1, result.length() - 1);
        } else {
            result = "";
        }
        return result;
    }

    // 处理网站标题以及网页加载进度
    class PromotionChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty titleName from the extras always wins over the page title. An empty page
            // title leaves the bar unchanged.
            if (StringUtils.isEmpty(titleName)) {
                if(StringUtils.isNotEmpty(title)) {
                    titleBar.setTitle(title);
                }
            } else {
                titleBar.setTitle(titleName);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);

        }
    }

}
