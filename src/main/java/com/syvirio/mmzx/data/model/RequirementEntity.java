/*
 * Gson-read requirement listing with a title, time range, distance, image, push price, budget,
 * city and review status. The getters cover these display fields, while userId, status, createTime
 * and updateTime are filled from JSON but have no getter.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class RequirementEntity {
    /**
     * id and push_price are read as Strings, and distance and budget as ints; Gson rejects a value
     * that is not a number for the int fields.
     */
    private String id;
    private String title;
    @SerializedName("time_range")
    private String timeSpan;
    private int distance;
    private String img;
    @SerializedName("push_price")
    private String pushPrice;
    private String description;
    private int budget;
    private String city;
    private int status;
    @SerializedName("is_check")
    private int authStatus;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("update_time")
    private long updateTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public int getDistance() {
        return distance;
    }

    public String getImg() {
        return img;
    }

    public String getPushPrice() {
        return pushPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getBudget() {
        return budget;
    }

    public String getCity() {
        return city;
    }

    public int getAuthStatus() {
        return authStatus;
    }
}
