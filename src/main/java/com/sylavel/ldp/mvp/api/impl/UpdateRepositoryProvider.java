package com.sylavel.ldp.mvp.api.impl;

/**
 * The enum gives a single provider instance, but b() and create() return a new UpdateRepository on
 * every call.
 */
public enum UpdateRepositoryProvider implements a.a.a_2<UpdateRepository> {

    INSTANCE;

    @Override
    public UpdateRepository b() {
        return create();
    }

    public UpdateRepository create() {
        return new UpdateRepository();
    }

    public static a.a.a_2<UpdateRepository> provide() {
        return INSTANCE;
    }
}
