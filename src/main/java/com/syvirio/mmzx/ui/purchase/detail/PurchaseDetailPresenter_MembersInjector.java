/*
 * Sets the presenter's package-private mDataManager field.
 */
package com.syvirio.mmzx.ui.purchase.detail;

import com.syvirio.mmzx.data.network.ApiService;

public final class PurchaseDetailPresenter_MembersInjector {
  public static void injectMDataManager(PurchaseDetailPresenter instance, ApiService mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
