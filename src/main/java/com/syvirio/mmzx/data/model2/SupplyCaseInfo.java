/*
 * Read-only Gson model of one supply case: image, description, title and an int id, each exposed
 * by a getter.
 */
package com.syvirio.mmzx.data.model2;

public class SupplyCaseInfo {

  String img;
  String description;
  /**
   * If the JSON has no id, this stays 0.
   */
  int id;
  String title;

  @Override
  public String toString() {
    return "SupplyCaseInfo{" +
        "img='" + img + '\'' +
        ", description='" + description + '\'' +
        ", id=" + id +
        ", title='" + title + '\'' +
        '}';
  }

  public String getImg() {
    return img;
  }

  public String getDescription() {
    return description;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }
}
