/*
 * Checks the launch path through SplashActivity against the local backend. With no cached
 * categories it loads and caches them, then opens MainActivity. With a cache it still waits a
 * second before leaving. A cache with an empty loan list is reported and replaced by the server's
 * copy, and a server error is retried. Replies and navigation happen off the test thread, so each
 * test polls with waitUntil for finishing, a toast or a dialog. Tests that reach MainActivity then
 * wait for the update-check dialog before they end.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.SplashActivity;
import com.sylavel.ldp.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Test
    public void launcherWithoutCacheLoadsCategoriesAndOpensMain() throws Exception {
        // Resolving the launcher intent through the package manager checks that the manifest makes
        // SplashActivity the entry screen.
        Intent launch = APP.getContext().getPackageManager().getLaunchIntentForPackage("com.sylavel.ldp");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only the presence of the url_mode extra handed to MainActivity is checked, not its
        // value.
        assertTrue(next.getExtras().containsKey("url_mode"));
        assertNotNull(LocalStorage.getInstance().load("product_category_cache"));
        awaitUpdateCheck();
    }

    @Test
    public void cachedCategoriesOpenMainAfterOneSecond() throws Exception {
        // Fetches the backend's own category reply, so the cache holds valid data equal to what
        // the server returns.
        ProductCategory categories = RetrofitClient.getInstance().getProductCategories().toBlocking().first();
        LocalStorage.getInstance().save("product_category_cache", new Gson().toJson(categories));
        // Timed from before the activity is built, so the one-second wait counts setup as well.
        long start = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        // The network reply alone (well under a second) must not navigate when a cache exists.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        awaitUpdateCheck();
    }

    @Test
    public void cacheWithAnEmptyListShowsDataErrorAndIsReplacedByTheServers() throws Exception {
        ProductCategory categories = RetrofitClient.getInstance().getProductCategories().toBlocking().first();
        final String good = new Gson().toJson(categories);
        // Emptying loan_page makes the cached copy invalid and leaves the rest unchanged; good
        // keeps the server's JSON for comparison.
        categories.loan_page = new ArrayList<>();
        LocalStorage.getInstance().save("product_category_cache", new Gson().toJson(categories));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "数据错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The data error keeps the user on the splash screen.
        assertFalse(splash.isFinishing());
        // The fresh server reply overwrites the bad cache, so the cache equals the JSON taken
        // before the edit.
        assertEquals(good, LocalStorage.getInstance().load("product_category_cache"));
    }

    @Test
    public void serverErrorShowsItsMessageAndRetriesFiveTimesWithoutCache() throws Exception {
        // A session the stand-in never issued: every request is answered with status 601.
        saveUser("13800000000", "made-up-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() == 5;
            }
        });
        // The pause and the extra idle give a sixth attempt time to show, so the count of five is
        // final.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("登录信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // The expiry dialog is not shown over the splash screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Leaving the splash starts the update check; it must end (with its dialog) inside the test. */
    private static void awaitUpdateCheck() throws Exception {
        // Waits for any dialog to show; which dialog it is is not checked.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
    }
}
