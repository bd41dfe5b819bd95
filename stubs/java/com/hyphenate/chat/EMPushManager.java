package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK's EMPushManager: with no push server, the nickname goes nowhere. */
public class EMPushManager {

    public void updatePushNickname(String nickname) {
    }
}
