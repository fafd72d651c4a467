/*
 * A Dagger factory that builds a LoginPresenterImpl on each get(). It takes a LoginRepository and
 * a SharedPrefUserStore from their providers, passes both to the constructor, and then runs the
 * members injector. All three inputs are asserted non-null, which takes effect only with Java
 * assertions enabled.
 */
package com.sylavel.ldp.mvp.presenter.impl;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenterImpl> {
  private final dagger.MembersInjector<LoginPresenterImpl> membersInjector;

  private final javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.LoginRepository> loginApiProvider;

  private final javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore> userStoreProvider;

  public LoginPresenterFactory(
      dagger.MembersInjector<LoginPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.LoginRepository> loginApiProvider, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore> userStoreProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    return createPresenter();
  }

  public LoginPresenterImpl createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new LoginPresenterImpl(loginApiProvider.get(), userStoreProvider.get()));
  }

  /**
   * A static entry point that just wraps the constructor, so callers get the factory through the
   * Factory interface.
   */
  public static dagger.internal.Factory<LoginPresenterImpl> create(
      dagger.MembersInjector<LoginPresenterImpl> membersInjector, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.LoginRepository> loginApiProvider, javax.inject.Provider<com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore> userStoreProvider) {
    return new LoginPresenterFactory(membersInjector, loginApiProvider, userStoreProvider);
  }
}
