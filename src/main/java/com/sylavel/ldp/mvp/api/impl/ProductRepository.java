/*
 * Carries out ApiService, plus two extra calls, on top of the shared RetrofitClient. Every method
 * takes the same three steps: it asks RetrofitClient for the request observable, composes it with
 * RxSchedulers.applySchedulers(), and subscribes a CallbackSubscriber built around the caller's
 * callback. Subscribing starts the request, so each method returns with its request already under
 * way, and the returned Subscription is the handle for cancelling it. No state is kept between
 * calls.
 */
package com.sylavel.ldp.mvp.api.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.network.CallbackSubscriber;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.mvp.api.ApiService;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.entry.UrlMode;
import com.sylavel.ldp.utils.RxSchedulers;

import rx.Subscription;

public class ProductRepository implements ApiService {


    /**
     * This is not part of ApiService, so callers need a ProductRepository reference, not the
     * interface, to reach it.
     */
    public Subscription getUrlMode(ResultCallback<UrlMode> resultCallback) {
        return RetrofitClient.getInstance().getUrlClickable()
                .compose(RxSchedulers.<UrlMode>applySchedulers())
                .subscribe(new CallbackSubscriber<>(resultCallback));
    }

    @Override
    public Subscription getBanners(ResultCallback<BannerResult> callback, String banner_position) {
        return RetrofitClient.getInstance().getBanners(banner_position)
                .compose(RxSchedulers.<BannerResult>applySchedulers())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    @Override
    public Subscription getProductInfo(ResultCallback<ProductInfo> callback, String category_id, String page, String page_size) {
        // Page and page size arrive as strings. Presenters turn their int values into text with
        // String.valueOf before they call this.
        return RetrofitClient.getInstance().getProducts(category_id, page, page_size)
                .compose(RxSchedulers.<ProductInfo>applySchedulers())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Also outside ApiService; fetches the category list.
     */
    public Subscription getProductCategories(ResultCallback<ProductCategory> callback) {

        return RetrofitClient.getInstance().getProductCategories()
                .compose(RxSchedulers.<ProductCategory>applySchedulers())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    @Override
    public Subscription submitFeedback(ResultCallback callback, String platform_id, String useType, String url, String name, String platformUrl) {
        return RetrofitClient.getInstance().submitFeedback(platform_id, useType, url, name, platformUrl).compose(RxSchedulers.applySchedulers()).subscribe(new CallbackSubscriber<>(callback));
    }

    @Override
    public Subscription getActiveProducts(ResultCallback<ActiveProductResult> callback) {
        return RetrofitClient.getInstance().getActivities().compose(RxSchedulers.<ActiveProductResult>applySchedulers()).subscribe(new CallbackSubscriber<>(callback));
    }

}
