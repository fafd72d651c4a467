/*
 * Dagger Factory whose get returns whatever SharedPrefUserStore.getInstance() returns on each
 * call; the StoreModule argument is not read here.
 */
package com.sylavel.ldp.di.module;

import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;

import dagger.internal.Factory;

public final class ServiceModule {

    public static Factory<SharedPrefUserStore> provideUserStore(StoreModule module) {
        return new Factory<SharedPrefUserStore>() {
            @Override
            public SharedPrefUserStore get() {
                return SharedPrefUserStore.getInstance();
            }
        };
    }
}
