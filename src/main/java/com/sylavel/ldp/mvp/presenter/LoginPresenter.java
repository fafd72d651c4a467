/*
 * Presenter contract for sending an SMS code, then logging in.
 */
package com.sylavel.ldp.mvp.presenter;

import com.sylavel.ldp.mvp.presenter.base.Presenter;

public interface LoginPresenter extends Presenter {

    void sendSmsCode(String mobile);

    void login(String mobile, String code);

}
