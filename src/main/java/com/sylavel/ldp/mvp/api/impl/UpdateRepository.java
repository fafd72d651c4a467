/*
 * Requests the update check through RetrofitClient, composes it with
 * RxSchedulers.applySchedulers(), and passes the result to the callback through a
 * CallbackSubscriber, returning the Subscription so the call can be cancelled.
 */
package com.sylavel.ldp.mvp.api.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.network.CallbackSubscriber;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.mvp.entry.CheckUpdateResult;
import com.sylavel.ldp.utils.RxSchedulers;

import rx.Subscription;

public class UpdateRepository {

    public Subscription checkUpdate(ResultCallback<CheckUpdateResult> callback) {
        return RetrofitClient.getInstance().checkUpdate()
                .compose(RxSchedulers.applySchedulers()).subscribe(new CallbackSubscriber<>(callback));
    }
}
