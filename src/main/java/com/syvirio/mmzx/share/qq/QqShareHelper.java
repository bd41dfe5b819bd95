package com.syvirio.mmzx.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.event.ShareSuccessEvent;
import com.syvirio.mmzx.share.ShareConfig;
import com.syvirio.mmzx.share.model.ShareContent;
import com.syvirio.mmzx.share.model.ShareHandler;
import com.syvirio.mmzx.util.ToastUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Shares a web page to QQ. Scene 1 shares to a QQ friend, any other opens Qzone. QQ answers
 * through the activity result, which the share sheet passes to handleActivityResult; a share that
 * went through posts ShareSuccessEvent, as a WeChat share does.
 */
public class QqShareHelper implements ShareHandler {

    private Tencent tencent;
    private Activity activity;

    public QqShareHelper(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(ShareConfig.getInstance().getQqAppId(), activity.getApplicationContext());
    }

    @Override
    public void share(Activity activity, ShareContent content, int scene) {
        // Nothing can be shared without the QQ app.
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showShortToast(activity.getString(R.string.share_qq_unavailable), activity);
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, content.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content.getDescription());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, content.getUrl());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, content.getImageUrl());
        if (scene != 1) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        tencent.shareToQQ(activity, params, shareListener);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    private final IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            EventBus.getDefault().post(new ShareSuccessEvent());
            ToastUtil.showShortToast(activity.getString(R.string.share_success), activity);
        }

        @Override
        public void onError(UiError error) {
            Timber.d("QqShareHelper-onError-%s", error.errorMessage);
            ToastUtil.showShortToast(activity.getString(R.string.share_failed), activity);
        }

        @Override
        public void onCancel() {
            ToastUtil.showShortToast(activity.getString(R.string.share_cancel), activity);
        }
    };
}
