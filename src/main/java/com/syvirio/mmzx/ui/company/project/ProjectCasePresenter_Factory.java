/*
 * Each get call builds a new ProjectCasePresenter from fresh provider values; nothing is cached.
 */
package com.syvirio.mmzx.ui.company.project;

import dagger.internal.Factory;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * Builds the presenter from three providers. Context and ApiService go through the constructor.
 * The uploader, supplied by apiServiceProvider, is set afterwards by
 * ProjectCasePresenter_MembersInjector.
 */
public final class ProjectCasePresenter_Factory implements Factory<ProjectCasePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> caseRepositoryProvider;

  private final Provider<com.syvirio.mmzx.data.remote.api.ApiService> apiServiceProvider;

  public ProjectCasePresenter_Factory(Provider<Context> contextProvider, Provider<ApiService> caseRepositoryProvider, Provider<com.syvirio.mmzx.data.remote.api.ApiService> apiServiceProvider) {  
      this.contextProvider = contextProvider;
      this.caseRepositoryProvider = caseRepositoryProvider;
      this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProjectCasePresenter get() {  
    ProjectCasePresenter instance = new ProjectCasePresenter(contextProvider.get(),caseRepositoryProvider.get());
    // Must follow construction, since the constructor takes no uploader and leaves imageUploader
    // unset for uploadPic.
    ProjectCasePresenter_MembersInjector.injectImageUploader(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers; none is read until get.
   */
  public static Factory<ProjectCasePresenter> create(Provider<Context> contextProvider, Provider<ApiService> caseRepositoryProvider, Provider<com.syvirio.mmzx.data.remote.api.ApiService> apiServiceProvider) {  
    return new ProjectCasePresenter_Factory(contextProvider, caseRepositoryProvider, apiServiceProvider);
  }
}
