package com.syvirio.mmzx.ui.purchase.match.list;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

/**
 * Builds a new MatchListPresenter on every get(), with no caching.
 */
public final class MatchListPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<ApiService> repositoryProvider;

  @Override
  public Object b() {
    return get();
  }

  public MatchListPresenterFactory(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ApiService> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public MatchListPresenter get() {
    MatchListPresenter instance = new MatchListPresenter(contextProvider.b(), repositoryProvider.b());
    // The repository provider is read twice, once for the constructor and once for the repository
    // field.
    MatchListPresenterMembersInjector.injectRepository(instance, repositoryProvider.b());
    return instance;
  }

  public static a.b.c_2<MatchListPresenter> create(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ApiService> repositoryProvider) {
    return new MatchListPresenterFactory(contextProvider, repositoryProvider);
  }
}
