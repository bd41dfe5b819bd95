/*
 * Defines the two halves of the chat screen. The activity drives the presenter with user actions,
 * and the presenter calls the view back with messages, message statuses, the peer's profile and
 * error text.
 */
package com.syvirio.mmzx.ui.message.chat;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.ui.model.ChatMessage;

import java.util.List;

public interface ChatContract {

    interface ChatPresenter extends ResultCallback<ChatView> {

        void sendMessage(CharSequence message);

        void loadMessages(String conversationId);

        void attachConversation(String conversationId);

        void loadUserInfo(String conversationId);

        void deleteMessage(String msgId);

    }

    interface ChatView {

        void showUserInfo(ImUserInfo imUserInfo);

        void addMessage(ChatMessage chatMessage);

        /**
         * In ChatPresenterImpl the id is the message's local time as a string.
         */
        void updateMessageStatus(String uniqueId, int progress);

        void showMessages(List<ChatMessage> messages);

        void showToast(String msg);
    }
}
