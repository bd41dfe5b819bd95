package com.syvirio.mmzx.share.qq;

import android.app.Activity;
import android.content.Intent;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.share.model.LoginListener;
import com.syvirio.mmzx.util.ToastUtil;

/**
 * Stand-in for QQ sign-in: no QQ SDK is part of this build, so the service cannot be had. login
 * tells the user and reports an error to the listener; it never grants a sign-in.
 */
public class QqAuthHelper {

    public QqAuthHelper(Activity activity) {
    }

    public void login(Activity activity, LoginListener listener) {
        ToastUtil.showShortToast(activity.getString(R.string.share_qq_unavailable), activity);
        listener.onLoginError();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
