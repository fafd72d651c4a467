package com.sylavel.ldp.mvp.presenter;

import com.sylavel.ldp.mvp.presenter.base.Presenter;

public interface ProductListPresenter extends Presenter {

    /**
     * Every argument is a string and is passed straight through to ApiService.getProductList.
     */
    public void loadProductList(String category_id, String keyword, String sort_by, String page, String page_size);
}
