/*
 * Binds the three views a HomeFragment needs from its layout: the title bar, the refresh layout
 * under content_view and the list under home_recycler_view. The base binder runs first. Then each
 * view is looked up by id, cast to its field's type and stored on the target. The holder from
 * createUnbinder is returned.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to hand back the HomeViewHolder that createUnbinder below
    // creates.
    HomeViewHolder<T> viewHolder = (HomeViewHolder<T>) super.bind(finder, target, source);
    View view;

    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.content_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.home_recycler_view, "field 'mRecyclerView'");
    return viewHolder;
  }

  @Override  protected HomeViewHolder<T> createUnbinder(T target) {
    return new HomeViewHolder<>(target);
  }

  protected static class HomeViewHolder<T extends HomeFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected HomeViewHolder(T target) {
      super(target);
    }
  }
}
