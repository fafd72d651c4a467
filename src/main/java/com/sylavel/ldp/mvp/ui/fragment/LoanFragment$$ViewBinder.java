/*
 * Binds LoanFragment's list, title bar and refresh layout to views found by id in the source, on
 * top of whatever the base binder binds, and returns a typed unbinder.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

@SuppressWarnings("unchecked")
public class LoanFragment$$ViewBinder<T extends LoanFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds when the base bind returns the object made by createUnbinder, which this
        // class overrides to build a LoanFragmentUnbinder.
        LoanFragmentUnbinder unbinder = (LoanFragmentUnbinder) super.bind(finder, target, source);

        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'refreshLayout'"), R.id.content_view, "field 'refreshLayout'");

        return unbinder;
    }

    @Override protected LoanFragmentUnbinder<T> createUnbinder(T target) {
        return new LoanFragmentUnbinder<>(target);
    }

    /**
     * Adds nothing to the base unbinder; it only gives createUnbinder a type tied to LoanFragment.
     */
    protected static class LoanFragmentUnbinder<T extends LoanFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {

        protected LoanFragmentUnbinder(T target) {
            super(target);
        }
    }
}
