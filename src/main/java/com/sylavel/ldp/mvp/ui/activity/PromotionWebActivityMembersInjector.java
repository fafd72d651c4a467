/*
 * Dagger member injector for PromotionWebActivity: it holds a provider of
 * ProductListPresenterImpl, and injectMembers writes that provider's object into the activity's
 * statisticsLogger field after rejecting a null activity.
 */
package com.sylavel.ldp.mvp.ui.activity;

import com.sylavel.ldp.mvp.presenter.impl.ProductListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionWebActivityMembersInjector
    implements MembersInjector<PromotionWebActivity> {
  private final Provider<ProductListPresenterImpl> presenterProvider;

  public PromotionWebActivityMembersInjector(
      Provider<ProductListPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromotionWebActivity> create(
      Provider<ProductListPresenterImpl>
          presenterProvider) {
    return new PromotionWebActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromotionWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's result is assigned with no cast, so the activity field's type must accept a
    // ProductListPresenterImpl.
    instance.statisticsLogger = presenterProvider.get();
  }
}
