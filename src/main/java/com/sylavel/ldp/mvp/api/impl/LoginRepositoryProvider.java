package com.sylavel.ldp.mvp.api.impl;

/**
 * The enum has a single instance, but get() returns a new LoginRepository on each call.
 */
public enum LoginRepositoryProvider implements dagger.internal.Factory<LoginRepository> {

    INSTANCE;

    @Override
    public LoginRepository get() {
        return create();
    }

    public LoginRepository create() {
        return new LoginRepository();
    }

    public static dagger.internal.Factory<LoginRepository> provide() {
        return INSTANCE;
    }
}
