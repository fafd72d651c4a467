package com.sylavel.ldp.mvp.api.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.network.CallbackSubscriber;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.mvp.api.LoginApi;
import com.sylavel.ldp.mvp.entry.LoginData;
import com.sylavel.ldp.utils.RxSchedulers;

import d.j;

/**
 * Each method starts a new request and returns the value that the presenter passes to
 * addSubscription.
 */
public class LoginRepository implements LoginApi {

    @Override
    public j sendSmsCode(ResultCallback callback, String mobile) {
        return RetrofitClient.getInstance().requestSmsCode(mobile).a(RxSchedulers.applySchedulers()).b(new CallbackSubscriber(callback));
    }

    @Override
    public j login(ResultCallback<LoginData> callback, String mobile, String code_id) {
        return RetrofitClient.getInstance().requestLogin(mobile, code_id).a(RxSchedulers.<LoginData>applySchedulers()).b(new CallbackSubscriber<>(callback));
    }
}
