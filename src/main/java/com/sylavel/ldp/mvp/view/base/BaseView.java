/*
 * Minimal contract every view gives its presenter: show a message and show or hide a loading
 * state.
 */
package com.sylavel.ldp.mvp.view.base;

public interface BaseView {

    void showMessage(Object msg);

    void showLoading();

    void hideLoading();

}
