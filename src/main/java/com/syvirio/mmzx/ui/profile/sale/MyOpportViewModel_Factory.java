/*
 * Dagger factory for MyOpportViewModel that keeps one Provider for each constructor argument and
 * builds a new view model on every get(). create() is the static way to obtain the factory. The
 * provider order matches the constructor: application, list repository, then rating service.
 */
package com.syvirio.mmzx.ui.profile.sale;

import android.app.Application;

import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.repository.ListApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOpportViewModel_Factory implements Factory<MyOpportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ListApi> dataRepoProvider;

  private final Provider<ApiService> ratingRepoProvider;

  public MyOpportViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<ListApi> dataRepoProvider,
      Provider<ApiService> ratingRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.ratingRepoProvider = ratingRepoProvider;
  }

  @Override
  public MyOpportViewModel get() {
    // A fresh instance on each call; nothing here caches the view model.
    return new MyOpportViewModel(
        applicationProvider.get(), dataRepoProvider.get(), ratingRepoProvider.get());
  }

  public static Factory<MyOpportViewModel> create(
      Provider<Application> applicationProvider,
      Provider<ListApi> dataRepoProvider,
      Provider<ApiService> ratingRepoProvider) {
    return new MyOpportViewModel_Factory(
        applicationProvider, dataRepoProvider, ratingRepoProvider);
  }
}
