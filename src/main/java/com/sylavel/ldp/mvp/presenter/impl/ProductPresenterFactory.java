/*
 * A Dagger factory that builds a fresh ProductPresenterImpl on each get(). A ProductRepository
 * from the provider goes into the constructor, then the members injector runs on the result. Both
 * inputs are asserted non-null, which is checked only when Java assertions are on.
 */
package com.sylavel.ldp.mvp.presenter.impl;

public final class ProductPresenterFactory implements dagger.internal.Factory<ProductPresenterImpl> {
  private final dagger.MembersInjector<ProductPresenterImpl> membersInjector;

  private final javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public ProductPresenterFactory(
      dagger.MembersInjector<ProductPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductPresenterImpl get() {
    return createPresenter();
  }

  public ProductPresenterImpl createPresenter() {
    // Each presenter gets its own apiProvider.get() call, so whether repositories are shared
    // depends on the provider.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ProductPresenterImpl(apiProvider.get()));
  }

  public static dagger.internal.Factory<ProductPresenterImpl> create(
      dagger.MembersInjector<ProductPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new ProductPresenterFactory(membersInjector, apiProvider);
  }
}
