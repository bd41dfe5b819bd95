/*
 * Gson-mapped row of the publish list: @SerializedName binds the keys title, description, img, num
 * and update_time to fields with other names, while id, budget, unit and status match their keys
 * by name.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase in the user's own publish list. time is in seconds; the status is also its tag:
 * 1 (open, the detail may be opened) comes with the list, and the device sets 2 once the purchase
 * is closed.
 */
public class PurchaseSimple {
    private String id;
    @SerializedName("title")
    private String name;
    @SerializedName("description")
    private String summary;
    @SerializedName("img")
    private String imageUrl;
    /**
     * Primitive fields read 0 when their key is missing from the reply; string fields stay null.
     */
    private int budget;
    @SerializedName("num")
    private int goodCount;
    private String unit;
    private int status;
    @SerializedName("update_time")
    private long time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getBudget() {
        return budget;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public String getUnit() {
        return unit;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getTag() {
        return status;
    }

    /**
     * Overwrites status itself, so getStatus, getTag and any later read all return the new value.
     */
    public void setTag(int tag) {
        this.status = tag;
    }
}
