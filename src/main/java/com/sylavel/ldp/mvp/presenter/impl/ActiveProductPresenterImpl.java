/*
 * Loads active products through ApiService and passes the result to the attached
 * ActiveProductView. The request's Subscription goes into BasePresenter's list, so unsubscribe
 * cancels it.
 */
package com.sylavel.ldp.mvp.presenter.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.api.ApiService;
import com.sylavel.ldp.mvp.api.impl.ProductRepository;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.presenter.ActiveProductPresenter;
import com.sylavel.ldp.mvp.presenter.base.BasePresenter;
import com.sylavel.ldp.mvp.view.ActiveProductView;

public class ActiveProductPresenterImpl extends BasePresenter<ActiveProductView> implements ActiveProductPresenter {

    private ApiService api;

    public ActiveProductPresenterImpl(ProductRepository api) {
        this.api = api;
    }

    @Override
    public void loadActiveProducts() {
        // A view must be attached before any callback fires, because the callbacks use it
        // directly.
        addSubscription(api.getActiveProducts(new ResultCallback<ActiveProductResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ActiveProductResult result) {
                view.showActiveProducts(result);
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                // On failure the same text goes to both showMessage and showError.
                view.showMessage(errorMsg);
                view.showError(errorMsg);
            }
        }));
    }
}
