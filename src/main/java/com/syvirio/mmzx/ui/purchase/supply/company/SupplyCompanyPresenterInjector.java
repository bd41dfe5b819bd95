/*
 * Sets a presenter's package-private repository field after construction, overwriting the
 * constructor's ApiService.
 */
package com.syvirio.mmzx.ui.purchase.supply.company;

import com.syvirio.mmzx.data.network.ApiService;

public final class SupplyCompanyPresenterInjector {
    public static void injectRepository(SupplyCompanyPresenterImpl instance, ApiService repository) {
        instance.repository = repository;
    }
}
