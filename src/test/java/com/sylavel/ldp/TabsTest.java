/*
 * Exercises the four tabs of MainActivity against the local backend: home banners and products,
 * the loan list with category tabs and paging, the activity list and its empty state, and the self
 * tab's links. openTab rebuilds MainActivity the way the splash leaves it and returns the fragment
 * its tab shows. It also stores the controller and the activity in fields, which tests use to read
 * started intents or to close the screen. Replies arrive on other threads and lists animate, so
 * waitRows and homeList poll while moving the looper clock forward rather than idling once.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sylavel.ldp.event.CategoryRefreshEvent;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.UrlMode;
import com.sylavel.ldp.mvp.ui.activity.LoginActivity;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.ldp.mvp.ui.activity.SettingActivity;
import com.sylavel.ldp.mvp.ui.activity.WebViewActivity;
import com.sylavel.ldp.mvp.ui.fragment.ActiviteFragment;
import com.sylavel.ldp.mvp.ui.fragment.HomeFragment;
import com.sylavel.ldp.mvp.ui.fragment.LoanFragment;
import com.sylavel.ldp.mvp.ui.fragment.SelfFragment;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.utils.RxBus;
import com.sylavel.ldp.widget.adapter.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTest {
    /**
     * Kept so a test can drive the lifecycle itself, as the closed-screen test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Opens the main screen as SplashActivity leaves it (categories cached, url_mode extra) and clicks a tab. */
    private <F extends Fragment> F openTab(int tabId, Class<F> type) throws Exception {
        RetrofitClient client = RetrofitClient.getInstance();
        // Caches the backend's categories and passes a live url_mode reply, so the main screen
        // starts with both as it would after the splash.
        LocalStorage.getInstance().save("product_category_cache", new Gson().toJson(client.getProductCategories().toBlocking().first()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("url_mode", client.getUrlClickable().toBlocking().first());
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(APP.getContext(), MainActivity.class).putExtras(bundle)).setup();
        main = controller.get();
        // The idle after the click lets the fragment transaction run before the fragments are
        // listed.
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // More than one fragment of a class may exist, so only a visible one is returned; if none
        // is shown, an AssertionError names the type.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Waits, moving the looper clock on (refresh animations), until the list holds that many rows. */
    private static void waitRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the paused looper clock on by 200 ms, so timed refresh
                // animations can end.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // The row count alone is not enough; the parent, which must be a
                // SmartRefreshLayout, also has to be back in RefreshState.None before the next
                // step acts on it.
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows
                        && ((SmartRefreshLayout) list.getParent()).getState() == RefreshState.None;
            }
        });
    }

    /** The home list once it holds its five products and the banner its pages and dots, which come in either order. */
    private RecyclerView homeList() throws Exception {
        RecyclerView list = openTab(R.id.tab1, HomeFragment.class).getView().findViewById(R.id.home_recycler_view);
        waitRows(list, 5);
        final ViewGroup banner = list.findViewById(R.id.banner);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // Child 0 of the banner holds the pages and child 1 the dots; both must be filled,
                // since they come in either order.
                return ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0 && ((ViewGroup) banner.getChildAt(1)).getChildCount() > 0;
            }
        });
        return list;
    }

    @Test
    public void homeTabShowsBannersAndProductsAndATapOpensThePromotion() throws Exception {
        signIn("13800138000");
        RecyclerView list = homeList();
        ViewGroup banner = list.findViewById(R.id.banner);
        // Three dots, one per banner page.
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // The first product row is child 1 of the list.
        assertEquals("闪电借", ((TextView) list.getChildAt(1).findViewById(R.id.tv_project_title)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("闪电借", next.getStringExtra("titleName"));
        // The promotion URL is the web base plus promote/product-<id>.html, so product 101 gives
        // promote/product-101.html, with promote_type 1 for a product.
        assertEquals(webBase() + "promote/product-101.html", next.getStringExtra("webUrl"));
        assertEquals("101", next.getStringExtra("promote_id"));
        assertEquals("1", next.getStringExtra("promote_type"));
    }

    @Test
    public void productTapWhenLoggedOutOpensLoginOnly() throws Exception {
        homeList().getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Exactly one activity is started: the login screen, with no promotion after it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachBannerPageOpensItsOwnBanner() throws Exception {
        signIn("13800138000");
        ViewPager pager = (ViewPager) ((ViewGroup) homeList().findViewById(R.id.banner)).getChildAt(0);
        Set<String> ids = new HashSet<>();
        // Each page must open a banner with type 3 and a URL built from its own id, for example id
        // 7 gives promote/banner-7.html; the set then proves the pages carried different ids.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("3", next.getStringExtra("promote_type"));
            assertEquals(webBase() + "promote/banner-" + next.getStringExtra("promote_id") + ".html", next.getStringExtra("webUrl"));
            ids.add(next.getStringExtra("promote_id"));
        }
        assertEquals(pager.getChildCount(), ids.size());
        assertTrue(ids.size() > 1);
    }

    @Test
    public void bannerRepliesWithoutAListKeepTheBannersShown() throws Exception {
        ViewGroup banner = homeList().findViewById(R.id.banner);
        // Fragment 0 is taken as the home fragment. A null reply and a reply with no list must
        // both leave the three banner pages shown.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.showBanners(null);
        home.showBanners(new BannerResult());
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // The loan tab gets the same two calls; here the test passes as long as neither call
        // throws.
        LoanFragment loan = openTab(R.id.tab2, LoanFragment.class);
        loan.showBanners(null);
        loan.showBanners(new BannerResult());
    }

    @Test
    public void aClosedMainScreenTakesNoLateReplyOrBusEvent() throws Exception {
        RecyclerView list = openTab(R.id.tab2, LoanFragment.class).getView().findViewById(R.id.recycler_view);
        waitRows(list, 10);
        ViewGroup tabs = list.findViewById(R.id.loan_list_layout);
        TextView category = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_category_name);
        String shownCategory = category.getText().toString();
        // a category switch whose first page is still on its way when the screen closes
        tabs.getChildAt(2).performClick();
        // Closed straight after the click, so the new category's first page arrives after destroy.
        controller.pause().stop().destroy();
        // A one-element array lets the anonymous observer count changes.
        final int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // A new cache with a single category, followed by two bus events that would rebuild the
        // tabs and the list if anything were still subscribed.
        LocalStorage.getInstance().save("product_category_cache", "{\"home_page\":[{\"id\":\"9\",\"name\":\"新\"}],\"loan_page\":[{\"id\":\"9\",\"name\":\"新\"}]}");
        RxBus.getInstance().post(new CategoryRefreshEvent());
        RxBus.getInstance().post(new UrlMode());
        // Runs the looper for a full real second, giving late replies and bus events time to be
        // handled by anything still listening.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // No adapter change, still five category tabs and the same category title: the closed
        // screen took none of the three updates.
        assertEquals(0, changes[0]);
        assertEquals(5, tabs.getChildCount());
        assertEquals(shownCategory, category.getText().toString());
    }

    @Test
    public void loanTabShowsTheCategoriesAndPagesToTheLastPage() throws Exception {
        LoanFragment loan = openTab(R.id.tab2, LoanFragment.class);
        RecyclerView list = loan.getView().findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = loan.getView().findViewById(R.id.content_view);
        ViewGroup tabs = list.findViewById(R.id.loan_list_layout);
        // Five category tabs come from the cached categories, with 全部 first and 大额分期 last.
        assertEquals(5, tabs.getChildCount());
        assertEquals("全部", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("大额分期", ((TextView) tabs.getChildAt(4)).getText().toString());
        // Pages hold 10 rows: 10, then 20 after one load-more, then 25 after another, and that
        // short last page makes the next autoLoadMore return false.
        waitRows(list, 10);
        assertTrue(refresh.autoLoadMore());
        waitRows(list, 20);
        assertTrue(refresh.autoLoadMore());
        waitRows(list, 25);
        assertFalse(refresh.autoLoadMore());
        // Switching to the third category replaces the list with its 4 rows.
        tabs.getChildAt(2).performClick();
        waitRows(list, 4);
    }

    @Test
    public void activityTabLoadsTheListOnOpen() throws Exception {
        RecyclerView list = openTab(R.id.tab3, ActiviteFragment.class).getView().findViewById(R.id.recycler_view);
        waitRows(list, 3);
        // Row 0 shows the first activity's title.
        assertEquals("五一借款 利息八折", ((TextView) list.getChildAt(0).findViewById(R.id.tv_activity_title)).getText().toString());
    }

    @Test
    public void activityTabWithNoActivitiesShowsTheEmptyLayout() throws Exception {
        // The stand-in's records, emptied as a server with no running activity answers: status 200, list [].
        Field data = BackendServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(backend)).add("activities", new JsonArray());
        final RecyclerView list = openTab(R.id.tab3, ActiviteFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // The empty state is a single TextView child in place of the rows.
                return list.getChildCount() == 1 && list.getChildAt(0) instanceof TextView;
            }
        });
        // Its text is the empty_activity string resource.
        assertEquals(main.getString(R.string.empty_activity), ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void meTabShowsTheMobileAndOpensAboutUsAndSettings() throws Exception {
        signIn("13800138000");
        SelfFragment self = openTab(R.id.tab4, SelfFragment.class);
        // The signed-in mobile number is shown as the user name.
        assertEquals("13800138000", ((TextView) self.getView().findViewById(R.id.tv_user_name)).getText().toString());
        self.getView().findViewById(R.id.rl_about_us).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(webBase() + "about-us.html", about.getStringExtra("webUrl"));
        // Each started intent is read once, and idling after the first click lets that navigation
        // settle, so the settings check sees only its own intent.
        shadowOf(Looper.getMainLooper()).idle();
        self.getView().findViewById(R.id.rl_set).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
