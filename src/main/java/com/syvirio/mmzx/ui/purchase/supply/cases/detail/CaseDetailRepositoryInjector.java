/*
 * Sets a presenter's package-private repository field after construction, overwriting the
 * constructor's ApiService.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import com.syvirio.mmzx.data.network.ApiService;

public final class CaseDetailRepositoryInjector {
    public static void injectRepository(CaseDetailPresenterImpl instance, ApiService repository) {
        instance.repository = repository;
    }
}
