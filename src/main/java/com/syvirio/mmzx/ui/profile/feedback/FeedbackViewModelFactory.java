/*
 * Builds FeedbackViewModel instances for dependency injection. get and createViewModel pull an
 * Application and an ApiService from the providers on every call and return a new view model each
 * time. newInstance builds one from values passed in directly.
 */
package com.syvirio.mmzx.ui.profile.feedback;

import dagger.internal.Factory;

import android.app.Application;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class FeedbackViewModelFactory implements Factory {
  private Provider<Application> applicationProvider;

  private Provider<ApiService> repositoryProvider;

  public FeedbackViewModelFactory(Provider<Application> applicationProvider,
      Provider<ApiService> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  public FeedbackViewModel createViewModel() {
    return new FeedbackViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static FeedbackViewModel newInstance(
      Application application, ApiService repository) {
    return new FeedbackViewModel(application, repository);
  }
}
