/*
 * Supplies ActiviteFragment with its presenter: create wraps a provider, and injectMembers copies
 * one value from it into the fragment's field.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import com.sylavel.ldp.mvp.presenter.impl.ActiveProductPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets ActiviteFragment.activeProductPresenter, taking a new value from the
 * provider on each injection.
 */
public final class ActiviteFragmentMembersInjector implements MembersInjector<ActiviteFragment> {
    private final Provider<ActiveProductPresenterImpl> presenterProvider;

    public ActiviteFragmentMembersInjector(Provider<ActiveProductPresenterImpl> presenterProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider is stored
        // and the first injectMembers call fails with a NullPointerException at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActiviteFragment> create(
            Provider<ActiveProductPresenterImpl> presenterProvider) {
        return new ActiviteFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActiviteFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activeProductPresenter = presenterProvider.get();
    }
}
