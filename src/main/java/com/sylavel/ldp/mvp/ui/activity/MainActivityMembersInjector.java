/*
 * Dagger member injector for MainActivity that fills its loginManager field with a
 * SharedPrefUserStore obtained from the provider given to create or the constructor.
 */
package com.sylavel.ldp.mvp.ui.activity;

import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

  private final Provider<SharedPrefUserStore> presenterProvider;

  public MainActivityMembersInjector(
      Provider<SharedPrefUserStore> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPrefUserStore> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = presenterProvider.get();
  }
}
