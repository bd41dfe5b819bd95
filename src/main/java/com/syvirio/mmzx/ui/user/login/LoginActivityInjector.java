/*
 * Sets LoginActivity's package-visible presenter and chat dispatcher from outside; the presenter
 * has to be set before onCreate runs.
 */
package com.syvirio.mmzx.ui.user.login;

import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;

public final class LoginActivityInjector {

    public static void setPresenter(LoginActivity activity, LoginContract.LoginContractPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setChatDispatcher(LoginActivity activity, ChatMessageDispatcher chatDispatcher) {
        activity.chatDispatcher = chatDispatcher;
    }
}
