/*
 * Dagger Factory that builds a new ApiClient on each get, pulling a fresh Context, UserSession and
 * Callback from its providers every time. It sits in the network package because ApiClient's
 * constructor is package-private.
 */
package com.syvirio.mmzx.data.network;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {

  private final Provider<Context> contextProvider;
  private final Provider<UserSession> tokenStoreProvider;
  private final Provider<Callback> listenerProvider;

  @Override
  public ApiClient get() {
    return newInstance();
  }

  public ApiClientFactory(Provider<Context> contextProvider,
      Provider<UserSession> tokenStoreProvider,
      Provider<Callback> listenerProvider) {
    this.contextProvider = contextProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Nothing is cached, so two calls yield two ApiClients, each with its own OkHttp client and
   * Retrofit.
   */
  public ApiClient newInstance() {
    return new ApiClient(contextProvider.get(),
        tokenStoreProvider.get(),
        listenerProvider.get());
  }

  public static Factory<ApiClient> create(Provider<Context> contextProvider,
      Provider<UserSession> tokenStoreProvider,
      Provider<Callback> listenerProvider) {
    return new ApiClientFactory(contextProvider, tokenStoreProvider, listenerProvider);
  }
}
