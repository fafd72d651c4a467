/*
 * Presenter contract for loading the list of active products.
 */
package com.sylavel.ldp.mvp.presenter;

import com.sylavel.ldp.mvp.presenter.base.Presenter;

public interface ActiveProductPresenter extends Presenter {

    void loadActiveProducts();
}
