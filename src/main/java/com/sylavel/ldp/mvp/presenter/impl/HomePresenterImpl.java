/*
 * Drives the home screen. loadBanners and loadProducts each start a request through ApiService,
 * add its Subscription to BasePresenter's list, and pass the result or error text to the attached
 * BannerProductView. Nothing cancels an earlier request, so repeated loads run side by side, and
 * each stays tracked until unsubscribe.
 */
package com.sylavel.ldp.mvp.presenter.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.api.ApiService;
import com.sylavel.ldp.mvp.api.impl.ProductRepository;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.presenter.HomePresenter;
import com.sylavel.ldp.mvp.presenter.base.BasePresenter;
import com.sylavel.ldp.mvp.view.BannerProductView;

public class HomePresenterImpl extends BasePresenter<BannerProductView> implements HomePresenter {

    ApiService api;

    public HomePresenterImpl(ProductRepository api) {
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
                // A banner failure only shows a message, while a product failure below goes to
                // showError instead.
                view.showMessage(errorMsg);
            }
        }, position));
    }

    @Override
    public void loadProducts(String category_id, int page, int page_size) {

        addSubscription(api.getProductInfo(new ResultCallback<ProductInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ProductInfo result) {
                view.showProducts(result);
            }

            @Override
            public void onError(int errCode, String msg) {
                view.showError(msg);
            }
        }, category_id, String.valueOf(page), String.valueOf(page_size)));
    }


}
