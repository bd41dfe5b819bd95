/*
 * Writes the repository straight into the presenter's package-private field, replacing whatever
 * its constructor stored.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

import com.syvirio.mmzx.data.network.ApiService;

public final class PurchaseCompanyPresenterMembersInjector {
  public static void injectRepository(PurchaseCompanyPresenterImpl instance,
      ApiService repository) {
    instance.repository = repository;
  }
}
