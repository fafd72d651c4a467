/*
 * Presenter contract for banners, plus a first page and later pages of products in a category.
 */
package com.sylavel.ldp.mvp.presenter;

import com.sylavel.ldp.mvp.presenter.base.Presenter;

public interface ProductPresenter extends Presenter {

    void loadBanners(String position);

    void loadFirstPage(String category_id, int page_size);

    void loadPage(String category_id, int page, int page_size);
}
