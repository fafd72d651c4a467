/*
 * A Dagger factory that creates a new HomePresenterImpl on every get(). It builds the presenter
 * with a ProductRepository from the provider, then passes it through the members injector. The
 * assertions on both inputs run only when Java assertions are enabled.
 */
package com.sylavel.ldp.mvp.presenter.impl;

public final class HomePresenterFactory implements dagger.internal.Factory<HomePresenterImpl> {
  private final dagger.MembersInjector<HomePresenterImpl> membersInjector;

  private final javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public HomePresenterFactory(
      dagger.MembersInjector<HomePresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresenterImpl get() {
    return createPresenter();
  }

  public HomePresenterImpl createPresenter() {
    // apiProvider.get() is called once for each presenter, so whether repositories are shared
    // depends on how that provider is scoped.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new HomePresenterImpl(apiProvider.get()));
  }

  public static dagger.internal.Factory<HomePresenterImpl> create(
      dagger.MembersInjector<HomePresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new HomePresenterFactory(membersInjector, apiProvider);
  }
}
