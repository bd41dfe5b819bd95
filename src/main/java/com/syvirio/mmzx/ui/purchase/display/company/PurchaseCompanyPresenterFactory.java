package com.syvirio.mmzx.ui.purchase.display.company;

import android.content.Context;

import a.b.c_2;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Builds presenters from a context provider and an ApiService provider.
 */
public final class PurchaseCompanyPresenterFactory implements c_2<PurchaseCompanyPresenterImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiService> repositoryProvider;

  public PurchaseCompanyPresenterFactory(a_2<Context> contextProvider, a_2<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PurchaseCompanyPresenterImpl b() {
    return createPresenter();
  }

  public PurchaseCompanyPresenterImpl createPresenter() {
    PurchaseCompanyPresenterImpl instance =
        new PurchaseCompanyPresenterImpl(contextProvider.b(), repositoryProvider.b());
    // repository is set by the constructor and then reassigned here, so the second value from the
    // provider is the one kept.
    PurchaseCompanyPresenterMembersInjector.injectRepository(instance, repositoryProvider.b());
    return instance;
  }

  public static c_2<PurchaseCompanyPresenterImpl> create(a_2<Context> contextProvider,
      a_2<ApiService> repositoryProvider) {
    return new PurchaseCompanyPresenterFactory(contextProvider, repositoryProvider);
  }
}
