/*
 * Receives WeChat's callback intents. onCreate and onNewIntent both hand the current intent to the
 * IWXAPI built with the app id from ShareConfig, and that API calls back onReq or onResp on this
 * object. A pay response becomes a success flag for PayHelper. The activity closes after any
 * response, or at once after an intent the API did not handle.
 */
package com.syvirio.mmzx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvirio.mmzx.pay.PayHelper;
import com.syvirio.mmzx.share.ShareConfig;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity (by its convention, <package>.wxapi.WXPayEntryActivity) with the
 * answer to a pay request. It passes the answer on as the pay-result broadcast and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Built in onCreate; onNewIntent relies on it being set, which holds because onCreate always
     * runs first for an instance.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareConfig.getInstance().getWxAppId(), true);
        // handleIntent returns false for an intent it cannot read; no callback will then close the
        // activity, so it closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this callback rather than the one that created the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // ERR_OK gives true; any other code, such as a cancelled or failed payment, gives
            // false.
            PayHelper.sendPayResult(this, resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        // Runs for every response type, so a non-pay response also closes the activity without
        // sending a result.
        finish();
    }
}
