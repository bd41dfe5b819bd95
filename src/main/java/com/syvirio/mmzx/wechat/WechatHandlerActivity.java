/*
 * Runs the WeChat SDK round trip for login and sharing. When launched with the extra_auth flag it
 * sends an auth request; otherwise it only hands the incoming intent to the SDK, which calls back
 * onReq or onResp. onResp reports cancel, failure or share success. For a successful auth it
 * trades the returned code for an access token over HTTP, then fetches the user profile with that
 * token and openid. The token and profile are kept in fields and passed together to the
 * LoginListener taken from WechatManager.
 */
package com.syvirio.mmzx.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.event.ShareSuccessEvent;
import com.syvirio.mmzx.share.ShareConfig;
import com.syvirio.mmzx.share.model.LoginListener;
import com.syvirio.mmzx.share.model.ThirdInfo;
import com.syvirio.mmzx.share.model.WeiboThirdInfoFactory;
import com.syvirio.mmzx.util.ToastUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler{

    private Context context;               // context
    private IWXAPI api;
    private boolean authRequested = false; // 是否发起auth
    private boolean authFinished = false;
    private String appId = null;
    /**
     * Fetched from WechatManager at the start of each onResp, so it stays null until a response
     * arrives; the later HTTP callbacks report through it.
     */
    private LoginListener callback;
    private WechatUserInfo userInfo;
    /**
     * Set only from a token reply that carries a non-empty access token; together with userInfo
     * and callback it gates completeLoginIfReady.
     */
    private WechatTokenInfo tokenInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appId = ShareConfig.getInstance().getWxAppId();

        if (getIntent() != null) {
            // An intent without the extra counts as false, so that launch only dispatches the
            // intent and closes.
            authRequested = getIntent().getBooleanExtra("extra_auth", false);
        }
        api = WXAPIFactory.createWXAPI(getApplicationContext(), appId, true);

        // 判断手机是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            finish();
        }
        api.registerApp(appId);
        // Routes an intent carrying an SDK message to onReq or onResp on this instance.
        api.handleIntent(getIntent(), this);

        if (authRequested) {
            // The activity stays open while the auth request is out, so the reply can reach it.
            sendAuthRequest();
        } else {
            finish();
        }
    }

    private void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // Fixed state value sent with the request; onResp does not compare it against the reply.
        // The snsapi_userinfo scope grants the profile read done later by requestUserInfo.
        req.state = "carjob_wx_login";
        req.scope = "snsapi_userinfo";
        if (api != null) {
            api.sendReq(req);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (api != null) {
            // A reply delivered to the running instance reaches onResp through this call.
            api.handleIntent(intent, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (api != null) {
            // Pairs with registerApp in onCreate.
            api.unregisterApp();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    //回调
    @Override
    public void onResp(BaseResp resp) {
        callback =  WechatManager.getCallback();
        Timber.d("share_success-" + resp.errCode+"-"+resp.getType(), new Object[0]);
        // The same code is handled by type: for COMMAND_SENDAUTH it goes to the listener, for any
        // other type (a share) it becomes a toast. Codes outside these three cases only close the
        // activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    if(callback != null) {
                        callback.onLoginCancel();
                    }
                } else {
                    ToastUtil.showShortToast(context.getString(R.string.share_cancel),context);
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    if(callback != null) {
                        callback.onLoginError();
                    }
                } else {
                    ToastUtil.showShortToast(context.getString(R.string.share_failed),context);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                //授权成功
                //服务端通信获取access token
                if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    String  code = authResp.code;
                    // The activity finishes right after this call, while the token and profile
                    // requests keep running and report through the fields and listener captured
                    // here.
                    requestAccessToken(code);
                } else {
                    Timber.d("share_success", new Object[0]);
                    EventBus.getDefault().post(new ShareSuccessEvent());
                    ToastUtil.showShortToast(context.getString(R.string.share_success),context);
                }
                break;
            default:
                break;
        }
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取AccessToken
    ///////////////////////////////////////////////////////////////////////////
    public void requestAccessToken (String code) {

        // Appid, secret and code are concatenated into the query without encoding; the JSON reply
        // is parsed into WechatTokenInfo.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token" +
                "?appid=" + ShareConfig.getInstance().getWxAppId() +
                "&secret=" + ShareConfig.getInstance().getWxAppSecret() +
                "&code=" + code + "&grant_type=authorization_code";
        Timber.d(WechatHandlerActivity.class.getSimpleName()
                + " getWechatInfo() called", new Object[0]);
        // A fresh client is built for each request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        Request.Builder builderRequest = new Request.Builder();
        builderRequest.url(url);
        // enqueue runs these callbacks on an OkHttp worker thread, so listener methods reached
        // from here run off the main thread.
        okHttpClient.newCall(builderRequest.get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException throwable) {
                Timber.d(WechatHandlerActivity.class.getSimpleName()
                        + " onFailure() called with: call = [" + call + "], e = [" + throwable + "]", new Object[0]);
                notifyLoginError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and parsed whatever the status code, so the check below
                // has both the status and the parsed token to test.
                String resultInfo = response.body().string();
                Timber.d(WechatHandlerActivity.class.getSimpleName()
                        + " onResponse() called with: status = [" + response.code() + "]", new Object[0]);
                Gson gson = new Gson();
                WechatTokenInfo tokenInfo = gson.fromJson(resultInfo, WechatTokenInfo.class);
                // An error reply (expired code, bad status) carries no token.
                if (!response.isSuccessful() || tokenInfo == null || TextUtils.isEmpty(tokenInfo.getAccessToken())) {
                    notifyLoginError();
                    return;
                }
                // Stored before the profile request starts, so completeLoginIfReady finds it when
                // the second reply lands.
                WechatHandlerActivity.this.tokenInfo = tokenInfo;
                requestUserInfo(tokenInfo.getAccessToken(),tokenInfo.getOpenid());
            }
        });
    }

    public void requestUserInfo(String accessToken,String openId) {
        Timber.d(WechatHandlerActivity.class.getSimpleName() +
                " getWechatUserInfo() called with: openid = [" + openId + "]", new Object[0]);
        String url = "https://api.weixin.qq.com/sns/userinfo" +
                "?access_token=" + accessToken +
                "&openid=" + openId;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        Request.Builder builderRequest = new Request.Builder();
        builderRequest.url(url);
        okHttpClient.newCall(builderRequest.get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.d(WechatHandlerActivity.class.getSimpleName() +
                        " onFailure() called with: call = [" + call + "], e = [" + e + "]", new Object[0]);
                notifyLoginError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //返回用户信息
                String resultInfo = response.body().string();
                Timber.d(WechatHandlerActivity.class.getSimpleName() +
                        " onResponse() called with: response = [" + resultInfo + "]", new Object[0]);
                Gson gson = new Gson();
                // There is no status check here: an error body still parses into an object, while
                // an empty body makes Gson return null. With a null result, neither success nor
                // error is reported.
                WechatUserInfo userInfo = gson.fromJson(resultInfo, WechatUserInfo.class);
                WechatHandlerActivity.this.userInfo = userInfo;
                completeLoginIfReady();
            }
        });
    }

    /**
     * Does nothing when no listener was set by onResp.
     */
    private void notifyLoginError() {
        if (callback != null) {
            callback.onLoginError();
        }
    }

    private void completeLoginIfReady() {
        // All three must be set. tokenInfo is stored before requestUserInfo begins, so the profile
        // reply is the one that completes the login.
        if (tokenInfo != null && userInfo != null && callback != null) {
            // 完成登录
            ThirdInfo thirdInfo = new WeiboThirdInfoFactory().createThirdInfo(tokenInfo, userInfo);
            callback.onLoginSuccess(thirdInfo);
        }
    }

}
