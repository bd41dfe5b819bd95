/*
 * Starts WeChat login and holds the app's IWXAPI instance and the LoginListener in static fields,
 * where WechatHandlerActivity reads the listener when the result arrives. The constructor creates
 * and registers the API, sendAuth sends the auth request and stores the listener, and
 * clearCallback resets the listener so a later sendAuth can store a new one.
 */
package com.syvirio.mmzx.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.share.ShareConfig;
import com.syvirio.mmzx.share.model.LoginListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatManager{

    private static IWXAPI api;
    /**
     * Field initializers run before the constructor body, so the empty check below sees this
     * value.
     */
    private String appId = ShareConfig.getInstance().getWxAppId();
    private static LoginListener callback;



    public WechatManager(Context context) {
        if(!TextUtils.isEmpty(appId)) {
            // Static, so each new manager replaces the shared instance; with an empty app id it
            // keeps its previous value, possibly null, and sendAuth does nothing.
            api = WXAPIFactory.createWXAPI(context, appId, true);
            if (api.isWXAppInstalled()) {
                Log.d("HELY","registerApp");
                api.registerApp(appId);
            }
        }
    }

    public static LoginListener getCallback() {
        return callback;
    }

    public void sendAuth(Activity mActivity,LoginListener callback) {
        if (api != null) {
            // 判断手机是否安装微信客户端
            if (!api.isWXAppInstalled()) {
                Toast.makeText(mActivity,mActivity.getString(R.string.share_install_wechat_tips),Toast.LENGTH_SHORT).show();
                // The listener passed in is notified directly here and is not stored.
                if(callback != null) callback.onLoginError();
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "carjob_wx_login";
                api.sendReq(req);
                // Only the first listener is kept; later calls leave it in place until
                // clearCallback sets it to null.
                if(WechatManager.callback == null) {
                    WechatManager.callback = callback;
                }
                Log.d("HELY","register");
                if(!api.isWXAppInstalled()) {
                    WechatManager.callback.onLoginError();
                }
            }
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }

    public void clearCallback() {
        callback = null;
    }
}
