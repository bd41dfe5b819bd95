/*
 * Defines the calls between the opportunity buyer screen and its presenter. Presenter only extends
 * ResultCallback and adds nothing. View lists the callbacks the presenter makes for each request:
 * the detail, share config, share reward, pay price, collect toggle, balance, WeChat and Alipay
 * payments, and the payment status check. Most come in pairs, one with the result and one with a
 * String message on failure.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.OpportunityBuyer;
import com.syvirio.mmzx.data.model.Share;
import com.syvirio.mmzx.data.model.ShareBeans;
import com.syvirio.mmzx.data.model.WxPayEntity;

/**
 * <p>
 * Purpose:机会详情_采
 */

public interface OpportunityBuyerContract {

    interface Presenter extends ResultCallback {

    }

    interface View {
        void onBalancePayFailed(String er);

        void onWxPayFailed(String er);

        void showOpportunityInfoFailed(String er);

        void onWxPayCheckFailed(String er);

        void onCollectChanged(int status);

        void startAliPay(CallbackPwdEntity alipayInfo);

        void showPayPriceFailed(String er);

        void onAliPayFailed(String warning);

        void onCollectFailed(String er);

        void onBalancePaySuccess(int oppId);

        void startWxPay(WxPayEntity wxPayEntity);

        /**
         * OpportunityBuyerActivity shows the success overlay only for a non-zero id.
         */
        void onWxPayChecked(int opid);

        void showOpportunityInfo(OpportunityBuyer info);

        void showShareConfig(Share data);

        /**
         * <p>分享分享配置显示失败</p>
         */
        void showShareConfigFailed(String er);

        /**
         * <p>显示分享奖励</p>
         */
        void showShareBeans(ShareBeans data);

        /**
         * <p>分享奖励计算失败</p>
         */
        void showShareBeansFailed(String er);

        /**
         * Both values are in the same unit; payWithBalance() pays only when balance >= price.
         */
        void showPayPrice(int price, int balance);

    }
}
