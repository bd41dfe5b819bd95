package com.syvirio.mmzx.data.remote;

import a.b.c_2;

import android.content.Context;

import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Creates AccountRemoteSource with context, UserDao and ApiService through its constructor. It
 * then injects UserSession and ChatMessageDispatcher, which the constructor does not take.
 */
public final class AccountRemoteSourceFactory implements c_2 {
  private final a_2<Context> context;

  private final a_2<UserDao> localStore;

  private final a_2<ApiService> apiService;

  private final a_2<UserSession> userSession;

  private final a_2<ChatMessageDispatcher> chatHelper;

  public AccountRemoteSourceFactory(
      a_2<Context> context,
      a_2<UserDao> localStore,
      a_2<ApiService> apiService,
      a_2<UserSession> userSession,
      a_2<ChatMessageDispatcher> chatHelper) {
    this.context = context;
    this.localStore = localStore;
    this.apiService = apiService;
    this.userSession = userSession;
    this.chatHelper = chatHelper;
  }

  public AccountRemoteSource newInstance() {
    AccountRemoteSource instance =
        new AccountRemoteSource(context.b(), localStore.b(), apiService.b());
    // Both injections must run before any login call. handleLogin and handleSignIn use userLocal,
    // and a successful chat login registers chatHelper as a listener.
    AccountRemoteSourceInjector.setUserLocal(instance, userSession.b());
    AccountRemoteSourceInjector.setChatHelper(instance, chatHelper.b());
    return instance;
  }

  public static c_2<AccountRemoteSource> create(
      a_2<Context> context,
      a_2<UserDao> localStore,
      a_2<ApiService> apiService,
      a_2<UserSession> userSession,
      a_2<ChatMessageDispatcher> chatHelper) {
    return new AccountRemoteSourceFactory(
        context, localStore, apiService, userSession, chatHelper);
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
