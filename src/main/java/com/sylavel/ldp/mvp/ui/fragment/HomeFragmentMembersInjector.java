/*
 * Injects HomeFragment's presenter and local storage from two providers held since construction,
 * one get per field on each injectMembers call.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.presenter.impl.HomePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeFragment.homePresenterImpl and cache. Each call takes values from the providers, with
 * whatever scoping they apply.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenterImpl> presenterProvider;
    private final Provider<LocalStorage> dataManagerProvider;

    public HomeFragmentMembersInjector(
            Provider<HomePresenterImpl> presenterProvider,
            Provider<LocalStorage> dataManagerProvider) {
        // Assertions run only when enabled, so with them off a null provider is accepted here and
        // fails only when injectMembers calls get on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<HomePresenterImpl> presenterProvider,
            Provider<LocalStorage> dataManagerProvider) {
        return new HomeFragmentMembersInjector(presenterProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // A null fragment is rejected before either provider is touched, so no value is taken from
        // them for a call that cannot complete.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.homePresenterImpl = presenterProvider.get();
        instance.cache = dataManagerProvider.get();
    }
}
