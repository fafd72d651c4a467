/*
 * Dagger member injector for LoginActivity: it keeps the LoginPresenterImpl provider passed to
 * create or the constructor, and injectMembers writes that provider's get() result into the
 * activity's loginPresenter field.
 */
package com.sylavel.ldp.mvp.ui.activity;

import com.sylavel.ldp.mvp.presenter.impl.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  public LoginActivityMembersInjector(
      Provider<LoginPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenterImpl>
          presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share one presenter depends on
    // the provider's scope, not on this class.
    instance.loginPresenter = presenterProvider.get();
  }
}
