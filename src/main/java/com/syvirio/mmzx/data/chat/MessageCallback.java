/*
 * Receives three kinds of EMMessage events: chat, read and command messages.
 */
package com.syvirio.mmzx.data.chat;

import com.hyphenate.chat.EMMessage;

public interface MessageCallback {

    void onChatMessage(EMMessage message);

    void onReadMessage(EMMessage message);

    void onCmdMessage(EMMessage message);
}
