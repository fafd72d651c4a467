/*
 * Presenter contract for loading banners by position and a page of products by category.
 */
package com.sylavel.ldp.mvp.presenter;

import com.sylavel.ldp.mvp.presenter.base.Presenter;

public interface HomePresenter extends Presenter {

    void loadBanners(String position);

    void loadProducts(String category_id, int page, int page_size);
}
