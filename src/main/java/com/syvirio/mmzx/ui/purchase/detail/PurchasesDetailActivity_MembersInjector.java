/*
 * Sets the activity's presenter field, which onCreate and onStart both use.
 */
package com.syvirio.mmzx.ui.purchase.detail;

public final class PurchasesDetailActivity_MembersInjector {
  public static void injectPresenter(PurchasesDetailActivity instance, PurchaseDetailPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
