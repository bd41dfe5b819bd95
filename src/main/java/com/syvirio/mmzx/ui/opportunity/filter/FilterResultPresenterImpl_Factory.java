/*
 * Dagger factory that builds a FilterResultPresenterImpl from a Context provider and an ApiService
 * provider. get and newPresenter pull fresh values from both providers and construct a new
 * presenter on every call, with no caching here; create is a static shortcut to the constructor.
 */
package com.syvirio.mmzx.ui.opportunity.filter;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterResultPresenterImpl_Factory implements Factory<FilterResultPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  @Override
  public FilterResultPresenterImpl get() {
    return newPresenter();
  }

  public FilterResultPresenterImpl_Factory(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public FilterResultPresenterImpl newPresenter() {
    return new FilterResultPresenterImpl(contextProvider.get(), repositoryProvider.get());
  }

  public static Factory<FilterResultPresenterImpl> create(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    return new FilterResultPresenterImpl_Factory(contextProvider, repositoryProvider);
  }
}
