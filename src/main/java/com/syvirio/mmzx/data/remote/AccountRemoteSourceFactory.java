/*
 * Builds AccountRemoteSource instances from five providers, taking fresh values from each provider
 * on every build. newInstance passes context, localStore and apiService to the constructor, then
 * sets userLocal and chatHelper through AccountRemoteSourceInjector. An instance must not be used
 * before those two setters run, because the login handlers and the IM callback read those fields.
 */
package com.syvirio.mmzx.data.remote;

import dagger.internal.Factory;

import android.content.Context;

import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class AccountRemoteSourceFactory implements Factory {
  private final Provider<Context> context;

  private final Provider<UserDao> localStore;

  private final Provider<ApiService> apiService;

  private final Provider<UserSession> userSession;

  private final Provider<ChatMessageDispatcher> chatHelper;

  public AccountRemoteSourceFactory(
      Provider<Context> context,
      Provider<UserDao> localStore,
      Provider<ApiService> apiService,
      Provider<UserSession> userSession,
      Provider<ChatMessageDispatcher> chatHelper) {
    this.context = context;
    this.localStore = localStore;
    this.apiService = apiService;
    this.userSession = userSession;
    this.chatHelper = chatHelper;
  }

  public AccountRemoteSource newInstance() {
    AccountRemoteSource instance =
        new AccountRemoteSource(context.get(), localStore.get(), apiService.get());
    AccountRemoteSourceInjector.setUserLocal(instance, userSession.get());
    AccountRemoteSourceInjector.setChatHelper(instance, chatHelper.get());
    return instance;
  }

  /**
   * Only wraps the given providers; nothing is fetched until get or newInstance runs.
   */
  public static Factory<AccountRemoteSource> create(
      Provider<Context> context,
      Provider<UserDao> localStore,
      Provider<ApiService> apiService,
      Provider<UserSession> userSession,
      Provider<ChatMessageDispatcher> chatHelper) {
    return new AccountRemoteSourceFactory(
        context, localStore, apiService, userSession, chatHelper);
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
