/*
 * Sets the presenter's package-private repository field, replacing the value its constructor
 * stored.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

import com.syvirio.mmzx.data.network.ApiService;

public final class PurchaseOpporPresenterInjector {
    public static void injectRepository(PurchaseOpporPresenter presenter, ApiService repository) {
        presenter.repository = repository;
    }
}
