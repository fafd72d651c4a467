/*
 * Adds two login-flow callbacks, for a sent code and a successful login, to BaseView.
 */
package com.sylavel.ldp.mvp.view;

import com.sylavel.ldp.mvp.view.base.BaseView;

public interface LoginView extends BaseView{
    void showCodeSent();

    void showLoginSuccess();
}
