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

import d.j;

/**
 * Every method builds a new request from RetrofitClient.getInstance() and returns the value that
 * presenters keep, so they can unsubscribe later.
 */
public class ProductRepository implements ApiService {


    /**
     * This method is not part of ApiService, so it can only be reached through a ProductRepository
     * reference, not through the ApiService fields that presenters hold.
     */
    public j getUrlMode(ResultCallback<UrlMode> resultCallback) {
        return RetrofitClient.getInstance().fetchUrlMode()
                .a(RxSchedulers.<UrlMode>applySchedulers())
                .b(new CallbackSubscriber<>(resultCallback));
    }

    @Override
    public j getBanners(ResultCallback<BannerResult> callback, String banner_position) {
        return RetrofitClient.getInstance().fetchBanners(banner_position)
                .a(RxSchedulers.<BannerResult>applySchedulers())
                .b(new CallbackSubscriber<>(callback));
    }

    @Override
    public j getProductInfo(ResultCallback<ProductInfo> callback, String category_id, String page, String page_size) {
        return RetrofitClient.getInstance().fetchProductInfo(category_id, page, page_size)
                .a(RxSchedulers.<ProductInfo>applySchedulers())
                .b(new CallbackSubscriber<>(callback));
    }

    /**
     * Also outside ApiService, so presenters typed against ApiService cannot call it.
     */
    public j getProductCategories(ResultCallback<ProductCategory> callback) {

        return RetrofitClient.getInstance().fetchProductCategories()
                .a(RxSchedulers.<ProductCategory>applySchedulers())
                .b(new CallbackSubscriber<>(callback));
    }

    @Override
    public j getProductList(ResultCallback callback, String category_id, String keyword, String sort_by, String page, String page_size) {
        // The callback is raw, so the result reaches onSuccess untyped, as an Object.
        return RetrofitClient.getInstance().fetchProductList(category_id, keyword, sort_by, page, page_size).a(RxSchedulers.applySchedulers()).b(new CallbackSubscriber<>(callback));
    }

    @Override
    public j getActiveProducts(ResultCallback<ActiveProductResult> callback) {
        return RetrofitClient.getInstance().fetchActiveProducts().a(RxSchedulers.<ActiveProductResult>applySchedulers()).b(new CallbackSubscriber<>(callback));
    }

}
