/*
 * Dagger Factory that builds a new ServerAdapter on each get and runs the given members injector
 * on it before returning it.
 */
package com.sylavel.ldp.server;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerAdapterFactory implements Factory<ServerAdapter> {
  private final MembersInjector<ServerAdapter> membersInjector;

  public ServerAdapterFactory(MembersInjector<ServerAdapter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ServerAdapter get() {
    // Each call builds a new adapter.
    return MembersInjectors.injectMembers(membersInjector, new ServerAdapter());
  }

  public static Factory<ServerAdapter> create(MembersInjector<ServerAdapter> membersInjector) {
    return new ServerAdapterFactory(membersInjector);
  }
}
