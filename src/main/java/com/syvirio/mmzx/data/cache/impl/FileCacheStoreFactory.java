package com.syvirio.mmzx.data.cache.impl;

import dagger.internal.Factory;

import android.content.Context;

/**
 * Each get() call builds a new FileCacheStore from the context the provider gives at that moment.
 */
public final class FileCacheStoreFactory implements Factory {
    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return createStore();
    }

    public FileCacheStoreFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public FileCacheStore createStore() {
        return new FileCacheStore(contextProvider.get());
    }

    /**
     * Returns the factory typed by the store it builds.
     */
    public static Factory<FileCacheStore> create(javax.inject.Provider<Context> contextProvider) {
        return new FileCacheStoreFactory(contextProvider);
    }
}
