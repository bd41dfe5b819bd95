/*
 * Builds a CommonRemoteSource from an ApiService provider and a CacheStore provider, calling both
 * on every newInstance. Unlike the account factory, it passes all dependencies through the
 * constructor.
 */
package com.syvirio.mmzx.data.remote;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class CommonRemoteSourceFactory implements Factory {
  private final Provider<ApiService> apiService;

  private final Provider<CacheStore> cacheStore;

  public CommonRemoteSourceFactory(
      Provider<ApiService> apiService,
      Provider<CacheStore> cacheStore) {
    this.apiService = apiService;
    this.cacheStore = cacheStore;
  }

  public CommonRemoteSource newInstance() {
    return new CommonRemoteSource(apiService.get(), cacheStore.get());
  }

  public static Factory<CommonRemoteSource> create(
      Provider<ApiService> apiService,
      Provider<CacheStore> cacheStore) {
    return new CommonRemoteSourceFactory(apiService, cacheStore);
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
