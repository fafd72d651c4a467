/*
 * Dagger Factory over a FragmentModule; each get goes from the fragment to its current activity
 * and returns that activity's application context, looked up anew every time.
 */
package com.sylavel.ldp.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class FragmentContextModule {

    /**
     * The application context of the fragment's activity.
     */
    public static Factory<Context> provideContext(final FragmentModule module) {
        return new Factory<Context>() {
            @Override
            public Context get() {
                return module.fragment.getActivity().getApplicationContext();
            }
        };
    }
}
