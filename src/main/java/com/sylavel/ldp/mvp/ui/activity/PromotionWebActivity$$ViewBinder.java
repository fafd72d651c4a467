/*
 * Binds PromotionWebActivity's WebView and title bar to their layout views. No click listeners are
 * set, so the holder adds nothing beyond the base holder.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.ldp.widget.TitleBar;

public class PromotionWebActivity$$ViewBinder<T extends PromotionWebActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on the base bind returning the object from the createHolder override.
    PromotionWebActivityHolder<T> holder = ((PromotionWebActivityHolder<T>)super.bind(finder, target, source));

    View view;
    // If the layout has no webview, findRequiredView throws an exception whose message names this
    // field.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");

    return holder;
  }

  @Override
  protected PromotionWebActivityHolder<T> createHolder(T target) {
    // Supplies the subclass holder that bind casts to.
    return new PromotionWebActivityHolder<T>(target);
  }

  /**
   * Simple holder that is used by {@link PromotionWebActivity} and adds unbinder for
   * View bindings.
   *
   */
  protected static class PromotionWebActivityHolder<T extends PromotionWebActivity> extends BaseActivityHolder<T> {
    protected PromotionWebActivityHolder(T target) {
      super(target);
    }
  }
}
