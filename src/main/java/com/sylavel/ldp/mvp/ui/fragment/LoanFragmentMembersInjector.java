/*
 * Supplies LoanFragment with local storage and a ProductPresenterImpl from two providers;
 * LoanFragment reads both fields in initView, so this must run first.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.presenter.impl.ProductPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanFragmentMembersInjector implements MembersInjector<LoanFragment> {
    private final Provider<LocalStorage> dataManagerProvider;
    private final Provider<ProductPresenterImpl> presenterProvider;

    public LoanFragmentMembersInjector(Provider<LocalStorage> dataManagerProvider, Provider<ProductPresenterImpl> presenterProvider) {
        // Assertions check these providers only when enabled; otherwise a null one surfaces later
        // as a NullPointerException at get.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoanFragment> create(Provider<LocalStorage> dataManagerProvider, Provider<ProductPresenterImpl> presenterProvider) {
        return new LoanFragmentMembersInjector(dataManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LoanFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter goes into presenterHolder, not into the base class presenter field;
        // LoanFragment.initView copies it across.
        instance.localStorage = dataManagerProvider.get();
        instance.presenterHolder = presenterProvider.get();
    }
}
