/*
 * Runs the SMS login flow. sendSmsCode asks for a code and tells the LoginView once it is sent.
 * login submits the number and code, stores the returned session token and the number in the
 * UserStore, then reports success. Both requests go into BasePresenter's subscription list.
 */
package com.sylavel.ldp.mvp.presenter.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.api.LoginApi;
import com.sylavel.ldp.mvp.api.UserStore;
import com.sylavel.ldp.mvp.api.impl.LoginRepository;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.entry.LoginData;
import com.sylavel.ldp.mvp.entry.UserInfo;
import com.sylavel.ldp.mvp.presenter.LoginPresenter;
import com.sylavel.ldp.mvp.presenter.base.BasePresenter;
import com.sylavel.ldp.mvp.view.LoginView;

public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    private LoginApi loginApi;
    private UserStore userStore;

    public LoginPresenterImpl(LoginRepository loginRepo, SharedPrefUserStore store) {
        this.loginApi = loginRepo;
        this.userStore = store;
    }


    @Override
    public void sendSmsCode(String mobile) {

        addSubscription(loginApi.sendSmsCode(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                // The result object is ignored, so any success counts as the code having been
                // sent.
                view.showCodeSent();
            }

            @Override
            public void onError(int errCode, String msg) {
                view.showMessage(msg);
            }
        }, mobile));

    }

    @Override
    public void login(final String mobile, String code) {

        addSubscription(loginApi.login(new ResultCallback<LoginData>() {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(LoginData result) {
                view.hideLoading();

                if (result != null) {
                    // Updates the stored user if one exists, keeping its other fields, or else
                    // starts a fresh UserInfo. The return value of saveUser is ignored.
                    UserInfo user = userStore.getUser();
                    if (user == null) {
                        user = new UserInfo();
                    }
                    user.setSession_token(result.getSession_token());
                    user.setMobile(mobile);
                    userStore.saveUser(user);
                }
                // Success is reported even when result is null, and in that case nothing is saved.
                view.showLoginSuccess();
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                view.hideLoading();
                view.showMessage(errorMsg);
            }
        }, mobile, code));
    }
}
