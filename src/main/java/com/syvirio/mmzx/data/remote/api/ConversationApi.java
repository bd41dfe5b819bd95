/*
 * Lists conversations and deletes one by id, emitting a Boolean; ActivityBuilder binds it to
 * ConversationRemoteSource.
 */
package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.ui.model.ConversationItem;

import java.util.List;

import io.reactivex.Flowable;

public interface ConversationApi {
    Flowable<List<ConversationItem>> getConversations();
    Flowable<Boolean> deleteConversation(String conversationId);
}
