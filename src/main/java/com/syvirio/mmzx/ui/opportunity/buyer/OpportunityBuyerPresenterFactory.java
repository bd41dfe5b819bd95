/*
 * Dagger factory for the presenter. Each get() builds a new instance with the Context and
 * ApiService from their providers, then sets the UserDao field through
 * OpportunityBuyerPresenterInjector, so the presenter is not shared between calls. create is the
 * static entry point that wraps the three providers.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpportunityBuyerPresenterFactory implements Factory<OpportunityBuyerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repoProvider;

  private final Provider<UserDao> localProvider;

  public OpportunityBuyerPresenterFactory(Provider<Context> contextProvider,
      Provider<ApiService> repoProvider, Provider<UserDao> localProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.localProvider = localProvider;
  }

  @Override
  public OpportunityBuyerPresenter get() {
    OpportunityBuyerPresenter instance = new OpportunityBuyerPresenter(contextProvider.get(), repoProvider.get());
    // localStore is set only after the constructor returns, so it is still unset while the
    // constructor runs.
    OpportunityBuyerPresenterInjector.injectLocalStore(instance, localProvider.get());
    return instance;
  }

  public static Factory<OpportunityBuyerPresenter> create(Provider<Context> contextProvider,
      Provider<ApiService> repoProvider, Provider<UserDao> localProvider) {
    return new OpportunityBuyerPresenterFactory(contextProvider, repoProvider, localProvider);
  }
}
