/*
 * Dagger members injector for UpdateChecker. It holds one provider per injected field. Each
 * injectMembers call takes a fresh value from both providers and writes it into UpdateChecker's
 * package-private fields.
 */
package com.sylavel.ldp.init;

import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.UpdateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCheckerInjector implements MembersInjector<UpdateChecker> {
  private final Provider<UpdateRepository> updateRepositoryProvider;
  private final Provider<LocalStorage> localStoreProvider;
  
  public UpdateCheckerInjector(Provider<UpdateRepository> updateRepositoryProvider, Provider<LocalStorage> localStoreProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert updateRepositoryProvider != null;
    this.updateRepositoryProvider = updateRepositoryProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  public static MembersInjector<UpdateChecker> create(Provider<UpdateRepository> updateRepositoryProvider, Provider<LocalStorage> localStoreProvider) {  
      return new UpdateCheckerInjector(updateRepositoryProvider, localStoreProvider);
  }

  @Override
  public void injectMembers(UpdateChecker instance) {  
    // A null target fails here with a clear message, before any field is written.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.updateRepository = updateRepositoryProvider.get();
    instance.localStore = localStoreProvider.get();
  }

}
