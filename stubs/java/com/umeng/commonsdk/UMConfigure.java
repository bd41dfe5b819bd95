package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's UMConfigure: the analytics service cannot be had, so setup does nothing. */
public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
