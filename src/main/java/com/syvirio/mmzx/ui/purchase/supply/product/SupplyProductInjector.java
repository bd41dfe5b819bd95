/*
 * Sets the fragment's presenter field directly from the given instance.
 */
package com.syvirio.mmzx.ui.purchase.supply.product;

public final class SupplyProductInjector {

    public static void injectPresenter(SupplyProductFragment fragment, SupplyProductPresenter presenter) {
        fragment.presenter = presenter;
    }
}
