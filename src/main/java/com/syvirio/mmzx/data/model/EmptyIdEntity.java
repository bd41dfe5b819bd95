/*
 * Gson-read reply with an int publish_id and an int price; both have getters, and a missing key
 * leaves that int at 0.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class EmptyIdEntity {
    @SerializedName("publish_id")
    private int publishId;
    /**
     * The amount of a checked payment.
     */
    private int price;

    @Override
    public String toString() {
        return "EmptyIdEntity{" +
                "publishId=" + publishId +
                '}';
    }

    public int getPublishId() {
        return publishId;
    }

    public int getPrice() {
        return price;
    }
}
