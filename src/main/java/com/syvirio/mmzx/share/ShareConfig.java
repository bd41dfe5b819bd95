package com.syvirio.mmzx.share;

/**
 * The app's keys for the WeChat and QQ SDKs. No keys ship with the code: they are read from the
 * settings mmzx.wx.app_id, mmzx.wx.app_secret and mmzx.qq.app_id (system properties) and are empty
 * when those are unset.
 */
public class ShareConfig {

    private static final ShareConfig INSTANCE = new ShareConfig();

    private ShareConfig() {
    }

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return System.getProperty("mmzx.wx.app_id", "");
    }

    public String getWxAppSecret() {
        return System.getProperty("mmzx.wx.app_secret", "");
    }

    public String getQqAppId() {
        return System.getProperty("mmzx.qq.app_id", "");
    }
}
