/*
 * Binds SelfFragment's user name text view and routes clicks on the about-us and settings rows to
 * its onClick, keeping both row views in the unbinder.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

@SuppressWarnings("unchecked")
public class SelfFragment$$ViewBinder<T extends SelfFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        SelfFragmentUnbinder unbinder = (SelfFragmentUnbinder) super.bind(finder, target, source);

        target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        // The row views are stored on the unbinder rather than on the fragment, so they stay
        // reachable there after binding.
        unbinder.rlAboutUsView = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        // Both rows forward the clicked view itself, so target.onClick tells them apart by getId.
        unbinder.rlAboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        unbinder.rlSetView = finder.findRequiredView(source, R.id.rl_set, "method 'onClick'");
        unbinder.rlSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });

        return unbinder;
    }

    @Override protected SelfFragmentUnbinder<T> createUnbinder(T target) {
        return new SelfFragmentUnbinder<>(target);
    }

    protected static class SelfFragmentUnbinder<T extends SelfFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
        /**
         * Held so the views given listeners in bind stay reachable from the unbinder.
         */
        View rlAboutUsView;
        View rlSetView;

        protected SelfFragmentUnbinder(T target) {
            super(target);
        }
    }
}
