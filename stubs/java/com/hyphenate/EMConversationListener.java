package com.hyphenate;

/** Stand-in for the Hyphenate chat SDK's EMConversationListener: told when a conversation is deleted. */
public interface EMConversationListener {

    void onCoversationUpdate();
}
