/*
 * Dagger Factory that builds a new MainIndexViewModel on each get() call. It draws a fresh value
 * from every one of its four providers at that moment rather than at construction.
 */
package com.syvirio.mmzx.ui;

import dagger.internal.Factory;

import android.app.Application;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.data.remote.api.ApiService;

import javax.inject.Provider;

public final class MainIndexViewModel_Factory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> repositoryProvider;
    private final Provider<UserRepository> userStateProvider;
    private final Provider<UserSession> userStoreProvider;

    /**
     * Only stores the providers; nothing is resolved until get(), so the providers may be bound
     * lazily.
     */
    public MainIndexViewModel_Factory(Provider<Application> applicationProvider, Provider<ApiService> repositoryProvider, Provider<UserRepository> userStateProvider, Provider<UserSession> userStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.userStateProvider = userStateProvider;
        this.userStoreProvider = userStoreProvider;
    }

    public MainIndexViewModel get() {
        // Argument order must match the MainIndexViewModel constructor: application, API service,
        // user repository, then user session.
        return new MainIndexViewModel(
          applicationProvider.get(),
          repositoryProvider.get(),
          userStateProvider.get(),
          userStoreProvider.get());
    }

    public static Factory<MainIndexViewModel> create(Provider<Application> applicationProvider, Provider<ApiService> repositoryProvider, Provider<UserRepository> userStateProvider, Provider<UserSession> userStoreProvider) {
        // Same as calling the constructor, but returns the result typed as the Factory interface.
        return new MainIndexViewModel_Factory(applicationProvider, repositoryProvider, userStateProvider, userStoreProvider);
    }
}
