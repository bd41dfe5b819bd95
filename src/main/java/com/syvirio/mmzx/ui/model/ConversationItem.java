/*
 * Mutable bean for one row of the conversation list. It holds the conversation id, the display
 * name, the latest message text and its time, an icon, an unread count and an update time.
 * toString lists type first and leaves out updateTime.
 */
package com.syvirio.mmzx.ui.model;

/**
 * One row of the conversation list. type is set through setUserType and shows only in toString.
 */
public class ConversationItem {

    private String conversationId;
    private int type;
    private String userName;
    private String latestMsg;
    /**
     * The time of the latest message, kept apart from updateTime; both are plain longs with no
     * unit fixed here.
     */
    private long latestTime;
    private String icon;
    private int unreadCount;
    /**
     * Has a getter and setter but does not appear in toString.
     */
    private long updateTime;

    public void setUserType(int type) {
        this.type = type;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    public void setLatestMsg(String latestMsg) {
        this.latestMsg = latestMsg;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null field prints as 'null' inside quotes.
        return "ConversationItem{" +
                "type=" + type +
                ", conversationId='" + conversationId + '\'' +
                ", userName='" + userName + '\'' +
                ", latestMsg='" + latestMsg + '\'' +
                ", latestTime=" + latestTime +
                ", icon='" + icon + '\'' +
                ", unreadCount=" + unreadCount +
                '}';
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
