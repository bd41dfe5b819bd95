/*
 * Sets RechargeActivity's package-private presenter field from outside the class.
 */
package com.syvirio.mmzx.ui.user.recharge;

public final class RechargeActivityInjector {
  public static void injectPresenter(RechargeActivity instance, RechargePresenter presenter) {
    instance.presenter = presenter;
  }
}
