package com.sylavel.ldp.mvp.presenter.impl;

public final class ProductPresenterFactory implements a.a.a_2<ProductPresenterImpl> {
  private final a.a_2<ProductPresenterImpl> membersInjector;

  private final javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public ProductPresenterFactory(
      a.a_2<ProductPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductPresenterImpl b() {
    return createPresenter();
  }

  public ProductPresenterImpl createPresenter() {
    // Each call builds a new presenter with a repository taken from apiProvider.
    return a.a.b_2.a(
        membersInjector, new ProductPresenterImpl(apiProvider.b()));
  }

  public static a.a.a_2<ProductPresenterImpl> create(
      a.a_2<ProductPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new ProductPresenterFactory(membersInjector, apiProvider);
  }
}
