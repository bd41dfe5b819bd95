package com.syvirio.mmzx.data.chat;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * Each b() call builds a new ChatMessageDispatcher. The current user is read from the client then,
 * so a dispatcher keeps the user it was created with.
 */
public final class ChatMessageDispatcherFactory implements a.b.c_2 {
    private final javax.a.a_2<EMClient> client;
    private final javax.a.a_2<Context> context;

    @Override
    public Object b() {
        return createDispatcher();
    }

    public ChatMessageDispatcherFactory(javax.a.a_2<EMClient> client, javax.a.a_2<Context> context) {
        this.client = client;
        this.context = context;
    }

    public ChatMessageDispatcher createDispatcher() {
        return new ChatMessageDispatcher(client.b(), context.b());
    }

    /**
     * Returns the factory typed by the dispatcher it builds.
     */
    public static a.b.c_2<ChatMessageDispatcher> create(javax.a.a_2<EMClient> client, javax.a.a_2<Context> context) {
        return new ChatMessageDispatcherFactory(client, context);
    }
}
