/*
 * Gson model of a company profile; the company_adr, company_size, regist_time, intro and range
 * keys fill fields with other names, and the rest match their keys by name.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's company profile. registTime is in seconds and list holds the ranges.
 */
public class RoleDetailUser {
    private long id;
    private String name;
    private String header;
    private String phone;
    private String company;
    @SerializedName("company_adr")
    private String address;
    @SerializedName("company_size")
    private int size;
    private int money;
    @SerializedName("regist_time")
    private Long registTime;
    @SerializedName("intro")
    private String description;
    private String advantage;
    @SerializedName("range")
    private List<TreeNode> list;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public int getSize() {
        return size;
    }

    public int getMoney() {
        return money;
    }

    public Long getRegistTime() {
        return registTime;
    }

    public String getDescription() {
        return description;
    }

    public String getAdvantage() {
        return advantage;
    }

    public List<TreeNode> getList() {
        return list;
    }
}
