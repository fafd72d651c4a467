/*
 * Dagger members injector that fills ApiServerSettingActivity's adapter field from a provider.
 * create wraps the provider, and injectMembers asks the provider for an adapter each time it runs
 * on an activity.
 */
package com.sylavel.ldp.server;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiServerSettingActivityMembersInjector
        implements MembersInjector<ApiServerSettingActivity> {
  private final Provider<ServerAdapter> adapterProvider;

  public ApiServerSettingActivityMembersInjector(Provider<ServerAdapter> adapterProvider) {
    // Java asserts are checked only when assertions are enabled, so otherwise this line has no
    // effect.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ApiServerSettingActivity> create(
          Provider<ServerAdapter> adapterProvider) {
    return new ApiServerSettingActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ApiServerSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is set after construction, so it is null until initView() has run.
    instance.adapter = adapterProvider.get();
  }
}
