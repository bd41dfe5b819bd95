/*
 * Gson target with two int amounts, push_price and rest_money. The second is stored in erstMoney
 * and read through getErstMoney.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class PayPrice {
    @SerializedName(value = "push_price")
    int pushPrice;
    @SerializedName(value = "rest_money")
    int erstMoney;

    @Override
    public String toString() {
        return "PayPriceEntity{" +
                "pushPrice=" + pushPrice +
                ", erstMoney=" + erstMoney +
                '}';
    }

    public int getPushPrice() {
        return pushPrice;
    }

    public int getErstMoney() {
        return erstMoney;
    }
}
