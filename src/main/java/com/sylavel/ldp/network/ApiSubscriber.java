/*
 * Ensures every error reaching the subscriber arrives as an ApiException. An error that is already
 * an ApiException passes through. Any other throwable is wrapped with code 123 and its own message
 * before going to onApiError.
 */
package com.sylavel.ldp.network;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            ApiException exception = new ApiException(e, 123);
            exception.message = e.getMessage();

            onApiError(exception);
        }
    }

    protected abstract void onApiError(ApiException exception);
}
