package com.sylavel.ldp.mvp.presenter.impl;

/**
 * Supplies LoginRepository and SharedPrefUserStore in the order the constructor takes them.
 */
public final class LoginPresenterFactory implements a.a.a_2<LoginPresenterImpl> {
  private final a.a_2<LoginPresenterImpl> membersInjector;

  private final javax.a.a_2<com.sylavel.ldp.mvp.api.impl.LoginRepository> loginApiProvider;

  private final javax.a.a_2<com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore> userStoreProvider;

  public LoginPresenterFactory(
      a.a_2<LoginPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.LoginRepository> loginApiProvider, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore> userStoreProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers pass.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public LoginPresenterImpl b() {
    return createPresenter();
  }

  public LoginPresenterImpl createPresenter() {
    // Each call builds a new presenter, taking a repository and a user store from their providers.
    return a.a.b_2.a(
        membersInjector, new LoginPresenterImpl(loginApiProvider.b(), userStoreProvider.b()));
  }

  public static a.a.a_2<LoginPresenterImpl> create(
      a.a_2<LoginPresenterImpl> membersInjector, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.LoginRepository> loginApiProvider, javax.a.a_2<com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore> userStoreProvider) {
    return new LoginPresenterFactory(membersInjector, loginApiProvider, userStoreProvider);
  }
}
