package com.syvirio.mmzx.share.model;

/**
 * The profile a third-party sign-in hands back: the account's id on that platform, its nickname,
 * avatar and, for WeChat, the union id.
 */
public class ThirdInfo {

    private String userUniqueId;
    private String nickname;
    private String iconUrl;
    private String unionId;

    public ThirdInfo(String userUniqueId, String nickname, String iconUrl, String unionId) {
        this.userUniqueId = userUniqueId;
        this.nickname = nickname;
        this.iconUrl = iconUrl;
        this.unionId = unionId;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUnionId() {
        return unionId;
    }
}
