/*
 * Gson model for the JSON returned by WeChat's userinfo endpoint; it is combined with the token
 * info into a ThirdInfo when login completes.
 */
package com.syvirio.mmzx.wechat;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class WechatUserInfo {

    @SerializedName("openid")
    private String openid;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("headimgurl")
    private String headImgUrl;

    /**
     * Declared as a String; Gson's String adapter also accepts a JSON number here.
     */
    @SerializedName("sex")
    private String sex;

    @SerializedName("language")
    private String language;

    @SerializedName("city")
    private String city;

    @SerializedName("province")
    private String province;

    @SerializedName("country")
    private String country;

    /**
     * A JSON array of strings; it stays null when the key is absent.
     */
    @SerializedName("privilege")
    private String[] privilege;

    @SerializedName("unionid")
    private String unionid;


    /**
     * Only nickname and avatar URL have getters here; the other fields are read only by toString.
     */
    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }


    @Override
    public String toString() {
        // Arrays.toString prints "null" for a missing privilege array rather than throwing.
        return "WechatUserInfo{" +
                "openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", language='" + language + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headImgUrl + '\'' +
                ", privilege=" + Arrays.toString(privilege) +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
