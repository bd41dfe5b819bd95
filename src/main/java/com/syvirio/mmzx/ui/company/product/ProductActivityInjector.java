/*
 * Assigns the presenter straight into the activity's field, so injection can happen after the
 * activity is constructed.
 */
package com.syvirio.mmzx.ui.company.product;

public final class ProductActivityInjector {
  public static void injectPresenter(ProductActivity instance, ProductContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
