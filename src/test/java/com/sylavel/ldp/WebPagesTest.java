/*
 * Checks the two web screens, which are built from the titleName and webUrl extras.
 * WebViewActivity loads a URL, or inline HTML when htmlData is set, and hands tel: links to the
 * dialer. PromotionWebActivity loads its page and, once closed, reports the visit to the backend.
 * The ShadowWebView returned by web() records what was loaded, so the tests read the last URL or
 * data rather than a rendered page.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylavel.ldp.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.ldp.mvp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTest {

    /**
     * Both screens read their title and URL from these two extras.
     */
    private Intent page(Class<?> screen, String title, String url) {
        return new Intent(APP.getContext(), screen).putExtra("titleName", title).putExtra("webUrl", url);
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void webViewActivityLoadsTheUrlOrTheHtml() {
        String url = webBase() + "about-us.html";
        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class, "关于我们", url)).setup().get();
        assertEquals(url, web(about).getLastLoadedUrl());
        assertEquals("关于我们", title(about));
        WebView view = (WebView) about.findViewById(R.id.webview);
        // Mixed content must be refused on both screens.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // A tel: link returns true, so the WebView does not load it, and ACTION_DIAL is started
        // with the same URI instead.
        assertTrue(web(about).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4001234567"));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        Intent html = page(WebViewActivity.class, "协议", url).putExtra("htmlData", "<p>协议</p>");
        WebViewActivity inline = Robolectric.buildActivity(WebViewActivity.class, html).setup().get();
        assertEquals("<p>协议</p>", web(inline).getLastLoadDataWithBaseURL().data);
        // With htmlData set, no URL is loaded at all.
        assertNull(web(inline).getLastLoadedUrl());
    }

    @Test
    public void promotionPageLoadsItsUrlAndReportsTheVisitOnClose() throws Exception {
        String url = webBase() + "promote/product-101.html";
        // promote_id and promote_type come back in the visit report as platform_id and type.
        Intent start = page(PromotionWebActivity.class, "闪电借", url).putExtra("promote_id", "101").putExtra("promote_type", "1");
        ActivityController<PromotionWebActivity> controller = Robolectric.buildActivity(PromotionWebActivity.class, start).setup();
        PromotionWebActivity promotion = controller.get();
        assertEquals(url, web(promotion).getLastLoadedUrl());
        assertEquals("闪电借", title(promotion));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) promotion.findViewById(R.id.webview)).getSettings().getMixedContentMode());
        // the WebView reports the page it starts loading, as a device's would
        web(promotion).getWebViewClient().onPageStarted((WebView) promotion.findViewById(R.id.webview), url, null);

        promotion.findViewById(R.id.btn_back).performClick();
        // The report is sent after the screen closes and on another thread, so the test polls the
        // backend until one feedback entry arrives.
        controller.pause().stop().destroy();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.feedback().size() == 1;
            }
        });
        Map<String, String> visit = backend.feedback().get(0);
        assertEquals("101", visit.get("platform_id"));
        assertEquals("1", visit.get("type"));
        assertEquals("闪电借", visit.get("platform_name"));
        assertEquals(url, visit.get("platform_url"));
        // With one page opened, the list of visited URLs is just that page's URL.
        assertEquals(url, visit.get("visit_urls"));
    }
}
