/*
 * Gson model in which title and content bind by field name and createTime binds to create_time.
 * Because createTime is in seconds, it must be multiplied by 1000 to use it as Java milliseconds.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One system notice, as listed on the notices page of the messages tab.
 */
public class Article {
    private String title;
    private String content;
    /**
     * Seconds since the epoch.
     */
    @SerializedName("create_time")
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
