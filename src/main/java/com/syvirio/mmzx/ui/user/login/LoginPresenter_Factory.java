/*
 * Dagger Factory for LoginPresenter: each get() builds a new presenter from the values its two
 * providers supply.
 */
package com.syvirio.mmzx.ui.user.login;

import android.content.Context;

import com.syvirio.mmzx.data.remote.api.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountApi> repositoryProvider;

  public LoginPresenter_Factory(
      Provider<Context> contextProvider, Provider<AccountApi> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // The providers are queried on every call, so each presenter receives whatever Context and
    // AccountApi they return at that moment.
    return new LoginPresenter(contextProvider.get(), repositoryProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<Context> contextProvider, Provider<AccountApi> repositoryProvider) {
    return new LoginPresenter_Factory(contextProvider, repositoryProvider);
  }
}
