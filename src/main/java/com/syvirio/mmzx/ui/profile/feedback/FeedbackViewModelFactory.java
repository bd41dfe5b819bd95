package com.syvirio.mmzx.ui.profile.feedback;

import a.b.c_2;

import android.app.Application;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Every call builds a new FeedbackViewModel from the two providers. newInstance does the same from
 * values passed in directly.
 */
public final class FeedbackViewModelFactory implements c_2 {
  private a_2<Application> applicationProvider;

  private a_2<ApiService> repositoryProvider;

  @Override
  public Object b() {
    return createViewModel();
  }

  public FeedbackViewModel createViewModel() {
    return new FeedbackViewModel(applicationProvider.b(), repositoryProvider.b());
  }

  public static FeedbackViewModel newInstance(
      Application application, ApiService repository) {
    return new FeedbackViewModel(application, repository);
  }
}
