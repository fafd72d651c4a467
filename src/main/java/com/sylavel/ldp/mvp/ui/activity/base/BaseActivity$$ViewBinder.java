package com.sylavel.ldp.mvp.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.ldp.R;

/**
 * main_multiplestatusview is looked up as optional, so a layout without it leaves the field null.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BaseActivityHolder<T> holder = createHolder(target);
    View view;
    view = finder.findOptionalView(source, R.id.main_multiplestatusview, null);
    target.mMultipleStatusView = finder.castView(view, R.id.main_multiplestatusview, "field 'mMultipleStatusView'");
    return holder;
  }

  /**
   * Subclass binders override this so that bind returns their own holder type, which their casts
   * rely on.
   */
  protected BaseActivityHolder<T> createHolder(T target) {
    return new BaseActivityHolder<T>(target);
  }

  public static class BaseActivityHolder<T extends BaseActivity> implements Unbinder {
    private T target;

    protected BaseActivityHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target.mMultipleStatusView = null;
      target = null;
    }
  }
}
