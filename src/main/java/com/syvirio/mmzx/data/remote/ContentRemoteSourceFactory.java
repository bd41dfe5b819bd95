package com.syvirio.mmzx.data.remote;

import a.b.c_2;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Builds a ContentRemoteSource from the provided ApiService. Each newInstance call constructs a
 * new object.
 */
public final class ContentRemoteSourceFactory implements c_2 {
  private final a_2<ApiService> apiService;

  public ContentRemoteSourceFactory(
      a_2<ApiService> apiService) {
    this.apiService = apiService;
  }

  public ContentRemoteSource newInstance() {
    return new ContentRemoteSource(apiService.b());
  }

  public static c_2<ContentRemoteSource> create(
      a_2<ApiService> apiService) {
    return new ContentRemoteSourceFactory(apiService);
  }

  /**
   * Delegates to newInstance, so every call yields a new ContentRemoteSource.
   */
  @Override
  public Object b() {
    return newInstance();
  }
}
