package com.syvirio.mmzx.data.cache.impl;

import a.b.c_2;

import android.content.Context;

/**
 * Each b() call builds a new FileCacheStore from the context the provider gives at that moment.
 */
public final class FileCacheStoreFactory implements c_2 {
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object b() {
        return createStore();
    }

    public FileCacheStoreFactory(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public FileCacheStore createStore() {
        return new FileCacheStore(contextProvider.b());
    }

    /**
     * Returns the factory typed by the store it builds.
     */
    public static c_2<FileCacheStore> create(javax.a.a_2<Context> contextProvider) {
        return new FileCacheStoreFactory(contextProvider);
    }
}
