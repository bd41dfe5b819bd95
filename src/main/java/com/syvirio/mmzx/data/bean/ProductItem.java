/*
 * Gson model whose fields bind by their own names, except userId, which is read from user_id as a
 * long. userId has no getter, so only the other six fields can be read outside the package.
 */
package com.syvirio.mmzx.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Product entry in Role2DetailProductEntity.list.
 */
public class ProductItem {

  String img;
  String name;
  int id;
  /**
   * 用户id
   */
  @SerializedName(value = "user_id")
  long userId;
  int distance;
  String desc;
  String city;

  public String getImg() {
    return img;
  }

  public String getName() {
    return name;
  }

  public int getId() {
    return id;
  }

  public int getDistance() {
    return distance;
  }

  public String getDesc() {
    return desc;
  }

  public String getCity() {
    return city;
  }
}
