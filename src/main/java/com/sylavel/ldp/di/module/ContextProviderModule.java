package com.sylavel.ldp.di.module;

import android.content.Context;

/**
 * Holds the application context that ProvidedContextModule provides.
 */
public class ContextProviderModule {

    final Context context;

    public ContextProviderModule(Context context) {
        this.context = context;
    }
}
