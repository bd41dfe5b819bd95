package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's EMChatManager. No chat server can be had: conversations are
 * kept in memory per logged-in user, a sent text is added to its conversation and reported sent,
 * and a host or test hands in incoming texts through {@link #receiveFromServer}. Listeners are
 * called on the calling thread.
 */
public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Drops all conversations and listeners, as a new process would. */
    synchronized void reset() {
        conversationsByUser.clear();
        messageListeners.clear();
        conversationListeners.clear();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void addConversationListener(EMConversationListener listener) {
        if (!conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    /** Conversations are already in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    /** The conversation with the given user, created if new; null while nobody is logged in. */
    public synchronized EMConversation getConversation(String conversationId) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return null;
        }
        EMConversation conversation = conversations().get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId);
            conversations().put(conversationId, conversation);
        }
        return conversation;
    }

    /**
     * deleteMessages is ignored because messages live only in memory; the Hyphenate SDK uses it to
     * decide whether the local database loses the messages too.
     */
    public boolean deleteConversation(String conversationId, boolean deleteMessages) {
        boolean removed;
        synchronized (this) {
            removed = conversations().remove(conversationId) != null;
        }
        if (removed) {
            for (EMConversationListener listener : conversationListeners) {
                listener.onCoversationUpdate();
            }
        }
        return removed;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Adds the message to its conversation and reports it sent through its status callback; fails
     * with code 201 while nobody is logged in.
     */
    public void sendMessage(EMMessage message) {
        // The status callback fires before this returns, on the caller's thread, whereas the
        // Hyphenate SDK sends in the background and calls back later from its own thread.
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            message.status = EMMessage.Status.FAIL;
            if (message.statusCallback != null) {
                message.statusCallback.onError(201, "not logged in");
            }
            return;
        }
        message.from = user;
        message.msgTime = System.currentTimeMillis();
        message.status = EMMessage.Status.SUCCESS;
        getConversation(message.to).insertMessage(message);
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    /** Sends a read ack for a received message: it is then marked acked. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        // Nothing reaches the sender here and only the local flag changes, whereas the Hyphenate
        // SDK sends the read ack through its server.
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException("not logged in");
        }
        EMConversation conversation;
        synchronized (this) {
            conversation = conversations().get(to);
        }
        EMMessage message = conversation == null ? null : conversation.getMessage(msgId);
        if (message != null && message.direct == EMMessage.Direct.RECEIVE) {
            message.acked = true;
        }
    }

    /**
     * Host/test entry: the chat server delivers a text from the given user to the logged-in user.
     * It is added, unread, to the conversation with that user and handed to the message
     * listeners. Returns the message, or null (nothing delivered) while nobody is logged in.
     */
    public EMMessage receiveFromServer(String from, String text) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        EMMessage message = new EMMessage();
        message.direct = EMMessage.Direct.RECEIVE;
        message.from = from;
        message.to = user;
        message.body = new EMTextMessageBody(text);
        message.status = EMMessage.Status.SUCCESS;
        message.unread = true;
        getConversation(from).insertMessage(message);
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
        return message;
    }

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return new HashMap<>();
        }
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }
}
