/*
 * Loads banners and paged product lists for a HomeView. A first-page load cancels any first-page
 * or later-page request still running, while a page load cancels only the previous page load. As a
 * result only the newest response of each kind reaches the view. Banner loads are never cancelled
 * this way and simply pile up in the tracked list.
 */
package com.sylavel.ldp.mvp.presenter.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.api.ApiService;
import com.sylavel.ldp.mvp.api.impl.ProductRepository;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.presenter.ProductPresenter;
import com.sylavel.ldp.mvp.presenter.base.BasePresenter;
import com.sylavel.ldp.mvp.view.HomeView;

import rx.Subscription;

/**
 * Keeps the latest first-page and page requests in their own fields as well as in the tracked
 * list, so each new load can cancel the previous one and BasePresenter.unsubscribe() cancels both.
 */
public class ProductPresenterImpl extends BasePresenter<HomeView> implements ProductPresenter {

    ApiService api;


    /**
     * The latest first-page request. It is held apart from the list so that the next loadFirstPage
     * can find and cancel it.
     */
    private Subscription firstPageSubscription;
    private Subscription pageSubscription;

    public ProductPresenterImpl(ProductRepository api) {
        this.api = api;
    }


    @Override
    public void loadBanners(String position) {
        addSubscription(api.getBanners(new ResultCallback<BannerResult>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BannerResult result) {
                view.showBanners(result);
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        }, position));
    }


    @Override
    public void loadFirstPage(String category_id, int page_size) {

        // a fresh first page supersedes any request still running
        if (firstPageSubscription != null && !firstPageSubscription.isUnsubscribed()) {
            firstPageSubscription.unsubscribe();
        }

        // A page request still running belongs to the old list, so it is cancelled too. Otherwise
        // its result could reach showProducts after the new first page.
        if (pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            pageSubscription.unsubscribe();
        }

        firstPageSubscription = api.getProductInfo(new ResultCallback<ProductInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ProductInfo result) {
                view.showFeaturedProducts(result);
            }

            @Override
            public void onError(int errCode, String msg) {
                view.showNotice(msg);
            }
        }, category_id, String.valueOf(1), String.valueOf(page_size));
        // Cancelled subscriptions stay in the list as well, because entries are only ever added.
        addSubscription(firstPageSubscription);

    }

    @Override
    public void loadPage(String category_id, int page, int page_size) {

        // Only the previous page request is cancelled. A first-page request keeps running, so both
        // can reach the view.
        if (pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            pageSubscription.unsubscribe();
        }

        pageSubscription = api.getProductInfo(new ResultCallback<ProductInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ProductInfo result) {
                // Later pages go to showProducts and their errors to showError, while the first
                // page uses showFeaturedProducts and showNotice.
                view.showProducts(result);
            }

            @Override
            public void onError(int errCode, String msg) {
                view.showError(msg);
            }
        }, category_id, String.valueOf(page), String.valueOf(page_size));
        addSubscription(pageSubscription);

    }
}
