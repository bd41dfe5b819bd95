/*
 * Supplies UserRepository instances for injection from three providers: the API service, the user
 * session and the user DAO. Each get or createUserRepository call asks every provider again and
 * returns a new repository. Whether one instance is shared therefore depends on how the factory is
 * used.
 */
package com.syvirio.mmzx.data.repository;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<ApiService> remoteProvider;
    /**
     * Despite its name, this provider supplies the UserSession, which becomes the repository's
     * second constructor argument.
     */
    private final Provider<UserSession> preferencesProvider;
    private final Provider<UserDao> cacheProvider;

    public UserRepositoryFactory(Provider<ApiService> remoteProvider,
                                 Provider<UserSession> preferencesProvider,
                                 Provider<UserDao> cacheProvider) {
        this.remoteProvider = remoteProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public UserRepository get() {
        return
                createUserRepository();
    }

    public UserRepository createUserRepository() {
        // The argument order must match the UserRepository constructor: remote, then session, then
        // cache.
        return new UserRepository(remoteProvider.get(),
                 preferencesProvider.get(), cacheProvider.get());
    }

    public static Factory<UserRepository> create(Provider<ApiService> remoteProvider,
                                             Provider<UserSession> preferencesProvider,
                                             Provider<UserDao> cacheProvider) {
        return new UserRepositoryFactory(remoteProvider, preferencesProvider,
                cacheProvider);
    }
}
