/*
 * Gson-read company registration record whose fields are all Strings, including values that look
 * numeric such as is_check, money and id. Only check, name, header and id have getters, and
 * toString prints every field.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class CompanyRegEntity {

    private String role;
    @SerializedName("create_time")
    private String createTime;
    /**
     * openid_weixin here and openid_qq below are kept as Strings and printed by toString, but
     * neither has a getter.
     */
    @SerializedName("openid_weixin")
    private String openidWeixin;
    private String charter;
    private String range;
    @SerializedName("openid_qq")
    private String openidQq;
    /**
     * is_check is read into check as text, unlike the int isCheck of UserEntity, so callers
     * compare strings rather than ints.
     */
    @SerializedName("is_check")
    private String check;
    @SerializedName("update_time")
    private String updateTime;
    private String money;
    private String phone;
    private String nickname;
    private String name;
    private String header;
    /**
     * id holds the JSON id key as text; getId returns it unchanged, so a missing key gives null.
     */
    private String id;
    private String card;
    private String status;

    public String getCheck() {
        return check;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "CompanyRegEntitiy{" +
                "role='" + role + '\'' +
                ", createTime='" + createTime + '\'' +
                ", openidWeixin='" + openidWeixin + '\'' +
                ", charter='" + charter + '\'' +
                ", range='" + range + '\'' +
                ", openidQq='" + openidQq + '\'' +
                ", check='" + check + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", money='" + money + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", header='" + header + '\'' +
                ", id='" + id + '\'' +
                ", card='" + card + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
