/*
 * Dagger Factory whose get returns whatever LocalStorage.getInstance() returns; the StoreModule
 * argument is not read by this code.
 */
package com.sylavel.ldp.di.module;

import com.sylavel.ldp.mvp.api.impl.LocalStorage;

import dagger.internal.Factory;

public final class RepositoryModule {

    public static Factory<LocalStorage> provideLocalStorage(StoreModule module) {
        return new Factory<LocalStorage>() {
            @Override
            public LocalStorage get() {
                return LocalStorage.getInstance();
            }
        };
    }
}
