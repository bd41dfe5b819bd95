/*
 * Creates a ContentRemoteSource from the ApiService provider, fetching from it on each build; get
 * and newInstance both return a new instance every time.
 */
package com.syvirio.mmzx.data.remote;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class ContentRemoteSourceFactory implements Factory {
  private final Provider<ApiService> apiService;

  public ContentRemoteSourceFactory(
      Provider<ApiService> apiService) {
    this.apiService = apiService;
  }

  public ContentRemoteSource newInstance() {
    return new ContentRemoteSource(apiService.get());
  }

  public static Factory<ContentRemoteSource> create(
      Provider<ApiService> apiService) {
    return new ContentRemoteSourceFactory(apiService);
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
