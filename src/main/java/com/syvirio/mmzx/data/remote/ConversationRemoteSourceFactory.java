package com.syvirio.mmzx.data.remote;

import a.b.c_2;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.remote.api.ApiService;

import javax.a.a_2;

/**
 * Creates ConversationRemoteSource with its no-argument constructor and sets all three fields
 * through ConversationRemoteSourceInjector.
 */
public final class ConversationRemoteSourceFactory implements c_2 {
  private final a_2<EMClient> imClient;

  /**
   * The network ApiService and the remote-api ApiService share a simple name, so the full name
   * keeps them apart.
   */
  private final a_2<com.syvirio.mmzx.data.network.ApiService> apiService;

  private final a_2<ApiService> dataSource;

  public ConversationRemoteSourceFactory(
      a_2<EMClient> imClient,
      a_2<com.syvirio.mmzx.data.network.ApiService> apiService,
      a_2<ApiService> dataSource) {
    this.imClient = imClient;
    this.apiService = apiService;
    this.dataSource = dataSource;
  }

  public ConversationRemoteSource newInstance() {
    ConversationRemoteSource instance = new ConversationRemoteSource();
    // None of these setters may be skipped. getFavorites and isFavorite read imClient, and
    // getFavorites also reads dataSource.
    ConversationRemoteSourceInjector.setImClient(instance, imClient.b());
    ConversationRemoteSourceInjector.setApiService(instance, apiService.b());
    ConversationRemoteSourceInjector.setDataSource(instance, dataSource.b());
    return instance;
  }

  public static c_2<ConversationRemoteSource> create(
      a_2<EMClient> imClient,
      a_2<com.syvirio.mmzx.data.network.ApiService> apiService,
      a_2<ApiService> dataSource) {
    return new ConversationRemoteSourceFactory(imClient, apiService, dataSource);
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
