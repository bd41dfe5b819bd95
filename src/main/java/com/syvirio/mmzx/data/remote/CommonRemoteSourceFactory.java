package com.syvirio.mmzx.data.remote;

import a.b.c_2;

import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Creates a CommonRemoteSource through its package-private constructor with both dependencies.
 * Each newInstance call yields a new object.
 */
public final class CommonRemoteSourceFactory implements c_2 {
  private final a_2<ApiService> apiService;

  private final a_2<CacheStore> cacheStore;

  public CommonRemoteSourceFactory(
      a_2<ApiService> apiService,
      a_2<CacheStore> cacheStore) {
    this.apiService = apiService;
    this.cacheStore = cacheStore;
  }

  public CommonRemoteSource newInstance() {
    return new CommonRemoteSource(apiService.b(), cacheStore.b());
  }

  public static c_2<CommonRemoteSource> create(
      a_2<ApiService> apiService,
      a_2<CacheStore> cacheStore) {
    return new CommonRemoteSourceFactory(apiService, cacheStore);
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
