/*
 * Gives SelfFragment the SharedPrefUserStore it reads in initView, taking one value from the
 * provider on each injectMembers call.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfFragmentMembersInjector implements MembersInjector<SelfFragment> {
    private final Provider<SharedPrefUserStore> userRepositoryProvider;

    public SelfFragmentMembersInjector(Provider<SharedPrefUserStore> userRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at get during
        // injection.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SelfFragment> create(
            Provider<SharedPrefUserStore> userRepositoryProvider) {
        return new SelfFragmentMembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(SelfFragment instance) {
        // A null fragment throws before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userStore = userRepositoryProvider.get();
    }
}
