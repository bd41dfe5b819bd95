/*
 * Assigns the package-private userLocal and chatHelper fields of an AccountRemoteSource, which its
 * constructor leaves null.
 */
package com.syvirio.mmzx.data.remote;

import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.local.UserSession;

public final class AccountRemoteSourceInjector {
  public static void setUserLocal(AccountRemoteSource instance, UserSession userLocal) {
    instance.userLocal = userLocal;
  }

  public static void setChatHelper(AccountRemoteSource instance, ChatMessageDispatcher chatHelper) {
    instance.chatHelper = chatHelper;
  }
}
