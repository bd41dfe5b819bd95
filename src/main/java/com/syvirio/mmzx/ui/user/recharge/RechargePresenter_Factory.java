/*
 * Dagger Factory that builds a RechargePresenter in two steps: the constructor takes the
 * ApiService, then RechargePresenterInjector sets context and balanceStore. Each get() makes a new
 * instance.
 */
package com.syvirio.mmzx.ui.user.recharge;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserDao> balanceStoreProvider;

  public RechargePresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<UserDao> balanceStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.balanceStoreProvider = balanceStoreProvider;
  }

  @Override
  public RechargePresenter get() {
    // Both injections finish before the instance is returned, so callers never receive a presenter
    // without context or balanceStore.
    RechargePresenter instance = new RechargePresenter(apiServiceProvider.get());
    RechargePresenterInjector.injectContext(instance, contextProvider.get());
    RechargePresenterInjector.injectBalanceStore(instance, balanceStoreProvider.get());
    return instance;
  }

  public static Factory<RechargePresenter> create(
      Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<UserDao> balanceStoreProvider) {
    return new RechargePresenter_Factory(apiServiceProvider, contextProvider, balanceStoreProvider);
  }
}
