package com.syvirio.mmzx.ui.profile;

import android.app.Application;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.repository.UserRepository;

import javax.a.a_2;

/**
 * Builds SettingsViewModel from four dependencies, passed in the same order as its constructor.
 */
public final class SettingsViewModelFactory implements a.b.c_2 {
  private final a_2<Application> applicationProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<UserSession> userSessionProvider;

  private final a_2<UserRepository> userStoreProvider;

  @Override
  public Object b() {
    // Returns the same as get().
    return get();
  }

  public SettingsViewModelFactory(a_2<Application> applicationProvider,
      a_2<ApiService> apiServiceProvider, a_2<UserSession> userSessionProvider,
      a_2<UserRepository> userStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * A new instance is built on every call and nothing is cached here. Each instance computes the
   * cache size again in its constructor.
   */
  public SettingsViewModel get() {
    return new SettingsViewModel(applicationProvider.b(), apiServiceProvider.b(), userSessionProvider.b(), userStoreProvider.b());
  }

  public static a.b.c_2<SettingsViewModel> create(a_2<Application> applicationProvider,
      a_2<ApiService> apiServiceProvider, a_2<UserSession> userSessionProvider,
      a_2<UserRepository> userStoreProvider) {
    return new SettingsViewModelFactory(applicationProvider, apiServiceProvider, userSessionProvider, userStoreProvider);
  }
}
