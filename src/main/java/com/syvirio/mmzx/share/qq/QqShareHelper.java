package com.syvirio.mmzx.share.qq;

import android.app.Activity;
import android.content.Intent;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.share.model.ShareContent;
import com.syvirio.mmzx.share.model.ShareHandler;
import com.syvirio.mmzx.util.ToastUtil;

/**
 * Stand-in for QQ share: no QQ SDK is part of this build, so the service cannot be had. share
 * tells the user that QQ is not available; nothing is sent.
 */
public class QqShareHelper implements ShareHandler {

    public QqShareHelper(Activity activity) {
    }

    @Override
    public void share(Activity activity, ShareContent content, int scene) {
        ToastUtil.showShortToast(activity.getString(R.string.share_qq_unavailable), activity);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
