package com.sylavel.ldp.mvp.presenter.impl;

public final class ActiveProductPresenterFactory implements a.a.a_2<ActiveProductPresenterImpl> {
  private final a.a_2<ActiveProductPresenterImpl> membersInjector;

  private final javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public ActiveProductPresenterFactory(
      a.a_2<ActiveProductPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument passes without
    // notice.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveProductPresenterImpl b() {
    return createPresenter();
  }

  public ActiveProductPresenterImpl createPresenter() {
    // Builds a new presenter on every call and fetches a repository from apiProvider each time.
    return a.a.b_2.a(
        membersInjector, new ActiveProductPresenterImpl(apiProvider.b()));
  }

  public static a.a.a_2<ActiveProductPresenterImpl> create(
      a.a_2<ActiveProductPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new ActiveProductPresenterFactory(membersInjector, apiProvider);
  }
}
