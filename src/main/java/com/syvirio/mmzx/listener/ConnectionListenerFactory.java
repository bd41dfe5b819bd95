/*
 * Dagger factory that creates a new ConnectionListener on each get() call. It takes a context, a
 * UserDao and a UserSession, each from its own provider.
 */
package com.syvirio.mmzx.listener;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ConnectionListenerFactory implements Factory<ConnectionListener> {
    private final Provider<Context> contextProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<UserSession> sessionProvider;

    public ConnectionListenerFactory(Provider<Context> contextProvider, Provider<UserDao> userDaoProvider, Provider<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.userDaoProvider = userDaoProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ConnectionListener get() {
        return create();
    }

    public ConnectionListener create() {
        // Calls each provider once per creation, in constructor argument order.
        return new ConnectionListener(contextProvider.get(), userDaoProvider.get(), sessionProvider.get());
    }

    /**
     * Wraps the three providers in a new factory without building a listener yet.
     */
    public static Factory<ConnectionListener> create(Provider<Context> contextProvider, Provider<UserDao> userDaoProvider, Provider<UserSession> sessionProvider) {
        return new ConnectionListenerFactory(contextProvider, userDaoProvider, sessionProvider);
    }
}
