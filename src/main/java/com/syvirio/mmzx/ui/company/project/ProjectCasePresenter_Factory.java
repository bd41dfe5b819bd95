package com.syvirio.mmzx.ui.company.project;

import a.b.c_2;

import android.content.Context;

import com.syvirio.mmzx.data.remote.ApiService;
import com.syvirio.mmzx.data.upload.image.ImageUploader;

import javax.a.a_2;

/**
 * Builds the presenter from three providers. Context and ApiService go through the constructor.
 * ImageUploader, supplied by apiServiceProvider, is set afterwards by
 * ProjectCasePresenter_MembersInjector.
 */
public final class ProjectCasePresenter_Factory implements c_2<ProjectCasePresenter> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiService> caseRepositoryProvider;

  private final a_2<ImageUploader> apiServiceProvider;

  public ProjectCasePresenter_Factory(a_2<Context> contextProvider, a_2<ApiService> caseRepositoryProvider, a_2<ImageUploader> apiServiceProvider) {  
      this.contextProvider = contextProvider;
      this.caseRepositoryProvider = caseRepositoryProvider;
      this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProjectCasePresenter b() {  
    ProjectCasePresenter instance = new ProjectCasePresenter(contextProvider.b(),caseRepositoryProvider.b());
    // Must happen before uploadPic is called, since uploadPic uses imageUploader.
    ProjectCasePresenter_MembersInjector.injectImageUploader(instance, apiServiceProvider.b());
    return instance;
  }

  public static c_2<ProjectCasePresenter> create(a_2<Context> contextProvider, a_2<ApiService> caseRepositoryProvider, a_2<ImageUploader> apiServiceProvider) {  
    return new ProjectCasePresenter_Factory(contextProvider, caseRepositoryProvider, apiServiceProvider);
  }
}
