/*
 * Sets the activity's presenter field directly; onCreate needs it set.
 */
package com.syvirio.mmzx.ui.purchase.supply.product.details;

public final class ProductDetailInjector {

    public static void injectPresenter(ProductDetailActivity activity, ProductDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
