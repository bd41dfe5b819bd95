package com.syvirio.mmzx.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.share.ShareConfig;
import com.syvirio.mmzx.share.model.LoginListener;
import com.syvirio.mmzx.share.model.ThirdInfo;
import com.syvirio.mmzx.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * QQ sign-in. QQ hands its answer back through the activity result, which the login screen passes
 * to handleActivityResult; the open id and token of that answer then fetch the user's nickname and
 * avatar, and the listener gets them as a ThirdInfo with the open id as the account's id.
 */
public class QqAuthHelper {

    private Tencent tencent;
    private Context context;
    private LoginListener listener;

    public QqAuthHelper(Activity activity) {
        context = activity.getApplicationContext();
        tencent = Tencent.createInstance(ShareConfig.getInstance().getQqAppId(), context);
    }

    public void login(Activity activity, LoginListener listener) {
        this.listener = listener;
        // Nothing can be signed in without the QQ app.
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showShortToast(activity.getString(R.string.share_qq_unavailable), activity);
            listener.onLoginError();
            return;
        }
        tencent.login(activity, "all", loginListener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    private final IUiListener loginListener = new Step() {
        @Override
        public void onComplete(Object response) {
            JSONObject auth = (JSONObject) response;
            String openId = auth.optString(Constants.PARAM_OPEN_ID);
            tencent.setOpenId(openId);
            tencent.setAccessToken(auth.optString(Constants.PARAM_ACCESS_TOKEN),
                    auth.optString(Constants.PARAM_EXPIRES_IN));
            new UserInfo(context, tencent.getQQToken()).getUserInfo(new Step() {
                @Override
                public void onComplete(Object response) {
                    JSONObject user = (JSONObject) response;
                    listener.onLoginSuccess(new ThirdInfo(openId, user.optString("nickname"),
                            user.optString("figureurl_qq_2"), null));
                }
            });
        }
    };

    /** One step of the sign-in: an error or a cancel ends it. */
    private abstract class Step implements IUiListener {

        @Override
        public void onError(UiError error) {
            Timber.d("QqAuthHelper-onError-%s", error.errorMessage);
            listener.onLoginError();
        }

        @Override
        public void onCancel() {
            listener.onLoginCancel();
        }
    }
}
