/*
 * Sets OpportunityBuyerActivity's package-private presenter field, which onCreate needs before
 * calling attachView.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

public final class OpportunityBuyerActivityInjector {
  public static void injectPresenter(OpportunityBuyerActivity instance,
      OpportunityBuyerPresenter presenter) {
    instance.presenter = presenter;
  }
}
