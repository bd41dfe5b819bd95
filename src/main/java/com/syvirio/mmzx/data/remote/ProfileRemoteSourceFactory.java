/*
 * Creates a ProfileRemoteSource from an ApiService provider for the constructor and a UserDao
 * provider for the later localStore injection, calling each provider once per build.
 */
package com.syvirio.mmzx.data.remote;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class ProfileRemoteSourceFactory implements Factory {
  private final Provider<ApiService> apiService;

  private final Provider<UserDao> localStore;

  public ProfileRemoteSourceFactory(
      Provider<ApiService> apiService,
      Provider<UserDao> localStore) {
    this.apiService = apiService;
    this.localStore = localStore;
  }

  public ProfileRemoteSource newInstance() {
    ProfileRemoteSource instance = new ProfileRemoteSource(apiService.get());
    // This must follow construction, because registerCompany reads localStore and the constructor
    // leaves it unset.
    ProfileRemoteSourceInjector.injectLocalStore(instance, localStore.get());
    return instance;
  }

  /**
   * Only stores the providers; get and newInstance both build a new instance on each call.
   */
  public static Factory<ProfileRemoteSource> create(
      Provider<ApiService> apiService,
      Provider<UserDao> localStore) {
    return new ProfileRemoteSourceFactory(apiService, localStore);
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
