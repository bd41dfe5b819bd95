/*
 * Gson-read user profile shaped like UserEntity, but with most values that look numeric kept as
 * Strings: is_check, credits, beans and money are text, while role and status stay ints. Setters
 * for role, token, phone, card and isAsk let callers change a parsed object in place. user_id
 * lands in id and is returned by getUserId.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class UserInfoByPwdEntity {

    private int role;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("openid_weixin")
    private String openidWeixin;
    private String charter;
    private String range;
    @SerializedName("openid_qq")
    private String openidQq;
    private String token;
    @SerializedName("s_key")
    private String sKey;
    @SerializedName("update_time")
    private String updateTime;
    private String money;
    private String phone;
    private String name;
    private String nickname;
    private String header;
    /**
     * The JSON user_id is stored in id, so a reply with only a plain id key leaves this field
     * null.
     */
    @SerializedName("user_id")
    private String id;
    /**
     * isCheck is a String here, so comparing it with int codes needs parsing first; a missing key
     * gives null, not 0.
     */
    @SerializedName("is_check")
    private String isCheck;
    private String card;
    /**
     * status is an int and reads 0 when the key is absent.
     */
    private int status;
    @SerializedName("regist_time")
    private String registTime;
    private String credits;
    private String beans;
    private String company;
    @SerializedName("company_adr")
    private String companyAds;
    @SerializedName("is_ask")
    private String isAsk;
    @SerializedName("company_size")
    private String companySize;

    /**
     * isAsk can be set but is read back only through toString.
     */
    public void setIsAsk(String isAsk) {
        this.isAsk = isAsk;
    }

    public String getBeans() {
        return beans;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return id;
    }

    public String getIsCheck() {
        return isCheck;
    }

    /**
     * card has a setter but no getter here; its value shows only through toString.
     */
    public void setCard(String card) {
        this.card = card;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "UserInfoByPwdEntity{" +
                "role=" + role +
                ", createTime='" + createTime + '\'' +
                ", openidWeixin='" + openidWeixin + '\'' +
                ", charter='" + charter + '\'' +
                ", range='" + range + '\'' +
                ", openidQq='" + openidQq + '\'' +
                ", token='" + token + '\'' +
                ", sKey='" + sKey + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", money='" + money + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", header='" + header + '\'' +
                ", id='" + id + '\'' +
                ", isCheck='" + isCheck + '\'' +
                ", card='" + card + '\'' +
                ", status=" + status +
                ", registTime='" + registTime + '\'' +
                ", credits='" + credits + '\'' +
                ", beans='" + beans + '\'' +
                ", company='" + company + '\'' +
                ", companyAds='" + companyAds + '\'' +
                ", isAsk='" + isAsk + '\'' +
                ", companySize='" + companySize + '\'' +
                '}';
    }
}
