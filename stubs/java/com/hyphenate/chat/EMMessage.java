package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.util.UUID;

/**
 * Stand-in for the Hyphenate chat SDK's EMMessage: a one-to-one text message, either created here
 * to be sent or handed in by EMChatManager.receiveFromServer.
 */
public class EMMessage implements Parcelable {

    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS }

    public enum ChatType { Chat }

    String msgId = UUID.randomUUID().toString();
    String from;
    String to;
    Direct direct;
    Status status = Status.INPROGRESS;
    long localTime = System.currentTimeMillis();
    long msgTime = localTime;
    boolean acked;
    boolean unread;
    EMTextMessageBody body;
    EMCallBack statusCallback;

    EMMessage() {
    }

    /** A text from the logged-in user to the given user, not yet sent. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.direct = Direct.SEND;
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other party of the chat, which is also the conversation id. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public long localTime() {
        return localTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Always TXT because only text messages exist here, whereas the Hyphenate SDK also has image,
     * voice, location and other types.
     */
    public Type getType() {
        return Type.TXT;
    }

    /**
     * Always Chat here, whereas the Hyphenate SDK also marks group and chat-room messages.
     */
    public ChatType getChatType() {
        return ChatType.Chat;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    /** For a received message: a read ack was sent for it. */
    public boolean isAcked() {
        return acked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeString(direct.name());
        out.writeString(status.name());
        out.writeLong(localTime);
        out.writeLong(msgTime);
        out.writeInt(acked ? 1 : 0);
        out.writeInt(unread ? 1 : 0);
        out.writeString(body.getMessage());
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage();
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.direct = Direct.valueOf(in.readString());
            message.status = Status.valueOf(in.readString());
            message.localTime = in.readLong();
            message.msgTime = in.readLong();
            message.acked = in.readInt() != 0;
            message.unread = in.readInt() != 0;
            message.body = new EMTextMessageBody(in.readString());
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
