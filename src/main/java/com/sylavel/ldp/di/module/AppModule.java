package com.sylavel.ldp.di.module;

import android.app.Activity;

/**
 * Holds the activity that ContextModule and ActivityModule provide from.
 */
public class AppModule {

    final Activity activity;

    public AppModule(Activity activity) {
        this.activity = activity;
    }
}
