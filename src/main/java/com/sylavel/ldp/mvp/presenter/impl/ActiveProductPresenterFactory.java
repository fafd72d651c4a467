/*
 * A Dagger factory that builds a new ActiveProductPresenterImpl on each get(). It takes a
 * ProductRepository from the provider, passes it to the constructor, and then runs the members
 * injector on the new object. Both inputs are asserted non-null, which is checked only when Java
 * assertions are enabled.
 */
package com.sylavel.ldp.mvp.presenter.impl;

public final class ActiveProductPresenterFactory implements dagger.internal.Factory<ActiveProductPresenterImpl> {
  private final dagger.MembersInjector<ActiveProductPresenterImpl> membersInjector;

  private final javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public ActiveProductPresenterFactory(
      dagger.MembersInjector<ActiveProductPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveProductPresenterImpl get() {
    return createPresenter();
  }

  public ActiveProductPresenterImpl createPresenter() {
    // Constructor injection runs first and member injection second, so injected fields are set
    // after the constructor finishes.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ActiveProductPresenterImpl(apiProvider.get()));
  }

  public static dagger.internal.Factory<ActiveProductPresenterImpl> create(
      dagger.MembersInjector<ActiveProductPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new ActiveProductPresenterFactory(membersInjector, apiProvider);
  }
}
