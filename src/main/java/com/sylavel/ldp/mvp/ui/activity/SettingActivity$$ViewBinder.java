/*
 * Binds SettingActivity's title bar and version text to their fields, and routes logout button
 * clicks to SettingActivity.onClick. The logout button is kept only in the holder, since the
 * activity has no field for it.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.ldp.widget.TitleBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on the base bind returning the object from the createHolder override.
    SettingActivityHolder<T> holder = ((SettingActivityHolder<T>)super.bind(finder, target, source));

    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_current_version, "field 'tvCurrentVersion'");
    target.tvCurrentVersion = finder.castView(view, R.id.tv_current_version, "field 'tvCurrentVersion'");
    // The description names only the method, because bt_logout has no target field.
    view = finder.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
    // Kept so the view with the listener stays reachable from the returned Unbinder.
    holder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    return holder;
  }

  @Override
  protected SettingActivityHolder<T> createHolder(T target) {
    return new SettingActivityHolder<T>(target);
  }

  /**
   * Simple holder that is used by {@link SettingActivity} and adds unbinder for
   * View bindings.
   *
   */
  protected static class SettingActivityHolder<T extends SettingActivity> extends BaseActivityHolder<T> {
    /**
     * The logout button view, set in bind.
     */
    View logoutView;

    protected SettingActivityHolder(T target) {
      super(target);
    }
  }
}
