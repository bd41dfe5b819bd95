/*
 * Holds one invited user's record parsed by Gson, with name, phone and id read from
 * "new_user_"-prefixed keys. new_user_id and create_time are stored but have no getters.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class NewUserRecord {
    @SerializedName(value = "new_user_name")
    private String newUserName;
    @SerializedName(value = "new_user_phone")
    private String newUserPhone;
    private String beans;
    private String tag;
    private int status;
    @SerializedName(value = "new_user_id")
    private int newUserId;
    /**
     * create_time is parsed as an int, so a fractional value or one outside int range makes
     * parsing fail.
     */
    @SerializedName(value = "create_time")
    private int createTime;

    public String getBeans() {
        return beans;
    }

    public int getStatus() {
        return status;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public String getNewUserPhone() {
        return newUserPhone;
    }

    public String getTag() {
        return tag;
    }
}
