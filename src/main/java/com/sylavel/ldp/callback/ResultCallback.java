package com.sylavel.ldp.callback;

/**
 * Interface to get result from model callback
 */

public interface ResultCallback<T> {
    void onStart();

    void onError(int errorCode, String msg);

    void onSuccess(T t);
}
