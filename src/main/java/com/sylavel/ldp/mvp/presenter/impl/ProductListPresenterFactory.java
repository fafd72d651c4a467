/*
 * A Dagger factory that creates a new ProductListPresenterImpl on each get(). It constructs the
 * presenter with a ProductRepository from the provider, then hands it to the members injector. The
 * non-null asserts on both inputs run only when Java assertions are enabled.
 */
package com.sylavel.ldp.mvp.presenter.impl;

public final class ProductListPresenterFactory implements dagger.internal.Factory<ProductListPresenterImpl> {
  private final dagger.MembersInjector<ProductListPresenterImpl> membersInjector;

  private final javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public ProductListPresenterFactory(
      dagger.MembersInjector<ProductListPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductListPresenterImpl get() {
    return createPresenter();
  }

  public ProductListPresenterImpl createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ProductListPresenterImpl(apiProvider.get()));
  }

  /**
   * A static helper that does the same as calling the constructor, typed as the Dagger Factory
   * interface.
   */
  public static dagger.internal.Factory<ProductListPresenterImpl> create(
      dagger.MembersInjector<ProductListPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new ProductListPresenterFactory(membersInjector, apiProvider);
  }
}
