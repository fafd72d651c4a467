package com.sylavel.ldp.mvp.api.impl;

import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.network.CallbackSubscriber;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.mvp.entry.CheckUpdateResult;
import com.sylavel.ldp.utils.RxSchedulers;

import d.j;

public class UpdateRepository {

    /**
     * Each call starts a new update check, and the result reaches the callback through a
     * CallbackSubscriber.
     */
    public j checkUpdate(ResultCallback<CheckUpdateResult> callback) {
        return RetrofitClient.getInstance().checkUpdate()
                .a(RxSchedulers.applySchedulers()).b(new CallbackSubscriber<>(callback));
    }
}
