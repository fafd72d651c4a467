/*
 * A shared presenter base. It holds the attached view and collects each Subscription added, so
 * that unsubscribe can hand them all to ListUtils.release together.
 */
package com.sylavel.ldp.mvp.presenter.base;

import com.sylavel.ldp.mvp.view.base.BaseView;
import com.sylavel.ldp.utils.ListUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class BasePresenter<T extends BaseView> implements Presenter {

    protected T view;

    private List<Subscription> subscriptions;

    public BasePresenter() {
    }

    @Override
    public void start() {
    }

    @Override
    public void unsubscribe() {
        ListUtils.release(subscriptions);
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (T) view;
    }

    public void addSubscription(Subscription subscription) {
        // The list is created on the first add, so unsubscribe passes null to ListUtils.release if
        // nothing was ever added.
        if (subscriptions == null) {
            subscriptions = new ArrayList<Subscription>();
        }
        subscriptions.add(subscription);
    }
}
