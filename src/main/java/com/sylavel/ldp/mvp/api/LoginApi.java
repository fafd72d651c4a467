/*
 * Declares the SMS-code login calls: request a code for a phone number, then log in with that
 * number and the code.
 */
package com.sylavel.ldp.mvp.api;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.entry.LoginData;

import rx.Subscription;

public interface LoginApi {

    Subscription sendSmsCode(ResultCallback callback, String phone);

    Subscription login(ResultCallback<LoginData> callback, String phone, String code);
}
