package com.syvirio.mmzx.share;

/**
 * The app's keys for the WeChat SDK. No keys ship with the code: they are read from the settings
 * mmzx.wx.app_id and mmzx.wx.app_secret (system properties) and are empty when those are unset.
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
}
