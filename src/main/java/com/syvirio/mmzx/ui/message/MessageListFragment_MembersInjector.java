/*
 * Writes the conversation source straight into MessageListFragment's package-private field, which
 * is why it sits in the same package.
 */
package com.syvirio.mmzx.ui.message;

import com.syvirio.mmzx.data.remote.api.ConversationApi;

public final class MessageListFragment_MembersInjector {

    /**
     * Must run before onResume, which loads the conversations through it.
     */
    public static void injectConversationSource(MessageListFragment instance, ConversationApi conversationSource) {
        instance.conversationSource = conversationSource;
    }
}
