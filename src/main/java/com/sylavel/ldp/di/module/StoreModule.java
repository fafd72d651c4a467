package com.sylavel.ldp.di.module;

/**
 * Passed to RepositoryModule and ServiceModule; it holds nothing.
 */
public class StoreModule {

    public StoreModule() {
    }
}
