package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory. WeChat sign-in, share and pay cannot be had here:
 * the API it makes reports that no WeChat app is installed and sends no sign-in or share request.
 * A pay request is answered as the WeChat app would answer it, by opening the app's
 * {@code <package>.wxapi.WXPayEntryActivity}, whose handleIntent then hands on a PayResp: the
 * answer is always unpaid (ERR_SENT_FAILED) unless a test sets another with setPayResultForTests.
 */
public final class WXAPIFactory {

    private static final String EXTRA_PAY_ERR_CODE = "_stand_in_pay_err_code";

    private static int payErrCode = BaseResp.ErrCode.ERR_SENT_FAILED;

    private WXAPIFactory() {
    }

    /** For tests only: the errCode of the answer to the next pay requests. */
    public static void setPayResultForTests(int errCode) {
        payErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent answer = new Intent();
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                answer.putExtra(EXTRA_PAY_ERR_CODE, payErrCode);
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_PAY_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_PAY_ERR_CODE, BaseResp.ErrCode.ERR_SENT_FAILED);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
