/*
 * Gson reply model: total and money match their keys by name, can_use fills canUse, and any
 * missing key reads as 0.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of exchanging beans: the new totals and the amount received.
 */
public class ScoreRecord {
    private int total;
    @SerializedName("can_use")
    private int canUse;
    private int money;

    public int getTotal() {
        return total;
    }

    public int getCanUse() {
        return canUse;
    }

    public int getMoney() {
        return money;
    }
}
