/*
 * Callbacks for delivering a banner list, one page of products or an error text, alongside the
 * BaseView loading and message hooks.
 */
package com.sylavel.ldp.mvp.view;

import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.view.base.BaseView;

public interface BannerProductView extends BaseView {
    void showBanners(BannerResult bannerResult);

    void showProducts(ProductInfo productInfo);

    void showError(String msg);
}
