/*
 * Gson model for the JSON returned by WeChat's OAuth token endpoint; WechatHandlerActivity reads
 * the access token and openid from it to request the user profile.
 */
package com.syvirio.mmzx.wechat;

import com.google.gson.annotations.SerializedName;

public class WechatTokenInfo {

    /**
     * Mapped to a "thirdType" key, which the fields alone do not show being filled.
     */
    @SerializedName("thirdType")
    protected String thirdType;                // thirdType

    @SerializedName("openid")
    protected String openid;                   // openid

    @SerializedName("access_token")
    protected String accessToken;              // accessToken

    /**
     * Declared as a String; Gson's String adapter also accepts a JSON number here.
     */
    @SerializedName("expires_in")
    private String expiresIn;                  // expires_in

    @SerializedName("refresh_token")
    private String refreshToken;               // refresh_token

    @SerializedName("scope")
    private String scope;                      // scope

    @SerializedName("unionid")
    private String unionid;                    // unionid

    /**
     * Passed with the access token to the userinfo request.
     */
    public String getOpenid() {
        return openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionid() {
        return unionid;
    }


    @Override
    public String toString() {
        // Includes the access and refresh tokens in the text.
        return "WechatTokenInfo{" +
                "thirdType='" + thirdType + '\'' +
                ", openid='" + openid + '\'' +
                ", access_token='" + accessToken + '\'' +
                ", expires_in='" + expiresIn + '\'' +
                ", refresh_token='" + refreshToken + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
