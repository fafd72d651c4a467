/*
 * Dagger member injector for SplashActivity with two providers: the one named presenterProvider
 * supplies a ProductRepository for configRepository, and repositoryProvider supplies a
 * LocalStorage for cacheStore. injectMembers rejects a null activity before asking either
 * provider.
 */
package com.sylavel.ldp.mvp.ui.activity;

import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ProductRepository> presenterProvider;
  private final Provider<LocalStorage> repositoryProvider;

  public SplashActivityMembersInjector(
      Provider<ProductRepository> presenterProvider,
      Provider<LocalStorage> repositoryProvider) {
    // Each assert only runs when assertions are enabled, so a null provider is otherwise stored
    // and fails later inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ProductRepository>
          presenterProvider,
      Provider<LocalStorage>
          repositoryProvider) {
    return new SplashActivityMembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, so if the first provider throws, cacheStore is left unset.
    instance.configRepository = presenterProvider.get();
    instance.cacheStore = repositoryProvider.get();
  }
}
