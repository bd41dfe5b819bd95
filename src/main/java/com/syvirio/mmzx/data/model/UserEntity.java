/*
 * Gson-read user profile covering identity, company, role, review state, counters and the login
 * token. Snake-case keys map through SerializedName, and the rest use their field names. Values
 * that look numeric are split between ints (credits, beans, role, isCheck, balance, status) and
 * Strings (userId, money, companySize, check). The getters cover a subset, and fields such as
 * company, charter and openid_qq appear only in toString.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class UserEntity {

    /**
     * Role codes 1, 2 and 3, with the same names and values as the UserInfo constants; compare
     * them against getRole.
     */
    public static final int ROLE_BUYER = 1;
    public static final int ROLE_SALER = 2;
    public static final int ROLE_UNKNOWN = 3;

    @SerializedName("is_ask")
    private String isAsk;
    @SerializedName("update_time")
    private String updateTime;
    private int credits;
    private int beans;
    private String company;
    @SerializedName("company_adr")
    private String companyAdr;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("openid_weixin")
    private String openidWeixin;
    @SerializedName("company_short")
    private String companyShort;
    @SerializedName("regist_time")
    private String registTime;
    @SerializedName("user_id")
    private String userId;
    /**
     * is_check is read as an int here, while the separate check key is read as a String; they are
     * two different JSON keys.
     */
    @SerializedName("is_check")
    private int isCheck;
    @SerializedName("company_size")
    private String companySize;
    private int role;
    private String charter;
    private String range;
    @SerializedName("openid_qq")
    private String openid_qq;
    private String check;
    /**
     * token and s_key come from JSON and are printed by toString along with phone and card.
     */
    private String token;
    @SerializedName("s_key")
    private String s_key;
    private String money;
    private String phone;
    private String name;
    private String header;
    private String card;

    /**
     * status is package-private, unlike the other fields, so classes in this package can read it
     * directly as well as through getStatus.
     */
    int status;
    /**
     * balance is read from the key balance as an int, so a missing key gives 0 rather than null.
     */
    private int balance;
    @SerializedName("perfect_rate")
    private String perfection;//完善度

    public String getIsAsk() {
        return isAsk;
    }


    public int getBeans() {
        return beans;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getBalance() {
        return balance;
    }

    public int getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getCard() {
        return card;
    }

    public int getStatus() {
        return status;
    }

    public String getPerfection() {
        return perfection;
    }

    @Override
    public String toString() {
        return "UserEntity{" +
                ", isAsk='" + isAsk + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", credits=" + credits +
                ", beans=" + beans +
                ", company='" + company + '\'' +
                ", companyAdr='" + companyAdr + '\'' +
                ", createTime='" + createTime + '\'' +
                ", openidWeixin='" + openidWeixin + '\'' +
                ", companyShort='" + companyShort + '\'' +
                ", registTime='" + registTime + '\'' +
                ", userId='" + userId + '\'' +
                ", isCheck=" + isCheck +
                ", companySize='" + companySize + '\'' +
                ", role=" + role +
                ", charter='" + charter + '\'' +
                ", range='" + range + '\'' +
                ", openid_qq='" + openid_qq + '\'' +
                ", check='" + check + '\'' +
                ", token='" + token + '\'' +
                ", s_key='" + s_key + '\'' +
                ", money='" + money + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", header='" + header + '\'' +
                ", card='" + card + '\'' +
                ", status=" + status +
                '}';
    }
}
