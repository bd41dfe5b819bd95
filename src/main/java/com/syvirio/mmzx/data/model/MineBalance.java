/*
 * Gson fills a balance from "money" and amounts from "recharge_money_list"; only the balance has a
 * getter.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MineBalance {
    // 账户余额

    int money;
    /**
     * counts stays null when the key is missing, and toString then prints "null".
     */
    @SerializedName(value = "recharge_money_list")
    int[] counts;

    @Override
    public String toString() {
        return "MineYueEntity{" +
                "money=" + money +
                ", counts=" + Arrays.toString(counts) +
                '}';
    }

    public int getBalance() {
        return money;
    }
}
