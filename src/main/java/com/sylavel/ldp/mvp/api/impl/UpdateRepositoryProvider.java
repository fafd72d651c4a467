package com.sylavel.ldp.mvp.api.impl;

/**
 * The enum gives a single provider instance, but get() and create() return a new UpdateRepository on
 * every call.
 */
public enum UpdateRepositoryProvider implements dagger.internal.Factory<UpdateRepository> {

    INSTANCE;

    @Override
    public UpdateRepository get() {
        return create();
    }

    public UpdateRepository create() {
        return new UpdateRepository();
    }

    public static dagger.internal.Factory<UpdateRepository> provide() {
        return INSTANCE;
    }
}
