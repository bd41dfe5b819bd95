/*
 * Pairs the recharge presenter with its screen. The presenter gets attachView and onComplete from
 * ResultCallback, and the view has a success and an error callback for each request: wx order,
 * payment check, Alipay order and money list.
 */
package com.syvirio.mmzx.ui.user.recharge;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.MoneyList;
import com.syvirio.mmzx.data.model.WxPayEntity;

public interface RechargeContract {

    interface Presenter extends ResultCallback<View> {
    }

    interface View {

        void showWxPayOrder(WxPayEntity wxPayEntity);
        void showWxPayError(String msg);

        /**
         * Receives the price from the confirmed order, as passed by
         * RechargePresenter.checkWxPayStatus.
         */
        void showChargeSuccess(int msg);
        void showWxStatusError(String msg);

        void showAliPayOrder(CallbackPwdEntity callbackPwdEntity);
        void showAliPayError(String msg);

        void showMoneyList(MoneyList moneyList);
        void showMoneyListError(String msg);

    }
}
