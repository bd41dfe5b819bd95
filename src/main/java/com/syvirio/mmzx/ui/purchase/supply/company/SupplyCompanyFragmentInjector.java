/*
 * Sets SupplyCompanyFragment's package-private presenter field, which its first onCreateView uses.
 */
package com.syvirio.mmzx.ui.purchase.supply.company;

public final class SupplyCompanyFragmentInjector {
    public static void injectPresenter(SupplyCompanyFragment instance,
        SupplyCompanyPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
