/*
 * Wraps an AppModule in a Dagger Factory; each get asks the held activity for its application
 * context at that moment instead of storing it.
 */
package com.sylavel.ldp.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextModule {

    /**
     * The application context of the module's activity.
     */
    public static Factory<Context> provideContext(final AppModule module) {
        return new Factory<Context>() {
            @Override
            public Context get() {
                return module.activity.getApplicationContext();
            }
        };
    }
}
