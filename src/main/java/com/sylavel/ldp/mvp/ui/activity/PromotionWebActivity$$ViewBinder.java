package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.ldp.widget.TitleBar;

/**
 * Binds only the WebView and the title bar. Nothing is clickable, so the holder adds no fields.
 */
public class PromotionWebActivity$$ViewBinder<T extends PromotionWebActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final b_2 finder, final T target, Object source) {
    // This cast needs createHolder below to keep returning a PromotionWebActivityHolder.
    PromotionWebActivityHolder<T> holder = ((PromotionWebActivityHolder<T>)super.bind(finder, target, source));

    View view;
    view = finder.a(source, R.id.webview, "field 'webView'");
    target.webView = finder.a(view, R.id.webview, "field 'webView'");
    view = finder.a(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.a(view, R.id.title_bar, "field 'titleBar'");

    return holder;
  }

  @Override
  protected PromotionWebActivityHolder<T> createHolder(T target) {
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
