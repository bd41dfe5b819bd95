package com.tencent.tauth;

/** Stand-in for the QQ SDK's IUiListener: receives the answer to a QQ sign-in, share or request. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
