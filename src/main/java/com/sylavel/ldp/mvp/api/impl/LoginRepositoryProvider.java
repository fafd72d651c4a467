package com.sylavel.ldp.mvp.api.impl;

/**
 * The enum has a single instance, but b() returns a new LoginRepository on each call.
 */
public enum LoginRepositoryProvider implements a.a.a_2<LoginRepository> {

    INSTANCE;

    @Override
    public LoginRepository b() {
        return create();
    }

    public LoginRepository create() {
        return new LoginRepository();
    }

    public static a.a.a_2<LoginRepository> provide() {
        return INSTANCE;
    }
}
