package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Stand-in for the QQ SDK's UserInfo: fetches a signed-in user's profile from QQ. No QQ session
 * exists here, so the request is answered with an error.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        // Fails at once on the calling thread, with no request sent, whereas the QQ SDK fetches
        // the profile over the network and answers later.
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }
}
