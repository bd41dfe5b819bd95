/*
 * Holds a Gson-read reply with a trade number and a phone; the JSON key out_trade_no lands in
 * tradId, and both values are public and also have getters.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class CallbackPwdEntity {

    @SerializedName("out_trade_no")
    public String tradId;
    public String phone;

    @Override
    public String toString() {
        return "CallbackPwdEntity{" +
                "tradId='" + tradId + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public String getTradId() {
        return tradId;
    }

    public String getPhone() {
        return phone;
    }
}
