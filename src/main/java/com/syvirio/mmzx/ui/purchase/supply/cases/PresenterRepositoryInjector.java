/*
 * Sets the presenter's package-private repository field from outside the class; the factory uses
 * it to replace the value passed to the constructor.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

import com.syvirio.mmzx.data.network.ApiService;

public final class PresenterRepositoryInjector {

    public static void injectRepository(SupplyCasesPresenter presenter, ApiService repository) {
        presenter.repository = repository;
    }
}
