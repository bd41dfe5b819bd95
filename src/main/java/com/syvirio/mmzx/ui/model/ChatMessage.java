/*
 * Holds one chat message for display and is filled by ChatMessageMapper. from, to and userName
 * have setters only, so nothing here reads them back.
 */
package com.syvirio.mmzx.ui.model;

public class ChatMessage {
    private String from;
    private String to;
    private String msgId;
    /**
     * The sender's local time kept as decimal text, while msgTime keeps the SDK message time as a
     * number.
     */
    private String localTime;
    private String content;
    private long msgTime;
    private String userName;
    /**
     * True for outgoing messages. ChatMessageMapper lets only outgoing messages reach status 3.
     */
    private boolean sent;

    /**
     * 0:发送成功
     * 1:发送中
     * 2:发送失败
     * 3:对方已确认
     */
    private int status;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
