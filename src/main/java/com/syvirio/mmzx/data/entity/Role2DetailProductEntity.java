/*
 * Gson holds one page of product items. Only the list has a getter, so the paging counts can be
 * seen only through toString.
 */
package com.syvirio.mmzx.data.entity;

import com.google.gson.annotations.SerializedName;
import com.syvirio.mmzx.data.bean.ProductItem;

import java.util.List;

/**
 * One page of products. Gson maps "total_count", "page_size" and "list" onto these fields.
 */
public class Role2DetailProductEntity {
  @SerializedName(value = "total_count")
  int totalCount;
  /**
   * page carries no SerializedName, so Gson's field naming policy decides its JSON key.
   */
  int page;
  @SerializedName(value = "page_size")
  int pageSize;
  @SerializedName(value = "list")
  List<ProductItem> list;

  @Override
  public String toString() {
    return "Role2DetailProductEntity{" +
        "totalCount=" + totalCount +
        ", page=" + page +
        ", pageSize=" + pageSize +
        ", list=" + list +
        '}';
  }

  public List<ProductItem> getList() {
    return list;
  }
}
