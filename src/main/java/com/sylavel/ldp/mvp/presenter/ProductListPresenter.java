package com.sylavel.ldp.mvp.presenter;

import com.sylavel.ldp.mvp.presenter.base.Presenter;

public interface ProductListPresenter extends Presenter {

    /**
     * Every argument is a string and is passed straight through to ApiService.submitFeedback.
     */
    public void submitFeedback(String platform_id, String useType, String url, String name, String platformUrl);
}
