package com.syvirio.mmzx.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.syvirio.mmzx.data.model.WxPayEntity;
import com.syvirio.mmzx.share.ShareConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts WeChat and Alipay payments. Both report through the broadcast ACTION_PAY_RESULT with the
 * int extra "PAY_STATUS": 1 when paid, 2 when not. WeChat's answer arrives in WXPayEntryActivity,
 * Alipay's when its PayTask returns.
 */
public class PayHelper {

    public static final String ACTION_PAY_RESULT = "com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity.PAY_RESULT";

    private static final PayHelper INSTANCE = new PayHelper();

    private PayHelper() {
    }

    public static PayHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the server's prepaid order to WeChat. packageValue is WeChat's fixed value for an app
     * payment.
     */
    public static void sendWeChatPay(Context context, WxPayEntity wxPayEntity) {
        String appId = ShareConfig.getInstance().getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = wxPayEntity.getPartnerid();
        req.prepayId = wxPayEntity.getPrepayid();
        req.nonceStr = wxPayEntity.getNoncestr();
        req.timeStamp = wxPayEntity.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = wxPayEntity.getSign();
        api.sendReq(req);
    }

    /**
     * PayTask blocks until Alipay answers, so it runs on the io scheduler. resultStatus "9000"
     * means paid.
     */
    public void payAlipay(Activity activity, String orderInfo) {
        Context context = activity.getApplicationContext();
        Single.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> sendPayResult(context, "9000".equals(result.get("resultStatus"))),
                        throwable -> sendPayResult(context, false));
    }

    public static void sendPayResult(Context context, boolean paid) {
        Intent intent = new Intent(ACTION_PAY_RESULT);
        intent.putExtra("PAY_STATUS", paid ? 1 : 2);
        context.sendBroadcast(intent);
    }
}
