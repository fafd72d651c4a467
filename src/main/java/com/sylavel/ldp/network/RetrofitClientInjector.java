/*
 * Dagger members injector that writes RetrofitClient's package-private userSession field from its
 * provider each time injectMembers runs.
 */
package com.sylavel.ldp.network;

import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetrofitClientInjector implements MembersInjector<RetrofitClient> {
  private final Provider<SharedPrefUserStore> userSessionProvider;

  public RetrofitClientInjector(Provider<SharedPrefUserStore> userSessionProvider) {  
    // Checked only when Java assertions are enabled.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<RetrofitClient> create(Provider<SharedPrefUserStore> userSessionProvider) {  
      return new RetrofitClientInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(RetrofitClient instance) {  
    // A null target fails before any field is written.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.userSession = userSessionProvider.get();
  }

}
