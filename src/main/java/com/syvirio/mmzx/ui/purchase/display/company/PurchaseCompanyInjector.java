/*
 * Writes the presenter straight into the fragment's package-private field, which onCreateView and
 * loadData then use.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

public final class PurchaseCompanyInjector {
  public static void injectPresenter(PurchaseCompanyFragment target, PurchaseCompanyPresenterImpl presenter) {
    target.presenter = presenter;
  }
}
