/*
 * Starts the app by requesting product categories and the URL mode, then opens the next screen
 * with a url_mode extra. With cached categories, navigation happens from the cache after a 1000 ms
 * timer, and a fresh non-empty result only overwrites the cache and posts a refresh event. Without
 * a cache, navigation waits for a successful request, with retries on error. Navigation happens
 * only when both home_page and loan_page are non-empty. After navigating, an update check runs on
 * a background thread.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.os.Bundle;
import android.view.Window;

import com.google.gson.Gson;
import com.sylavel.ldp.R;
import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.event.CategoryRefreshEvent;
import com.sylavel.ldp.init.UpdateChecker;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.ProductRepository;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.mvp.entry.UrlMode;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.utils.NetworkUtils;
import com.sylavel.ldp.utils.RxBus;
import com.sylavel.ldp.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    ProductRepository configRepository;
    LocalStorage cacheStore;
    private UrlMode urlMode;
    /**
     * Incremented in the categories callback's onStart and compared with 5 in onError.
     */
    int requestRetryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content view is set, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_empty;
    }

    @Override
    public void initView() {
        component.injectSplash(this);
    }

    @Override
    public void initData() {
        // Being offline only shows a message; both requests are still made.
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.net_error_tip);
        }
        // Read once, before any request, so later cache writes do not change which branch this
        // launch takes.
        final String cache = cacheStore.load("product_category_cache");
        configRepository.getProductCategories(new ResultCallback<ProductCategory>() {
            @Override
            public void onStart() {
                requestRetryCount++;
            }

            @Override
            public void onSuccess(ProductCategory result) {
                // Only a result with both lists non-empty replaces the cache, so an empty result
                // never overwrites good cached data.
                if (result.home_page.size() != 0 && result.loan_page.size() != 0) {
                    //本次缓存覆盖以前的缓存内容
                    String productCategoryJson = new Gson().toJson(result);
                    cacheStore.save("product_category_cache",productCategoryJson);
                    // 通知刷新
                    RxBus.getInstance().post(new CategoryRefreshEvent());
                }
                // With no cache, this result drives navigation. navigateToMain checks the lists
                // again and shows an error message when either is empty.
                if (StringUtils.isEmpty(cache)) {
                    navigateToMain(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
                // The same callback object is reused for each retry. If onStart runs once per
                // request, requestRetryCount reaches 1 to 5, so at most five requests are made in
                // total.
                if (StringUtils.isEmpty(cache) && requestRetryCount < 5) {
                    configRepository.getProductCategories(this);
                }
            }
        });

        configRepository.getUrlMode(new ResultCallback<UrlMode>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UrlMode result) {
                // Posted on RxBus as well, so a UrlMode that arrives after navigation still
                // reaches MainActivity's subscription. On error, urlMode stays null.
                urlMode = result;
                RxBus.getInstance().post(urlMode);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // The 1000 ms delay runs off the main thread and delivers on the main thread. It navigates
        // only when a cache was found at start.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (StringUtils.isNotEmpty(cache)) {
                            ProductCategory category = new Gson().fromJson(cache,ProductCategory.class);
                            navigateToMain(category);
                        }
                    }
                });

    }

    private void navigateToMain(ProductCategory category) {
        if (category.home_page.size() != 0 && category.loan_page.size() != 0) {
            Bundle bundle = new Bundle();
            // urlMode may still be null here if its request has not succeeded. MainActivity
            // accepts null.
            bundle.putSerializable("url_mode", urlMode);
            ActivityNavigator.navigate(this, 4, bundle, 0, null);
            // A zero enter animation with fade_out makes the splash fade away.
            overridePendingTransition(0, android.R.anim.fade_out);
            finish();
            warmUpAppState();
        } else {
            showMessage("数据错误");
        }
    }


    @Override
    public void onBackPressed() {
    }

    public void warmUpAppState() {
        // A single-thread executor runs the update check off the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The check waits 400 ms. An interrupt is printed and the check still runs.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                UpdateChecker.getInstance().checkUpdate();
            }
        });
        // The queued check still runs; the worker thread then ends.
        executor.shutdown();
    }
}
