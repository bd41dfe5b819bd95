/*
 * Holds one page of results of type T parsed by Gson, with page number, total_count, page_size and
 * the item list.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PagedResult<T> {
    private int page;
    @SerializedName("total_count")
    private int total;
    // 每页条目数
    @SerializedName("page_size")
    private int pageSize;
    /**
     * totalPage has no annotation, so it reads the "totalPage" key, and it has no getter.
     */
    private int totalPage;
    private List<T> list;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Replaces a null list with the immutable empty list and keeps it. Callers never get null, but
     * adding to that list throws.
     */
    public List<T> getList() {
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public String toString() {
        return "EntityPaged{" +
                "page=" + page +
                ", total=" + total +
                ", list=" + list +
                '}';
    }

    public int getPageSize() {
        return pageSize;
    }
}
