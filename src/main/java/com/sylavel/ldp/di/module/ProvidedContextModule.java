/*
 * Dagger Factory over a ContextProviderModule whose get returns the stored context reference
 * itself, with no lookup.
 */
package com.sylavel.ldp.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvidedContextModule {

    public static Factory<Context> provideContext(final ContextProviderModule module) {
        return new Factory<Context>() {
            @Override
            public Context get() {
                return module.context;
            }
        };
    }
}
