package com.syvirio.mmzx.share.model;

/**
 * Result of a QQ or WeChat sign-in.
 */
public interface LoginListener {

    void onLoginSuccess(ThirdInfo info);

    void onLoginError();

    void onLoginCancel();
}
