/*
 * Holds a summary row for an opportunity list, parsed by Gson. Here id is a string, time_range is
 * stored as timeSpan, and is_dead is exposed as a boolean.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class OpportunityItem {
    private String id;
    private String img;
    private String title;
    @SerializedName("is_check")
    private int isCheck;
    private int budget;
    @SerializedName("is_dead")
    private int isDead;
    private String city;
    @SerializedName("time_range")
    private String timeSpan;
    private int distance;
    private String desc;
    @SerializedName("update_time")
    private long updateTime;

    public int getIsCheck() {
        return isCheck;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public int getBudget() {
        return budget;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Returns true only when is_dead is exactly 1. A value of 0 or 2, or a missing key, all give
     * false.
     */
    public boolean isDead() {
        return isDead == 1;
    }

    public String getCity() {
        return city;
    }

    public String getTimeSpan() {
        return timeSpan;
    }
}
