/*
 * Read-only record of a matched seller that Gson fills from JSON. Fields without an annotation use
 * their own names as keys, while update_time and ranges_name are mapped explicitly. Values reach
 * callers only through the getters, and toString prints all nine fields.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class MatchedSale {
    private String city;
    private String title;
    private int distance;
    @SerializedName("update_time")
    private String updateTime;
    private String name;
    private String header;
    /**
     * The ranges_name value goes into the capitalised field Ranges, which has no getter and is
     * read only by toString.
     */
    @SerializedName("ranges_name")
    private String Ranges;
    // 所属公司
    private String company;
    private long id;

    @Override
    public String toString() {
        return "MatchedSaleEntity{" +
                "name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", header='" + header + '\'' +
                ", title='" + title + '\'' +
                ", distance=" + distance +
                ", updateTime='" + updateTime + '\'' +
                ", Ranges='" + Ranges + '\'' +
                ", company='" + company + '\'' +
                ", id=" + id +
                '}';
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public int getDistance() {
        return distance;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getCompany() {
        return company;
    }

    public long getId() {
        return id;
    }
}
