/*
 * Fills RechargePresenter's package-private context and balanceStore fields, which the error
 * messages and loadBalance's local store write rely on.
 */
package com.syvirio.mmzx.ui.user.recharge;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;

public final class RechargePresenterInjector {
  public static void injectContext(RechargePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectBalanceStore(RechargePresenter instance, UserDao balanceStore) {
    instance.balanceStore = balanceStore;
  }
}
