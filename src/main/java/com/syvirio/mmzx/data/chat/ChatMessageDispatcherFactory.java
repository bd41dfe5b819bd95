package com.syvirio.mmzx.data.chat;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * Each get() call builds a new ChatMessageDispatcher. The current user is read from the client then,
 * so a dispatcher keeps the user it was created with.
 */
public final class ChatMessageDispatcherFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<EMClient> client;
    private final javax.inject.Provider<Context> context;

    @Override
    public Object get() {
        return createDispatcher();
    }

    public ChatMessageDispatcherFactory(javax.inject.Provider<EMClient> client, javax.inject.Provider<Context> context) {
        this.client = client;
        this.context = context;
    }

    public ChatMessageDispatcher createDispatcher() {
        return new ChatMessageDispatcher(client.get(), context.get());
    }

    /**
     * Returns the factory typed by the dispatcher it builds.
     */
    public static dagger.internal.Factory<ChatMessageDispatcher> create(javax.inject.Provider<EMClient> client, javax.inject.Provider<Context> context) {
        return new ChatMessageDispatcherFactory(client, context);
    }
}
