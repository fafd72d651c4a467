package com.sylavel.ldp.mvp.api;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductInfo;

import rx.Subscription;

/**
 * Product requests. page and page_size are sent as strings, so callers convert numbers first: page
 * 2 becomes "2".
 */
public interface ApiService {

    Subscription getProductList(ResultCallback callback, String category_id, String keyword, String sort_by, String page, String page_size);

    Subscription getBanners(ResultCallback<BannerResult> callback, String banner_position);

    Subscription getProductInfo(ResultCallback<ProductInfo> callback, String category_id, String page, String page_size);

    Subscription getActiveProducts(ResultCallback<ActiveProductResult> counts);

}
