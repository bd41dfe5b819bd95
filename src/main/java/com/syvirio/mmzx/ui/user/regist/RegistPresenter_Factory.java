/*
 * Builds RegistPresenter instances from three providers. get() constructs the presenter with the
 * ApiService, then sets its Context and UserDao through RegistPresenter_MembersInjector. The
 * presenter therefore holds all three before it is returned. Each get() call creates a new
 * instance. The static create method wraps the three providers in a factory.
 */
package com.syvirio.mmzx.ui.user.regist;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistPresenter_Factory implements Factory<RegistPresenter> {
    private final Provider<ApiService> repositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserDao> localDataSourceProvider;

    public RegistPresenter_Factory(
            Provider<ApiService> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<UserDao> localDataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public RegistPresenter get() {
        // Only ApiService goes through the constructor; the other two dependencies are assigned to
        // fields right after.
        RegistPresenter instance = new RegistPresenter(repositoryProvider.get());
        RegistPresenter_MembersInjector.injectContext(instance, contextProvider.get());
        RegistPresenter_MembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
        return instance;
    }

    public static Factory<RegistPresenter> create(
            Provider<ApiService> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<UserDao> localDataSourceProvider) {
        return new RegistPresenter_Factory(repositoryProvider, contextProvider, localDataSourceProvider);
    }
}
