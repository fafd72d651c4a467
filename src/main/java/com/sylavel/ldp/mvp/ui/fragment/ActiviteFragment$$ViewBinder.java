/*
 * Binds the three views an ActiviteFragment needs from its layout: the title bar, the refresh
 * layout under content_view and the recycler view. bind lets the base binder do its part first. It
 * then looks up each view by id, casts it to the field's type and stores it on the target. It
 * returns the holder that createUnbinder makes.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class ActiviteFragment$$ViewBinder<T extends ActiviteFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the holder built by createUnbinder below, which is why
    // that method is overridden with this holder type.
    ActiviteViewHolder<T> viewHolder = (ActiviteViewHolder<T>) super.bind(finder, target, source);
    View view;

    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.content_view, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return viewHolder;
  }

  @Override  protected ActiviteViewHolder<T> createUnbinder(T target) {
    return new ActiviteViewHolder<>(target);
  }

  protected static class ActiviteViewHolder<T extends ActiviteFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected ActiviteViewHolder(T target) {
      super(target);
    }
  }
}
