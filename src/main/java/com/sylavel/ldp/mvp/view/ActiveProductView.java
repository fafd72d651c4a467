/*
 * Callbacks a presenter uses to give this view a loaded ActiveProductResult or an error text.
 */
package com.sylavel.ldp.mvp.view;

import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.view.base.BaseView;

public interface ActiveProductView extends BaseView {
    void showActiveProducts(ActiveProductResult productResult);

    void showError(String msg);
}
