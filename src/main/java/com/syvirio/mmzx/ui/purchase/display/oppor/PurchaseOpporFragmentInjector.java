/*
 * Sets the fragment's presenter field, which must happen before its onCreateView calls attachView.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

public final class PurchaseOpporFragmentInjector {
    public static void injectPresenter(PurchaseOpporFragment fragment, PurchaseOpporPresenter presenter) {
        fragment.presenter = presenter;
    }
}
