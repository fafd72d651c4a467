/*
 * Removes the HttpResult envelope. Status 200 returns data as it is. Any other status throws a
 * ServerException carrying the status and message, which map turns into an error for
 * ErrorResumeFunc.
 */
package com.sylavel.ldp.network;

import com.sylavel.ldp.mvp.entry.base.HttpResult;

import rx.functions.Func1;

/**
 * Unwrap result to data
 */

public class ResultUnwrapFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> result) {
        return unwrap(result);
    }

    public T unwrap(HttpResult<T> result) {
        if (result.status != 200) {
            throw new ServerException(result.status, result.message);
        }

        return result.data;
    }
}
