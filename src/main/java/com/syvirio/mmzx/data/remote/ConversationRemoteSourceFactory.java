/*
 * Builds a ConversationRemoteSource with its no-argument constructor, then sets all three fields
 * through ConversationRemoteSourceInjector, taking a fresh value from each provider on every
 * build. The IM client, the network ApiService and the remote ApiService used for profile lookups
 * each come from their own provider.
 */
package com.syvirio.mmzx.data.remote;

import dagger.internal.Factory;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.remote.api.ApiService;

import javax.inject.Provider;

public final class ConversationRemoteSourceFactory implements Factory {
  private final Provider<EMClient> imClient;

  private final Provider<com.syvirio.mmzx.data.network.ApiService> apiService;

  private final Provider<ApiService> dataSource;

  public ConversationRemoteSourceFactory(
      Provider<EMClient> imClient,
      Provider<com.syvirio.mmzx.data.network.ApiService> apiService,
      Provider<ApiService> dataSource) {
    this.imClient = imClient;
    this.apiService = apiService;
    this.dataSource = dataSource;
  }

  public ConversationRemoteSource newInstance() {
    ConversationRemoteSource instance = new ConversationRemoteSource();
    // None of these setters may be skipped. getConversations and deleteConversation read imClient, and
    // getConversations also reads dataSource.
    ConversationRemoteSourceInjector.setImClient(instance, imClient.get());
    ConversationRemoteSourceInjector.setApiService(instance, apiService.get());
    ConversationRemoteSourceInjector.setDataSource(instance, dataSource.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until an instance is built.
   */
  public static Factory<ConversationRemoteSource> create(
      Provider<EMClient> imClient,
      Provider<com.syvirio.mmzx.data.network.ApiService> apiService,
      Provider<ApiService> dataSource) {
    return new ConversationRemoteSourceFactory(imClient, apiService, dataSource);
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
