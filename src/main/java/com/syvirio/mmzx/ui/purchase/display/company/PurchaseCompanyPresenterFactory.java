/*
 * Builds a new PurchaseCompanyPresenterImpl on every get(), taking a Context and an ApiService
 * from the two providers. The repository is set twice, through the constructor and through
 * PurchaseCompanyPresenterMembersInjector, so the instance from the second
 * repositoryProvider.get() call is the one kept.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

import android.content.Context;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class PurchaseCompanyPresenterFactory implements Factory<PurchaseCompanyPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  public PurchaseCompanyPresenterFactory(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PurchaseCompanyPresenterImpl get() {
    return createPresenter();
  }

  public PurchaseCompanyPresenterImpl createPresenter() {
    PurchaseCompanyPresenterImpl instance =
        new PurchaseCompanyPresenterImpl(contextProvider.get(), repositoryProvider.get());
    // Replaces the repository passed to the constructor with a freshly provided one.
    PurchaseCompanyPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static Factory<PurchaseCompanyPresenterImpl> create(Provider<Context> contextProvider,
      Provider<ApiService> repositoryProvider) {
    return new PurchaseCompanyPresenterFactory(contextProvider, repositoryProvider);
  }
}
