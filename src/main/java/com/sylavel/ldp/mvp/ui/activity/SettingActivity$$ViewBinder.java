package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.ldp.widget.TitleBar;

/**
 * Binds the title bar and the version text, and sends logout clicks to SettingActivity.onClick.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final b_2 finder, final T target, Object source) {
    SettingActivityHolder<T> holder = ((SettingActivityHolder<T>)super.bind(finder, target, source));

    View view;
    view = finder.a(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.a(view, R.id.title_bar, "field 'titleBar'");
    view = finder.a(source, R.id.tv_current_version, "field 'tvCurrentVersion'");
    target.tvCurrentVersion = finder.a(view, R.id.tv_current_version, "field 'tvCurrentVersion'");
    // The logout button has no field in the activity, so only the holder keeps a reference to it.
    view = finder.a(source, R.id.bt_logout, "method 'onClick'");
    holder.logoutView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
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
     * Holds the logout view, the only view here that has a click listener.
     */
    View logoutView;

    protected SettingActivityHolder(T target) {
      super(target);
    }
  }
}
