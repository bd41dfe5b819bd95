/*
 * Carries one notification's title, content, optional large icon and SimpleInfo from
 * NotificationHelper.onPushReceived to the builder in onPushInfo. NotificationHelper reads the
 * SimpleInfo for the channel choice, the tap intent's extras and the notification id.
 */
package com.syvirio.mmzx.jpush.event;

import android.graphics.Bitmap;

import com.syvirio.mmzx.jpush.info.SimpleInfo;

public class PushEvent {

    private String title;
    private String content;
    private Bitmap contentIcon;
    private SimpleInfo simpleInfo;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getContentIcon() {
        return contentIcon;
    }

    @Override
    public String toString() {
        return "PushEvent{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", contentIcon=" + contentIcon +
                ", simpleInfo=" + simpleInfo +
                '}';
    }

    /**
     * NotificationHelper reads the type and notificationId from this value without a null check.
     */
    public SimpleInfo getSimpleInfo() {
        return simpleInfo;
    }

    public void setSimpleInfo(SimpleInfo simpleInfo) {
        this.simpleInfo = simpleInfo;
    }
}
