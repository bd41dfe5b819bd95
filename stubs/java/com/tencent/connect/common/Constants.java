package com.tencent.connect.common;

/** Stand-in for the QQ SDK's Constants: the keys of a QQ sign-in answer. */
public final class Constants {

    public static final String PARAM_OPEN_ID = "openid";
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";

    private Constants() {
    }
}
