package com.syvirio.mmzx.ui.message;

import com.syvirio.mmzx.data.remote.api.FavoriteApi;

public final class MessageListFragment_MembersInjector {

    /**
     * Must run before onResume, which loads the conversations through it.
     */
    public static void injectConversationSource(MessageListFragment instance, FavoriteApi conversationSource) {
        instance.conversationSource = conversationSource;
    }
}
