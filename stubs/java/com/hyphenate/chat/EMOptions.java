package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK's EMOptions: only the auto-login switch. */
public class EMOptions {

    /**
     * Defaults to false here, whereas the Hyphenate SDK's options log in automatically unless this
     * is turned off.
     */
    boolean autoLogin;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
