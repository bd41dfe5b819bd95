/*
 * Hands the chat presenter to a ChatActivity by writing its package-private mPresenter field,
 * which initChat reads later.
 */
package com.syvirio.mmzx.ui.message.chat;

public final class ChatActivityInjector {
    public static void injectPresenter(ChatActivity activity,
                                       ChatContract.ChatPresenter chatPresenter) {
        activity.mPresenter = chatPresenter;
    }
}
