/*
 * Builds ChatPresenterImpl instances for dependency injection. The presenter is constructed with
 * the dispatcher, and then its client, repository and messageApi fields are set through
 * ChatPresenter_MembersInjector. Each call to get or createPresenter asks every provider for a
 * value and returns a new presenter. That presenter is usable only after all three injections have
 * run.
 */
package com.syvirio.mmzx.ui.message.chat;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory {
    private final Provider<ChatMessageDispatcher> conversationRegistryProvider;
    private final Provider<EMClient> clientProvider;
    private final Provider<ApiService> repositoryProvider;
    private final Provider<com.syvirio.mmzx.data.remote.api.ApiService> messageApiProvider;

    /**
     * Returns Object because the class implements the raw Factory type; the value is always a
     * ChatPresenterImpl.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public ChatPresenter_Factory(Provider<ChatMessageDispatcher> conversationRegistryProvider,
                                 Provider<EMClient> clientProvider,
                                 Provider<ApiService> repositoryProvider,
                                 Provider<com.syvirio.mmzx.data.remote.api.ApiService> messageApiProvider) {
        this.conversationRegistryProvider = conversationRegistryProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.messageApiProvider = messageApiProvider;
    }

    public ChatPresenterImpl createPresenter() {
        ChatPresenterImpl presenter =
                new ChatPresenterImpl(conversationRegistryProvider.get());

        // The three injections may run in any order, but all must finish before the presenter is
        // handed out, since its methods use these fields.
        ChatPresenter_MembersInjector.injectClient(presenter, clientProvider.get());
        ChatPresenter_MembersInjector.injectRepository(presenter, repositoryProvider.get());
        ChatPresenter_MembersInjector.injectMessageApi(presenter, messageApiProvider.get());
        return presenter;
    }

    /**
     * Static entry point that wraps the four providers in a new factory.
     */
    public static Factory<ChatPresenterImpl> create(Provider<ChatMessageDispatcher> conversationRegistryProvider,
                                                    Provider<EMClient> clientProvider,
                                                    Provider<ApiService> repositoryProvider,
                                                    Provider<com.syvirio.mmzx.data.remote.api.ApiService> messageApiProvider) {
        return new ChatPresenter_Factory(conversationRegistryProvider, clientProvider, repositoryProvider, messageApiProvider);
    }
}
