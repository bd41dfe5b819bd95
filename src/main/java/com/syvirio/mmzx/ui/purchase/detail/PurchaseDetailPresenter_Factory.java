/*
 * Builds a PurchaseDetailPresenter for Dagger. get passes the context and repository to the
 * constructor, then sets mDataManager through PurchaseDetailPresenter_MembersInjector.
 */
package com.syvirio.mmzx.ui.purchase.detail;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseDetailPresenter_Factory implements Factory<PurchaseDetailPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ApiService> mRepositoryProvider;

  public PurchaseDetailPresenter_Factory(Provider<Context> mContextProvider, Provider<ApiService> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public PurchaseDetailPresenter get() {
    PurchaseDetailPresenter instance = new PurchaseDetailPresenter(mContextProvider.get(), mRepositoryProvider.get());
    // The repository provider is asked a second time, so mDataManager holds that provider's second
    // answer.
    PurchaseDetailPresenter_MembersInjector.injectMDataManager(instance, mRepositoryProvider.get());
    return instance;
  }

  public static Factory<PurchaseDetailPresenter> create(Provider<Context> mContextProvider, Provider<ApiService> mRepositoryProvider) {
    return new PurchaseDetailPresenter_Factory(mContextProvider, mRepositoryProvider);
  }

}
