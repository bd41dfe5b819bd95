/*
 * Sets ChatPresenterImpl's injectable fields from outside. Each method casts its Object argument
 * to ChatPresenterImpl, so passing any other type throws ClassCastException.
 */
package com.syvirio.mmzx.ui.message.chat;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.network.ApiService;

public final class ChatPresenter_MembersInjector {
    public static void injectClient(Object instance, EMClient client) {
        ((ChatPresenterImpl) instance).client = client;
    }
    public static void injectRepository(Object instance, ApiService repository) {
        ((ChatPresenterImpl) instance).repository = repository;
    }
    public static void injectMessageApi(Object instance, com.syvirio.mmzx.data.remote.api.ApiService messageApi) {
        ((ChatPresenterImpl) instance).messageApi = messageApi;
    }
}
