/*
 * Checks the share sheet that a purchase's detail screen opens from its title button, and the
 * reward that follows a reported WeChat share. In the sheet, the WeChat entry closes it with the
 * install hint, and the QQ entry shows its unavailable hint. The second test builds the app's
 * WeChat handler from an Intent naming the wxapi entry class. It feeds the handler a successful
 * share response, then waits for the reward dialog and checks the seller's beans in the store.
 */
package com.syvirio.mmzx.share;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.dialog.ShareDialog;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.wechat.WechatHandlerActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J14.1 and J14.2: the share sheet of a purchase's detail screen, and a WeChat share result handed
 * to the app's WeChat entry, which the detail screen rewards.
 */
public class ShareSheetTest extends AppTest {

    /** WeChat's command type of a share answer. */
    private static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    @Test
    public void shareSheetOffersWechatAndQq() {
        // The seller opens a purchase belonging to another phone.
        signIn("13800000171", 2);
        OpportunityBuyerActivity detail = detail(purchase("13800000172", "Need 60 doors"));

        ShareDialog sheet = openSheet(detail);
        sheet.findViewById(R.id.tv_share_wx_friend).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.share_install_wechat_tips)));

        // The first sheet was dismissed, so a new one is opened for QQ.
        openSheet(detail).findViewById(R.id.tv_share_qq_zong).performClick();
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.share_qq_unavailable)));
    }

    @Test
    public void wechatShareResultIsRewarded() {
        Map<String, Object> seller = signIn("13800000173", 2);
        // The detail screen is opened though not used again, as it is the screen that rewards the
        // share.
        detail(purchase("13800000174", "Need 70 windows"));

        // The Intent names the entry class by string, while the activity built is
        // WechatHandlerActivity.
        Intent entry = new Intent().setClassName(context(), "com.syvirio.mmzx.wxapi.WXEntryActivity");
        WechatHandlerActivity wechat = Robolectric.buildActivity(WechatHandlerActivity.class, entry).setup().get();
        // The anonymous response supplies only the share type. errCode below marks it a success.
        BaseResp shared = new BaseResp() {
            @Override
            public int getType() {
                return COMMAND_SENDMESSAGE_TO_WX;
            }
        };
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        wechat.onResp(shared);
        assertTrue(ShadowToast.showedToast(wechat.getString(R.string.share_success)));

        // The reward shows as a dialog once the server has answered, so the latest dialog is
        // polled for its text.
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("积分 +20"));
        synchronized (server.store) {
            // seller is the user row signIn returned, read under the store's lock after the reward
            // of 20 was added.
            assertEquals(20, seller.get("beans"));
        }
    }

    private static OpportunityBuyerActivity detail(Map<String, Object> purchase) {
        OpportunityBuyerActivity.start(context(), (Integer) purchase.get("id"));
        OpportunityBuyerActivity detail = start(OpportunityBuyerActivity.class, nextStarted());
        // The share button becomes visible only after the purchase has loaded.
        waitFor("the share button", () -> detail.findViewById(R.id.ib_title_right).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static ShareDialog openSheet(OpportunityBuyerActivity detail) {
        detail.findViewById(R.id.ib_title_right).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is a ShareDialog and is showing.
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        return (ShareDialog) sheet;
    }
}
