/*
 * Wires injection for RetrofitClient and UpdateChecker from a single StoreModule. initialize
 * builds a user-store provider for the Retrofit client, and a local-storage provider plus an
 * update repository for the update checker. Each ServiceInjector method forwards to its prebuilt
 * injector, and no provider here is wrapped in DoubleCheck.
 */
package com.sylavel.ldp.di.component;

import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.network.RetrofitClientInjector;
import com.sylavel.ldp.di.module.StoreModule;
import com.sylavel.ldp.di.module.RepositoryModule;
import com.sylavel.ldp.di.module.ServiceModule;
import com.sylavel.ldp.init.UpdateChecker;
import com.sylavel.ldp.init.UpdateCheckerInjector;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.api.impl.UpdateRepositoryProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerServiceComponent implements ServiceInjector {
  private MembersInjector<RetrofitClient> retrofitClientInjector;
  private MembersInjector<UpdateChecker> updateCheckerInjector;
  private Provider<SharedPrefUserStore> userStore;
  private Provider<LocalStorage> localStorage;

  private DaggerServiceComponent(ServiceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ServiceComponentBuilder builder) {
    // Must be assigned before retrofitClientInjector is created, since create captures the
    // provider reference at that moment.
    this.userStore =
        ServiceModule.provideUserStore(builder.storeModule);

    this.retrofitClientInjector =
        RetrofitClientInjector.create(userStore);

    this.localStorage =
        RepositoryModule.provideLocalStorage(builder.storeModule);

    // UpdateRepositoryProvider.provide() runs once, here, and its result is captured by the
    // injector.
    this.updateCheckerInjector =
        UpdateCheckerInjector.create(UpdateRepositoryProvider.provide(), localStorage);
  }

  @Override
  public void injectRetrofitClient(RetrofitClient instance) {
    retrofitClientInjector.injectMembers(instance);
  }

  @Override
  public void injectUpdateChecker(UpdateChecker instance) {
    updateCheckerInjector.injectMembers(instance);
  }


  public static final class ServiceComponentBuilder {
    private StoreModule storeModule;

    private ServiceComponentBuilder() {}

    public ServiceInjector build() {
      // The store module is the only input and is optional, so build never throws; an unset module
      // becomes a new default instance.
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      return new DaggerServiceComponent(this);
    }

    public ServiceComponentBuilder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }
  }
}
