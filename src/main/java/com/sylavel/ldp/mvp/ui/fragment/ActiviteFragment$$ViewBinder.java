package com.sylavel.ldp.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class ActiviteFragment$$ViewBinder<T extends ActiviteFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(b_2 finder, final T target, Object source) {
    // The cast holds only because createUnbinder is overridden to return an ActiviteViewHolder.
    ActiviteViewHolder<T> viewHolder = (ActiviteViewHolder<T>) super.bind(finder, target, source);
    View view;

    // These ids must match the @BindView annotations on ActiviteFragment; the quoted text names
    // the target field.
    view = finder.a(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.a(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.a(source, R.id.content_view, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.a(view, R.id.content_view, "field 'mRefreshLayout'");
    view = finder.a(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.a(view, R.id.recycler_view, "field 'mRecyclerView'");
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
