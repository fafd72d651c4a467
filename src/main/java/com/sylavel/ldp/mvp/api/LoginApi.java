package com.sylavel.ldp.mvp.api;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.mvp.entry.LoginData;

import d.j;

/**
 * Two-step login: request an SMS code for a phone, then log in with that phone and the code.
 */
public interface LoginApi {

    j sendSmsCode(ResultCallback callback, String phone);

    j login(ResultCallback<LoginData> callback, String phone, String code);
}
