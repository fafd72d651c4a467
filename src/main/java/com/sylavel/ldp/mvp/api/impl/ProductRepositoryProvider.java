package com.sylavel.ldp.mvp.api.impl;

/**
 * The enum has a single instance, but b() still builds a new ProductRepository on every call.
 */
public enum ProductRepositoryProvider implements a.a.a_2<ProductRepository> {

    INSTANCE;

    @Override
    public ProductRepository b() {
        return create();
    }

    public ProductRepository create() {
        return new ProductRepository();
    }

    public static a.a.a_2<ProductRepository> provide() {
        return INSTANCE;
    }
}
