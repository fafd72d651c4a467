package com.sylavel.ldp.mvp.api.impl;

/**
 * The enum has a single instance, but get() still builds a new ProductRepository on every call.
 */
public enum ProductRepositoryProvider implements dagger.internal.Factory<ProductRepository> {

    INSTANCE;

    @Override
    public ProductRepository get() {
        return create();
    }

    public ProductRepository create() {
        return new ProductRepository();
    }

    public static dagger.internal.Factory<ProductRepository> provide() {
        return INSTANCE;
    }
}
