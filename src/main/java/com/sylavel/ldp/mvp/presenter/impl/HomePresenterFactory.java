package com.sylavel.ldp.mvp.presenter.impl;

public final class HomePresenterFactory implements a.a.a_2<HomePresenterImpl> {
  private final a.a_2<HomePresenterImpl> membersInjector;

  private final javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public HomePresenterFactory(
      a.a_2<HomePresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    // These asserts only run when assertions are enabled, so a null provider can slip through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresenterImpl b() {
    return createPresenter();
  }

  public HomePresenterImpl createPresenter() {
    // Each call builds a new presenter with a repository fetched from apiProvider.
    return a.a.b_2.a(
        membersInjector, new HomePresenterImpl(apiProvider.b()));
  }

  public static a.a.a_2<HomePresenterImpl> create(
      a.a_2<HomePresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new HomePresenterFactory(membersInjector, apiProvider);
  }
}
