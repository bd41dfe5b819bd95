/*
 * Builds a MatchListPresenter for dependency injection. get() constructs one from the context and
 * ApiService providers, then sets its repository field through the members injector. Each get()
 * call creates a new presenter and asks repositoryProvider twice, once for the constructor and
 * once for the injected field.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

public final class MatchListPresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ApiService> repositoryProvider;

  public MatchListPresenterFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public MatchListPresenter get() {
    MatchListPresenter instance = new MatchListPresenter(contextProvider.get(), repositoryProvider.get());
    // Field injection runs after construction, so the constructor cannot see repository.
    MatchListPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static dagger.internal.Factory<MatchListPresenter> create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiService> repositoryProvider) {
    return new MatchListPresenterFactory(contextProvider, repositoryProvider);
  }
}
