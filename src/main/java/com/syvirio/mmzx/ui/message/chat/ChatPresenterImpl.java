/*
 * Drives a single Hyphenate chat conversation for the chat screen. attachView and
 * attachConversation must come first. attachConversation looks up the conversation and registers
 * this object with the ChatMessageDispatcher, which then passes incoming messages and read
 * receipts to onChatMessage and onReadMessage. Sending shows the message at once and reports its
 * status later. History and the peer's profile load on an IO thread and return on the main thread.
 * Status and incoming-message updates are posted to the main thread and are dropped if onComplete
 * has already cleared the view.
 */
package com.syvirio.mmzx.ui.message.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.chat.MessageCallback;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.ui.model.ChatMessage;
import com.syvirio.mmzx.ui.item.converter.ChatMessageMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChatPresenterImpl implements MessageCallback, ChatContract.ChatPresenter {

    /**
     * Set only by attachConversation; null until then.
     */
    private String conversationId;

    /**
     * Null until attachConversation runs; the send and receive callbacks fetch it themselves if it
     * is still null.
     */
    private EMConversation conversation;

    private ChatContract.ChatView view;

    private ChatMessageDispatcher conversationRegistry;

    /**
     * client, repository and messageApi are filled in by ChatPresenter_MembersInjector after the
     * constructor, so they are null while it runs.
     */
    EMClient client;

    ApiService repository;

    com.syvirio.mmzx.data.remote.api.ApiService messageApi;

    /**
     * Holds the history and user-info requests. Its main-thread subscribers do not check view for
     * null, so clearing it on onComplete keeps them from running after the screen closes.
     */
    private final CompositeDisposable loads = new CompositeDisposable();

    ChatPresenterImpl(ChatMessageDispatcher conversationRegistry) {
        this.conversationRegistry = conversationRegistry;
    }

    @Override
    public void attachView(ChatContract.ChatView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // Stops the dispatcher from calling back into this presenter for the conversation.
        conversationRegistry.unregisterCallback(conversationId);
        // clear, unlike dispose, leaves the container usable if loads are added again.
        loads.clear();
        // Posted runnables check view before using it, so nulling it here silences any that are
        // still queued.
        view = null;
    }

    @Override
    public void sendMessage(CharSequence message) {
        // The conversation id is used as the recipient, and attachConversation is what sets it.
        EMMessage theMessage = EMMessage.createTxtSendMessage(message.toString(),
                conversationId);
        theMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (conversation == null) {
                    conversation = client.chatManager()
                            .getConversation(conversationId);
                }
                if (view != null) {
                    // Status updates are matched by the message's local time as a string. The
                    // initial add uses status 1, success reports 0, failure reports 2 and a read
                    // receipt reports 3.
                    String localMessageTime = String.valueOf(theMessage.localTime());
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        // The screen may have closed before this runs.
                        if (view != null) {
                            view.updateMessageStatus(localMessageTime, 0);
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String s) {
                timber.log.Timber.e("onError: %d, %s", code, s);
                if (conversation == null) {
                    conversation = client.chatManager()
                            .getConversation(conversationId);
                }
                // A failed message is inserted into the local conversation, so it is still stored
                // after the failure.
                conversation.insertMessage(theMessage);
                if (view != null) {
                    String localMessageTime = String.valueOf(theMessage.localTime());
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        if (view != null) {
                            view.updateMessageStatus(localMessageTime, 2);
                        }
                    });
                }
            }

            @Override
            public void onProgress(int i, String s) {
                timber.log.Timber.e("onProgress: %d, %s", i, s);
            }
        });
        timber.log.Timber.e("send message localId %s time:%d", theMessage.getMsgId(), theMessage.localTime());
        ChatMessage msg = ChatMessageMapper.toChatMessage(theMessage);
        // The message is shown right away with status 1, before the SDK send; the callback above
        // later moves it to 0 or 2.
        msg.setStatus(1);
        // Called directly rather than posted, so sendMessage must run on the main thread with a
        // view attached.
        view.addMessage(msg);
        client.chatManager()
                .sendMessage(theMessage);
    }

    @Override
    public void loadMessages(String conversationId) {
        // Without an attached conversation no history loads, and showMessages is never called.
        if (conversation != null) {
            loads.add(io.reactivex.Flowable.just(conversationId)
                    .map(it -> {
                        // History is read backwards from the latest message: up to 20 earlier
                        // messages, then the latest is appended. The list runs oldest to newest
                        // and holds at most 21 entries.
                        EMMessage last = conversation.getLastMessage();
                        // Everything is marked read locally before the list is built.
                        conversation.markAllMessagesAsRead();
                        List<ChatMessage> result;
                        if (last != null) {
                            List<EMMessage> messages = conversation.loadMoreMsgFromDB(last.getMsgId(), 20);
                            messages.add(last);
                            result = new ArrayList<>(messages.size());
                            for (int i = 0; i < messages.size(); i++) {
                                EMMessage o = messages.get(i);
                                ChatMessage e = ChatMessageMapper.toChatMessage(o);
                                result.add(e);
                                // Each unacked one-to-one message gets a read ack; a failed ack is
                                // logged, and the loop goes on.
                                if (!o.isAcked() && o.getChatType() == EMMessage.ChatType.Chat) {
                                    try {
                                        client.chatManager()
                                                .ackMessageRead(o.getFrom(), o.getMsgId());
                                    } catch (HyphenateException e1) {
                                        timber.log.Timber.w("ackMessagedRead failed", e1);
                                    }
                                }
                            }
                        } else {
                            // An empty conversation yields an empty list, which is still passed to
                            // showMessages.
                            result = new ArrayList<>(0);
                        }
                        return result;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ChatMessage>>() {
                        @Override
                        public void accept(List<ChatMessage> messages) {
                            view.showMessages(messages);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Errors reach the user as a toast showing the exception's message.
                            view.showToast(throwable.getMessage());
                            timber.log.Timber.w(throwable);
                        }
                    }));
        }
    }

    @Override
    public void attachConversation(String conversationId) {
        this.conversationId = conversationId;
        conversation = client
                .chatManager()
                .getConversation(conversationId);
        // From here the dispatcher routes this conversation's incoming messages and read receipts
        // to this presenter until onComplete unregisters it.
        conversationRegistry.registerCallback(conversationId, this);
    }

    @Override
    public void loadUserInfo(String conversationId) {
        // Requests profiles for a one-element list of ids. Only the first result is shown, an
        // empty result changes nothing, and errors are only logged.
        loads.add(messageApi.getByIds(Collections.singletonList(conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImUserInfo>>() {
                    @Override
                    public void accept(List<ImUserInfo> users) {
                        if (!users.isEmpty()) {
                            view.showUserInfo(users.get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        timber.log.Timber.w(throwable);
                    }
                }));
    }

    @Override
    public void deleteMessage(String msgId) {
        if (conversation != null) {
            // The removal runs on the IO thread, and nothing is reported back to the view here.
            Schedulers.io().scheduleDirect(() -> conversation.removeMessage(msgId));
        }
    }

    @Override
    public void onChatMessage(EMMessage message) {
        ChatMessage msg = ChatMessageMapper.toChatMessage(message);
        // Only received messages are acked and marked read; messages sent by this user go straight
        // to display.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            try {
                EMClient.getInstance()
                        .chatManager()
                        .ackMessageRead(message.getFrom(), message.getMsgId());
                if (conversation == null) {
                    conversation = client.chatManager()
                            .getConversation(conversationId);
                }
                // This sits in the same try as the ack, so a failed ack also skips marking the
                // message read locally.
                conversation.markMessageAsRead(message.getMsgId());
            } catch (HyphenateException e) {
                timber.log.Timber.w("send ack read error!", e);
            }
        }
        // The view is touched only on the main thread, and only if it is still attached.
        AndroidSchedulers.mainThread()
                .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed before this runs.
                        if (view != null) {
                            view.addMessage(msg);
                        }
                    }
                });
    }

    @Override
    public void onReadMessage(EMMessage message) {
        timber.log.Timber.e("onMessageRead msgId %s time:%d text:%s", message.getMsgId(), message.localTime(), message.getBody());
        AndroidSchedulers.mainThread()
                .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            // Read receipts use the same local-time key, with status 3.
                            view.updateMessageStatus(String.valueOf(message.localTime()), 3);
                        }
                    }
                });
    }

    @Override
    public void onCmdMessage(EMMessage message) {
        // Command messages are only logged.
        timber.log.Timber.i("onCmdMessageReceived %s", message);
    }
}
