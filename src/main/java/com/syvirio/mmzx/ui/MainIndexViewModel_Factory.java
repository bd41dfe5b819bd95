package com.syvirio.mmzx.ui;

import a.b.c_2;

import android.app.Application;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.data.remote.api.ApiService;

import javax.a.a_2;

public final class MainIndexViewModel_Factory implements c_2 {
    private final a_2<Application> applicationProvider;
    private final a_2<ApiService> repositoryProvider;
    private final a_2<UserRepository> userStateProvider;
    private final a_2<UserSession> userStoreProvider;

    @Override
    public Object b() {
        return get();
    }

    public MainIndexViewModel_Factory(a_2<Application> applicationProvider, a_2<ApiService> repositoryProvider, a_2<UserRepository> userStateProvider, a_2<UserSession> userStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.userStateProvider = userStateProvider;
        this.userStoreProvider = userStoreProvider;
    }

    public MainIndexViewModel get() {
        return new MainIndexViewModel(
          applicationProvider.b(),
          repositoryProvider.b(),
          userStateProvider.b(),
          userStoreProvider.b());
    }

    public static c_2<MainIndexViewModel> create(a_2<Application> applicationProvider, a_2<ApiService> repositoryProvider, a_2<UserRepository> userStateProvider, a_2<UserSession> userStoreProvider) {
        return new MainIndexViewModel_Factory(applicationProvider, repositoryProvider, userStateProvider, userStoreProvider);
    }
}
