/*
 * Dagger factory that builds SupplyProductPresenter from a context provider and an ApiService
 * provider.
 */
package com.syvirio.mmzx.ui.purchase.supply.product;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyProductPresenter_Factory implements Factory<SupplyProductPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  public SupplyProductPresenter_Factory(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SupplyProductPresenter get() {
    // Each call reads both providers again and constructs a new presenter; this class keeps no
    // instance.
    return new SupplyProductPresenter(contextProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers, which are not read until get is called.
   */
  public static Factory<SupplyProductPresenter> create(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    return new SupplyProductPresenter_Factory(contextProvider, repositoryProvider);
  }
}
