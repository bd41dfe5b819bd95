/*
 * Stores a presenter in the fragment's package-private presenter field, which onCreateView needs
 * before the first view is built.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

public final class FragmentPresenterInjector {

    public static void injectPresenter(SupplyCasesFragment fragment, SupplyCasesPresenter presenter) {
        fragment.presenter = presenter;
    }
}
