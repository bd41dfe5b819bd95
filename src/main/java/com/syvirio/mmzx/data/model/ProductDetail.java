/*
 * Read-only Gson model of a product and its owner. snake_case keys are mapped with SerializedName
 * and the other fields bind by field name. It implements Serializable without declaring a
 * serialVersionUID, so Java derives one from the class shape, and adding or removing a field makes
 * earlier serialized copies unreadable.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A supplier's product with its owner, as shown on the product screens.
 */
public class ProductDetail implements Serializable {
    private int id;
    /**
     * user_id is read as a String here, while ProductItem reads the same key as a long.
     */
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String header;
    private String company;
    private String phone;
    @SerializedName("is_check")
    private int isCheck;
    private String img;
    private String description;
    /**
     * No SerializedName, so the key must be rangeName in camel case, unlike its snake_case
     * neighbours.
     */
    private String rangeName;
    @SerializedName("range_unique")
    private int rangeUnique;
    @SerializedName("sale_range")
    private int saleRange;
    @SerializedName("sale_range_str")
    private String saleRangeStr;
    private String province;
    private String city;
    private String adr;
    /**
     * location_x and location_y are the same keys that Publish.toMap fills from longitude and
     * latitude.
     */
    @SerializedName("location_x")
    private double locationX;
    @SerializedName("location_y")
    private double locationY;
    private int distance;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public String getPhone() {
        return phone;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }

    public String getRangeName() {
        return rangeName;
    }

    public int getRangeUnique() {
        return rangeUnique;
    }

    public int getSaleRange() {
        return saleRange;
    }

    public String getSaleRangeStr() {
        return saleRangeStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdr() {
        return adr;
    }

    public double getLocationX() {
        return locationX;
    }

    public double getLocationY() {
        return locationY;
    }

    public int getDistance() {
        return distance;
    }
}
