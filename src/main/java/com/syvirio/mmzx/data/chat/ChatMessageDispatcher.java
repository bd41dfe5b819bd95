package com.syvirio.mmzx.data.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.syvirio.mmzx.event.UnreadMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes chat message events by user name: a callback registered for that chatter, else the
 * default callback, else a local broadcast.
 */
public class ChatMessageDispatcher implements EMConversationListener, EMMessageListener {

    private String currentUser;
    private Map<String, MessageCallback> callbacks;
    private MessageCallback defaultCallback;
    private LocalBroadcastManager localBroadcastManager;
    private EventBus eventBus;

    ChatMessageDispatcher(EMClient client, Context context) {
        currentUser = client.getCurrentUser();
        // One callback per chatter; registering the same chatter again replaces the earlier one.
        callbacks = new HashMap<>(6);
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        eventBus = EventBus.getDefault();
    }

    public void setDefaultCallback(MessageCallback defaultCallback) {
        this.defaultCallback = defaultCallback;
    }

    public void registerCallback(String chatter, MessageCallback callback) {
        callbacks.put(chatter, callback);
    }

    public void unregisterCallback(String chatter) {
        callbacks.remove(chatter);
    }

    private void broadcast(String action, ArrayList<EMMessage> pool) {
        Intent intent = new Intent(action);
        intent.putParcelableArrayListExtra("msg", pool);
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // pool starts as a copy of the batch, and messages taken by a chatter callback are removed
        // from it. Messages taken by the default callback stay in it.
        ArrayList<EMMessage> pool = new ArrayList<>(list);
        for (EMMessage message : list) {
            MessageCallback callback = callbacks.get(message.getUserName());
            if (callback != null) {
                callback.onChatMessage(message);
                pool.remove(message);
            } else if (defaultCallback != null) {
                defaultCallback.onChatMessage(message);
            } else {
                timber.log.Timber.w("onMessageReceived %s", message);
                // The broadcast happens inside the loop with pool as it stands at that point. It
                // can hold later messages of the batch and go out more than once per batch.
                broadcast("message_received", pool);
            }
        }
        // After each non-empty batch the total unread count is posted on the event bus.
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        eventBus.postSticky(new UnreadMessageEvent(unread, unread > 0));
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<EMMessage> pool = new ArrayList<>(list);
        for (EMMessage message : list) {
            MessageCallback callback = callbacks.get(message.getUserName());
            if (callback != null) {
                pool.remove(message);
                callback.onCmdMessage(message);
            } else if (defaultCallback != null) {
                defaultCallback.onCmdMessage(message);
            } else {
                broadcast("message_cmd_received", pool);
                timber.log.Timber.w("onMessageReceived message %s", message);
            }
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<EMMessage> pool = new ArrayList<>(list);
        for (EMMessage message : list) {
            MessageCallback callback = callbacks.get(message.getUserName());
            if (callback != null) {
                pool.remove(message);
                callback.onReadMessage(message);
            } else if (defaultCallback != null) {
                defaultCallback.onReadMessage(message);
            } else {
                broadcast("message_read", pool);
                timber.log.Timber.w("onMessageRead  message %s", message);
            }
        }
    }

    /**
     * Delivered, recalled and changed events are logged only and never reach callbacks.
     */
    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        timber.log.Timber.d("onMessageDelivered :%s", list);
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        timber.log.Timber.d("onMessageRecalled %s", list);
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        timber.log.Timber.d("onMessageChanged %s-->%s", message, change);
    }

    /**
     * A conversation change reposts the unread count in the same form as after received messages.
     */
    @Override
    public void onCoversationUpdate() {
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        eventBus.postSticky(new UnreadMessageEvent(unread, unread > 0));
    }
}
