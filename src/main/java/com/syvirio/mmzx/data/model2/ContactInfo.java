/*
 * Row model for a contact list that mixes contact rows and character rows, which itemType tells
 * apart. Gson fills type from the status key.
 */
package com.syvirio.mmzx.data.model2;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {

  public static final int ITEM_TYPE_CONTACT = 1001;
  public static final int ITEM_TYPE_CHARACTER = 1002;
  String name;
  String phone;
  @SerializedName(value = "status")
  int type = 1;
  /**
   * The two-argument constructor leaves this at 0, which matches neither ITEM_TYPE constant.
   */
  int itemType;
  /**
   * -1 means setPosition has not yet assigned an index.
   */
  int position = -1;//字母所在位置
  public String photo;

  public ContactInfo(String name, String phone) {
    this.name = name;
    this.phone = phone;
  }

  public ContactInfo(String name, String phone, int itemType) {
    this.name = name;
    this.phone = phone;
    this.itemType = itemType;
  }

  @Override
  public String toString() {
    return "ContactInfo{" +
        "name='" + name + '\'' +
        ", phone='" + phone + '\'' +
        ", type=" + type +
        ", itemType=" + itemType +
        ", position=" + position +
        '}';
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getItemType() {
    return itemType;
  }

  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
