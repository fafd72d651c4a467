/*
 * Sends feedback through ApiService. Every callback method is empty, so nothing shows the outcome
 * of the request.
 */
package com.sylavel.ldp.mvp.presenter.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.api.ApiService;
import com.sylavel.ldp.mvp.api.impl.ProductRepository;
import com.sylavel.ldp.mvp.presenter.ProductListPresenter;
import com.sylavel.ldp.mvp.presenter.base.BasePresenter;

/**
 * Extends the raw BasePresenter, so view is typed only as BaseView.
 */
public class ProductListPresenterImpl extends BasePresenter implements ProductListPresenter {

    ApiService api;

    public ProductListPresenterImpl(ProductRepository api) {
        this.api = api;
    }


    @Override
    public void submitFeedback(String platform_id, String useType, String url, String name, String platformUrl) {
        // The returned Subscription is not added to the presenter's list, so unsubscribe does not
        // reach this request.
        api.submitFeedback(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        }, platform_id, useType, url, name, platformUrl);
    }
}
