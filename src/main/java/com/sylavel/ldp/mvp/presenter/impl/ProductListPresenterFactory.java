package com.sylavel.ldp.mvp.presenter.impl;

public final class ProductListPresenterFactory implements a.a.a_2<ProductListPresenterImpl> {
  private final a.a_2<ProductListPresenterImpl> membersInjector;

  private final javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider;

  public ProductListPresenterFactory(
      a.a_2<ProductListPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductListPresenterImpl b() {
    return createPresenter();
  }

  public ProductListPresenterImpl createPresenter() {
    // Each call builds a new presenter with a repository fetched from apiProvider.
    return a.a.b_2.a(
        membersInjector, new ProductListPresenterImpl(apiProvider.b()));
  }

  public static a.a.a_2<ProductListPresenterImpl> create(
      a.a_2<ProductListPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.ProductRepository> apiProvider) {
    return new ProductListPresenterFactory(membersInjector, apiProvider);
  }
}
