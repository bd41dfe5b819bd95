/*
 * Dagger factory that builds a fresh UserSession from the context provider on each get() call, so
 * instances are not shared unless a scope wraps it.
 */
package com.syvirio.mmzx.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserSessionFactory implements Factory<UserSession> {
    private final Provider<Context> contextProvider;

    public UserSessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserSession get() {
        return create();
    }

    public UserSession create() {
        return new UserSession(contextProvider.get());
    }

    /**
     * Wraps a context provider in a new factory without creating any session yet.
     */
    public static Factory<UserSession> create(Provider<Context> contextProvider) {
        return new UserSessionFactory(contextProvider);
    }
}
