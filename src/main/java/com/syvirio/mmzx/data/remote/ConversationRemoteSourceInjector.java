/*
 * Writes the package-private imClient, apiService and dataSource fields of a
 * ConversationRemoteSource, which its no-argument constructor leaves null; each setter overwrites
 * any earlier value.
 */
package com.syvirio.mmzx.data.remote;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.remote.api.ApiService;

public final class ConversationRemoteSourceInjector {
  public static void setImClient(ConversationRemoteSource instance, EMClient imClient) {
    instance.imClient = imClient;
  }

  public static void setApiService(ConversationRemoteSource instance,
      com.syvirio.mmzx.data.network.ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void setDataSource(ConversationRemoteSource instance, ApiService dataSource) {
    instance.dataSource = dataSource;
  }
}
