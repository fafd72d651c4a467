/*
 * Used with onErrorResumeNext to replace any upstream error with an error built by
 * ExceptionHandler, so subscribers receive an ApiException.
 */
package com.sylavel.ldp.network;

import rx.Observable;
import rx.functions.Func1;

/**
 * Error handle
 */

public class ErrorResumeFunc<T> implements Func1<Throwable, Observable<T>> {
    @Override
    public Observable<T> call(Throwable throwable) {
        return toErrorObservable(throwable);
    }

    public Observable<T> toErrorObservable(Throwable throwable) {
        return Observable.error(ExceptionHandler.toApiException(throwable));
    }
}
