/*
 * Declares the product-side remote calls. Each takes a ResultCallback for the outcome and returns
 * an rx Subscription that the caller can keep to cancel the request.
 */
package com.sylavel.ldp.mvp.api;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductInfo;

import rx.Subscription;

public interface ApiService {

    /**
     * The callback is a raw ResultCallback, so feedback promises no typed result.
     */
    Subscription submitFeedback(ResultCallback callback, String platform_id, String useType, String url, String name, String platformUrl);

    Subscription getBanners(ResultCallback<BannerResult> callback, String banner_position);

    Subscription getProductInfo(ResultCallback<ProductInfo> callback, String category_id, String page, String page_size);

    Subscription getActiveProducts(ResultCallback<ActiveProductResult> counts);

}
