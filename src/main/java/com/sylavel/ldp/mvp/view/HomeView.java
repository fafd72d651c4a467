/*
 * Callbacks for a screen that gets banners, a product page, a second featured product page, a
 * notice string or an error text, in addition to the BaseView hooks.
 */
package com.sylavel.ldp.mvp.view;

import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.view.base.BaseView;

public interface HomeView extends BaseView {
    void showBanners(BannerResult result);

    void showProducts(ProductInfo productInfo);

    void showFeaturedProducts(ProductInfo product);

    void showError(String msg);

   void showNotice(String notice);
}
