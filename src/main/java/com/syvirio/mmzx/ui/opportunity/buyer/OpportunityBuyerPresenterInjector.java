/*
 * Sets the presenter's package-private localStore field; OpportunityBuyerPresenterFactory calls it
 * after construction.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

import com.syvirio.mmzx.data.local.UserDao;

public final class OpportunityBuyerPresenterInjector {
  public static void injectLocalStore(OpportunityBuyerPresenter instance, UserDao localStore) {
    instance.localStore = localStore;
  }
}
