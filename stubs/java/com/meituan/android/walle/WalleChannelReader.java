package com.meituan.android.walle;

import android.content.Context;

/** Stand-in for walle's WalleChannelReader: this build's APK carries no channel. */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        // Always null without reading the APK, whereas walle reads the channel written into the
        // APK's signing block.
        return null;
    }
}
