/*
 * Dagger factory for MineScorePresenter. get() builds the presenter with its no-argument
 * constructor and then fills the repo and context fields through MineScorePresenterInjector,
 * taking each value from its provider. Each call yields a new presenter.
 */
package com.syvirio.mmzx.ui.profile.score;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineScorePresenter_Factory implements Factory<MineScorePresenter> {
  private final Provider<ApiService> repoProvider;

  private final Provider<Context> contextProvider;

  public MineScorePresenter_Factory(
      Provider<ApiService> repoProvider, Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MineScorePresenter get() {
    MineScorePresenter instance = new MineScorePresenter();
    MineScorePresenterInjector.injectRepo(instance, repoProvider.get());
    MineScorePresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<MineScorePresenter> create(
      Provider<ApiService> repoProvider, Provider<Context> contextProvider) {
    return new MineScorePresenter_Factory(repoProvider, contextProvider);
  }
}
