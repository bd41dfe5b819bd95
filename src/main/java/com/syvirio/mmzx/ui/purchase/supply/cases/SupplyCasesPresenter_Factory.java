/*
 * Builds a new SupplyCasesPresenter on each get, using a Context provider and an ApiService
 * provider.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyCasesPresenter_Factory implements Factory<SupplyCasesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  public SupplyCasesPresenter_Factory(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SupplyCasesPresenter get() {
    SupplyCasesPresenter instance = new SupplyCasesPresenter(contextProvider.get(), repositoryProvider.get());
    // Asks repositoryProvider a second time and overwrites the repository that the constructor
    // stored with that value.
    PresenterRepositoryInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, typed as the Factory interface.
   */
  public static Factory<SupplyCasesPresenter> create(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    return new SupplyCasesPresenter_Factory(contextProvider, repositoryProvider);
  }
}
