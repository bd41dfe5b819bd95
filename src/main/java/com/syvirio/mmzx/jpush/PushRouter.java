/*
 * Process-wide singleton that turns a tapped push into an action by its SimpleInfo type. Type 1
 * opens the supply screen and type 2 the buyer opportunity screen, both with objId. Type 3 shows a
 * short toast saying the purchase info has expired, type 4 one saying it was changed, and any
 * other type does nothing.
 */
package com.syvirio.mmzx.jpush;

import android.content.Context;

import com.syvirio.mmzx.jpush.info.SimpleInfo;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.ToastUtil;

public class PushRouter {

    private static PushRouter instance;

    private PushRouter() {
    }

    /**
     * Built on first use; the re-check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static PushRouter getInstance() {
        if (instance == null) {
            synchronized (PushRouter.class) {
                if (instance == null) {
                    instance = new PushRouter();
                }
            }
        }
        return instance;
    }

    public void route(Context context, SimpleInfo simpleInfo) {
        switch (simpleInfo.getType()) {
            case 1:
                SupplyActivity.start(context, simpleInfo.getObjId());
                break;
            case 2:
                OpportunityBuyerActivity.start(context, simpleInfo.getObjId());
                break;
            case 3:
                ToastUtil.showShortToast("采购信息已经过期", context);
                break;
            case 4:
                ToastUtil.showShortToast("采购信息已经修改", context);
                break;
            default:
                break;

        }
    }

}
