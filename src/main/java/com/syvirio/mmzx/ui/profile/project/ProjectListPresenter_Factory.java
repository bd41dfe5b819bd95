package com.syvirio.mmzx.ui.profile.project;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Builds a ProjectListPresenter from a context provider and an ApiService provider.
 */
public final class ProjectListPresenter_Factory implements a.b.c_2 {
  private final a_2<Context> contextProvider;

  private final a_2<ApiService> repositoryProvider;

  @Override
  public Object b() {
    return get();
  }

  public ProjectListPresenter_Factory(
      a_2<Context> contextProvider, a_2<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * repositoryProvider is asked twice, once for the constructor's apiService and once for the
   * repository field; they are the same object only if the provider returns one.
   */
  public ProjectListPresenter get() {
    ProjectListPresenter instance =
            new ProjectListPresenter(
                    contextProvider.b(), repositoryProvider.b());
    ProjectListPresenter_MembersInjector.injectRepository(instance, repositoryProvider.b());
    return instance;
  }

  public static a.b.c_2<ProjectListPresenter> create(
          a_2<Context> contextProvider, a_2<ApiService> repositoryProvider) {
    return new ProjectListPresenter_Factory(contextProvider, repositoryProvider);
  }
}
