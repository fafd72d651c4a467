/*
 * Builds a Dagger Factory whose get returns the activity held by the given AppModule, read again
 * on every call.
 */
package com.sylavel.ldp.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule {

    public static Factory<Activity> provideActivity(final AppModule module) {
        return new Factory<Activity>() {
            @Override
            public Activity get() {
                return module.activity;
            }
        };
    }
}
