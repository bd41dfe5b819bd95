/*
 * Stores the login name, token and account id through SharedPrefsUtil and answers session
 * questions from them. Only the token is also held in memory; getToken loads it lazily and clear
 * drops it. Sign-in times are keyed by the saved name, so saving, reading and clearing them
 * depends on login_name at call time.
 */
package com.syvirio.mmzx.data.local;

import android.content.Context;
import android.text.TextUtils;

import com.syvirio.mmzx.util.SharedPrefsUtil;

public class UserSession {

    private Context context;

    private String cachedToken;

    public UserSession(Context context) {
        this.context = context;
    }

    /**
     * A null or empty name or token is skipped and leaves any earlier stored value in place; the
     * account id is written unconditionally.
     */
    public void saveLogin(String name, String token, String accountId) {
        saveName(name);
        saveToken(token);
        saveUsername(accountId);
    }

    private void saveUsername(String accountId) {
        SharedPrefsUtil.putString2(context, "login_username", accountId);
    }

    private void saveName(String name) {
        if (!TextUtils.isEmpty(name)) {
            SharedPrefsUtil.putString2(context, "login_name", name);
        }
    }

    private void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.cachedToken = token;
            SharedPrefsUtil.putString2(context, "login_token", token);
        }
    }

    public int getRole(){
        return SharedPrefsUtil.getInt2(context, "role", 1);
    }

    public String getToken() {
        // Preferences are read only when the key exists; if it is absent, cachedToken stays null
        // and the check repeats on the next call.
        if (cachedToken == null && SharedPrefsUtil.contains2(context, "login_token")) {
            cachedToken = SharedPrefsUtil.getString2(context, "login_token", null);
        }
        return cachedToken;
    }

    public String getName() {
        return SharedPrefsUtil.getString2(context, "login_name", null);
    }

    public String getUsername() {
        return SharedPrefsUtil.getString2(context, "login_username", null);
    }

    public void saveSignInTime(long time) {
        String name = getName();
        // The key is built from the stored name, e.g. "abc" gives "sign_in_time_abc", and a null
        // name gives "sign_in_time_null".
        SharedPrefsUtil.putLong2(context, "sign_in_time_" + name, time);
    }

    public long getSignInTime() {
        String username = getName();
        return SharedPrefsUtil.getLong2(context, "sign_in_time_" + username, Long.valueOf(0L));
    }

    public boolean isLoggedIn() {
        return getToken() != null && getName() != null;
    }

    public void clear() {
        cachedToken = null;
        // getName() is evaluated while the editor chain is built, before apply() removes
        // login_name, so the current name's sign-in key is the one removed.
        SharedPrefsUtil.getPrefs(context).edit()
                .remove("login_token")
                .remove("login_name")
                .remove("login_username")
                .remove("sign_in_time_" + getName())
                .apply();
    }
}
