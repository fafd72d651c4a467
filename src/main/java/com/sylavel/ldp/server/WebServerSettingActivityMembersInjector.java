/*
 * Fills in a WebServerSettingActivity's adapter from a ServerAdapter provider each time
 * injectMembers is called, and create wraps a provider in a new injector.
 */
package com.sylavel.ldp.server;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebServerSettingActivityMembersInjector
        implements MembersInjector<WebServerSettingActivity> {
  private final Provider<ServerAdapter> adapterProvider;

  public WebServerSettingActivityMembersInjector(Provider<ServerAdapter> adapterProvider) {
    // The assert runs only when assertions are enabled, so a null provider can be stored.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WebServerSettingActivity> create(
          Provider<ServerAdapter> adapterProvider) {
    return new WebServerSettingActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(WebServerSettingActivity instance) {
    // A null activity fails here, before the provider is asked for an adapter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is set after construction, so it is null until initView() has run.
    instance.adapter = adapterProvider.get();
  }
}
