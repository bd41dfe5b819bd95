/*
 * Generic holder of a pushed message's title, content and typed extra payload. JpushMsgReceiver
 * fills it with a SimpleInfo, and NotificationHelper copies it into a PushEvent.
 */
package com.syvirio.mmzx.jpush.info;

public class BaseInfo<T> {

    String title;
    String content;
    T extra;

    /**
     * JpushMsgReceiver debug-logs this, and the extra is printed through its own toString.
     */
    @Override
    public String toString() {
        return "BaseInfo{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extra=" + extra +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public T getExtra() {
        return extra;
    }

    public void setExtra(T extra) {
        this.extra = extra;
    }
}
