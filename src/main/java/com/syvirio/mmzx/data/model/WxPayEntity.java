/*
 * Gson-read payment parameters, all as Strings: trade number, trade type, package value, app id,
 * signature, partner id, prepay id, nonce string and timestamp. The getters cover the trade id,
 * sign, partnerid, prepayid, noncestr and timestamp, but not appid, packAge or tradeType.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class WxPayEntity {
    @SerializedName("out_trade_no")
    String tradeId;
    @SerializedName("trade_type")
    String tradeType;
    /**
     * The key package needs SerializedName because package is a reserved word in Java and cannot
     * be a field name.
     */
    @SerializedName("package")
    String packAge;
    String appid;
    String sign;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;

    @Override
    public String toString() {
        return "WxPayEntity{" +
                "tradeId='" + tradeId + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", packAge='" + packAge + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
