/*
 * Builds SettingsViewModel instances for dependency injection. It holds one Provider per
 * constructor argument, and each get pulls a value from every provider and calls the constructor.
 * create is a static shortcut for the constructor.
 */
package com.syvirio.mmzx.ui.profile;

import android.app.Application;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.repository.UserRepository;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements dagger.internal.Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserRepository> userStoreProvider;

  public SettingsViewModelFactory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<UserRepository> userStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Each call builds a new view model, and its constructor starts a fresh cache-size computation.
   */
  public SettingsViewModel get() {
    return new SettingsViewModel(applicationProvider.get(), apiServiceProvider.get(), userSessionProvider.get(), userStoreProvider.get());
  }

  /**
   * Returns the same kind of object as the constructor, typed as a Factory of SettingsViewModel.
   */
  public static dagger.internal.Factory<SettingsViewModel> create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<UserRepository> userStoreProvider) {
    return new SettingsViewModelFactory(applicationProvider, apiServiceProvider, userSessionProvider, userStoreProvider);
  }
}
