/*
 * Carries out LoginApi over the shared RetrofitClient. Each call builds the request observable,
 * applies the project's RxSchedulers transformer and subscribes a CallbackSubscriber that passes
 * the outcome to the given callback.
 */
package com.sylavel.ldp.mvp.api.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.network.CallbackSubscriber;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.mvp.api.LoginApi;
import com.sylavel.ldp.mvp.entry.LoginData;
import com.sylavel.ldp.utils.RxSchedulers;

import rx.Subscription;

public class LoginRepository implements LoginApi {

    @Override
    public Subscription sendSmsCode(ResultCallback callback, String mobile) {
        // Presenters add the returned Subscription to their list so that the request can be
        // cancelled.
        return RetrofitClient.getInstance().requestVerifyCode(mobile).compose(RxSchedulers.applySchedulers()).subscribe(new CallbackSubscriber(callback));
    }

    @Override
    public Subscription login(ResultCallback<LoginData> callback, String mobile, String code) {
        return RetrofitClient.getInstance().loginByCode(mobile, code).compose(RxSchedulers.<LoginData>applySchedulers()).subscribe(new CallbackSubscriber<>(callback));
    }
}
