package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's EMClient. No chat server can be had: login succeeds for any
 * non-empty user name (the app derives it from its own user), logout clears the current user, and
 * the chat itself lives in memory in {@link EMChatManager}. With auto-login the last user name is
 * kept in the app's preferences and restored by init. Callbacks run on the calling thread.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private SharedPreferences preferences;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client afresh, as at process start: no conversations or listeners are kept. */
    public void init(Context context, EMOptions options) {
        chatManager.reset();
        connectionListeners.clear();
        preferences = context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
        currentUser = options.autoLogin ? preferences.getString("user", null) : null;
    }

    /**
     * Does nothing here, whereas the Hyphenate SDK turns its debug logging on or off with it.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Fails with code 101 for an empty user name; otherwise logs in and reports connected. */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(101, "invalid user name");
            return;
        }
        // The password is never checked here, unlike the Hyphenate SDK, which has the chat server
        // verify it.
        currentUser = userName;
        if (preferences != null) {
            preferences.edit().putString("user", userName).apply();
        }
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindToken) {
        // unbindToken is ignored here, whereas the Hyphenate SDK uses it to decide whether the
        // device's push token is unbound on logout.
        currentUser = null;
        if (preferences != null) {
            preferences.edit().remove("user").apply();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
