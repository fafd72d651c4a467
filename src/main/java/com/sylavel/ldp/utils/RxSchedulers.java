/*
 * Supplies a reusable transformer that moves an Observable's subscription and unsubscription work
 * onto the RxJava io scheduler and delivers its emissions on the Android main thread, for use with
 * compose.
 */
package com.sylavel.ldp.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {

                return observable.unsubscribeOn(Schedulers.io()).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread());

            }
        };
    }
}
