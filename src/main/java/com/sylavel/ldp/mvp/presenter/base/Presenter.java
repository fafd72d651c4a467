/*
 * The lifecycle every presenter offers: attach a view, start, then unsubscribe.
 */
package com.sylavel.ldp.mvp.presenter.base;

import com.sylavel.ldp.mvp.view.base.BaseView;

public interface Presenter {

    void attachView(BaseView view);

    void start();

    void unsubscribe();
}
