/*
 * Binds CrashInfoActivity's single EditText and clears it again on unbind. Unlike the other
 * binders it has no base binder; it implements ViewBinder directly and gives the unbinding to its
 * holder.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.sylavel.ldp.R;

public class CrashInfoActivity$$ViewBinder<T extends CrashInfoActivity> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        CrashInfoHolder<T> holder = createHolder(target);
        View view = finder.findRequiredView(source, R.id.contentTx, "field 'mContentTx'");
        target.mContentTx = finder.castView(view, R.id.contentTx, "field 'mContentTx'");
        return holder;
    }

    /**
     * Protected so a subclass binder can return a holder with more fields.
     */
    protected CrashInfoHolder<T> createHolder(T target) {
        return new CrashInfoHolder<>(target);
    }

    protected static class CrashInfoHolder<T extends CrashInfoActivity> implements Unbinder {
        private T target;

        protected CrashInfoHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Clears the field first and then the target reference, so after unbind neither the
            // holder nor the activity keeps the view. A second unbind would hit a null target.
            target.mContentTx = null;
            target = null;
        }
    }
}
