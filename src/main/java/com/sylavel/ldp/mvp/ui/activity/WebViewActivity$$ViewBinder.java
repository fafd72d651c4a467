/*
 * ButterKnife view binder for WebViewActivity: the BaseActivity binder first creates the unbinder
 * and binds the optional status view, then this binder looks up the required webview and title_bar
 * views and casts them into the activity's webView and titleBar fields.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createHolder is overridden below, so super.bind returns a
    // WebViewActivityUnbinder.
    WebViewActivityUnbinder unbinder = (WebViewActivityUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    return unbinder;
  }

  @Override protected WebViewActivityUnbinder<T> createHolder(T target) {
    return new WebViewActivityUnbinder<T>(target);
  }

  protected static class WebViewActivityUnbinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder.BaseActivityHolder<T> {
    protected WebViewActivityUnbinder(T target) {
      super(target);
    }
  }
}
