/*
 * Builds a ProjectListPresenter from a Context provider and an ApiService provider, then has
 * ProjectListPresenter_MembersInjector set its repository field. get calls
 * repositoryProvider.get() twice, once for the constructor and once for the field, so the two
 * receive the same instance only if that provider returns one. create wraps the two providers in a
 * new factory.
 */
package com.syvirio.mmzx.ui.profile.project;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class ProjectListPresenter_Factory implements dagger.internal.Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  public ProjectListPresenter_Factory(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public ProjectListPresenter get() {
    ProjectListPresenter instance =
            new ProjectListPresenter(
                    contextProvider.get(), repositoryProvider.get());
    ProjectListPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static dagger.internal.Factory<ProjectListPresenter> create(
          Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    return new ProjectListPresenter_Factory(contextProvider, repositoryProvider);
  }
}
