package com.syvirio.mmzx;

import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.listener.ConnectionListener;

public final class AppCallbackSetter {

    /**
     * Assigns fields that initChatSdk dereferences. Both setters must run before onCreate reaches
     * initChatSdk.
     */
    public static void setDataCallback(MmzxAppliction application, dagger.Lazy<ChatMessageDispatcher> callback) {
        application.dataCallback = callback;
    }

    public static void setCacheCallback(MmzxAppliction application, dagger.Lazy<ConnectionListener> callback) {
        application.cacheCallback = callback;
    }
}
