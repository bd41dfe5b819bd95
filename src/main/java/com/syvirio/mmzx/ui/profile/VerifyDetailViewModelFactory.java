/*
 * Builds VerifyDetailViewModel instances for dependency injection from three providers: the
 * application, the detail API service and a second ApiService type used for addresses.
 */
package com.syvirio.mmzx.ui.profile;

import android.app.Application;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * 公司信息详情ViewModelFactory
 */
public final class VerifyDetailViewModelFactory implements dagger.internal.Factory {
  private final Provider<Application> applicationProvider;

  /**
   * Two ApiService types from different packages are injected: the data.network one serves the
   * detail and the data.remote.api one serves the address list.
   */
  private final Provider<ApiService> repositoryProvider;

  private final Provider<com.syvirio.mmzx.data.remote.api.ApiService> placesProvider;

  public VerifyDetailViewModelFactory(Provider<Application> applicationProvider,
      Provider<ApiService> repositoryProvider, Provider<com.syvirio.mmzx.data.remote.api.ApiService> placesProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.placesProvider = placesProvider;
  }

  /**
   * Each call builds a new view model, and its constructor starts loading the detail immediately.
   */
  public VerifyDetailViewModel get() {
    return new VerifyDetailViewModel(applicationProvider.get(), repositoryProvider.get(), placesProvider.get());
  }

  public static dagger.internal.Factory<VerifyDetailViewModel> create(Provider<Application> applicationProvider,
      Provider<ApiService> repositoryProvider, Provider<com.syvirio.mmzx.data.remote.api.ApiService> placesProvider) {
    return new VerifyDetailViewModelFactory(applicationProvider, repositoryProvider, placesProvider);
  }
}
