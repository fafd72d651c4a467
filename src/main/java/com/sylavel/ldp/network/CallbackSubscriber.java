/*
 * Adapts an Rx subscription to a ResultCallback, forwarding start, each emitted item and errors;
 * the callback must be non-null.
 */
package com.sylavel.ldp.network;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.init.LoginExpiredHandler;

public class CallbackSubscriber<T> extends ApiSubscriber<T> {
    private ResultCallback<T> callback;

    public CallbackSubscriber(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    protected void onApiError(ApiException exception) {
        // Appending an empty string turns a null message into the text "null". Code 601 also opens
        // the shared login-expired dialog, after the callback has run.
        callback.onError(exception.code, exception.message + "");
        // 601: 登录信息过期
        if (exception.code == 601) {
            LoginExpiredHandler.getInstance().showLoginExpiredDialog();
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }
}
