/*
 * Turns an SDK chat message into the app's ChatMessage; a null message gives null. Any body that
 * is not text gets a fixed placeholder instead of its content. The SDK local time is stored as
 * decimal text.
 */
package com.syvirio.mmzx.ui.item.converter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.syvirio.mmzx.ui.model.ChatMessage;

public final class ChatMessageMapper {

    public static ChatMessage toChatMessage(EMMessage msg) {
        ChatMessage chatMessage = null;

        if (msg != null) {
            chatMessage = new ChatMessage();
            chatMessage.setFrom(msg.getFrom());
            chatMessage.setMsgId(msg.getMsgId());
            chatMessage.setLocalTime(String.valueOf(msg.localTime()));
            chatMessage.setMsgTime(msg.getMsgTime());
            chatMessage.setUserName(msg.getUserName());

            if (msg.getType() == EMMessage.Type.TXT) {
                chatMessage.setContent(((EMTextMessageBody) msg.getBody()).getMessage());
            } else {
                chatMessage.setContent("其它类型消息");
            }

            chatMessage.setTo(msg.getTo());

            boolean sent = msg.direct() == EMMessage.Direct.SEND;
            chatMessage.setSent(sent);

            // The checks run in order: a sent and acknowledged message gets 3, then fail gives 2,
            // success gives 0, in progress gives 1. Any other status leaves the default 0.
            if (sent && msg.isAcked()) {
                chatMessage.setStatus(3);
            } else if (msg.status() == EMMessage.Status.FAIL) {
                chatMessage.setStatus(2);
            } else if (msg.status() == EMMessage.Status.SUCCESS) {
                chatMessage.setStatus(0);
            } else if (msg.status() == EMMessage.Status.INPROGRESS) {
                chatMessage.setStatus(1);
            }
        }

        return chatMessage;
    }
}
