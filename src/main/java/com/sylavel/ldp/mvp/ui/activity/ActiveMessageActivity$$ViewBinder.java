/*
 * Binds ActiveMessageActivity's refresh layout and list on top of whatever the base activity
 * binder binds. It supplies its own holder type, so base and subclass bindings share a single
 * Unbinder.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class ActiveMessageActivity$$ViewBinder<T extends ActiveMessageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        // The base bindings run first. The cast needs the base binder to return the holder built
        // by the overridden createHolder.
        ActiveMessageActivity$$ViewBinder.ActiveMessageHolder holder = (ActiveMessageActivity$$ViewBinder.ActiveMessageHolder)super.bind(finder, target, source);
        // findRequiredView fails if the id is missing from the inflated layout, and the string
        // names the field in that error.
        View view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.active_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.active_recycler_view, "field 'mRecyclerView'");
        return holder;
    }

    @Override
    protected ActiveMessageActivity$$ViewBinder.ActiveMessageHolder<T> createHolder(T target) {
        return new ActiveMessageActivity$$ViewBinder.ActiveMessageHolder<>(target);
    }

    /**
     * Adds no fields of its own, so all unbinding is left to the base holder.
     */
    protected static class ActiveMessageHolder<T extends ActiveMessageActivity> extends BaseActivity$$ViewBinder.BaseActivityHolder<T> {
        protected ActiveMessageHolder(T target) {
            super(target);
        }
    }
}
