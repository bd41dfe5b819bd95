/*
 * Dagger factory that builds a new SimpleAuthPresenter on each get(). The constructor receives the
 * context and the network ApiService, and the members injector then sets localStore and the remote
 * ApiService, two distinct ApiService types from separate providers.
 */
package com.syvirio.mmzx.ui.company.auth;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleAuthPresenter_Factory
    implements Factory<SimpleAuthPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> authApiProvider;

  private final Provider<UserDao> localStoreProvider;

  private final Provider<com.syvirio.mmzx.data.remote.api.ApiService> companyDataSourceProvider;

  public SimpleAuthPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> authApiProvider,
      Provider<UserDao> localStoreProvider,
      Provider<com.syvirio.mmzx.data.remote.api.ApiService> companyDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.localStoreProvider = localStoreProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
  }

  @Override
  public SimpleAuthPresenter get() {
    // Constructor arguments come first, then field injection, so the instance is complete when it
    // is returned.
    SimpleAuthPresenter instance = new SimpleAuthPresenter(contextProvider.get(), authApiProvider.get());
    SimpleAuthPresenter_MembersInjector
        .injectLocalStore(instance, localStoreProvider.get());
    SimpleAuthPresenter_MembersInjector
        .injectCompanyDataSource(instance, companyDataSourceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<SimpleAuthPresenter> create(
      Provider<Context> contextProvider,
      Provider<ApiService> authApiProvider,
      Provider<UserDao> localStoreProvider,
      Provider<com.syvirio.mmzx.data.remote.api.ApiService> companyDataSourceProvider) {
    return new SimpleAuthPresenter_Factory(
        contextProvider,
        authApiProvider,
        localStoreProvider,
        companyDataSourceProvider);
  }
}
