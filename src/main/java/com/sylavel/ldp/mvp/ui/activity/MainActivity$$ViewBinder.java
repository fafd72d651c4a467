/*
 * Binds MainActivity's four tab buttons to their views and routes each tab click to
 * MainActivity.onClick. bind looks up each required view, casts it into the activity's tabButton
 * field, keeps the raw view in a MainActivityHolder and attaches a debouncing click listener.
 * createHolder supplies the holder that the base bind builds and returns.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.ldp.widget.TabButton;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds only while the base bind returns the object built by the createHolder
    // override below.
    MainActivityHolder<T> holder = ((MainActivityHolder<T>)super.bind(finder, target, source));

    View view;
    // findRequiredView fails with an exception naming this description if the layout has no tab1
    // view, so a missing tab stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tabButton1' and method 'onClick'");
    target.tabButton1 = finder.castView(view, R.id.tab1, "field 'tabButton1'");
    // The holder keeps each tab view that got a listener, so those views stay reachable from the
    // returned Unbinder.
    holder.tabView1 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. Every tab forwards to the
    // same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "field 'tabButton2' and method 'onClick'");
    target.tabButton2 = finder.castView(view, R.id.tab2, "field 'tabButton2'");
    holder.tabView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tabButton3' and method 'onClick'");
    target.tabButton3 = finder.castView(view, R.id.tab3, "field 'tabButton3'");
    holder.tabView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tab4, "field 'tabButton4' and method 'onClick'");
    target.tabButton4 = finder.castView(view, R.id.tab4, "field 'tabButton4'");
    holder.tabView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    return holder;
  }

  @Override
  protected MainActivityHolder<T> createHolder(T target) {
    // Returning the subclass holder is what makes the cast in bind valid.
    return new MainActivityHolder<T>(target);
  }

  /**
   * Simple holder that is used by {@link MainActivity} and adds unbinder for
   * View bindings.
   *
   */
  protected static class MainActivityHolder<T extends MainActivity> extends BaseActivityHolder<T> {
    /**
     * Set in bind to the tab1 view, which also receives the click listener.
     */
    View tabView1;

    View tabView2;

    View tabView3;

    View tabView4;

    protected MainActivityHolder(T target) {
      super(target);
    }
  }
}
