/*
 * Binds the optional status view into a BaseFragment and returns an unbinder that clears it again.
 * bind gets that unbinder first through the overridable createUnbinder hook, so a subclass binder
 * can supply its own unbinder and add bindings on top.
 */
package com.sylavel.ldp.mvp.ui.fragment.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.ldp.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView yields null when the layout lacks this id, so the field may stay null;
    // BaseFragment checks for that before each use.
    view = finder.findOptionalView(source, R.id.main_multiplestatusview, null);
    target.mMultipleStatusView = finder.castView(view, R.id.main_multiplestatusview, "field 'mMultipleStatusView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  public static class FragmentUnbinder<T extends BaseFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target.mMultipleStatusView = null;
      target = null;
    }
  }
}
