/*
 * Gson-read, Java-serializable record of a case with an image, phone, title, int id, description
 * and owner id; the fields are package-private and are read only through the getters and toString.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CasesDetailEntity implements Serializable{

    String img;
    String phone;
    String title;
    int id;
    String description;
    /**
     * The user_id key is kept as a String, while the other fields take their JSON keys from their
     * own names under Gson's default naming.
     */
    @SerializedName("user_id")
    String userId;

    @Override
    public String toString() {
        return "CasesDetailEntity{" +
                "img='" + img + '\'' +
                ", phone='" + phone + '\'' +
                ", title='" + title + '\'' +
                ", id=" + id +
                ", description='" + description + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUserId() {
        return userId;
    }
}
