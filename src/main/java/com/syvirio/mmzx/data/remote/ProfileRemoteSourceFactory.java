package com.syvirio.mmzx.data.remote;

import a.b.c_2;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Creates ProfileRemoteSource with its ApiService, then injects the UserDao into the
 * package-visible localStore field.
 */
public final class ProfileRemoteSourceFactory implements c_2 {
  private final a_2<ApiService> apiService;

  private final a_2<UserDao> localStore;

  public ProfileRemoteSourceFactory(
      a_2<ApiService> apiService,
      a_2<UserDao> localStore) {
    this.apiService = apiService;
    this.localStore = localStore;
  }

  public ProfileRemoteSource newInstance() {
    ProfileRemoteSource instance = new ProfileRemoteSource(apiService.b());
    // This must follow construction, because getShopDetail reads localStore and the constructor
    // leaves it unset.
    ProfileRemoteSourceInjector.injectLocalStore(instance, localStore.b());
    return instance;
  }

  public static c_2<ProfileRemoteSource> create(
      a_2<ApiService> apiService,
      a_2<UserDao> localStore) {
    return new ProfileRemoteSourceFactory(apiService, localStore);
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
