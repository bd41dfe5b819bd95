/*
 * Holds an id and the is_favourite value parsed by Gson; only the favourite int has a getter.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class Praise {
    int id;
    @SerializedName(value = "is_favourite")
    int favourite;

    @Override
    public String toString() {
        return "PraiseEntity{" +
                "id=" + id +
                ", favourite=" + favourite +
                '}';
    }

    public int getFavourite() {
        return favourite;
    }
}
