/*
 * Binds the server-setting layout's widgets into a WebServerSettingActivity after the base
 * activity's bindings. bind calls the base binder, whose holder comes from createHolder here. It
 * then fetches each required view, assigns it to the field of the same name and sends add and edit
 * button clicks to the activity's onClick. Those two views are kept on the returned
 * WebActivityUnbinder.
 */
package com.sylavel.ldp.server;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class WebServerSettingActivity$$ViewBinder<T extends WebServerSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the holder made by createHolder, which is
    // overridden below.
    WebActivityUnbinder<T> unbinder = (WebActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    // A missing required view makes findRequiredView throw with the quoted field and method names
    // in the message, so binding stops at the first absent id.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.addButton = view;
    // Debouncing collapses rapid repeated taps into one onClick. initData later replaces this
    // listener on iv_add with the activity itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_server_show, "field 'serverListView'");
    target.serverListView = finder.castView(view, R.id.lv_server_show, "field 'serverListView'");
    view = finder.findRequiredView(source, R.id.ll_add_server, "field 'addLayout'");
    target.addLayout = finder.castView(view, R.id.ll_add_server, "field 'addLayout'");
    view = finder.findRequiredView(source, R.id.server_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.server_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.server_url, "field 'etUrl'");
    target.etUrl = finder.castView(view, R.id.server_url, "field 'etUrl'");
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    unbinder.editButton = view;
    // initData later swaps only the iv_add listener, so edit clicks keep going through this
    // debounced wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    return unbinder;
  }

  @Override
  protected WebActivityUnbinder<T> createHolder(T target) {
    return new WebActivityUnbinder<>(target);
  }

  /**
   * Adds references to the add and edit button views to what the base holder keeps.
   */
  protected static class WebActivityUnbinder<T extends WebServerSettingActivity> extends BaseActivity$$ViewBinder.BaseActivityHolder<T> {
    View addButton;
    View editButton;

    protected WebActivityUnbinder(T target) {
      super(target);
    }
  }
}
