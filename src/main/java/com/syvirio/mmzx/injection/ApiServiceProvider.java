/*
 * Dagger factory that turns a provider of ApiClient into the network ApiService by calling
 * AppModule.provideApiService; DaggerAppComponent wraps it in DoubleCheck, so the component builds
 * one service.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.data.network.ApiClient;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ApiService binding; it holds the ApiClient provider and never caches its result.
 */
public final class ApiServiceProvider implements Factory<ApiService> {
  private final Provider<ApiClient> provider;

  public ApiServiceProvider(Provider<ApiClient> provider) {
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    return provideApiService();
  }

  public ApiService provideApiService() {
    // Each call resolves ApiClient and calls getService() again; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses; it only stores the provider and resolves nothing yet.
   */
  public static Factory<ApiService> create(Provider<ApiClient> provider) {
    return new ApiServiceProvider(provider);
  }
}
