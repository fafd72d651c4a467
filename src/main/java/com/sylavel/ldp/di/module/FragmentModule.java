package com.sylavel.ldp.di.module;

import android.support.v4.app.Fragment;

/**
 * Holds the fragment that FragmentContextModule and FragmentActivityModule provide from.
 */
public class FragmentModule {

    final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
