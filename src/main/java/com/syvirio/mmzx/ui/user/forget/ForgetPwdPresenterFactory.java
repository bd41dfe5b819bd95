/*
 * Builds a ForgetPwdPresenter for Dagger: each get call creates a new instance from the ApiService
 * provider, then injects the context from the context provider. The context is set only after
 * construction, so nothing in the constructor can use it.
 */
package com.syvirio.mmzx.ui.user.forget;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<Context> contextProvider;

  public ForgetPwdPresenterFactory(
      Provider<ApiService> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = new ForgetPwdPresenter(repositoryProvider.get());
    ForgetPwdPresenterContextInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<ForgetPwdPresenter> create(
      Provider<ApiService> repositoryProvider, Provider<Context> contextProvider) {
    return new ForgetPwdPresenterFactory(repositoryProvider, contextProvider);
  }
}
