/*
 * Dagger Factory over a FragmentModule; get asks the held fragment for its activity at call time,
 * not at creation.
 */
package com.sylavel.ldp.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentActivityModule {

    public static Factory<Activity> provideActivity(final FragmentModule module) {
        return new Factory<Activity>() {
            @Override
            public Activity get() {
                return module.fragment.getActivity();
            }
        };
    }
}
